/*
 * Sets up process-wide state at app start: a static application context and instance, a
 * main-process flag, the notification channel, the state manager, the database session and an
 * event bus registration. Most steps catch their own exceptions. The outer try block means
 * anything that escapes skips the later steps without stopping start-up. MultiDex is installed in
 * attachBaseContext, which runs before onCreate.
 */
package cn.pririrex.www.application;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.pririrex.www.greendao.DaoMaster;
import cn.pririrex.www.greendao.DaoSession;
import cn.pririrex.www.greendao.impl.ArticleImpl;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.SystemUtils;

import com.app.vipc.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so it is null before then.
     */
    public static Context context;
    public static String APP_NAME = "vipc-android";
    public static String APP_NAME_UA = "VipcApps/app/Android";

    public static final boolean ENCRYPTED = false;

    public static final String SCOPE = "email,direct_messages_read,direct_messages_write," +
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
            "follow_app_official_microblog," + "invitation_write";

    /**
     * Set in onCreate; getInstances returns null if called earlier.
     */
    private static MyApplication instances;

    /**
     * True when the running process name equals the package name, telling the main process apart
     * from any other process of the app.
     */
    protected boolean mainProcess = false;

    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(MyApplication.class.getSimpleName(), "-------------------onCreate start---------------------");

        context = getApplicationContext();
        instances = this;
        mainProcess = getPackageName().equals(SystemUtils.getProcessName(getApplicationContext()));
        try {

            // 初始化Notification channel,推送
            initNotification();

            // StateManager 事件分发机制
            StateManager.getDefaultInstance();
            setDatabase();

            closeAndroidPDialog();

            // 注册事件分发
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(MyApplication.class.getSimpleName(), "-------------------onCreate end---------------------");
    }

    private void initUpush() {

    }

    private void initNotification() {
        try {
            // Notification channels exist only from API 26; on older versions nothing is created.
            // Creating the same id on each start updates only the channel's name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = getResources().getString(R.string.app_name);

                NotificationChannel mChannel = new NotificationChannel(Common.getNotificationChannelId(), channelName, NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(channelName);
                mChannel.enableLights(true);
                mChannel.enableVibration(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                mNotificationManager.createNotificationChannel(mChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MyApplication get(Context context) {
        // The cast relies on the manifest declaring this class as the application.
        return (MyApplication) context.getApplicationContext();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded once any start-up
        // code uses them.
        MultiDex.install(base);
    }

    public static MyApplication getInstances() {
        return instances;
    }


    /**
     * 设置greenDao
     */
    private void setDatabase() {
        try {
            // greenDAO's DevOpenHelper opens or creates the vpic-db file and drops and recreates
            // all tables when the schema version changes.
            Database db = new DaoMaster.DevOpenHelper(this, "vpic-db")
                    .getWritableDb();

            mDaoSession = new DaoMaster(db).newSession();

            // 清除上次保存的记录
            ArticleImpl.deleteArticle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    private void closeAndroidPDialog() {
        // Uses reflection on framework internals. It makes the PackageParser$Package constructor
        // accessible, then sets the current ActivityThread's mHiddenApiWarningShown field to true,
        // so the hidden-API warning counts as already shown. Each part has its own try, so the
        // second still runs if the first fails, and on platforms without these members the
        // exception is only logged.
        try {
            Class<?> cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
