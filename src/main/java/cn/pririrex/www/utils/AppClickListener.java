package cn.pririrex.www.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.AppInfo;

/**
 * Opens what an advert or an article links to: a "browser" link in the browser, any other link
 * in the app's web page. Callers override myAppOnClick to count the click.
 */
public class AppClickListener implements View.OnClickListener {

    private final AppInfo app;
    private final Context context;

    public AppClickListener(AppInfo app, Context context) {
        this.app = app;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (app != null && StringUtils.isNotBlank(app.getUrl())) {
            Intent intent = "browser".equals(app.getType())
                    ? new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl()))
                    : new Intent(context, BrowserWebviewActivity.class).putExtra("webview_params", app.getUrl());
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        myAppOnClick(view);
    }

    public void myAppOnClick(View view) {
    }
}
