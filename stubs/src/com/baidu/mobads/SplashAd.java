// Stand-in for the Baidu ads SDK's splash ad: it starts loading when made and, as no ad can be
// had here, reports "no ad" through onAdFailed later on the main looper, as the SDK does.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("no ad"));
    }
}
