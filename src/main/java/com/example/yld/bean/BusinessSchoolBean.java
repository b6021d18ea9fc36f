/*
 * Gson target whose "Class" array becomes a list of ClassBean entries, each holding five strings:
 * an ID, Name, title, HtIpIco and ClickUrl.
 */
package com.example.yld.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessSchoolBean {

    // "Class" is a reserved word in Java, so the JSON key is mapped explicitly
    @SerializedName("Class")
    private List<ClassBean> cla;

    /**
     * Returns null, not an empty list, when the response has no "Class" key.
     */
    public List<ClassBean> getCla() {
        return cla;
    }

    public void setCla(List<ClassBean> cla) {
        this.cla = cla;
    }

    public static class ClassBean {

        private String ID;
        private String Name;
        private String title;
        private String HtIpIco;
        private String ClickUrl;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHtIpIco() {
            return HtIpIco;
        }

        public void setHtIpIco(String HtIpIco) {
            this.HtIpIco = HtIpIco;
        }

        public String getClickUrl() {
            return ClickUrl;
        }

        public void setClickUrl(String ClickUrl) {
            this.ClickUrl = ClickUrl;
        }
    }
}
