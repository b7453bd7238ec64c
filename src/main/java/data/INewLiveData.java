package data;

import cn.pririrex.www.entities.home.LiveLobbyArticlesModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * News for the live lobby.
 */
public interface INewLiveData {

    /**
     * The articles of a lobby; id is its tag (football, basketball).
     */
    @GET("api/articles/lobby/{id}")
    Call<LiveLobbyArticlesModel> getLobbyArticles(@Path("id") String id);
}
