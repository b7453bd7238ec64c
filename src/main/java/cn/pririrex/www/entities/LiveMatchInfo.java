package cn.pririrex.www.entities;

/**
 * A match of a live lobby. type is football, basketball, fucai, ticai or other; tabTag is the tab
 * that lists it and dateDesc the day text of a header row, both set by the app.
 */
public class LiveMatchInfo {

    private String type;
    private LiveModelInfo model;
    private boolean enableYuyue;
    private String tabTag;
    private String dateDesc;

    public String getType() {
        return type;
    }

    public LiveModelInfo getModel() {
        return model;
    }

    public boolean isEnableYuyue() {
        return enableYuyue;
    }

    public String getTabTag() {
        return tabTag;
    }

    public void setTabTag(String tabTag) {
        this.tabTag = tabTag;
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public void setDateDesc(String dateDesc) {
        this.dateDesc = dateDesc;
    }
}
