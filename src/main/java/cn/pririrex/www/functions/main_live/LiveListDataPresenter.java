/*
 * Fetches match lobby pages for a live list screen and hands them to its view. First-page loads
 * are delegated to the tabs presenter, while next and previous pages and status updates are
 * requested here through the shared data client. The bookmark endpoint is used when type is
 * "bookmark", and the type-specific endpoint otherwise. Paging calls bracket each request with
 * startRequesting and stopRequesting on the view, while status results are broadcast as an event
 * instead of going to the view. refreshStatusData and filterLiveMatchList work on the list the
 * view holds: one copies fresh values into existing match rows, the other builds a filtered copy
 * with placeholder rows under empty headers.
 */
package cn.pririrex.www.functions.main_live;

import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.StickyHeadEntity;
import cn.pririrex.www.event.ReceiveMatchStatusRefresh;
import cn.pririrex.www.utils.StringUtils;

import data.VipcDataClient;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.SubscriberImpl;
import rx.android.schedulers.AndroidSchedulers;

public class LiveListDataPresenter implements LiveListDataContract.Presenter, Serializable {

    /**
     * Held weakly so the presenter does not keep a destroyed view alive. The network callbacks
     * read it afresh each time and skip the view once it has been collected.
     */
    private WeakReference<LiveListDataContract.View> mView;
    private MainLiveTabsPresenter mMainLiveTabsPresenter;

    /**
     * Registers itself with the view before storing it, so the view has its presenter as soon as
     * construction returns.
     */
    public LiveListDataPresenter(LiveListDataContract.View view, MainLiveTabsPresenter mainLiveTabsPresenter) {
        view.setPresenter(this);
        this.mView = new WeakReference<>(view);
        this.mMainLiveTabsPresenter = mainLiveTabsPresenter;
    }

    @Override
    public void start() {

    }

    /**
     * Both branches deliver results on the main thread. The bookmark call takes only the time key
     * and status, while any other type value is passed on as the lobby type.
     */
    protected Observable<LiveLobbyInfo> getLobbyObservable(String timeKey, String status, String type) {
        switch (type) {
            case "bookmark":
                return VipcDataClient.getInstance().getILive()
                        .postLiveLobbyBookmark(timeKey, status)
                        .observeOn(AndroidSchedulers.mainThread());
            default:
                return VipcDataClient.getInstance().getILive()
                        .getLiveLobbyData(type, timeKey, status)
                        .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Same split as getLobbyObservable: "bookmark" has its own status call without arguments, and
     * any other value is passed through as the type.
     */
    private Observable<LiveLobbyInfo> getLobbyStatusObservable(String type) {
        switch (type) {
            case "bookmark":
                return VipcDataClient.getInstance()
                        .getILive()
                        .postLiveLobbyBookmarkStatus()
                        .observeOn(AndroidSchedulers.mainThread());
            default:
                return VipcDataClient.getInstance()
                        .getILive()
                        .getLiveLobbyStatus(type)
                        .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public void getFirstPageData(String type) {
        // Only starts the view's loading state here; the request itself is made by the tabs
        // presenter.
        mView.get().startRequesting();
        mMainLiveTabsPresenter.getFirstPageData(type);
    }

    @Override
    public void onStatusRefresh(String type) {
        // Only onNext is overridden, so errors and completion fall to SubscriberImpl's own
        // handling. The result is posted on EventBus, so every registered subscriber to
        // ReceiveMatchStatusRefresh receives it, not just this view.
        SubscriberImpl<LiveLobbyInfo> subscriber = new SubscriberImpl<LiveLobbyInfo>() {
            @Override
            public void onNext(LiveLobbyInfo liveLobbyInfo) {
                EventBus.getDefault().post(new ReceiveMatchStatusRefresh(liveLobbyInfo));
            }
        };
        getLobbyStatusObservable(type)
                .subscribe(subscriber);
    }

    @Override
    public void getNextDateData(String timeKey, String type) {
        mView.get().startRequesting();
        // onError and onCompleted both end the loading state, so the view leaves it whether the
        // request succeeds or fails.
        SubscriberImpl<LiveLobbyInfo> subscriber = new SubscriberImpl<LiveLobbyInfo>() {

            @Override
            public void onNext(LiveLobbyInfo liveLobbyInfo) {
                LiveListDataContract.View view = mView.get();
                if (view != null) {
                    view.receiveNextDateData(liveLobbyInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LiveListDataContract.View view = mView.get();
                if (view != null) {
                    view.stopRequesting();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LiveListDataContract.View view = mView.get();
                if (view != null) {
                    view.stopRequesting();
                }
            }
        };

        // Requests the page with status "next" relative to timeKey; the result reaches onNext on
        // the main thread.
        getLobbyObservable(timeKey, "next", type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    @Override
    public void getNextPreData(String timeKey, String type, final boolean refresh) {

        // A null time key returns before the loading state starts, so no request is made and the
        // view is left untouched.
        if (timeKey == null) {
            return;
        }

        mView.get().startRequesting();
        SubscriberImpl<LiveLobbyInfo> subscriber = new SubscriberImpl<LiveLobbyInfo>() {

            @Override
            public void onNext(LiveLobbyInfo liveLobbyInfo) {
                LiveListDataContract.View view = mView.get();
                if (view != null) {
                    // The refresh flag from the caller is passed unchanged to the view along with
                    // the result.
                    view.receiveNextPreData(liveLobbyInfo, refresh);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LiveListDataContract.View view = mView.get();
                if (view != null) {
                    view.stopRequesting();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LiveListDataContract.View view = mView.get();
                if (view != null) {
                    view.stopRequesting();
                }
            }
        };

        // Same path as getNextDateData, but with status "prev" and the refresh flag carried
        // through.
        getLobbyObservable(timeKey, "prev", type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void refreshStatusData(List<StickyHeadEntity<LiveMatchInfo>> data, List<LiveMatchInfo> latestList) {

        // Updates the view's existing match objects in place instead of replacing rows, so
        // anything holding those objects sees the new values. Only rows of item type 1 or 5 carry
        // match data and are checked.
        for (StickyHeadEntity<LiveMatchInfo> stickyHeadEntity : data) {
            if (stickyHeadEntity.getItemType() == 1 || stickyHeadEntity.getItemType() == 5) {
                final LiveMatchInfo lastLiveMatchInfo = stickyHeadEntity.getData();
                // Rows are keyed by match id joined with the entry type as a string, so the same
                // id under two types stays separate. For example, id 123 with type 1 gives "1231".
                String lastMatchId = lastLiveMatchInfo.getModel().getMatchId() + lastLiveMatchInfo.getType();

                // Every latest entry is scanned for each row, so the work grows with rows times
                // latest entries. If two latest entries share a key, the later one's values are
                // the ones left.
                for (LiveMatchInfo liveMatchInfo : latestList) {
                    String matchId = liveMatchInfo.getModel().getMatchId() + liveMatchInfo.getType();

                    // only the entry for the same match and type is copied over
                    if (!matchId.equals(lastMatchId)) {
                        continue;
                    }

                    // Scores, corners, display state, time and the highlights flag are copied
                    // unconditionally; match state is compared first below.
                    lastLiveMatchInfo.getModel().setHomeScore(liveMatchInfo.getModel().getHomeScore());
                    lastLiveMatchInfo.getModel().setGuestScore(liveMatchInfo.getModel().getGuestScore());

                    lastLiveMatchInfo.getModel().setHomeCorner(liveMatchInfo.getModel().getHomeCorner());
                    lastLiveMatchInfo.getModel().setGuestCorner(liveMatchInfo.getModel().getGuestCorner());

                    lastLiveMatchInfo.getModel().setDisplayState(liveMatchInfo.getModel().getDisplayState());
                    lastLiveMatchInfo.getModel().setTime(liveMatchInfo.getModel().getTime());

                    lastLiveMatchInfo.getModel().setHasHighlights(liveMatchInfo.getModel().isHasHighlights());

                    if (lastLiveMatchInfo.getModel().getMatchState() != liveMatchInfo.getModel().getMatchState()) {
                        lastLiveMatchInfo.getModel().setMatchState(liveMatchInfo.getModel().getMatchState());
                    }
                }

            }
        }
    }

    @Override
    public void startMatchFilterActivity() {
        mView.get().startMatchFilterActivity();
    }

    @Override
    public List<StickyHeadEntity<LiveMatchInfo>> filterLiveMatchList(List<StickyHeadEntity<LiveMatchInfo>> liveMatchInfoList, HashMap<String, MatchFilterEntity> filterHashMap, boolean showJingcai) {
        // Always returns a new list and never modifies the input list itself. A null or empty
        // input gives an empty list.
        List<StickyHeadEntity<LiveMatchInfo>> newList = new ArrayList<>();

        if (liveMatchInfoList != null && liveMatchInfoList.size() > 0) {
            // With no filter entries every row is kept as is, including the type 4 rows that the
            // loop below drops.
            if (filterHashMap == null || filterHashMap.size() == 0) {
                newList.addAll(liveMatchInfoList);
                return newList;
            }
            for (StickyHeadEntity<LiveMatchInfo> item : liveMatchInfoList) {
                // A match row survives only if its league id, as a string, is a key whose entry is
                // selected. When showJingcai is true, the row must also have a non-blank jingcai
                // id.
                if (item.getItemType() == 1 || item.getItemType() == 5) {
                    String leagueIdStr = item.getData().getModel().getLeagueId() + "";

                    if (filterHashMap != null && filterHashMap.containsKey(leagueIdStr) && filterHashMap.get(leagueIdStr).isSelected()) {
                        if (showJingcai && StringUtils.isBlank(item.getData().getModel().getJingcaiId())) {
                            continue;
                        }
                        newList.add(item);
                    }
                } else if (item.getItemType() == 4) {
                    // Type 4 rows are always dropped once a filter applies.
                    continue;
                } else {
                    // a header directly followed by another header gets an empty placeholder
                    if (newList.size() != 0 && (2 == item.getItemType() || 3 == item.getItemType() || 4 == item.getItemType()) && 2 == newList.get(newList.size() - 1).getItemType()) {
                        newList.add(new StickyHeadEntity<>(null, 6, "暂无赛事信息", true));
                    }
                    newList.add(item);
                }
            }

            // A trailing type 2 header with nothing after it also gets the placeholder, built with
            // null data, item type 6 and the "暂无赛事信息" text.
            if (newList.size() != 0 && 2 == newList.get(newList.size() - 1).getItemType()) {
                newList.add(new StickyHeadEntity<>(null, 6, "暂无赛事信息", true));
            }
        }

        return newList;
    }

    /**
     * Returns null once the weakly held view has been collected.
     */
    public LiveListDataContract.View getView() {
        return mView.get();
    }
}
