package cn.pririrex.www.entities;

/**
 * The ad SDKs an ad position uses, in order: 3 GDT, 4 Baidu, 5 Toutiao.
 */
public class AdvertSdkInfo {

    private int[] sdkList;

    public int[] getSdkList() {
        return sdkList;
    }
}
