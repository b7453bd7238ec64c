package cn.pririrex.www.functions.main_live;

import android.content.Context;

import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.home.LiveLobbyArticlesModel;

/**
 * The tabs of a live page and their presenter, which loads the first page that all the tabs
 * share.
 */
public interface MainLiveTabsContract {

    interface View {

        void receiveFirstPageData(LiveLobbyInfo liveLobbyInfo, LiveLobbyArticlesModel articlesModel);

        void startRequesting();

        void stopRequesting();

        Context getViewModelContext();
    }

    interface Presenter {

        void start();

        void getFirstPageData(String type);

        void getLobbyArticles(LiveLobbyInfo liveLobbyInfo, String id);
    }
}
