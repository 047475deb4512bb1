package com.sytero.driver.entrance.bean;

/**
 * Answer of a log in: the token and uid the app keeps, and the driver's city.
 */
public class LoginBean {
    private String token;
    private String uid;
    private String city;
    private String city_id;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getCity() {
        return city;
    }

    public String getCity_id() {
        return city_id;
    }
}
