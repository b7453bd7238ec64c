package cn.pririrex.www.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.pririrex.www.fragments.BindPhoneNumberFragment;
import cn.pririrex.www.fragments.ModifyPasswordFragment;

/**
 * The account screen: it shows ModifyPasswordFragment, or BindPhoneNumberFragment when the extra
 * PAGE is PAGE_BIND_PHONE, on its back stack under the action bar; it closes when the back stack is
 * empty. The fragments set its title.
 */
public class AccountManageActivity extends BaseActivity {

    public static final String PAGE = "page";
    public static final int PAGE_BIND_PHONE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    finish();
                }
            }
        });
        if (savedInstanceState == null) {
            Fragment fragment = getIntent().getIntExtra(PAGE, 0) == PAGE_BIND_PHONE ? new BindPhoneNumberFragment() : new ModifyPasswordFragment();
            fragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
