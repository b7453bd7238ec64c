package cn.pririrex.www.functions.advertisement;

/**
 * The GDT (Tencent ads) ids of the app, filled in when the release is built.
 */
public class GDTConstants {

    public static final String APP_ID = "YOUR_GDT_APP_ID";

    public static final String SPLASH_POS_ID = "YOUR_GDT_SPLASH_POS_ID";
}
