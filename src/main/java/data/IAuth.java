package data;

import cn.pririrex.www.entities.AuthInfo;
import cn.pririrex.www.entities.ResponeseInfo;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sign-in. The bodies carry mobile, and as each call needs captcha (the 4-digit code sent to the
 * mobile), password and nutk. A refused call answers HTTP 400 with a message.
 */
public interface IAuth {

    /**
     * Sends a code to mobile; type is the use it is sent for.
     */
    @POST("api/auth/sms")
    Call<ResponeseInfo> sendSmsCode(@Body JsonObject body);

    @POST("api/auth/bind")
    Call<ResponeseInfo> bindPhoneNumber(@Body JsonObject body);

    @POST("api/auth/password")
    Call<AuthInfo> setPassword(@Body JsonObject body);

    @POST("api/auth/retrieve")
    Call<ResponeseInfo> retrievePassword(@Body JsonObject body);
}
