package cn.pririrex.www.entities;

/**
 * The review status of the asked app version: checkStatus is true while that version is being
 * reviewed, and the app then hides its adverts and lottery tabs.
 */
public class ReviewStatusInfo {

    private boolean checkStatus;

    public boolean isCheckStatus() {
        return checkStatus;
    }
}
