package com.sytero.driver.home.bean;

/**
 * An order type; id "" stands for all types.
 */
public class ListBean {
    private String title;
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
