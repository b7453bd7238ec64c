package cn.pririrex.www.entities;

/**
 * The answer of the sign-in calls: statusCode 200 and ok 1 when done, with the user it concerns.
 */
public class ResponeseInfo {

    private int statusCode;
    private int ok;
    private AuthInfo user;

    public int getStatusCode() {
        return statusCode;
    }

    public int getOk() {
        return ok;
    }

    public AuthInfo getUser() {
        return user;
    }
}
