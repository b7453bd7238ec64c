package cn.pririrex.www.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.pririrex.www.fragments.LiveTabWebViewFragment;

/**
 * Shows one web page: the "webview_params" extra is its url, the "tid" extra the tid that daren
 * pages get. Both go to a LiveTabWebViewFragment as its arguments.
 */
public class BrowserWebviewActivity extends BaseActivity {

    private LiveTabWebViewFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new LiveTabWebViewFragment();
        Bundle extras = getIntent().getExtras();
        fragment.setArguments(extras == null ? new Bundle() : extras);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragment loads its page when it is shown, as the lobby's pager tells its tabs; its
        // web view exists once the activity has started.
        fragment.setUserVisibleHint(true);
    }
}
