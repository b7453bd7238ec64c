package cn.pririrex.www.entities;

/**
 * One draw of a lottery game: its issue, date (yyyy-MM-dd) and drawn numbers ("03 09 14 22 27 31+05");
 * game, realName and category are those of the screen that lists it.
 */
public class ResultInfo {

    private String issue;
    private String date;
    private String result;
    private String game;
    private String realName;
    private int category;

    public String getIssue() {
        return issue;
    }

    public String getDate() {
        return date;
    }

    public String getResult() {
        return result;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
