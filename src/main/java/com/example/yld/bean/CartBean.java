/*
 * Flat holder for one cart line: ten String fields with plain getters and setters and no logic.
 * Numeric-looking values such as goodsPrice and Subtotal arrive and leave as text, so any
 * arithmetic needs the caller to parse them first.
 */
package com.example.yld.bean;

public class CartBean {

    /**
     * Fields mix lowercase and capitalized names; if a name-based mapper such as Gson fills them,
     * each name must match its JSON key's case exactly.
     */
    private String goodsID;
    private String goodsNumber;
    private String goodsName;
    private String goodsPrice;
    private String Photo;
    /**
     * Stored independently of goodsPrice and goodsNumber; no method here derives one from the
     * others or checks that they agree, so a caller that changes one must update the rest itself.
     */
    private String Subtotal;
    private String GoodsFanbi;
    private String GoodsIntegralCount;
    private String ClickUrl;
    private String Remarks;

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getSubtotal() {
        return Subtotal;
    }

    public void setSubtotal(String Subtotal) {
        this.Subtotal = Subtotal;
    }

    public String getGoodsFanbi() {
        return GoodsFanbi;
    }

    public void setGoodsFanbi(String GoodsFanbi) {
        this.GoodsFanbi = GoodsFanbi;
    }

    public String getGoodsIntegralCount() {
        return GoodsIntegralCount;
    }

    public void setGoodsIntegralCount(String GoodsIntegralCount) {
        this.GoodsIntegralCount = GoodsIntegralCount;
    }

    public String getClickUrl() {
        return ClickUrl;
    }

    public void setClickUrl(String ClickUrl) {
        this.ClickUrl = ClickUrl;
    }

}
