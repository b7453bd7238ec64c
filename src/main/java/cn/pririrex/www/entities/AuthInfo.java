package cn.pririrex.www.entities;

/**
 * A user as the sign-in calls answer it (_id, mobile, token, nutk), kept as the login state.
 */
public class AuthInfo extends LoginState {
}
