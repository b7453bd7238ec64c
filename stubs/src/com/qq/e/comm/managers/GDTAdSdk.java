// Stand-in for the GDT (Tencent ads) SDK's set-up: accepts the app id and keeps nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
