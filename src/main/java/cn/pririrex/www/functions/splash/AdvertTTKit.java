package cn.pririrex.www.functions.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Toutiao's splash ad, asked for the container's size as soon as the kit is made. No ad ends the
 * ad.
 */
public class AdvertTTKit extends AdvertKit {

    public AdvertTTKit(ViewGroup container, Activity activity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(container.getWidth(), container.getHeight())
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, (code, message) -> onNoAd());
    }
}
