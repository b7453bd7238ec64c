package cn.pririrex.www.entities.home;

import cn.pririrex.www.entities.AppInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An article row: title, thumbnail url, comment count (-1 hides it) and what a tap opens. An
 * advert shown as an article has advertNews set and the tag 广告; umengEvent is the analytics
 * event of its position.
 */
public class NewArticlesListItemInfo implements MultiItemEntity {

    private String title;
    private String thumbnail;
    private int commentCount;
    private AppInfo app;
    private String tag;
    private boolean advertNews;
    private String umengEvent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public AppInfo getApp() {
        return app;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isAdvertNews() {
        return advertNews;
    }

    public void setAdvertNews(boolean advertNews) {
        this.advertNews = advertNews;
    }

    public String getUmengEvent() {
        return umengEvent;
    }

    public void setUmengEvent(String umengEvent) {
        this.umengEvent = umengEvent;
    }

    /**
     * The article row type of the live lists.
     */
    @Override
    public int getItemType() {
        return 4;
    }
}
