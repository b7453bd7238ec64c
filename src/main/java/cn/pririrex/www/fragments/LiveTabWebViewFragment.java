/*
 * A WebView tab whose start URL and tid come from its arguments; it adds the tid parameter to
 * Daren pages, loads the first time the tab becomes visible, sends links marked action001=browser
 * outside the app, and keeps the tid on Daren links followed inside the page.
 */
package cn.pririrex.www.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;

import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.LogUtil;

import com.app.vipc.R;

public class LiveTabWebViewFragment extends BaseWebViewFragment {
    /**
     * Replaced in init by the webview_params argument when arguments exist.
     */
    protected String url = " ";

    @Override
    protected void init() {
        super.init();
        if (getArguments() != null) {
            url = getArguments().getString("webview_params");
            tid = getArguments().getString("tid", "");
            if (Common.isDarenPage(url)) {
                url = Common.urlAddDarenParam(url, tid);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // loadUrl loads only while the WebView is empty, so showing the tab again keeps the
            // current page.
            loadUrl();
        }
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected boolean shouldOverrideUrlLoadingHandler(WebView webView, String targetUrl) {
        if (targetUrl.contains("action001=browser")) {
            toNativeBrowser(targetUrl);
            return true;
        }
        // Daren links are reloaded with tid added and then consumed, so the parameter carries
        // across navigation.
        if (Common.isDarenPage(targetUrl)) {
            targetUrl = Common.urlAddDarenParam(targetUrl, tid);
            LogUtil.e("shouldOverrideUrlLoading loadUrl: " + targetUrl);
            webView.loadUrl(targetUrl);
            return true;
        }
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected int getWebviewType() {
        return 0;
    }

    @Override
    protected void onPageStartedHandler(WebView view, String url, Bitmap favicon) {

    }
}
