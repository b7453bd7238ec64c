package com.igexin.sdk;

import android.app.Activity;

/**
 * Stand-in for the Getui push SDK's service manager: the push service cannot run here, so it
 * accepts the activity it is handed and keeps nothing.
 */
public class GTServiceManager {

    private static final GTServiceManager INSTANCE = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreate(Activity activity) {
    }
}
