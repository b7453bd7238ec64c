package cn.pririrex.www.callback;

/**
 * What an ad kit tells its screen: the ad was clicked, or it is over (closed, skipped or no ad
 * came).
 */
public interface AdvertListener {

    void onADClicked();

    void onADDismissed();
}
