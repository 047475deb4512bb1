package com.sytero.driver.bean;

/**
 * The driver's profile as the settings screens show it; sex is the text 男 or 女.
 */
public class SettingMessBean {
    private String sex;
    private String avatar;
    private String nickname;
    private String mobile;
    private int order_distance;

    public String getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOrder_distance() {
        return order_distance;
    }
}
