/*
 * Only groups the nested record of one past basketball meeting, because the outer class has no
 * fields of its own.
 */
package cn.pririrex.www.entities;

/**
 * Past meetings of two basketball teams.
 */
public class MatchDetailBbHistoryInfo {

    /**
     * One past match.
     */
    public static class ListEntity {

        private String league;
        private String matchTime;
        private String home;
        private String guest;
        /**
         * These are primitive ints, so a score left unset reads as 0 rather than null.
         */
        private int homeScore;
        private int guestScore;

        public String getLeague() {
            return league;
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

        public int getGuestScore() {
            return guestScore;
        }
    }
}
