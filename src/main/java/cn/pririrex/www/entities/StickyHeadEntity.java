package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the live lists: its data, its view type (1 and 5 matches, 2 a day header, 3 the end
 * footer, 4 an article, 6 an empty day, 7 an advert, 8 the more-news row, 9 a feed ad) and, for
 * header-like rows, the text it shows.
 */
public class StickyHeadEntity<T> implements MultiItemEntity {

    private final T data;
    private final int itemType;
    private final String stickyHeadName;
    private final boolean hideDataIcon;
    private final String umengEvent;

    public StickyHeadEntity(T data, int itemType, String stickyHeadName) {
        this(data, itemType, stickyHeadName, false, null);
    }

    public StickyHeadEntity(T data, int itemType, String stickyHeadName, boolean hideDataIcon) {
        this(data, itemType, stickyHeadName, hideDataIcon, null);
    }

    public StickyHeadEntity(T data, int itemType, String stickyHeadName, boolean hideDataIcon, String umengEvent) {
        this.data = data;
        this.itemType = itemType;
        this.stickyHeadName = stickyHeadName;
        this.hideDataIcon = hideDataIcon;
        this.umengEvent = umengEvent;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }

    public boolean isHideDataIcon() {
        return hideDataIcon;
    }

    public String getUmengEvent() {
        return umengEvent;
    }
}
