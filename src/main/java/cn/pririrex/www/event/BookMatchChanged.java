package cn.pririrex.www.event;

import cn.pririrex.www.entities.LiveMatchInfo;

/**
 * A match was bookmarked or its bookmark removed; matchInfo carries the new mark.
 */
public class BookMatchChanged {

    private LiveMatchInfo matchInfo;

    public LiveMatchInfo getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(LiveMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }
}
