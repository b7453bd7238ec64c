package cn.pririrex.www.webviewcomunicators;

import android.app.Activity;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads a page's vipc:// call. The caller has already undone the call's base64; what is left is a
 * query string, action=get&type=pageConfig&callback=onConfig (values URL-encoded), naming what the
 * page asks for and the JS function that takes the answer. The one action the pages send, get, is
 * answered by the page's fragment (BaseWebViewFragment.shouldOverrideVIPCUrlDecoderUrlLoadingHandler)
 * through that function once startDecode has read the call.
 */
public class VIPCUrlDecoder {

    private final String urlStr;

    private String action;

    private String type;

    private String jsFunctionName;

    public VIPCUrlDecoder(String urlStr, Activity activity, WebView webView, int webviewType, String tid) {
        this.urlStr = urlStr;
    }

    public void startDecode() {
        for (String pair : urlStr.trim().split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = decode(pair.substring(eq + 1));
            switch (pair.substring(0, eq)) {
                case "action":
                    action = value;
                    break;
                case "type":
                    type = value;
                    break;
                case "callback":
                    jsFunctionName = value;
                    break;
            }
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public String getJSFunctionName() {
        return jsFunctionName;
    }
}
