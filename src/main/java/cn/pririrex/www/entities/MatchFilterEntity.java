package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * A league of the filter screen, keyed by its league id; jingcaiId is that of a match of the
 * league, blank when it has none.
 */
public class MatchFilterEntity implements Serializable {

    private final String leagueId;
    private final String name;
    private final String jingcaiId;
    private boolean selected;

    public MatchFilterEntity(String leagueId, String name, String jingcaiId, boolean selected) {
        this.leagueId = leagueId;
        this.name = name;
        this.jingcaiId = jingcaiId;
        this.selected = selected;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getName() {
        return name;
    }

    public String getJingcaiId() {
        return jingcaiId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
