package cn.pririrex.www.functions.main_live.data_source;

import cn.pririrex.www.entities.LiveLobbyInfo;
import cn.pririrex.www.entities.home.LiveLobbyArticlesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the first page that one tab loaded to every list of the live page.
 */
public class LiveListDataManager {

    private final List<LiveListDataObserver> observers = new ArrayList<>();

    public void registerObserver(LiveListDataObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void notifyObserver(LiveLobbyInfo data, LiveLobbyArticlesModel model) {
        for (LiveListDataObserver observer : observers) {
            observer.updateData(data, model);
        }
    }
}
