// Stand-in for the Toutiao ads SDK's ad loader: no ad can be had here, so every load reports
// "no ad" through onError, later on the main looper as the SDK does.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {

    public static final int NO_AD = 20001;

    public interface FeedAdListener {

        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface SplashAdListener {

        void onError(int code, String message);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        handler.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
        handler.post(() -> listener.onError(NO_AD, "no ad"));
    }
}
