package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;

/**
 * Base of the app's fragments. A subclass builds its view in onCreateView(Bundle) with
 * setContentView, using inflater and container, and then finds its views with findViewById.
 */
public class BaseFragment extends androidx.fragment.app.Fragment {

    protected LayoutInflater inflater;

    protected ViewGroup container;

    private View contentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        return contentView;
    }

    protected void onCreateView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }

    public void setContentView(@LayoutRes int layoutResID) {
        setContentView(inflater.inflate(layoutResID, container, false));
    }

    public void setContentView(View view) {
        contentView = view;
    }

    /**
     * The fragment's view, null before onCreateView and after onDestroyView.
     */
    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /**
     * The application context, also while the fragment is not attached.
     */
    public Context getApplicationContext() {
        return getActivity() != null ? getActivity().getApplicationContext() : MyApplication.context;
    }

    /**
     * Sets up the first Toolbar of the fragment's view: title, menu (0 for none) and the listener
     * of the menu's items.
     */
    protected Toolbar initToolbar(String title, @Nullable Toolbar.OnMenuItemClickListener listener, @MenuRes int menuRes) {
        return BaseActivity.setUpToolbar(contentView, title, listener, menuRes);
    }

    /**
     * The host activity's action bar.
     */
    public ActionBar getActionB() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * The signed-in user, null when nobody is signed in.
     */
    protected LoginState getLoginState() {
        return StateManager.getDefaultInstance().getLoginState();
    }
}
