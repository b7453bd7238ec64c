package cn.pririrex.www.event;

/**
 * The user came back to the home screen: the live lists reload.
 */
public class FromHomeBack {
}
