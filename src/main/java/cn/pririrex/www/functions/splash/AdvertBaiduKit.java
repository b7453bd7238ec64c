package cn.pririrex.www.functions.splash;

import android.view.ViewGroup;

import com.baidu.mobads.SplashAd;

/**
 * Baidu's splash ad, loaded into the container as soon as the kit is made. No ad ends the ad.
 */
public class AdvertBaiduKit extends AdvertKit {

    public AdvertBaiduKit(ViewGroup container) {
        new SplashAd(container.getContext(), container, reason -> onNoAd(), "YOUR_BAIDU_SPLASH_ID");
    }
}
