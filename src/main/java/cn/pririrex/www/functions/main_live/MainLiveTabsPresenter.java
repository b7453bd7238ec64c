/*
 * Loads a tag's first page in two steps. First a lobby observable is observed on the Android main
 * thread, then a Retrofit call fetches the lobby's articles keyed by the same tag. The view's
 * startRequesting runs before the first step, and stopRequesting runs when either step ends.
 * receiveFirstPageData gets the lobby together with the articles, or with null articles when the
 * article call does not succeed.
 */
package cn.pririrex.www.functions.main_live;

import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.home.LiveLobbyArticlesModel;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;

import data.VipcDataClient;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

public class MainLiveTabsPresenter implements MainLiveTabsContract.Presenter{
    private MainLiveTabsContract.View mView;

    public MainLiveTabsPresenter(MainLiveTabsContract.View mView){
        this.mView = mView;
    }

    @Override
    public void getFirstPageData(String type) {

        // The loading state is set before subscribing, so every later exit path must call
        // stopRequesting.
        mView.startRequesting();

        Observable<LiveLobbyInfo> observable =
                getLobbyObservable("today","next", type);

        observable.subscribe(
                new SubscriberImpl<LiveLobbyInfo>() {
                    @Override
                    public void onNext(LiveLobbyInfo liveLobbyInfo) {
                        // The page goes to the view with the lobby's articles.
                        getLobbyArticles(liveLobbyInfo, type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // The error path ends the loading state and sends a debug report built
                        // with the view's context.
                        mView.stopRequesting();
                        // No receiveFirstPageData follows a lobby error, so the tabs get no
                        // broadcast and the refresh loop is not started from this path.
                        Common.sendDebugLiveData(mView.getViewModelContext());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }
                }
        );
    }

    @Override
    public void getLobbyArticles(final LiveLobbyInfo liveLobbyInfo,String id) {
        // The id is the tag string from getFirstPageData. All three outcomes end loading and
        // deliver the lobby, so the lobby shows even when the articles fail.
        VipcDataClient.getInstance().getNewLiveData().getLobbyArticles(id)
                .enqueue(new MyRetrofitCallback<LiveLobbyArticlesModel>() {
                    @Override
                    protected void responseSuccessful(Response<LiveLobbyArticlesModel> response) {
                        mView.stopRequesting();
                        mView.receiveFirstPageData(liveLobbyInfo,response.body());
                    }

                    @Override
                    protected void responseFail(Response<LiveLobbyArticlesModel> response) {
                        mView.stopRequesting();
                        // A non-successful response still passes the lobby on, with null in place
                        // of the articles model.
                        mView.receiveFirstPageData(liveLobbyInfo,null);
                    }

                    @Override
                    public void onFailure(Call<LiveLobbyArticlesModel> call, Throwable t) {
                        mView.stopRequesting();
                        mView.receiveFirstPageData(liveLobbyInfo,null);

                    }
                });

    }

    private Observable<LiveLobbyInfo> getLobbyObservable(String channel,String direction,String tag ) {
        Observable<LiveLobbyInfo> ob;
        // "bookmark" posts the channel and direction ("today" and "next" from getFirstPageData).
        // Any other tag is sent as the request argument, and the other two values are ignored.
        switch (tag) {
            case "bookmark":
                ob = VipcDataClient.getInstance().getILive().postLiveLobbyBookmark(channel,direction).observeOn
                        (AndroidSchedulers.mainThread());
                break;
            default:
                // Observing on the main thread lets onNext and onError update the view directly.
                ob = VipcDataClient.getInstance().getILive()
                        .getLiveLobbyDataNoLoadMore(tag).observeOn
                                (AndroidSchedulers.mainThread());
                break;
        }


        return ob;


    }

    @Override
    public void start() {

    }

}
