/*
 * Hosts a WebView for subclasses that supply the layout, the start URL, a type code and hooks for
 * page events. onCreateView inflates the data-bound layout and calls init, which sets up the
 * WebView and installs one shared WebViewClient. loadUrl writes session and device cookies and
 * then makes the first load. The client routes links by scheme: base64 payloads after the vipc
 * prefix go to a VIPCUrlDecoder and then to a reply hook, payment-app schemes go to an external
 * app, betting pages open only when the user is logged in, and the subclass decides every other
 * URL. The isError flag is set on load errors and cleared when a web page starts; it decides
 * whether the view is shown when a page finishes.
 */
package cn.pririrex.www.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.LogUtil;
import cn.pririrex.www.utils.NetworkUtil;
import cn.pririrex.www.utils.PhoneInfoUtil;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.webviewcomunicators.VIPCUrlDecoder;

import com.app.vipc.R;

import java.net.URISyntaxException;

public abstract class BaseWebViewFragment extends BaseFragment {
    protected WebView webView;

    protected ViewDataBinding binding;

    /**
     * Set by onReceivedError and cleared by onPageStarted only for http or https URLs, so a
     * custom-scheme navigation does not reset it; while it is true, onPageFinished leaves the view
     * hidden.
     */
    protected boolean isError;

    /**
     * Passed to each VIPCUrlDecoder; it is empty unless a subclass fills it during init.
     */
    protected String tid = "";

    @Override
    protected void onCreateView(Bundle bundle) {
        // Inflates without attaching to the container and hands the root to setContentView; init
        // must come after this because it looks up the WebView by id in that content.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        setContentView(binding.getRoot());
        init();
    }

    protected abstract int getLayout();

    protected void init() {

        // The layout from getLayout must contain a WebView with this id, or every later call on
        // webView fails.
        webView = (WebView) findViewById(R.id.webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends the app tag, version name and channel id to the stock agent, e.g. stock agent,
        // name APP, version 1.2 and channel c1 give "stock APP/1.2/c1", so pages can tell which
        // app build is calling.
        userAgent += (" " + MyApplication.APP_NAME_UA + "/" + (Common.getVersionName(MyApplication.context) + "/" + Common.getChannelID(MyApplication.context)));
        webView.getSettings().setUserAgentString(userAgent);
        webView.getSettings().setDomStorageEnabled(true);//开启 DOM storage API 功能

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    /**
     * Loads only while the WebView has no current URL, so repeated calls do not reload the page;
     * cookies are written first so the first request carries them.
     */
    protected void loadUrl() {
        if (null != webView && null == webView.getUrl()) {
            setCookies();
            String newUrl = getUrl();
            LogUtil.e("loadUrl: "+newUrl);
            webView.loadUrl(newUrl);
        }
    }

    protected abstract String getUrl();

    protected abstract int getWebviewType();

    private WebViewClient webViewClient = new WebViewClient() {
        //URL加载
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the URL itself. Every branch the code
            // handles falls through to the final return true, including a betting URL opened while
            // logged out, which is swallowed and leaves the current page in place. Any exception
            // shows a load-error toast and returns false.
            try {

                if (url.contains("vipc://")) {
                    // Takes everything after the seven-character scheme prefix as the base64
                    // payload.
                    String base64UrlStr = url.substring(7);


                    byte[] base64UrlByte = Base64.decode(base64UrlStr, Base64.DEFAULT);

                    String urlStr = new String(base64UrlByte);

                    // The decoder gets the decoded text plus the activity, the WebView, the type
                    // code and tid; startDecode runs before the reply hook reads its action, type
                    // and callback name.
                    VIPCUrlDecoder decoder = new VIPCUrlDecoder(urlStr, getActivity(), webView, getWebviewType(), tid);

                    decoder.startDecode();

                    shouldOverrideVIPCUrlDecoderUrlLoadingHandler(decoder, base64UrlStr);
                } else if (url.contains("weixin://")) {

                    toNativeBrowser(url);
                } else if (url.contains("alipays://")) {
                    // When the payment app is missing, a toast is shown and the link is still
                    // consumed, so the WebView never tries to open the unknown scheme.
                    if (Common.isPackageAvailable(getApplicationContext(), "com.eg.android.AlipayGphone")) {
                        toNativeBrowser(url);
                    } else {
                        ToastUtils.show(getApplicationContext(), "您没有安装支付宝哦~");
                    }
                } else if (url.contains("bet.lottery.example") || url.contains("lottery.example/bet_game")) {
                    //只有登录状态才进
                    if (StateManager.getDefaultInstance().isLogin())
                        webView.loadUrl(url);
                } else if (shouldOverrideUrlLoadingHandler(webView, url)) {
                    // The subclass hook is asked only about URLs that match none of the cases
                    // above; true means it has handled the load.
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                ToastUtils.show(getApplicationContext(),"加载出错");
                e.printStackTrace();
                return false;
            }
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The finish hook runs only when there is history to go back to, so it is skipped for
            // the first page.
            if (webView.canGoBack())
                onPageFinishedHandler(view);

            if (!isError)
                view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Only web pages clear the error flag; after an error the view stays hidden until a
            // new http or https page starts.
            if (url.contains("http://") || url.contains("https://")) {
                isError= false;
            }
            onPageStartedHandler(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Hides the failed page; onPageFinished will not show the view again while isError
            // holds.
            view.setVisibility(View.INVISIBLE);
            isError = true;

            onReceivedErrorHandler(failingUrl);

        }
    };

    /**
     * Answers bridge get-requests by evaluating a JavaScript call to the decoder's callback name.
     * For pageConfig it passes the contents of the webview_config.json asset as a literal; for
     * networkType it passes the network type as a quoted string; for any other type it passes
     * undefined. Other actions are ignored here, and subclasses can override this. oldUrl receives
     * the base64 payload.
     */
    protected void shouldOverrideVIPCUrlDecoderUrlLoadingHandler(VIPCUrlDecoder decoder, String oldUrl) {
        if ("get".equals(decoder.getAction())) {
            if ("pageConfig".equals(decoder.getType())) {
                webView.loadUrl("javascript:" + decoder.getJSFunctionName() + "(" + Common.getAssetsJson(MyApplication.context, "webview_config.json") + ")");
            } else if ("networkType".equals(decoder.getType())) {
                webView.loadUrl("javascript:" + decoder.getJSFunctionName() + "(\"" + NetworkUtil.getCurrentNetworkType(getContext()) + "\")");
            } else {
                webView.loadUrl("javascript:" + decoder.getJSFunctionName() + "(undefined)");
            }
        }
    }

    protected void onPageFinishedHandler(WebView view) {
    }

    protected abstract void onPageStartedHandler(WebView view, String url, Bitmap favicon);

    protected void onReceivedErrorHandler(String failingUrl) {
    }

    protected abstract boolean shouldOverrideUrlLoadingHandler(WebView webView, String targetUrl);

    //跳转到本地浏览器
    public void toNativeBrowser(String targetUrl) {
        // Parses the URL as an intent URI, then adds the browsable category and clears the
        // explicit component and selector, so only apps that accept browsable links can receive
        // it. NEW_TASK lets the intent start apart from the current task. A malformed URI is only
        // logged.
        try {
            Intent intent = Intent.parseUri(targetUrl, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes cookies into the shared CookieManager before a load. When the user is logged in it
     * writes the user id and token for the betting-game URL constant, and the token is HttpOnly so
     * page scripts cannot read it. When the page URL is on the site domain it writes the visitor
     * id, device id, app name and channel. createInstance comes first because the sync manager is
     * used to persist cookies before Lollipop.
     */
    protected void setCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        CookieSyncManager.createInstance(getActivity());
        cookieManager.setAcceptCookie(true);
        if (StateManager.getDefaultInstance().isLogin()) {
            LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
            String uid = loginState.get_id();
            String utk = loginState.getToken();
            String uidCookie = "uid=" + uid
                    + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String utkCookie = "utk=" + utk
                    + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT; HttpOnly";
            cookieManager.setCookie(APIParams.VIPCBETGAME, uidCookie);
            cookieManager.setCookie(APIParams.VIPCBETGAME, utkCookie);
        }

        // getUrl is called for each cookie, so a subclass must return the same URL every time; a
        // null URL skips this block.
        if (null != getUrl() && getUrl().contains("lottery.example")) {
            String vidCookie = "vid=" + CircleCommonMethod.getVid()
                    + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String imeiCookie = "imei=" + PhoneInfoUtil.getUniqueId(getApplicationContext())
                    + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String appCookie = "app=" + MyApplication.APP_NAME
                    + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            String channelCookie = "chnl=" + Common.getChannelID(getApplicationContext())
                    + "; Domain=.lottery.example; Path=/; Expires=Thu, 26 Mar 9999 10:09:50 GMT";
            cookieManager.setCookie(getUrl(), vidCookie);
            cookieManager.setCookie(getUrl(), imeiCookie);
            cookieManager.setCookie(getUrl(), appCookie);
            cookieManager.setCookie(getUrl(), channelCookie);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Forces the cookies to be stored now, with flush on Lollipop and later and sync on
            // older systems.
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }
}
