/*
 * Checks that the application's start creates the notification channel named after the app and
 * that onCreate empties the saved articles in the "vpic-db" database.
 */
package cn.pririrex.www.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import cn.pririrex.www.greendao.Article;
import cn.pririrex.www.greendao.DaoMaster;
import cn.pririrex.www.greendao.DaoSession;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startMakesTheChannelAndEmptiesSavedArticles() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is looked up by the id that Common gives, so the app and this test share one
        // source for it.
        NotificationChannel channel = nm.getNotificationChannel(Common.getNotificationChannelId());
        assertNotNull(channel);
        assertEquals(app.getString(R.string.app_name), channel.getName().toString());

        DaoSession session = app.getDaoSession();
        // Stores one article first, so that the later count of zero shows that onCreate removed
        // it.
        session.getArticleDao().insert(new Article(null));
        assertEquals(1, session.getArticleDao().count());

        // A restart: a new process opens "vpic-db" again and onCreate runs.
        app.onCreate();
        // A fresh DaoMaster on the same database name reads what is on disk, not anything held by
        // the earlier session.
        DaoSession again = new DaoMaster(new DaoMaster.DevOpenHelper(app, "vpic-db").getWritableDb()).newSession();
        assertEquals(0, again.getArticleDao().count());
    }
}
