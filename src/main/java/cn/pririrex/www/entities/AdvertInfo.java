package cn.pririrex.www.entities;

import java.util.List;

/**
 * The adverts of the asked spaces in order: content is the first, list all of them.
 */
public class AdvertInfo {

    private Content content;
    private List<Content> list;

    public Content getContent() {
        return content;
    }

    /**
     * The second advert, the one the live lists show among their rows, or null.
     */
    public Content getSecondItem() {
        return list != null && list.size() > 1 ? list.get(1) : null;
    }

    public static class Content {

        private String title;
        private String image;
        private String afterClickImage;
        private AppInfo app;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getAfterClickImage() {
            return afterClickImage;
        }

        public AppInfo getApp() {
            return app;
        }
    }
}
