/*
 * Represents one group of cart goods: the Strings sjtable, sjname and sjid describe the group, and
 * nlist holds its GoodsBean entries. Each GoodsBean keeps id, num, price, allprice and its other
 * values as Strings, so nothing here computes or checks totals. Getters return the stored
 * references and setters replace them without copying.
 */
package com.example.yld.bean;

import java.util.List;

public class ShoppingCartBean {

    private String sjtable;
    private String sjname;
    private String sjid;
    /**
     * nlist is null until setNlist runs, so an unset list and an empty list are distinct states
     * that a caller has to handle separately.
     */
    private List<GoodsBean> nlist;

    public String getSjtable() {
        return sjtable;
    }

    public void setSjtable(String sjtable) {
        this.sjtable = sjtable;
    }

    public String getSjname() {
        return sjname;
    }

    public void setSjname(String sjname) {
        this.sjname = sjname;
    }

    public String getSjid() {
        return sjid;
    }

    public void setSjid(String sjid) {
        this.sjid = sjid;
    }

    public List<GoodsBean> getNlist() {
        return nlist;
    }

    public void setNlist(List<GoodsBean> nlist) {
        this.nlist = nlist;
    }

    /**
     * This is a static nested entry, and allprice is stored independently of num and price, so
     * calling setNum or setPrice does not update getAllprice.
     */
    public static class GoodsBean {

        private String id;
        /**
         * num is text, so a quantity such as "2" must be parsed before any arithmetic, and a
         * non-numeric value is accepted here.
         */
        private String num;
        private String allprice;
        private String name;
        private String clickurl;
        private String price;
        private String fb;
        private String pic;
        private String bz;
        private String jf;

        public String getClickurl() {
            return clickurl;
        }

        public void setClickurl(String clickurl) {
            this.clickurl = clickurl;
        }

        public String getFb() {
            return fb;
        }

        public void setFb(String fb) {
            this.fb = fb;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getJf() {
            return jf;
        }

        public void setJf(String jf) {
            this.jf = jf;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getAllprice() {
            return allprice;
        }

        public void setAllprice(String allprice) {
            this.allprice = allprice;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }
    }
}
