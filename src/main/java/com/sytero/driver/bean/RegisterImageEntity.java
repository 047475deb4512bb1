package com.sytero.driver.bean;

/**
 * One photo slot of registration: its title and the uploaded image's URL.
 */
public class RegisterImageEntity {
    private final String name;
    private String path;

    public RegisterImageEntity(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
