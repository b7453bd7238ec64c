package cn.pririrex.www.functions.mvp_base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.pririrex.www.activities.BaseActivity;

import com.androidquery.AQuery;

/**
 * Base of the screens that are the view of a presenter.
 */
public abstract class BaseMvpActivity extends BaseActivity {

    /**
     * Finds and changes the screen's views by id.
     */
    protected AQuery mAq;

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mAq = new AQuery(this);
    }

    /**
     * The context the presenter may use (for resources, preferences, requests).
     */
    public abstract Context getViewModelContext();
}
