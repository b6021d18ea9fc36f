/*
 * Flat holder for the values carried by a share link: eight strings and two booleans, with getters
 * and setters and no logic. Nothing here acts on jumpType; choosing the page from it is left to
 * whoever reads the bean.
 */
package com.example.yld.bean;

/**
 * Parameters of an OpenInstall share link; jumpType picks the page to open.
 */
public class OpenInstallShareBean {
    /**
     * Text, not a number, so a caller compares it as a string; an unset value reads as null.
     */
    private String jumpType;
    private String invitecode;
    private String id;
    /**
     * ProductId and goodsId are two separate fields; setting one leaves the other unchanged.
     */
    private String ProductId;
    /**
     * The two flags are primitive booleans, so an unset flag reads as false, while an unset string
     * field reads as null.
     */
    private boolean shopType;
    private boolean shopCart;
    private String goodsType;
    private String goodsId;
    private String goodsTitle;
    private String goodsImgUrl;

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public boolean getShopType() {
        return shopType;
    }

    public void setShopType(boolean shopType) {
        this.shopType = shopType;
    }

    public boolean getShopCart() {
        return shopCart;
    }

    public void setShopCart(boolean shopCart) {
        this.shopCart = shopCart;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }
}
