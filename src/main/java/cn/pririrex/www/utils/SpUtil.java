package cn.pririrex.www.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Device values read once and kept (the IMEI), in their own preferences file.
 */
public class SpUtil {

    private static final String NAME = "sp_util";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    public static void putValue(Context context, String key, String value) {
        get(context).edit().putString(key, value).commit();
    }
}
