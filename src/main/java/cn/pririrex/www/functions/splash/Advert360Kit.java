package cn.pririrex.www.functions.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.callback.AdvertListener;

import com.ak.android.shell.AKAD;

/**
 * The 360 splash ad in the container, its picture in splashImage. No ad hides the picture and
 * ends the ad (onADDismissed). canJump tells the screen it may leave before its countdown ends.
 */
public class Advert360Kit {

    private final ImageView splashImage;
    private final ViewGroup container;
    private final Activity activity;
    private AdvertListener mAdvertListener;
    private boolean canJump = false;

    public Advert360Kit(ImageView splashImage, ViewGroup container, Activity activity) {
        this.splashImage = splashImage;
        this.container = container;
        this.activity = activity;
    }

    public void getSplashAdvert() {
        AKAD.loadSplashAd(activity, container, "YOUR_360_SPLASH_ADSPACE_ID", (code, message) -> {
            splashImage.setVisibility(View.GONE);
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
