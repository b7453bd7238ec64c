package cn.pririrex.www.event;

import cn.pririrex.www.entities.MatchFilterEntity;

import java.util.HashMap;

/**
 * The league filter confirmed on MatchFilterActivity, for the list whose actionFrom is from.
 * map holds the leagues by league id; filterType "1" keeps only jingcai matches.
 */
public class MatchLiveFilter {

    private final String from;
    private final HashMap<String, MatchFilterEntity> map;
    private final String filterType;

    public MatchLiveFilter(String from, HashMap<String, MatchFilterEntity> map, String filterType) {
        this.from = from;
        this.map = map;
        this.filterType = filterType;
    }

    public String getFrom() {
        return from;
    }

    public HashMap<String, MatchFilterEntity> getMap() {
        return map;
    }

    public String getFilterType() {
        return filterType;
    }
}
