/*
 * A driver's car as read-only fields: plate number and photo.
 */
package com.sytero.driver.bean;

public class MyCarBean {
    private String car_number;
    private String car_img;

    public String getCar_number() {
        return car_number;
    }

    public String getCar_img() {
        return car_img;
    }
}
