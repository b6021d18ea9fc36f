/*
 * Holds a boolean and a nested ActivityMessageBean with three string fields. Nothing links the
 * boolean to whether the nested object has been set.
 */
package com.example.yld.bean;

public class LoginMsgBean {

    /**
     * A primitive boolean, so it reads false when never set. Its getter follows the boolean
     * is-prefix form, isActivityState, rather than get.
     */
    private boolean ActivityState;
    /**
     * Stays null until setActivityMessage runs, so callers reading through it must check for null
     * first.
     */
    private ActivityMessageBean ActivityMessage;

    public boolean isActivityState() {
        return ActivityState;
    }

    public void setActivityState(boolean ActivityState) {
        this.ActivityState = ActivityState;
    }

    public ActivityMessageBean getActivityMessage() {
        return ActivityMessage;
    }

    public void setActivityMessage(ActivityMessageBean ActivityMessage) {
        this.ActivityMessage = ActivityMessage;
    }

    public static class ActivityMessageBean {

        private String LgoinState;
        private String LoginMessage;
        private String day;

        public String getLgoinState() {
            return LgoinState;
        }

        public void setLgoinState(String LgoinState) {
            this.LgoinState = LgoinState;
        }

        public String getLoginMessage() {
            return LoginMessage;
        }

        public void setLoginMessage(String LoginMessage) {
            this.LoginMessage = LoginMessage;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}
