/*
 * Groups a Count with a list of ListBean rows, and each row keeps String fields for one entry: Id,
 * time, Type, Number, UserName, Amount and RebateRatio. Count is stored apart from the list, so
 * nothing here ties it to the list's size.
 */
package com.example.yld.bean;

import java.util.List;

public class RecordJfBean {

    /**
     * This is a primitive int, so it starts at 0 rather than null, and an unset count cannot be
     * told apart from a real count of zero.
     */
    private int Count;
    /**
     * The field shares its name with its type, which Java allows because field names and type
     * names are kept apart.
     */
    private List<ListBean> List;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private String Id;
        private String time;
        private String Type;
        private String Number;
        private String UserName;
        private String Amount;
        /**
         * The ratio is kept as text, so no numeric range is enforced.
         */
        private String RebateRatio;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAmount() {
            return Amount;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public String getRebateRatio() {
            return RebateRatio;
        }

        public void setRebateRatio(String RebateRatio) {
            this.RebateRatio = RebateRatio;
        }
    }
}
