/*
 * Checks the consent screen, both on its own and as SplashActivity launches it on a fresh install.
 * firstRun builds the splash, takes the PrivacyActivity intent the splash started for result, and
 * builds that activity by hand. The tests press a button on it and then hand the result code back
 * to the splash through receiveResult. The test object subscribes to EventBus only around the
 * agree click, which lets posted capture the PrivacyEvent.
 */
package cn.pririrex.www.functions.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.event.PrivacyEvent;
import cn.pririrex.www.functions.splash.SplashActivity;
import cn.pririrex.www.utils.PreferencesUtils;

import com.app.vipc.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * Set by onPrivacy, and only while this object is registered.
     */
    private PrivacyEvent posted;
    private SplashActivity splash;
    /**
     * Kept so that the result can be delivered to the splash for the same request it made.
     */
    private ShadowActivity.IntentForResult asked;

    @Subscribe
    public void onPrivacy(PrivacyEvent event) {
        posted = event;
    }

    /**
     * The launcher on a fresh install asks for consent; the answer returns to the splash.
     */
    private PrivacyActivity firstRun() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        asked = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PrivacyActivity.class.getName(), asked.intent.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyActivity.class, asked.intent).setup().get();
    }

    @Test
    public void agreeStoresConsentPostsEventAndSplashChecksTheSignature() {
        PrivacyActivity privacy = firstRun();
        assertTrue(((TextView) privacy.findViewById(R.id.contentTv)).getText().toString()
                .contains("您可以查看完整版《隐私政策》和《用户服务协议》"));

        EventBus.getDefault().register(this);
        privacy.findViewById(R.id.positiveButton).performClick();
        EventBus.getDefault().unregister(this);
        // After agreeing, "has_show_privacy" holds "1"; after declining it holds "0".
        assertEquals("1", PreferencesUtils.getString(privacy, "has_show_privacy", null));
        assertNotNull(posted);
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
        assertTrue(privacy.isFinishing());

        // The splash then runs its signature check, which fails in this environment and shows the
        // toast, while the splash stays open.
        shadowOf(splash).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals("签名异常，请到各大应用市场或官网下载安装正版APP", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void declineStoresZeroAndTheSplashFinishes() {
        PrivacyActivity privacy = firstRun();
        privacy.findViewById(R.id.negativeButton).performClick();
        assertEquals("0", PreferencesUtils.getString(privacy, "has_show_privacy", null));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(privacy).getResultCode());

        shadowOf(splash).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        // After a cancel, the splash finishes without showing any toast.
        assertTrue(splash.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void eachTitleInTheTextOpensItsPage() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        TextView content = privacy.findViewById(R.id.contentTv);
        Spanned text = (Spanned) content.getText();
        // There are exactly two clickable spans, in text order, and each covers exactly its title.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] titles = {"《隐私政策》", "《用户服务协议》"};
        String[] urls = {APIParams.PRIVACY_URL, APIParams.USER_PRIVACY_URL};
        assertEquals(2, spans.length);
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            // Each click starts BrowserWebviewActivity with the matching APIParams address in
            // "webview_params".
            spans[i].onClick(content);
            Intent started = shadowOf(privacy).getNextStartedActivity();
            assertEquals(BrowserWebviewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(urls[i], started.getStringExtra("webview_params"));
        }
    }

    @Test
    public void backIsSwallowed() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Both the down and the up event are sent, and the activity must still not be finishing.
        privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(privacy.isFinishing());
    }
}
