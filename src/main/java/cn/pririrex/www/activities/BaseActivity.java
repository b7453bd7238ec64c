package cn.pririrex.www.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.vipc.R;

/**
 * Base of the app's screens: the status bar takes the toolbar's colour, and a layout's toolbar is
 * set up by initToolbar.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    /**
     * Colours the status bar with the theme's colorPrimary. Full-screen screens override it with
     * nothing.
     */
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue value = new TypedValue();
            if (getTheme().resolveAttribute(R.attr.colorPrimary, value, true)) {
                getWindow().setStatusBarColor(value.data);
            }
        }
    }

    /**
     * Sets up the first Toolbar inside the view rootId: its title, its menu (0 for none) and the
     * listener of the menu's items (may be null). With asActionBar it also becomes the support
     * action bar.
     */
    protected Toolbar initToolbar(String title, @Nullable Toolbar.OnMenuItemClickListener listener, @MenuRes int menuRes, boolean asActionBar, int rootId) {
        Toolbar toolbar = setUpToolbar(findViewById(rootId), title, listener, menuRes);
        if (asActionBar) {
            setSupportActionBar(toolbar);
        }
        return toolbar;
    }

    /**
     * The toolbar setup shared with BaseFragment. A TextView with id toolbar_title inside the
     * toolbar shows the title (centred titles); otherwise the toolbar's own title does.
     */
    public static Toolbar setUpToolbar(View root, String title, @Nullable Toolbar.OnMenuItemClickListener listener, @MenuRes int menuRes) {
        Toolbar toolbar = findToolbar(root);
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(title);
        }
        if (menuRes != 0) {
            toolbar.inflateMenu(menuRes);
        }
        toolbar.setOnMenuItemClickListener(listener);
        return toolbar;
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
