/*
 * Resets the logged-in user's password with an SMS code on the shared login-edit layout. The phone
 * field is filled from the login state and made read-only, and its clear button is kept hidden.
 * The code button asks AuthManager for a find-password SMS and starts the countdown once it is
 * sent. Submit checks the number and new password through AuthManager, requires a four-character
 * code, and posts all three to the retrieve-password endpoint. When ok equals 1 it shows a toast,
 * stores any returned user as logged in, saves the password with the current nutk and pops back.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.activities.LoginNormalActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.callback.SendSmsVerificationCodeListener;
import cn.pririrex.www.entities.ResponeseInfo;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.PasswordHelp;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import retrofit2.Response;

public class ModifyPasswordFragment extends BaseFragment {

    /**
     * Built lazily by getAuthManager together with the listener that starts the countdown; always
     * go through the getter.
     */
    private AuthManager authManager;

    private AuthManager getAuthManager() {
        if (authManager == null) {
            authManager = new AuthManager();
            authManager.setSendSmsVerificationCodeListener(new SendSmsVerificationCodeListener() {
                @Override
                public void onSuccess() {
                    ((TimeCountButton) findViewById(R.id.getVerifiCodeBtn)).startCount();
                }

                @Override
                public void onFailure() {

                }
            });
        }
        return authManager;
    }

    @Override
    protected void onCreateView(Bundle bundle) {
        super.onCreateView(bundle);
        setContentView(R.layout.fragment_login_edit);

        // Read once, when the view is built, and a login state must exist at that point; both
        // submit and the saved password use this number, not the field text.
        final String phoneNum = StateManager.getDefaultInstance().getLoginState().getMobile();

        final Button btnRed = (Button) findViewById(R.id.btn_red);
        final EditText phoneNumEdit = (EditText) findViewById(R.id.phoneNumEdit);
        final EditText passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        final EditText verificationCodeEdit = (EditText) findViewById(R.id.verificationCodeEdit);
        LoginNormalActivity.addTextCleanListener(findViewById(R.id.root));

        findViewById(R.id.layout_sms).setVisibility(View.VISIBLE);
        findViewById(R.id.third_login_header).setVisibility(View.GONE);
        findViewById(R.id.third_login).setVisibility(View.GONE);
        btnRed.setText("提交");

        phoneNumEdit.setText(phoneNum);
        // A null key listener stops keyboard input, so the number cannot be edited.
        phoneNumEdit.setKeyListener(null);

        phoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the clear button hidden on any change to the fixed number.
                findViewById(R.id.phoneNumClean).setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Hidden at the start as well, since the watcher fires only on changes after the setText
        // call above.
        findViewById(R.id.phoneNumClean).setVisibility(View.GONE);

        passwordEdit.setHint("设置新密码");

        btnRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String pwd = passwordEdit.getText().toString().trim();
                String verifyCode = verificationCodeEdit.getText().toString().trim();

                // Submission stops when checkLandInfo rejects the number or password.
                if (!getAuthManager().checkLandInfo(phoneNum, pwd)) {
                    return;
                }

                // Requires exactly four characters after trimming, e.g. " 1234 " passes.
                if (verifyCode.length() != 4) {
                    ToastUtils.show(getActivity(), getString(R.string.InputCaptcha));
                    return;
                }
                //判断验证码和手机号是否验证通过
                JsonObject jsonObject = getAuthManager().getLoginJsonObject(getApplicationContext(), phoneNum, pwd, verifyCode);

                VipcDataClient.getInstance().getAuth().retrievePassword(jsonObject)
                        .enqueue(new MyRetrofitCallback<ResponeseInfo>() {
                            @Override
                            protected void responseSuccessful(Response<ResponeseInfo> response) {
                                // Only ok equal to 1 counts as success; any other value leaves the
                                // form as it is.
                                if (response.body().getOk() == 1) {
                                    //修改成功
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    ToastUtils.show(MyApplication.context, getString(R.string.ChangePwdSuccessful));
                                    // A returned user is stored through a new AuthManager, so the
                                    // SMS listener plays no part.
                                    if (response.body().getUser() != null) {
                                        //保存用户登录信息
                                        new AuthManager().loginFinish(response.body().getUser(), null);
                                    }
                                    // Saves the new password for this number with the nutk of the
                                    // login state as it stands after the update, or an empty
                                    // string when no state remains.
                                    PasswordHelp.savePassword(getActivity(), phoneNum, pwd, "", StateManager.getDefaultInstance().getLoginState() != null ? StateManager.getDefaultInstance().getLoginState().getNutk() : "");
                                    // popBackStackImmediate carries out the pop at once instead of
                                    // queuing it.
                                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                                }
                            }
                        });
            }
        });

        // Sends the code to the trimmed field text, which is the login number because the field is
        // read-only.
        findViewById(R.id.getVerifiCodeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送验证码
                getAuthManager().sendSmsVerificationCode(getActivity(), AuthManager.SMS_TYPE.FIND_PASSWORD, phoneNumEdit.getText().toString().trim(), "", "", "");
            }
        });
    }

    @Override
    public void onResume() {
        // The host must be AccountManageActivity, since this cast fails in any other activity.
        super.onResume();
        ((AccountManageActivity) getActivity()).setTitle(getString(R.string.ChangePwd));
    }
}
