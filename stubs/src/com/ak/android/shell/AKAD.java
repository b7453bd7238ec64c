// Stand-in for the 360 ads SDK's entry: accepts the set-up call and keeps nothing; as no ad can
// be had here, a splash ad load reports "no ad" through onAdFailed, later on the main looper.
package com.ak.android.shell;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AKAD {

    public static final int NO_AD = 1;

    public interface SplashAdListener {

        void onAdFailed(int code, String message);
    }

    public static void initSdk(Context context, boolean debug, boolean test) {
    }

    public static void loadSplashAd(Activity activity, ViewGroup container, String adSpaceId, SplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed(NO_AD, "no ad"));
    }
}
