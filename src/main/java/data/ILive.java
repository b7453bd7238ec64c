package data;

import cn.pririrex.www.entities.BookmarkInfo;
import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.LiveRoomDarenInfo;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The live-score lobby. type is football or basketball; a timeKey is a day (yyyy-MM-dd, or today)
 * and status the direction from it (next or prev). The bookmark calls answer for the device that
 * the client's imei header names.
 */
public interface ILive {

    /**
     * Today's matches, with the keys of the days before and after.
     */
    @GET("api/lobby/{type}")
    rx.Observable<LiveLobbyInfo> getLiveLobbyDataNoLoadMore(@Path("type") String type);

    /**
     * The day timeKey, with the key of the next day in the direction of status, null at the end.
     */
    @GET("api/lobby/{type}/{timeKey}/{status}")
    rx.Observable<LiveLobbyInfo> getLiveLobbyData(@Path("type") String type, @Path("timeKey") String timeKey, @Path("status") String status);

    /**
     * The current state of today's and the running matches; each call moves the running ones on.
     */
    @GET("api/lobby/{type}/status")
    rx.Observable<LiveLobbyInfo> getLiveLobbyStatus(@Path("type") String type);

    /**
     * The bookmarked matches of this device, by day.
     */
    @POST("api/bookmark/lobby/{timeKey}/{status}")
    rx.Observable<LiveLobbyInfo> postLiveLobbyBookmark(@Path("timeKey") String timeKey, @Path("status") String status);

    @POST("api/bookmark/status")
    rx.Observable<LiveLobbyInfo> postLiveLobbyBookmarkStatus();

    /**
     * Bookmarks (body: imei, remove "false") or unbookmarks (remove "true") a match; only a match
     * that has not started can be bookmarked.
     */
    @POST("api/bookmark/{type}/{matchId}")
    rx.Observable<BookmarkInfo> postBookMarkMatch(@Path("type") String type, @Path("matchId") String matchId, @Body JsonObject body);

    /**
     * The experts' picks for a match of the live room.
     */
    @GET("api/room/{type}/{matchId}/daren")
    Call<LiveRoomDarenInfo> getLiveRoomDaren(@Path("type") String type, @Path("matchId") String matchId);
}
