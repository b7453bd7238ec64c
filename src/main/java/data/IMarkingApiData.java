/*
 * Declares one Retrofit POST that uploads a JSON body to api/marketing and returns a
 * ResultMarketing.
 */
package data;

import cn.pririrex.www.entities.ResultMarketing;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Marketing statistics.
 */
public interface IMarkingApiData {

    @POST("api/marketing")
    Call<ResultMarketing> marketingDataUpload(@Body JsonObject body);
}
