package cn.pririrex.www.functions.splash;

import cn.pririrex.www.callback.AdvertListener;

/**
 * What the splash's ad kits share: the screen's listener, and canJump, which tells the screen it
 * may leave before its countdown ends.
 */
public abstract class AdvertKit {

    private AdvertListener mAdvertListener;
    private boolean canJump = false;

    /**
     * The SDK came with no ad, so the ad is over (onADDismissed).
     */
    protected void onNoAd() {
        if (mAdvertListener != null) {
            mAdvertListener.onADDismissed();
        }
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
