package com.sytero.driver.bean;

/**
 * The fee page of the driver's city.
 */
public class ShouFeiBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
