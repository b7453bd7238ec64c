// Stand-in for the Tencent Bugly SDK's entry: crash reports cannot be sent from here, so it
// accepts the call and keeps nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
    }
}
