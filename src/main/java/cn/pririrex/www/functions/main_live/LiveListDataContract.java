/*
 * Splits a live list into a view and a presenter that call each other. The presenter's paging and
 * refresh methods take a date key and the tab's type, such as "football", and the view takes each
 * result through its matching receive method.
 */
package cn.pririrex.www.functions.main_live;

import android.content.Context;

import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.LiveMatchInfo;
import cn.pririrex.www.entities.MatchFilterEntity;
import cn.pririrex.www.entities.StickyHeadEntity;

import java.util.HashMap;
import java.util.List;

/**
 * One list of a live tab and its presenter: paging by date, the status refresh and the league
 * filter.
 */
public interface LiveListDataContract {

    interface View {

        void setPresenter(Presenter presenter);

        void startRequesting();

        void stopRequesting();

        void receiveNextDateData(LiveLobbyInfo result);

        void receiveNextPreData(LiveLobbyInfo result, boolean isFirst);

        void receiveStatusRefresh(LiveLobbyInfo result);

        void startMatchFilterActivity();

        Context getViewModelContext();
    }

    interface Presenter {

        void start();

        void getFirstPageData(String type);

        void onStatusRefresh(String type);

        void getNextDateData(String timeKey, String type);

        /**
         * The results tab calls this with its prevDate and refresh false to page to the days
         * before.
         */
        void getNextPreData(String timeKey, String type, boolean refresh);

        void refreshStatusData(List<StickyHeadEntity<LiveMatchInfo>> data, List<LiveMatchInfo> latestList);

        void startMatchFilterActivity();

        /**
         * filterHashMap maps each league id to a MatchFilterEntity, the map that
         * MatchFilterActivity posts in MatchLiveFilter.
         */
        List<StickyHeadEntity<LiveMatchInfo>> filterLiveMatchList(List<StickyHeadEntity<LiveMatchInfo>> liveMatchInfoList,
                HashMap<String, MatchFilterEntity> filterHashMap, boolean showJingcai);
    }
}
