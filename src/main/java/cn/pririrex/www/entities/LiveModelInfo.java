/*
 * Plain holder of one match's state, exposed through getters. Only matchState, displayState, time,
 * the full-time scores, the corners, hasHighlights and mark have setters. The ids, names, league
 * text, half-time scores, label, description and orderRecommendCount have getters only.
 */
package cn.pririrex.www.entities;

/**
 * The state of a match. matchState: 0 not started, positive while it runs (football 1 first half,
 * 2 half time, 3 second half; basketball 1 to 4 the quarters, 50 half time), -1 finished, -2 and
 * below put off or called off. league is the lottery number and the league ("周三001 英超",
 * "北单012 德甲") or the league alone; mark is the app's bookmark flag.
 */
public class LiveModelInfo {

    private String matchId;
    private int leagueId;
    private String leagueName;
    private String league;
    private String jingcaiId;
    /**
     * Defaults to 0, which the scale above reads as not started, so an instance whose state was
     * never set looks like a match yet to begin. A football match at half time holds 2, a
     * basketball one 50.
     */
    private int matchState;
    private String displayState;
    /**
     * time and matchTime are both free text with no format check here, and only time can be
     * changed through a setter.
     */
    private String time;
    private String matchTime;
    private String home;
    private String guest;
    /**
     * Scores and corners are ints, so an unset value shows as 0 rather than empty. For example, a
     * 2:1 match holds homeScore 2 and guestScore 1.
     */
    private int homeScore;
    private int guestScore;
    private int homeHalfScore;
    private int guestHalfScore;
    private int homeCorner;
    private int guestCorner;
    private boolean hasHighlights;
    /**
     * Starts false, meaning not bookmarked, until setMark changes it.
     */
    private boolean mark;
    private String label;
    private String displayName;
    private String description;
    private int orderRecommendCount;

    public String getMatchId() {
        return matchId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeague() {
        return league;
    }

    public String getJingcaiId() {
        return jingcaiId;
    }

    /**
     * Callers can test matchState > 0 for running, == -1 for finished and <= -2 for put off or
     * called off; -3, for example, falls in the last group.
     */
    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public String getDisplayState() {
        return displayState;
    }

    public void setDisplayState(String displayState) {
        this.displayState = displayState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getHome() {
        return home;
    }

    public String getGuest() {
        return guest;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public int getHomeHalfScore() {
        return homeHalfScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public int getHomeCorner() {
        return homeCorner;
    }

    public void setHomeCorner(int homeCorner) {
        this.homeCorner = homeCorner;
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public void setGuestCorner(int guestCorner) {
        this.guestCorner = guestCorner;
    }

    public boolean isHasHighlights() {
        return hasHighlights;
    }

    public void setHasHighlights(boolean hasHighlights) {
        this.hasHighlights = hasHighlights;
    }

    public boolean isMark() {
        return mark;
    }

    public void setMark(boolean mark) {
        this.mark = mark;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public int getOrderRecommendCount() {
        return orderRecommendCount;
    }
}
