package cn.pririrex.www.entities;

import java.util.List;

/**
 * One page of a live lobby: its days in date order, and the keys of the pages before and after
 * it (null where there is none).
 */
public class LiveLobbyInfo {

    private List<LiveItemInfo> items;
    private String prev;
    private String next;

    public List<LiveItemInfo> getItems() {
        return items;
    }

    public void setItems(List<LiveItemInfo> items) {
        this.items = items;
    }

    public String getPrev() {
        return prev;
    }

    public String getNext() {
        return next;
    }
}
