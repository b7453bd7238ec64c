package cn.pririrex.www.functions.main_live.data_source;

import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.home.LiveLobbyArticlesModel;

/**
 * A list that takes the first page of its live page from LiveListDataManager.
 */
public interface LiveListDataObserver {

    void updateData(LiveLobbyInfo data, LiveLobbyArticlesModel model);
}
