/*
 * Declares Retrofit endpoints that return Call objects. Adverts can be looked up by a single space
 * query, by a list of spaces in a POST body, or by position and app for the SDK variant. The
 * interface also fetches splash settings by app and the review status by version.
 */
package data;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.entities.AdvertSdkInfo;
import cn.pririrex.www.entities.ReviewStatusInfo;
import cn.pririrex.www.entities.SplashInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Adverts and the settings the app asks for at start.
 */
public interface ISetting {

    @GET("api/advert")
    Call<AdvertInfo> getAdvert(@Query("space") String space);

    /**
     * querys: "spaces", an array of advert space names.
     */
    @POST("api/adverts")
    Call<AdvertInfo> getAdvertList2(@Body Map<String, Object> querys);

    @GET("api/advert/sdk")
    Call<AdvertSdkInfo> getAdvertSdkV2(@Query("position") String position, @Query("app") String app);

    @GET("api/splash")
    Call<SplashInfo> getSplashSetting(@Query("app") String app);

    @GET("api/review")
    Call<ReviewStatusInfo> getReviewStatus(@Query("version") String version);
}
