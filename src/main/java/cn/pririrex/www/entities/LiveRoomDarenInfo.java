/*
 * Holds the live room's expert-pick answer as nested read-only beans: model wraps a list, and each
 * list entry is a row the picks adapter can show, with its record texts in a separate object. None
 * of the classes has setters or constructors, so their fields are only set by whatever
 * deserializes the response.
 */
package cn.pririrex.www.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The experts' picks for a match.
 */
public class LiveRoomDarenInfo {

    /**
     * Null when the response lacks it; LiveRoomActivity checks for that before it reads the list.
     */
    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public static class ModelBean {

        /**
         * May be null or empty, and either case makes the live room show a single EMPTY row
         * instead.
         */
        private List<LiveRoomDarenItemInfo> list;

        public List<LiveRoomDarenItemInfo> getList() {
            return list;
        }

        /**
         * One pick: the expert's avatar and name, the record texts, its price, title and the url
         * of its page.
         */
        public static class LiveRoomDarenItemInfo implements MultiItemEntity {

            private String pic;
            private String nickname;
            private Forecasttext forecasttext;
            private String price;
            private String title;
            private String url;

            public String getPic() {
                return pic;
            }

            public String getNickname() {
                return nickname;
            }

            public Forecasttext getForecasttext() {
                return forecasttext;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            /**
             * LiveRoomDarenAdapter.ITEM.
             */
            @Override
            public int getItemType() {
                // Every pick has this one fixed type, while the placeholder row that
                // LiveRoomActivity adds returns LiveRoomDarenAdapter.EMPTY instead.
                return 1;
            }
        }

        /**
         * item1 is the hit rate, item2 the recent record.
         */
        public static class Forecasttext {

            private String item1;
            private String item2;

            public String getItem1() {
                return item1;
            }

            public String getItem2() {
                return item2;
            }
        }
    }
}
