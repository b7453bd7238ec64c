package data;

import cn.pririrex.www.entities.ResultListInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Lottery draw results, newest first.
 */
public interface IMainData {

    @GET("api/result/{game}")
    Call<ResultListInfo> getResultListFirst(@Path("game") String game);

    /**
     * The page of draws older than issue.
     */
    @GET("api/result/{game}/{issue}")
    Call<ResultListInfo> getResultListNext(@Path("game") String game, @Path("issue") String issue);
}
