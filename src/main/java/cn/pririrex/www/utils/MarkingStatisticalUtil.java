/*
 * Looks up the device's public IP on an IO thread, then on the main thread builds a JSON report
 * and posts it through the marketing API client. The report holds the IP, package name, a
 * millisecond timestamp, device identifiers, the default user agent and the given phone number.
 * The call is fire-and-forget: the subscription is dropped, and the Retrofit callback only defers
 * to its base class, so the caller learns nothing of success or failure.
 */
package cn.pririrex.www.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import cn.pririrex.www.entities.ResultMarketing;

import com.google.gson.JsonObject;

import data.VipcDataClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * 营销数据上报
 */

public class MarkingStatisticalUtil {

    /**
     * The Disposable returned by subscribe is not kept, so the work cannot be cancelled and runs
     * to its end even if the calling screen goes away.
     */
    @SuppressLint("CheckResult")
    public static void marketingDataUpload(Context context, String phoneNum) {
        // The source emits a single IP string and never completes; the consumer below fires once
        // for that one value.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String ip = IpAdressUtils.getNetIp();
                emitter.onNext(ip);
            }
        }).subscribeOn(Schedulers.io())   // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())  // 指定 Subscriber 的回调发生在主线程
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String clientIp) throws Exception {
                        // A WebView must be created on the main thread, which is why results are
                        // observed there. It is used only to read the default user agent,
                        // then destroyed.
                        WebView wv = new WebView(context);
                        String userAgent = wv.getSettings().getUserAgentString();
                        wv.destroy();
                        // Comes from PhoneInfoUtil.getImei, which can be empty when no IMEI is
                        // cached and it cannot be read from the device.
                        String imei = PhoneInfoUtil.getImei(context);
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("clientIp", clientIp);
                        jsonObject.addProperty("pkg", Common.getAppPackageName());
                        // Sent as decimal text of epoch milliseconds, not as a number.
                        jsonObject.addProperty("timestamp", System.currentTimeMillis() + "");
                        jsonObject.addProperty("conversionType", 2);
                        jsonObject.addProperty("imei", imei);
                        jsonObject.addProperty("vipcChannel", Common.getChannelID(context));
                        jsonObject.addProperty("OAID", OAIDHelper.oaid);
                        jsonObject.addProperty("Ua", userAgent);
                        jsonObject.addProperty("PhoneBrand", Common.getDeviceBrand());
                        jsonObject.addProperty("phoneNum", phoneNum);
                        // Enqueued asynchronously through Retrofit, so the upload leaves the main
                        // thread even though this consumer runs on it.
                        VipcDataClient.getInstance().getMarkingApiData()
                                .marketingDataUpload(jsonObject)
                                .enqueue(new MyRetrofitCallback<ResultMarketing>() {
                                    // Both overrides only call the base class, so a failed or
                                    // rejected upload is neither retried nor reported here.
                                    @Override
                                    protected void responseFail(Response<ResultMarketing> response) {
                                        super.responseFail(response);
                                    }

                                    @Override
                                    protected void responseSuccessful(Response<ResultMarketing> response) {
                                        super.responseSuccessful(response);
                                    }
                                });
                    }
                });
    }
}
