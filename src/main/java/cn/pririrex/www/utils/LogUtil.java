/*
 * Logs errors under one tag; a null message is logged as "null".
 */
package cn.pririrex.www.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "vipc";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
