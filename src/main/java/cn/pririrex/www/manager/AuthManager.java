package cn.pririrex.www.manager;

import android.app.Activity;
import android.content.Context;

import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.callback.SendSmsVerificationCodeListener;
import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.ResponeseInfo;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.utils.ToastUtils;

import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The account calls the sign-in screens share: the SMS code, the request body, the input check and
 * keeping the signed-in user.
 */
public class AuthManager {

    /**
     * What an SMS code is sent for.
     */
    public enum SMS_TYPE {
        BIND_PHONE, FIND_PASSWORD
    }

    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 16;

    private SendSmsVerificationCodeListener sendSmsVerificationCodeListener;

    public void setSendSmsVerificationCodeListener(SendSmsVerificationCodeListener listener) {
        sendSmsVerificationCodeListener = listener;
    }

    /**
     * Asks the server to send a code to mobile; the listener hears whether it was sent. imageCode
     * and imageToken answer an image captcha where the server asks for one, nutk names the
     * signed-in user; each may be "".
     */
    public void sendSmsVerificationCode(Context context, SMS_TYPE type, String mobile, String imageCode, String imageToken, String nutk) {
        if (!Common.isMobileNum(mobile)) {
            ToastUtils.show(context, MyApplication.context.getString(R.string.MobileNotRight));
            smsSent(false);
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("type", type.name());
        body.addProperty("imageCode", imageCode);
        body.addProperty("imageToken", imageToken);
        body.addProperty("nutk", nutk);
        VipcDataClient.getInstance().getAuth().sendSmsCode(body).enqueue(new MyRetrofitCallback<ResponeseInfo>() {
            @Override
            protected void responseSuccessful(Response<ResponeseInfo> response) {
                smsSent(true);
            }

            @Override
            protected void responseFail(Response<ResponeseInfo> response) {
                super.responseFail(response);
                smsSent(false);
            }

            @Override
            public void onFailure(Call<ResponeseInfo> call, Throwable t) {
                super.onFailure(call, t);
                smsSent(false);
            }
        });
    }

    private void smsSent(boolean sent) {
        if (sendSmsVerificationCodeListener == null) {
            return;
        }
        if (sent) {
            sendSmsVerificationCodeListener.onSuccess();
        } else {
            sendSmsVerificationCodeListener.onFailure();
        }
    }

    /**
     * The body of the sign-in calls.
     */
    public JsonObject getLoginJsonObject(Context context, String mobile, String password, String captcha) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("captcha", captcha);
        return jsonObject;
    }

    /**
     * Whether mobile and password may be sent; if not, a toast says what is wrong.
     */
    public boolean checkLandInfo(String mobile, String password) {
        if (!Common.isMobileNum(mobile)) {
            ToastUtils.show(MyApplication.context, MyApplication.context.getString(R.string.MobileNotRight));
            return false;
        }
        if (password == null || password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
            ToastUtils.show(MyApplication.context, MyApplication.context.getString(R.string.PasswordNotRight));
            return false;
        }
        return true;
    }

    /**
     * Keeps authInfo as the signed-in user and closes the login screen, when one is given.
     */
    public void loginFinish(AuthInfo authInfo, Activity activity) {
        StateManager.getDefaultInstance().setCurState(authInfo);
        if (activity != null) {
            activity.finish();
        }
    }
}
