/*
 * Holds one item's eight String fields behind plain getters and setters, with no parsing or
 * validation. Values such as GoodsMoneny, Goodsfanbi and Goodsfanli stay as text, and every field
 * is null until set.
 */
package com.example.yld.bean;

public class SpListBean {
    private String GoodsName;
    private String Goodsfanbi;
    private String Goodsfanli;
    private String GoodsMoneny;
    private String GoodsId;
    /**
     * logo is the only lowercase field here, yet its accessors are getLogo and setLogo like the
     * rest, so only lookups by field name see the different case.
     */
    private String logo;
    private String GoodsImg;
    /**
     * The accessors keep the field's spelling, getClikUrl and setClikUrl, so callers must use that
     * exact name.
     */
    private String ClikUrl;


    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsfanbi() {
        return Goodsfanbi;
    }

    public void setGoodsfanbi(String goodsfanbi) {
        Goodsfanbi = goodsfanbi;
    }

    public String getGoodsfanli() {
        return Goodsfanli;
    }

    public void setGoodsfanli(String goodsfanli) {
        Goodsfanli = goodsfanli;
    }

    public String getGoodsMoneny() {
        return GoodsMoneny;
    }

    public void setGoodsMoneny(String goodsMoneny) {
        GoodsMoneny = goodsMoneny;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        GoodsImg = goodsImg;
    }

    public String getClikUrl() {
        return ClikUrl;
    }

    public void setClikUrl(String clikUrl) {
        ClikUrl = clikUrl;
    }
}
