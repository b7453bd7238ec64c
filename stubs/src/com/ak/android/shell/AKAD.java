// Stand-in for the 360 ads SDK's entry: accepts the set-up call and keeps nothing.
package com.ak.android.shell;

import android.content.Context;

public class AKAD {

    public static void initSdk(Context context, boolean debug, boolean test) {
    }
}
