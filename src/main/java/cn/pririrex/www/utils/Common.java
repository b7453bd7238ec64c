package cn.pririrex.www.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.BindingAdapter;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.permission.PermissionManager;

import com.app.vipc.BuildConfig;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.regex.Pattern;

public class Common {

    /**
     * SHA-1 of the certificate the release is signed with. Like the YOUR_* values of BuildConfig it
     * is filled in when the release is built, so on any other build checkSignature fails.
     */
    private static final String RELEASE_SIGNATURE_SHA1 = "YOUR_RELEASE_SIGNATURE_SHA1";

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final long CLICK_INTERVAL = 1000;

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * The id of the app's one notification channel, made by MyApplication from R.string.app_name.
     */
    public static String getNotificationChannelId() {
        return MyApplication.context.getPackageName() + ".notification";
    }

    public static int dip2px(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Protocol-relative addresses ("//host/a.png") get https; anything else is returned as it is.
     */
    public static String AnalyseImageURL(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    /**
     * The channel the app was shipped through: the manifest's UMENG_CHANNEL meta-data, else the
     * build flavor.
     */
    public static String getChannelID(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && !TextUtils.isEmpty(info.metaData.getString("UMENG_CHANNEL"))) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BuildConfig.FLAVOR;
    }

    /**
     * True once the user has agreed to the privacy terms (PrivacyActivity stores "1").
     */
    public static boolean hasShowPrivacy(Context context) {
        return "1".equals(PreferencesUtils.getString(context, "has_show_privacy", "0"));
    }

    /**
     * True when a permission the app asks for is missing and the explanation was not shown in the
     * last days days. A true answer counts as showing it.
     */
    public static boolean needToShowReqPerm(Context context, int days) {
        if (PermissionManager.hasAllPermissions(context)) {
            return false;
        }
        long last = Long.parseLong(PreferencesUtils.getString(context, "req_perm_time", "0"));
        long now = System.currentTimeMillis();
        if (last != 0 && now - last < days * DAY) {
            return false;
        }
        PreferencesUtils.putString(context, "req_perm_time", String.valueOf(now));
        return true;
    }

    /**
     * A mainland mobile number: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isNotifyEnabled() {
        return NotificationManagerCompat.from(MyApplication.context).areNotificationsEnabled();
    }

    /**
     * Clicks on view reach action at most once a second, so a double tap does not act twice.
     */
    public static void setRxClicks(View view, Consumer<Object> action) {
        final long[] last = {0};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (last[0] != 0 && now - last[0] < CLICK_INTERVAL) {
                return;
            }
            last[0] = now;
            try {
                action.accept(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @BindingAdapter({"android:image", "android:place_holder"})
    public static void imageLoader(ImageView view, String url, Drawable placeHolder) {
        ImageLoaderUtil.loadImage(view.getContext(), AnalyseImageURL(url), placeHolder, view);
    }

    /**
     * Expert (daren) pages are the app's pages under lottery.example with a "daren" path segment.
     */
    public static boolean isDarenPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        return host != null && (host.equals("lottery.example") || host.endsWith(".lottery.example"))
                && uri.getPathSegments().contains("daren");
    }

    /**
     * Adds tid=tid to the query of url, before any #fragment. An empty tid, or a url that already
     * has a tid parameter, gives url unchanged.
     */
    public static String urlAddDarenParam(String url, String tid) {
        if (url == null || TextUtils.isEmpty(tid)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque() || uri.getQueryParameter("tid") != null) {
            return url;
        }
        return uri.buildUpon().appendQueryParameter("tid", tid).build().toString();
    }

    /**
     * The text of an asset file, or "" when it cannot be read.
     */
    public static String getAssetsJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isPackageAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public static String getAppPackageName() {
        return MyApplication.context.getPackageName();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Reports that live data could not be read, as an analytics event.
     */
    public static void sendDebugLiveData(Context context) {
        LogUtil.e("live data could not be read");
        if (context != null) {
            MobclickAgent.onEvent(context, "debugLiveData");
        }
    }

    /**
     * True only when the installed package is signed with the release certificate.
     */
    @SuppressWarnings("deprecation")
    public static boolean checkSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return false;
            }
            for (Signature signature : info.signatures) {
                if (!RELEASE_SIGNATURE_SHA1.equalsIgnoreCase(sha1(signature.toByteArray()))) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static String sha1(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
