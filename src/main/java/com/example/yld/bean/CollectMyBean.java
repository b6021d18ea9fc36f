/*
 * Page of favorites: a count plus a list of ListBean entries, each describing one favorited item
 * with its ids, name, price, Fanli, type, ratio, image URL and creation date, all as strings. The
 * two top-level fields are set independently, so nothing keeps count equal to list.size().
 */
package com.example.yld.bean;

import java.util.List;

public class CollectMyBean {

    /**
     * Primitive int, so a missing count reads 0, the same as a real zero; code that pages with it
     * should not assume it equals list.size().
     */
    private int count;

    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * May return null when no list was set, so check before iterating.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Every field is a String, including ItemPrice and CreatedDate, so sorting rows by them
         * compares text, not numbers or times: "10" sorts before "9".
         */
        private String FavoriteID;
        private String ItemID;
        private String ItemName;
        private String ItemPrice;
        private String ItemFanli;
        private String ItemType;
        private String ItemRatio;
        private String ItemImgURL;
        private String CreatedDate;

        public String getFavoriteID() {
            return FavoriteID;
        }

        public void setFavoriteID(String FavoriteID) {
            this.FavoriteID = FavoriteID;
        }

        public String getItemID() {
            return ItemID;
        }

        public void setItemID(String ItemID) {
            this.ItemID = ItemID;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getItemPrice() {
            return ItemPrice;
        }

        public void setItemPrice(String ItemPrice) {
            this.ItemPrice = ItemPrice;
        }

        public String getItemFanli() {
            return ItemFanli;
        }

        public void setItemFanli(String ItemFanli) {
            this.ItemFanli = ItemFanli;
        }

        public String getItemType() {
            return ItemType;
        }

        public void setItemType(String ItemType) {
            this.ItemType = ItemType;
        }

        public String getItemRatio() {
            return ItemRatio;
        }

        public void setItemRatio(String ItemRatio) {
            this.ItemRatio = ItemRatio;
        }

        public String getItemImgURL() {
            return ItemImgURL;
        }

        public void setItemImgURL(String ItemImgURL) {
            this.ItemImgURL = ItemImgURL;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }
    }
}
