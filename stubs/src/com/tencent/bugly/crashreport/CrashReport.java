// Stand-in for the Tencent Bugly SDK's CrashReport: accepts the set-up calls and keeps nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String channel) {
        }
    }

    public static void initCrashReport(Context context, UserStrategy strategy) {
    }

    public static void setUserId(String userId) {
    }
}
