/*
 * Gives each installation one kept visitor id, and shows a dialog that sends the user to the
 * system notification settings, choosing the settings screen by Android version.
 */
package cn.pririrex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.pririrex.www.application.MyApplication;

import com.app.vipc.R;

import java.util.UUID;

public class CircleCommonMethod {

    /**
     * The visitor id sent to the app's web pages: made once per installation and kept.
     */
    public static String getVid() {
        String vid = PreferencesUtils.getString(MyApplication.context, "vid", null);
        if (TextUtils.isEmpty(vid)) {
            // A random UUID without its four dashes, so 32 hex characters; it is stored so later
            // calls return the same id until the preferences are cleared.
            vid = UUID.randomUUID().toString().replace("-", "");
            PreferencesUtils.putString(MyApplication.context, "vid", vid);
        }
        return vid;
    }

    /**
     * Asks the user to turn notifications on; the red button opens the app's notification
     * settings. context must be able to show a dialog (an activity).
     */
    public static void settingDialog(Context context) {
        MyDialog dialog = new MyDialog(context, R.layout.layout_my_dialog);
        dialog.setTitleText("开启通知");
        dialog.setMessageText("预约比赛需要开启通知，才能在比赛开始前提醒您");
        dialog.setRedButtonText("去设置");
        dialog.setWhiteButtonText("取消");
        // Only the red button acts; the cancel button's handler is empty.
        dialog.setOnDialogButtonsClickedListener(new MyDialog.DialogButtonsClickedListener() {
            @Override
            public void onRedButtonClicked() {
                openNotificationSettings(context);
            }

            @Override
            public void onWhiteButtonClicked() {
            }
        });
        dialog.show();
    }

    private static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // From Android 8.0 the app has its own notification settings page; older versions get the
        // app details screen, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
