package cn.pririrex.www.functions;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.pririrex.www.activities.BaseActivity;
import cn.pririrex.www.functions.main_live.LiveLobbyFragment;

import com.app.vipc.R;

/**
 * The main screen, opened by the splash. Of its pages this app has the live lobby, page 3.
 */
public class MainActivity extends BaseActivity {

    /** The page shown now; 3 is the live lobby. */
    public static int CURRENT_PAGE = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        CURRENT_PAGE = 3;
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mainContainer, new LiveLobbyFragment(), LiveLobbyFragment.TAG)
                    .commitNow();
        }
    }
}
