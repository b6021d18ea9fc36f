/*
 * Bundles a MerchantInfoBean, a banner String, a recharge type String and a list of RechargeBean
 * price options into one mutable object. The nested beans are static, so each can be created on
 * its own and attached through setMerchantInfo or setRecharge. Every getter returns the stored
 * reference, so a caller that changes the returned list or merchant object changes this bean too.
 */
package com.example.yld.bean;

import java.util.List;

public class SelectRechargeMoneyBean {

    private MerchantInfoBean MerchantInfo;
    private String RechangeBanner;
    private String RechargeType;
    /**
     * Each RechargeBean carries only a price String, the list keeps whatever order the caller
     * supplied, and it is null until set.
     */
    private List<RechargeBean> Recharge;

    public String getRechangeBanner() {
        return RechangeBanner;
    }

    public void setRechangeBanner(String rechangeBanner) {
        RechangeBanner = rechangeBanner;
    }

    public String getRechargeType() {
        return RechargeType;
    }

    public void setRechargeType(String rechargeType) {
        RechargeType = rechargeType;
    }

    public MerchantInfoBean getMerchantInfo() {
        return MerchantInfo;
    }

    public void setMerchantInfo(MerchantInfoBean MerchantInfo) {
        this.MerchantInfo = MerchantInfo;
    }

    public List<RechargeBean> getRecharge() {
        return Recharge;
    }

    public void setRecharge(List<RechargeBean> Recharge) {
        this.Recharge = Recharge;
    }

    /**
     * This static nested holder keeps the merchant's Name, describe, Logo, work-time bounds, URl,
     * Site and TelPhpne, all as Strings that are never checked.
     */
    public static class MerchantInfoBean {

        private String Name;
        private String describe;
        private String Logo;
        /**
         * EndWorkTime and BeginWorkTime are plain text, so nothing here checks their format or
         * that the begin time comes before the end time.
         */
        private String EndWorkTime;
        private String BeginWorkTime;
        private String URl;
        private String Site;
        private String TelPhpne;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getEndWorkTime() {
            return EndWorkTime;
        }

        public void setEndWorkTime(String EndWorkTime) {
            this.EndWorkTime = EndWorkTime;
        }

        public String getBeginWorkTime() {
            return BeginWorkTime;
        }

        public void setBeginWorkTime(String BeginWorkTime) {
            this.BeginWorkTime = BeginWorkTime;
        }

        public String getURl() {
            return URl;
        }

        public void setURl(String URl) {
            this.URl = URl;
        }

        public String getSite() {
            return Site;
        }

        public void setSite(String Site) {
            this.Site = Site;
        }

        public String getTelPhpne() {
            return TelPhpne;
        }

        public void setTelPhpne(String TelPhpne) {
            this.TelPhpne = TelPhpne;
        }
    }

    /**
     * Wraps a single price String and has no other state.
     */
    public static class RechargeBean {

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
