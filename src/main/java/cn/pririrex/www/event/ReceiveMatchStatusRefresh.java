package cn.pririrex.www.event;

import cn.pririrex.www.entities.LiveLobbyInfo;

/**
 * The latest states, scores and times of the listed matches, from the status call.
 */
public class ReceiveMatchStatusRefresh {

    private final LiveLobbyInfo liveLobbyInfo;

    public ReceiveMatchStatusRefresh(LiveLobbyInfo liveLobbyInfo) {
        this.liveLobbyInfo = liveLobbyInfo;
    }

    public LiveLobbyInfo getLiveLobbyInfo() {
        return liveLobbyInfo;
    }
}
