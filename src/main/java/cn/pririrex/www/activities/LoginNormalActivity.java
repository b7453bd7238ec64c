package cn.pririrex.www.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.app.vipc.R;

/**
 * The sign-in screen. Here it holds what the account screens share with it: the clean buttons of
 * the edit fields of fragment_login_edit.
 */
public class LoginNormalActivity extends BaseActivity {

    private static final int[][] CLEANABLE = {
            {R.id.phoneNumEdit, R.id.phoneNumClean},
            {R.id.passwordEdit, R.id.passwordClean},
            {R.id.verificationCodeEdit, R.id.verificationCodeClean}};

    /**
     * Each edit field under root shows its clean button while it holds text; the button empties it.
     */
    public static void addTextCleanListener(View root) {
        for (int[] ids : CLEANABLE) {
            final EditText edit = root.findViewById(ids[0]);
            final View clean = root.findViewById(ids[1]);
            if (edit == null || clean == null) {
                continue;
            }
            clean.setVisibility(edit.length() > 0 ? View.VISIBLE : View.GONE);
            clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edit.setText("");
                }
            });
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    clean.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }
}
