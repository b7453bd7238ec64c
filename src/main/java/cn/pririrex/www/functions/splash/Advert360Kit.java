package cn.pririrex.www.functions.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ak.android.shell.AKAD;

/**
 * The 360 splash ad in the container, its picture in splashImage. No ad hides the picture and
 * ends the ad.
 */
public class Advert360Kit extends AdvertKit {

    private final ImageView splashImage;
    private final ViewGroup container;
    private final Activity activity;

    public Advert360Kit(ImageView splashImage, ViewGroup container, Activity activity) {
        this.splashImage = splashImage;
        this.container = container;
        this.activity = activity;
    }

    public void getSplashAdvert() {
        AKAD.loadSplashAd(activity, container, "YOUR_360_SPLASH_ADSPACE_ID", (code, message) -> {
            splashImage.setVisibility(View.GONE);
            onNoAd();
        });
    }
}
