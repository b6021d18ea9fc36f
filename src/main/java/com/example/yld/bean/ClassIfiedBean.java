/*
 * Holds one page of categories as a list of ListBean entries, each a flat set of text fields with
 * getters and setters and no logic.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * One page of the merchant's product categories.
 */
public class ClassIfiedBean {
    /**
     * Null until set, so a caller must tell an unset list apart from an empty page.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String ID;
        private String className;
        private String classPic;
        /**
         * rate and creatTime are text; nothing here parses them as a number or a date.
         */
        private String rate;
        private String creatTime;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassPic() {
            return classPic;
        }

        public void setClassPic(String classPic) {
            this.classPic = classPic;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }
    }
}
