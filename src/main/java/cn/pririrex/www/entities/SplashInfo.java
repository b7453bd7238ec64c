package cn.pririrex.www.entities;

/**
 * The splash setting: sdk names the ad SDK to show (3 GDT, 4 Baidu, 5 Toutiao, any other non-zero
 * value 360); with sdk 0, image is the app's own splash image, and with no image either the
 * default splash shows.
 */
public class SplashInfo {

    private int sdk;
    private String image;

    public int getSdk() {
        return sdk;
    }

    public String getImage() {
        return image;
    }
}
