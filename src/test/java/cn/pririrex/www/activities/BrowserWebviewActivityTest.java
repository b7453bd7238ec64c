/*
 * Robolectric tests that open BrowserWebviewActivity on PAGE with a tid extra, then check its
 * WebView's settings and cookies and how its WebViewClient answers URLs. The open helper builds
 * the activity and returns the client. Each test then calls shouldOverrideUrlLoading and reads
 * either the shadow WebView's last loaded URL or the next activity started. The login state lives
 * in StateManager's default instance, which is shared across tests, so logOut clears it after each
 * one.
 */
package cn.pririrex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.PhoneInfoUtil;

import com.app.vipc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserWebviewActivityTest {

    /**
     * PAGE is the URL every test opens. BET is loaded only when a user is signed in.
     */
    private static final String PAGE = "https://www.lottery.example/news/1.html";
    private static final String BET = "https://bet.lottery.example/buy";

    private BrowserWebviewActivity activity;
    private WebView web;

    @After
    public void logOut() {
        // Without this, the user that aSignedInUserGetsHisCookiesAndBetPages sets would still be
        // signed in during the next test.
        StateManager.getDefaultInstance().setCurState(null);
    }

    private WebViewClient open(String tid) {
        // The activity reads the page from "webview_params". The tid is empty in the first two
        // tests and "t9" in the last.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserWebviewActivity.class)
                .putExtra("webview_params", PAGE).putExtra("tid", tid);
        activity = Robolectric.buildActivity(BrowserWebviewActivity.class, intent).setup().get();
        web = activity.findViewById(R.id.webView);
        // This confirms that setup loaded PAGE before any test step runs, so later checks of the
        // last loaded URL tell whether the client loaded something new.
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        return shadowOf(web).getWebViewClient();
    }

    @Test
    public void aGuestGetsTheAppsUserAgentAndDeviceCookiesButNoBetPages() {
        Context app = RuntimeEnvironment.getApplication();
        WebViewClient client = open("");
        // Both settings are fixed at setup and do not depend on who is signed in.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" VipcApps/app/Android/5.8.6/vipc"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        String cookies = CookieManager.getInstance().getCookie(PAGE);
        for (String c : new String[]{"vid=" + CircleCommonMethod.getVid(), "imei=" + PhoneInfoUtil.getUniqueId(app), "app=vipc-android", "chnl=vipc"}) {
            assertTrue(cookies, cookies.contains(c));
        }
        // A guest gets no cookie at all for the bet game host.
        assertNull(CookieManager.getInstance().getCookie(APIParams.VIPCBETGAME));
        // The BET URL is consumed (true), but the next line shows that nothing was loaded: the
        // last URL is still PAGE.
        assertTrue(client.shouldOverrideUrlLoading(web, BET));
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aSignedInUserGetsHisCookiesAndBetPages() {
        LoginState user = new LoginState();
        user.set_id("u42");
        user.setToken("tk7");
        StateManager.getDefaultInstance().setCurState(user);
        WebViewClient client = open("");
        String cookies = CookieManager.getInstance().getCookie(APIParams.VIPCBETGAME);
        // The signed-in user's id and token appear as the uid and utk cookies, so "u42" becomes
        // "uid=u42".
        assertTrue(cookies, cookies.contains("uid=u42") && cookies.contains("utk=tk7"));
        assertTrue(client.shouldOverrideUrlLoading(web, BET));
        // Unlike the guest case, the consumed BET URL is loaded.
        assertEquals(BET, shadowOf(web).getLastLoadedUrl());
    }

    private String vipc(WebViewClient client, String call) {
        assertTrue(client.shouldOverrideUrlLoading(web, "vipc://" + Base64.encodeToString(call.getBytes(), Base64.NO_WRAP)));
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void thePagesCallsAndLinksAreAnswered() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a connected Wi-Fi network as the active one, so the networkType call answers
        // "wifi".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WebViewClient client = open("t9");
        assertEquals("javascript:onConfig({\"app\":\"vipc-android\",\"platform\":\"android\"})",
                vipc(client, "action=get&type=pageConfig&callback=onConfig"));
        assertEquals("javascript:onNet(\"wifi\")", vipc(client, "action=get&type=networkType&callback=onNet"));
        // A type the client has no answer for passes undefined to the callback.
        assertEquals("javascript:onX(undefined)", vipc(client, "action=get&type=battery&callback=onX"));

        ShadowActivity shadow = shadowOf(activity);
        // The client does not load this scheme in the WebView. It hands the URL to a started
        // activity, whose intent carries the URL as data and has the BROWSABLE category.
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        Intent wx = shadow.getNextStartedActivity();
        assertEquals("weixin://wap/pay?prepayid=1", wx.getDataString());
        assertTrue(wx.hasCategory(Intent.CATEGORY_BROWSABLE));

        // When no activity is started for this scheme, the user gets the toast checked below
        // instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=1"));
        assertEquals("您没有安装支付宝哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.lottery.example/daren/5?from=live"));
        // Because the activity was opened with tid "t9", the client appends "&tid=t9" to this
        // link's existing query and loads it.
        assertEquals("https://www.lottery.example/daren/5?from=live&tid=t9", shadowOf(web).getLastLoadedUrl());

        // A link with action001=browser is not loaded here. The client starts an activity whose
        // data is this URL.
        String out = "https://news.lottery.example/a/1?action001=browser";
        assertTrue(client.shouldOverrideUrlLoading(web, out));
        assertEquals(out, shadow.getNextStartedActivity().getDataString());

        // An ordinary page link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.lottery.example/news/2.html"));
    }
}
