/*
 * Read-only holder of one hot match: each getter returns its field as stored, with no setter or
 * conversion, so a missing value stays null.
 */
package cai88.entities;

/**
 * A hot match: league, time and the two teams with their logo urls.
 */
public class HotMatchModel {

    private String leagueName;
    /**
     * Kept as text. StrUtil.getTimeStr turns a "yyyy-MM-dd HH:mm[:ss]" value into "MM-dd HH:mm"
     * for display.
     */
    private String matchTime;
    private String homeTeamName;
    private String homeTeamPic;
    private String guestTeamName;
    private String guestTeamPic;

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamPic() {
        return homeTeamPic;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamPic() {
        return guestTeamPic;
    }
}
