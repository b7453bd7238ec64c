package cn.pririrex.www.functions.splash;

/**
 * The splash screen and its presenter: the presenter reads the server's splash setting and has
 * the view show the default splash, the app's own image or one ad SDK's splash.
 */
public interface SplashContract {

    interface View {

        void showDefaultSplash();

        void showVipcSplash(String imageUrl);

        void showAdvert360();

        void showAdvertGdt();

        void showAdvertBaidu();

        void showAdvertToutiao();
    }

    interface Presenter {

        void start();

        void showSdkAd();
    }
}
