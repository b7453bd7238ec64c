package cn.pririrex.www.utils;

import cn.pririrex.www.application.MyApplication;

public class Common {

    /**
     * The id of the app's one notification channel, made by MyApplication from R.string.app_name.
     */
    public static String getNotificationChannelId() {
        return MyApplication.context.getPackageName() + ".notification";
    }
}
