package cn.pririrex.www.functions.splash;

import android.view.ViewGroup;

import cn.pririrex.www.callback.AdvertListener;

import com.baidu.mobads.SplashAd;

/**
 * Baidu's splash ad, loaded into the container as soon as the kit is made. No ad ends the ad
 * (onADDismissed). canJump tells the screen it may leave before its countdown ends.
 */
public class AdvertBaiduKit {

    private AdvertListener mAdvertListener;
    private boolean canJump = false;

    public AdvertBaiduKit(ViewGroup container) {
        new SplashAd(container.getContext(), container, reason -> {
            if (mAdvertListener != null) {
                mAdvertListener.onADDismissed();
            }
        }, "YOUR_BAIDU_SPLASH_ID");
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
