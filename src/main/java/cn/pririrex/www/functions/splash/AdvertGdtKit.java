package cn.pririrex.www.functions.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.functions.advertisement.GDTConstants;

import com.qq.e.ads.splash.SplashAD;

/**
 * GDT's splash ad in the screen's container, with the screen's skip view. No ad ends the ad at
 * once.
 */
public class AdvertGdtKit extends AdvertKit {

    private final View skipView;
    private final ViewGroup container;
    private final Activity activity;

    public AdvertGdtKit(View skipView, ViewGroup container, Activity activity) {
        this.skipView = skipView;
        this.container = container;
        this.activity = activity;
    }

    public void getSplashAdvert() {
        new SplashAD(activity, skipView, GDTConstants.SPLASH_POS_ID, error -> onNoAd()).fetchAndShowIn(container);
    }
}
