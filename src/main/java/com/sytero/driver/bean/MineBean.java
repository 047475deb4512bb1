/*
 * The driver's profile and earning figures, all held as strings with getters only.
 */
package com.sytero.driver.bean;

/**
 * The driver's figures on the mine tab.
 */
public class MineBean {
    private String avatar;
    private String nickname;
    private String mobile;
    /**
     * The counts and amounts here and below are strings, so a caller must parse them before doing
     * sums or comparisons.
     */
    private String order_num;
    private String money_history;
    private String today;
    private String week;
    private String month;
    private String comments;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getMoney_history() {
        return money_history;
    }

    public String getToday() {
        return today;
    }

    public String getWeek() {
        return week;
    }

    public String getMonth() {
        return month;
    }

    public String getComments() {
        return comments;
    }
}
