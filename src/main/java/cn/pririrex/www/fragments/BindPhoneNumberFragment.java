/*
 * Binds a mobile number to the logged-in account in two steps on the shared login-edit layout. The
 * first step shows the phone and SMS-code fields; the code button asks AuthManager to send a
 * bind-phone SMS and, if it is sent, starts the countdown on that button. The next-step button
 * checks the code and number locally, then posts them with the session's nutk to the bind
 * endpoint. A status of 200 swaps in the password field and rewires the same button to post the
 * password. A reply with a user id and a valid mobile logs the user in through AuthManager and
 * pops the fragment.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pririrex.www.activities.LoginNormalActivity;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.callback.SendSmsVerificationCodeListener;
import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.ResponeseInfo;
import cn.pririrex.www.manager.AuthManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;
import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import retrofit2.Response;

public class BindPhoneNumberFragment extends BaseFragment {

    /**
     * Created lazily by getAuthManager, which attaches the SMS listener once; always use the
     * getter rather than the field.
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

    private Button btnRed;
    private EditText phoneNumEdit;
    private EditText passwordEdit;
    private EditText verificationCodeEdit;

    @Override
    protected void onCreateView(Bundle bundle) {
        super.onCreateView(bundle);
        setContentView(R.layout.fragment_login_edit);
        btnRed = (Button) findViewById(R.id.btn_red);
        phoneNumEdit = (EditText) findViewById(R.id.phoneNumEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        verificationCodeEdit = (EditText) findViewById(R.id.verificationCodeEdit);
        LoginNormalActivity.addTextCleanListener(findViewById(R.id.root));

        // Shows only the phone and code rows; the password row stays hidden until the server
        // accepts the code.
        findViewById(R.id.layout_sms).setVisibility(View.VISIBLE);
        findViewById(R.id.password_edit_layout).setVisibility(View.GONE);
        findViewById(R.id.third_login_header).setVisibility(View.GONE);
        findViewById(R.id.third_login).setVisibility(View.GONE);

        btnRed.setText("下一步");
        passwordEdit.setHint("设置新密码");
        btnRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //验证码校对成功，显示密码设置界面
                proofreadingVerificationCode();
            }
        });
        findViewById(R.id.getVerifiCodeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAuthManager().sendSmsVerificationCode(getActivity(), AuthManager.SMS_TYPE.BIND_PHONE, phoneNumEdit.getText().toString().trim(), "", "", "");
            }
        });
    }

    /**
     * Needs a current login state for its nutk; without one it returns silently.
     */
    private void proofreadingVerificationCode() {

        final LoginState loginState = getLoginState();

        if (loginState == null) {
            return;
        }

        String captcha = verificationCodeEdit.getText().toString();
        String phoneNum = phoneNumEdit.getText().toString();

        // Requires exactly four characters, e.g. "123" or "12345" gets the captcha toast; this
        // text is not trimmed, unlike the number in the send call.
        if (captcha.length() != 4) {
            ToastUtils.show(getActivity(), getString(R.string.InputCaptcha));
            return;
        }

        if (!Common.isMobileNum(phoneNum)) {
            ToastUtils.show(MyApplication.context, MyApplication.context.getString(R.string.MobileNotRight));
            return;
        }

        // The password step below reuses this same object, so the password request also carries
        // the phone, captcha and nutk.
        final JsonObject jsonObject = getAuthManager().getLoginJsonObject(getApplicationContext(), phoneNum, "", captcha);

        jsonObject.addProperty("nutk", loginState.getNutk());

        VipcDataClient.getInstance().getAuth().bindPhoneNumber(jsonObject)
                .enqueue(new MyRetrofitCallback<ResponeseInfo>() {
                    @Override
                    protected void responseSuccessful(Response<ResponeseInfo> response) {
                        // Any other status leaves the first step on screen with no message.
                        if (response.body().getStatusCode() == 200) {
                            findViewById(R.id.password_edit_layout).setVisibility(View.VISIBLE);
                            findViewById(R.id.layout_sms).setVisibility(View.GONE);
                            btnRed.setText("完成");
                            // Replaces the next-step listener, so later taps send the password
                            // instead of checking the code again.
                            btnRed.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // addProperty overwrites any earlier password, so tapping
                                    // again resends the current text.
                                    jsonObject.addProperty("password", passwordEdit.getText().toString());
                                    VipcDataClient.getInstance().getAuth().setPassword(jsonObject)
                                            .enqueue(new MyRetrofitCallback<AuthInfo>() {
                                                @Override
                                                protected void responseSuccessful(Response<AuthInfo> response) {
                                                    AuthInfo authInfo = response.body();
                                                    // Completes only when the reply has a user id and a
                                                    // valid mobile; otherwise nothing changes. The
                                                    // activity check stops any action after the fragment
                                                    // is detached.
                                                    if (authInfo.get_id() != null && Common.isMobileNum(authInfo.getMobile())) {
                                                        if (getActivity() == null) {
                                                            return;
                                                        }
                                                        ToastUtils.show(getApplicationContext(), "绑定手机成功");
                                                        getAuthManager().loginFinish(authInfo, null);
                                                        // Pops back to the previous screen after the login
                                                        // state has been updated.
                                                        getActivity().getSupportFragmentManager().popBackStack();
                                                    }
                                                }
                                            });
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionB().setTitle("绑定手机号码");
    }
}
