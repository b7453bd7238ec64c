/*
 * Wraps the activity a permission request is made from; PermissionManager.checkPermission reads it
 * back through getActivity.
 */
package cn.pririrex.www.permission;

import android.app.Activity;

/**
 * The screen a permission request is made from.
 */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    /**
     * The only way to make one, since the constructor is private.
     */
    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
