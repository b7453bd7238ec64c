package cn.pririrex.www.functions.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.callback.AdvertListener;
import cn.pririrex.www.functions.advertisement.GDTConstants;

import com.qq.e.ads.splash.SplashAD;

/**
 * GDT's splash ad in the screen's container, with the screen's skip view. No ad ends the ad at
 * once (onADDismissed). canJump tells the screen it may leave before its countdown ends.
 */
public class AdvertGdtKit {

    private final View skipView;
    private final ViewGroup container;
    private final Activity activity;
    private AdvertListener mAdvertListener;
    private boolean canJump = false;

    public AdvertGdtKit(View skipView, ViewGroup container, Activity activity) {
        this.skipView = skipView;
        this.container = container;
        this.activity = activity;
    }

    public void getSplashAdvert() {
        new SplashAD(activity, skipView, GDTConstants.SPLASH_POS_ID, error -> {
            if (mAdvertListener != null) {
                mAdvertListener.onADDismissed();
            }
        }).fetchAndShowIn(container);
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
