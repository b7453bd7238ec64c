package cn.pririrex.www.utils;

import cn.pririrex.www.application.MyApplication;

import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits a Retrofit answer into a successful (2xx) and a failed response; callers override what
 * they handle. A failed response shows the server's message, where it gives one.
 */
public abstract class MyRetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            responseSuccessful(response);
        } else {
            responseFail(response);
        }
    }

    protected void responseSuccessful(Response<T> response) {
    }

    protected void responseFail(Response<T> response) {
        String message = null;
        try {
            message = JsonParser.parseString(response.errorBody().string()).getAsJsonObject().get("message").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (message != null) {
            ToastUtils.show(MyApplication.context, message);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
    }
}
