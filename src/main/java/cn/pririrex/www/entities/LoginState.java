/*
 * Plain mutable holder of the signed-in user's id, mobile number, token and nutk. Every field
 * starts null and has a getter and setter, and BaseFragment reads it through StateManager, where
 * null means nobody is signed in.
 */
package cn.pririrex.www.entities;

/**
 * The signed-in user, as the sign-in calls answer it.
 */
public class LoginState {

    private String _id;
    private String mobile;
    private String token;
    private String nutk;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNutk() {
        return nutk;
    }

    public void setNutk(String nutk) {
        this.nutk = nutk;
    }
}
