/*
 * Supplies a device identifier. getUniqueId caches it in a static field and tries the real IMEI
 * first. If that is empty, it falls back to a generated ID, which is kept both in preferences and
 * in a file on external storage so that each store can restore the other. getImei keeps its own
 * cache under the "imei" key through SpUtil.
 */
package cn.pririrex.www.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cai88.common.DateUtil;

import cn.pririrex.www.permission.PermissionManager;

import java.util.Date;

public class PhoneInfoUtil {

    private static String sImei;
    private static String sRealImei;

    /**
     * Once sImei is non-empty it is returned for the rest of the process with no further lookup;
     * an exception is printed and whatever sImei then holds, possibly null, is returned.
     */
    public static String getUniqueId(Context context) {
        try {
            if (TextUtils.isEmpty(sImei)) {
                sImei = getImei(context);
                if (TextUtils.isEmpty(sImei)) {
                    sImei = generateFakeImei(context);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sImei;
    }


    public static String getImei(Context context) {
        //防止多次获取imei
        String imei = SpUtil.getString(context, "imei", "");
        // A cached value wins, so an IMEI saved earlier is returned even if the permission has
        // since been revoked.
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        // The device is queried only below Android Q and with phone-state permission; otherwise
        // the empty value read above is returned.
        if (!SystemUtils.isAtLeastQ() && PermissionManager.hasPhoneStatePermission(context)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // On Android O and later, getMeid is the fallback when getImei gives nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
                if (TextUtils.isEmpty(imei)) {
                    imei = telephonyManager.getMeid();
                }
            } else {
                imei = telephonyManager.getDeviceId();
            }
            // Whatever was read is cached, even when empty; an empty entry fails the check above,
            // so the next call queries again.
            SpUtil.putValue(context, "imei", imei);
        }

        return imei;
    }

    /**
     * 生成一个模拟的Imei
     */
    private static String generateFakeImei(Context context) {
        // Lookup order is preferences, then the "system.dat" file, then a new ID; whichever source
        // supplies it is copied to the other store.
        String imei = PreferencesUtils.getString(context, "VipUniqueDeviceId", null);
        if (TextUtils.isEmpty(imei)) {
            imei = FileUtils.getFileFromSdcard("system.dat");
            if (!TextUtils.isEmpty(imei)) {
                PreferencesUtils.putString(context, "VipUniqueDeviceId", imei);
            } else {
                // Builds "vipc" plus DateUtil.getDate of now plus 8 random characters. Each
                // character is a digit or a letter a–f, chosen by a coin flip on t.
                StringBuilder sb = new StringBuilder();
                sb.append("vipc");
                Date currentTime = new Date(System.currentTimeMillis());
                sb.append(DateUtil.getDate(currentTime));
                for (int i = 0; i < 8; i++) {
                    // Math.random() is below 1, so t is only 0 or 1 and the default branch is
                    // never taken.
                    int t = (int) (Math.random() * 2);
                    switch (t) {
                        case 0:
                            // For example, 0.42*10 = 4.2 plus '0' (48) gives 52.2, cast to '4'; in
                            // case 1, 0.5*6 = 3 plus 'a' (97) gives 'd'.
                            char val = (char) (Math.random() * 10 + '0');
                            sb.append(val);
                            break;
                        case 1:
                            val = (char) (Math.random() * 6 + 'a');
                            sb.append(val);
                            break;

                        default:
                            break;
                    }
                }
                imei = sb.toString();
                PreferencesUtils.putString(context, "VipUniqueDeviceId", imei);
                FileUtils.saveContentToSdcard("system.dat", imei);
            }
        } else {
            FileUtils.saveContentToSdcard("system.dat", imei);
        }

        return imei;
    }
}
