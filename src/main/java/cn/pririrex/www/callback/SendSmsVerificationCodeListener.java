package cn.pririrex.www.callback;

/**
 * Told whether AuthManager.sendSmsVerificationCode got a code sent.
 */
public interface SendSmsVerificationCodeListener {

    void onSuccess();

    void onFailure();
}
