package cn.pririrex.www.entities;

import java.util.List;

/**
 * One day of a live lobby: its date (yyyy-MM-dd), its description (the weekday) and its matches.
 */
public class LiveItemInfo {

    private String date;
    private String dateDesc;
    private List<LiveMatchInfo> matches;

    public String getDate() {
        return date;
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public List<LiveMatchInfo> getMatches() {
        return matches;
    }

    public void setMatches(List<LiveMatchInfo> matches) {
        this.matches = matches;
    }
}
