/*
 * Holds one page of invited users as a list of rows, each with a nickname, a user name and a
 * creation time, all Strings.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * One page of invited users.
 */
public class UserYqBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The trailing p is part of the name Gson matches, so only a JSON key spelled nickNamep
         * fills this field.
         */
        private String nickNamep;
        private String userName;
        private String createTime;

        public String getNickNamep() {
            return nickNamep;
        }

        public void setNickNamep(String nickNamep) {
            this.nickNamep = nickNamep;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
