package cn.pririrex.www.functions.splash;

import android.app.Activity;
import android.view.ViewGroup;

import cn.pririrex.www.callback.AdvertListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Toutiao's splash ad, asked for the container's size as soon as the kit is made. No ad ends the
 * ad (onADDismissed). canJump tells the screen it may leave before its countdown ends.
 */
public class AdvertTTKit {

    private AdvertListener mAdvertListener;
    private boolean canJump = false;

    public AdvertTTKit(ViewGroup container, Activity activity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(container.getWidth(), container.getHeight())
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, (code, message) -> {
            if (mAdvertListener != null) {
                mAdvertListener.onADDismissed();
            }
        });
    }

    public void setAdvertListener(AdvertListener advertListener) {
        this.mAdvertListener = advertListener;
    }

    public boolean isCanJump() {
        return canJump;
    }

    public void setCanJump(boolean canJump) {
        this.canJump = canJump;
    }
}
