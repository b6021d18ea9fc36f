/*
 * Holds one entry's ClasssId, Classname and ClassPic as strings, stored and returned exactly as
 * set with no checks.
 */
package com.example.yld.bean;

public class FoodPlazaBean {

    private String ClasssId;
    private String Classname;
    private String ClassPic;

    public String getClassPic() {
        return ClassPic;
    }

    public void setClassPic(String classPic) {
        ClassPic = classPic;
    }

    public String getClassname() {
        return Classname;
    }

    public void setClassname(String classname) {
        Classname = classname;
    }

    public String getClasssId() {
        return ClasssId;
    }

    public void setClasssId(String classsId) {
        ClasssId = classsId;
    }
}
