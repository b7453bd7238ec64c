package cn.pririrex.www.entities;

/**
 * What a tap on an advert or an article opens: its type (webview, browser, weixinApp) and url.
 */
public class AppInfo {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
