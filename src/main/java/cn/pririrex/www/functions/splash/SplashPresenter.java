package cn.pririrex.www.functions.splash;

import android.text.TextUtils;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.SplashInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;

import data.VipcDataClient;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Picks the splash from the server's splash setting: the ad SDK it names (3 GDT, 4 Baidu,
 * 5 Toutiao, any other 360), else the app's own image, else the default splash, which also shows
 * when the setting can't be had. The view is held weakly.
 */
public class SplashPresenter implements SplashContract.Presenter {

    private final WeakReference<SplashContract.View> mView;
    private SplashInfo mSplashInfo;
    private boolean sdkAdShown = false;

    public SplashPresenter(SplashContract.View view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void start() {
        VipcDataClient.getInstance().getSetting().getSplashSetting(MyApplication.APP_NAME).enqueue(new MyRetrofitCallback<SplashInfo>() {
            @Override
            protected void responseSuccessful(Response<SplashInfo> response) {
                mSplashInfo = response.body();
                SplashContract.View view = mView.get();
                if (view == null) {
                    return;
                }
                if (mSplashInfo != null && mSplashInfo.getSdk() != 0) {
                    showSdkAd();
                } else if (mSplashInfo != null && !TextUtils.isEmpty(mSplashInfo.getImage())) {
                    view.showVipcSplash(Common.AnalyseImageURL(mSplashInfo.getImage()));
                } else {
                    view.showDefaultSplash();
                }
            }

            @Override
            protected void responseFail(Response<SplashInfo> response) {
                showDefaultSplash();
            }

            @Override
            public void onFailure(Call<SplashInfo> call, Throwable t) {
                showDefaultSplash();
            }
        });
    }

    private void showDefaultSplash() {
        SplashContract.View view = mView.get();
        if (view != null) {
            view.showDefaultSplash();
        }
    }

    /**
     * Shows the splash of the ad SDK the setting names, once: the screen calls this again after
     * its permission request, and only the first call after the setting came shows an ad.
     */
    @Override
    public void showSdkAd() {
        SplashContract.View view = mView.get();
        if (view == null || mSplashInfo == null || mSplashInfo.getSdk() == 0 || sdkAdShown) {
            return;
        }
        sdkAdShown = true;
        switch (mSplashInfo.getSdk()) {
            case 3:
                view.showAdvertGdt();
                break;
            case 4:
                view.showAdvertBaidu();
                break;
            case 5:
                view.showAdvertToutiao();
                break;
            default:
                view.showAdvert360();
        }
    }
}
