// Stand-in for the Weibo SDK class of this (obfuscated) name that the app hands its AuthInfo to:
// accepts the call and keeps nothing.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class a_2 {

    public static void a(Context context, AuthInfo authInfo) {
    }
}
