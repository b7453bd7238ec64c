/*
 * Runs the launch screen. It first gets privacy consent through PrivacyActivity, then initialises
 * the ad, crash-report and analytics SDKs and runs a 5-second countdown before opening
 * MainActivity. The SplashContract.View methods set up one of several splash variants: a default
 * layout, a remote image, or a 360, GDT, Baidu or Toutiao ad kit. Each ad kit can allow an early
 * jump through isCanJump. All routes to MainActivity go through toMainActivity, which relies on
 * shared flags so the jump happens at most once and never while paused.
 */
package cn.pririrex.www.functions.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.callback.AdvertListener;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.functions.MainActivity;
import cn.pririrex.www.functions.advertisement.GDTConstants;
import cn.pririrex.www.functions.mvp_base.BaseMvpActivity;
import cn.pririrex.www.functions.other.PrivacyActivity;
import cn.pririrex.www.functions.version_check.VersionCheckingManager;
import cn.pririrex.www.permission.PermissionManager;
import cn.pririrex.www.permission.TContextWrap;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.ImageLoaderUtil;
import cn.pririrex.www.utils.PhoneInfoUtil;

import com.ak.android.shell.AKAD;
import com.app.vipc.BuildConfig;
import com.app.vipc.R;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AppActivity;
import com.qq.e.comm.managers.GDTAdSdk;
import com.sina.weibo.sdk.a_2;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class SplashActivity extends BaseMvpActivity implements SplashContract.View {

    private static final String TAG = "SplashActivity";
    private final boolean logoSwitch = false;

    private SplashPresenter mSplashPresenter;

    private AdvertBaiduKit mAdvertBaiduKit;
    private AdvertGdtKit mAdvertGdtKit;
    private AdvertTTKit mAdvertToutiaoKit;
    private Advert360Kit mAdvert360Kit;

    /**
     * Set once MainActivity is started, or once this activity is destroyed, so later timer or ad
     * callbacks do nothing.
     */
    private boolean mainActivityHasOpened = false;
    /**
     * Becomes true only when the 5-second countdown fires; until then, only an ad kit's isCanJump
     * can allow the jump.
     */
    private boolean canGotoMain = false;
    /**
     * True between onPause and onResume. A jump requested while paused is retried in onResume.
     */
    private boolean paused = false;
    private boolean initQfqSuccess = false;
    private boolean canInitQfqInfo = false;
    private Handler handler;
    private Runnable runnable;
    private VersionCheckingManager.NotifyCheckStatusListener checkStatusListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Without recorded consent, initialisation waits until PrivacyActivity returns RESULT_OK
        // under request code 10010.
        if (!Common.hasShowPrivacy(getApplicationContext())) {
            startActivityForResult(new Intent(getApplicationContext(), PrivacyActivity.class), 10010);
        } else {
            initData();
        }
    }

    private void initData() {
        Log.e(TAG, "---------------------用户已经同意了用户协议，开始初始化SDK------------------------");
        // If the signature check fails, a toast is shown and nothing else runs: no countdown, no
        // SDKs and no presenter, so the screen stays on the splash.
        if (!Common.checkSignature(mContext)) {
            Toast.makeText(mContext, "签名异常，请到各大应用市场或官网下载安装正版APP", Toast.LENGTH_LONG).show();
            return;
        }

        // The ad SDKs are initialised only when getCheckStatus is false; buglyInit applies the
        // same check.
        if (!VersionCheckingManager.getInstance().getCheckStatus(this)) {
            GDTAdSdk.init(this, GDTConstants.APP_ID);
            AKAD.initSdk(this, false, false);
            AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_RED_THEME);
            AdSettings.setSupportHttps(true);
        }

        buglyInit();//腾讯bug采集
        umengShareSDK();//友盟相关
        // The runnable is the countdown's end. It sets canGotoMain and then tries the jump, which
        // still yields to the paused check.
        handler = new Handler();
        //广告倒计时
        runnable = () -> {
            canGotoMain = true;
            toMainActivity();
        };

        // When the permission notice is needed, the non-cancelable dialog delays the countdown
        // until the user confirms it, and only then is the permission request made.
        if (Common.needToShowReqPerm(mContext, 3)) {
            new AlertDialog.Builder(mContext).setTitle("权限使用说明")
                    .setCancelable(false)
                    .setMessage("存储权限\n在您开启存储权限后，您允许我们进行缓存以提升您的浏览咨询内容的体验\n设备信息权限\n在您开启设备信息权限后，您允许我们获取您的设备信息以作为您设备的唯一标识，以便了解产品适配性、识别异常状态。（更多详细信息请参阅隐私政策）")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The countdown starts before the permission request, so the 5 seconds
                            // keep running while the system permission dialog is open.
                            handler.postDelayed(runnable, 5000);
                            PermissionManager.checkPermission(TContextWrap.of(SplashActivity.this));
                        }
                    }).show();
        } else {
            handler.postDelayed(runnable, 5000);
        }

        // The listener is held in a field only so onDestroy can unregister the same instance; its
        // callback does nothing.
        VersionCheckingManager.getInstance().register(checkStatusListener = new VersionCheckingManager.NotifyCheckStatusListener() {
            @Override
            public void notifyCheckStatus(boolean status) {

            }
        });

        mSplashPresenter = new SplashPresenter(this);
        mSplashPresenter.start();

        MobclickAgent.onEvent(getApplicationContext(), "welcomeCount");
    }

    /**
     * Timer expiry, ad dismissal and onResume all lead here.
     */
    private void toMainActivity() {
        //主界面已打开或界面处于暂停时不再跳转
        if (mainActivityHasOpened || paused) return;
        // Before the countdown ends, only a Baidu, GDT, Toutiao or 360 kit reporting isCanJump lets
        // the jump through. The empty branches just fall through to it.
        if (!canGotoMain) {
            if (mAdvertBaiduKit != null && mAdvertBaiduKit.isCanJump()) {
            } else if (mAdvertGdtKit != null && mAdvertGdtKit.isCanJump()) {
            } else if (mAdvertToutiaoKit != null && mAdvertToutiaoKit.isCanJump()) {
            } else if (mAdvert360Kit != null && mAdvert360Kit.isCanJump()) {
            } else {
                return;
            }
        }
        // The flag is set before startActivity, so a second caller arriving later returns at the
        // first check.
        mainActivityHasOpened = true;
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK from the privacy screen, including the Back key, which
        // it consumes, closes the splash.
        if (requestCode == 10010) {
            if (resultCode == Activity.RESULT_OK) {
                initData();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter is null if initData returned early or has not run yet, so the check
        // prevents a crash on a late permission result.
        if (mSplashPresenter != null) {
            mSplashPresenter.showSdkAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marking MainActivity as opened here keeps an ad callback that is still pending from
        // starting it after destroy.
        mainActivityHasOpened = true;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        VersionCheckingManager.getInstance().unregister(checkStatusListener);
    }

    @Override
    protected void onPause() {
        // The flag is set before super.onPause, and in onResume cleared after super, so the retry
        // below sees the current state.
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        toMainActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so the splash cannot be left early; other keys use the
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    public void showDefaultSplash() {
        // A ViewStub can be inflated only once, because inflating removes it from the layout; a
        // second call would find no view with this id.
        mAq.id(R.id.containerRoot).visibility(View.GONE);
        mAq.id(R.id.ivWelcomeImage).visibility(View.INVISIBLE);
        ((ViewStub) findViewById(R.id.splash)).inflate();
    }

    @Override
    public void showVipcSplash(String imageUrl) {
        mAq.id(R.id.containerRoot).visibility(View.GONE);
        ImageLoaderUtil.loadImage(getApplicationContext(), imageUrl, new ColorDrawable(getResources().getColor(R.color.White)), mAq.id(R.id.ivWelcomeImage).getImageView());
        mAq.id(R.id.ivWelcomeImage).visibility(View.VISIBLE);
    }

    @Override
    public void showAdvert360() {
        // The 360 ad draws into the splashImage view, which is made visible here, with
        // containerRoot passed alongside.
        final Advert360Kit advert360Kit = new Advert360Kit(mAq.id(R.id.splashImage).visibility(View.VISIBLE).getImageView(), findViewById(R.id.containerRoot), this);
        mAdvert360Kit = advert360Kit;
        advert360Kit.setAdvertListener(new AdvertListener() {
            @Override
            public void onADClicked() {
                // A click cancels the countdown and allows the jump, but does not jump itself.
                // Once the user returns from the ad, onResume calls toMainActivity.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                advert360Kit.setCanJump(true);
            }

            @Override
            public void onADDismissed() {
                // When the ad ends on its own, the jump is both allowed and triggered at once.
                advert360Kit.setCanJump(true);
                toMainActivity();
            }
        });
        advert360Kit.getSplashAdvert();
    }

    @Override
    public void showAdvertGdt() {
        TextView skipView = findViewById(R.id.skip_view);
        // The skip view starts hidden and is passed to AdvertGdtKit below. Tapping it cancels the
        // countdown and allows the jump, without jumping itself.
        skipView.setVisibility(View.GONE);
        RelativeLayout splashContainer = (RelativeLayout) mAq.id(R.id.splash_container).getView();
        Common.setRxClicks(skipView, o -> {
            //跳过广告倒计时
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            mAdvertGdtKit.setCanJump(true);
        });
        // The skip-click lambda above reads mAdvertGdtKit only when tapped, after this assignment.
        mAdvertGdtKit = new AdvertGdtKit(skipView, splashContainer, this);
        mAdvertGdtKit.setAdvertListener(new AdvertListener() {
            @Override
            public void onADClicked() {
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                mAdvertGdtKit.setCanJump(true);
            }

            @Override
            public void onADDismissed() {
                mAdvertGdtKit.setCanJump(true);
                toMainActivity();
            }
        });
        mAdvertGdtKit.getSplashAdvert();
    }

    @Override
    public void showAdvertBaidu() {
        RelativeLayout splashContainer = (RelativeLayout) mAq.id(R.id.splash_container).getView();
        mAdvertBaiduKit = new AdvertBaiduKit(splashContainer);
        mAdvertBaiduKit.setAdvertListener(new AdvertListener() {
            @Override
            public void onADClicked() {
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                mAdvertBaiduKit.setCanJump(true);
            }

            @Override
            public void onADDismissed() {
                mAdvertBaiduKit.setCanJump(true);
                toMainActivity();
            }
        });
    }

    @Override
    public void showAdvertToutiao() {
        RelativeLayout splashContainer = (RelativeLayout) mAq.id(R.id.splash_container).getView();
        mAdvertToutiaoKit = new AdvertTTKit(splashContainer, this);
        mAdvertToutiaoKit.setAdvertListener(new AdvertListener() {
            @Override
            public void onADClicked() {
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                mAdvertToutiaoKit.setCanJump(true);
            }

            @Override
            public void onADDismissed() {
                mAdvertToutiaoKit.setCanJump(true);
                toMainActivity();
            }
        });
    }

    /*腾讯bug收集SDK初始化*/
    public void buglyInit() {
        // Skipped entirely when getCheckStatus reports true, the same condition that skips the ad
        // SDK setup.
        if (VersionCheckingManager.getInstance().getCheckStatus(this)) {
            return;
        }
        // 初始化bugly
        Bugly.init(this, BuildConfig.BUGLY_ID, false);

        //多渠道需求塞入
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // The channel ID is attached to crash reports, and the device's unique ID is attached
        // below, so reports can be grouped by channel and by device.
        strategy.setAppChannel(Common.getChannelID(mContext));
        CrashReport.initCrashReport(getApplicationContext(), strategy);

        //区分设备
        CrashReport.setUserId(PhoneInfoUtil.getUniqueId(mContext));
    }

    private void umengShareSDK() {
        // Without recorded consent, only UMConfigure.preInit runs; full analytics, the share
        // platforms and the Weibo auth setup are all skipped.
        if (!Common.hasShowPrivacy(getApplicationContext())) {
            UMConfigure.preInit(getApplicationContext(), null, Common.getChannelID(getApplicationContext()));
            return;
        }
        /*初始化umeng统计*/
        UMConfigure.setLogEnabled(false);
        // Log output is turned off before init, and automatic page collection is enabled after it.
        UMConfigure.init(mContext, null, Common.getChannelID(mContext), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        /*微信，朋友圈分享*/
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        /*QQ ，QQ空间分享 */
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        /*新浪微博分享*/
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", WebDefaultConfig.AUTH + "/api/third/weibo/callback");

        /*分享图片权限*/
        PlatformConfig.setSinaFileProvider(getPackageName() + ".fileprovider");

        /*新浪微博第三方登录*/
        a_2.a(SplashActivity.this, new AuthInfo(SplashActivity.this, "YOUR_WEIBO_APP_KEY", WebDefaultConfig.AUTH + "/api/third/weibo/callback",
                MyApplication.SCOPE));
    }

    @Override
    public Context getViewModelContext() {
        return null;
    }

}
