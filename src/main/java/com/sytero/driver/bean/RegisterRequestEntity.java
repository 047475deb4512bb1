/*
 * A registration form being filled step by step. Setters store each answer, and getters exist only
 * for the id number and the photo URLs.
 */
package com.sytero.driver.bean;

/**
 * What registration has collected so far: the personal fields, the car type and the uploaded photos' URLs.
 */
public class RegisterRequestEntity {
    /**
     * Set through setTemporary_id, but no getter in this class reads it back.
     */
    private String temporary_id;
    private String real_name;
    private String id_num;
    private String contact_man;
    private String contact_mobile;
    private String car_type;
    /**
     * Each *_img field holds one photo's URL. It stays null until its setter runs, so a null
     * getter result means that photo has not been stored yet.
     */
    private String id_img;
    private String id_hand_img;
    private String driver_img;
    private String vehicle_img;
    /**
     * Capital letters are kept as they stand in the field name, and the getter and setter names
     * repeat them exactly.
     */
    private String force_Insurance_img;
    private String business_Insurance_img;
    private String allow_transport_img;
    private String car_img;
    private String load_img;

    public void setTemporary_id(String temporary_id) {
        this.temporary_id = temporary_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    /**
     * The id number is one of only two personal fields with a getter. The other personal fields
     * are written through setters only.
     */
    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public void setContact_man(String contact_man) {
        this.contact_man = contact_man;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getId_img() {
        return id_img;
    }

    public void setId_img(String id_img) {
        this.id_img = id_img;
    }

    public String getId_hand_img() {
        return id_hand_img;
    }

    public void setId_hand_img(String id_hand_img) {
        this.id_hand_img = id_hand_img;
    }

    public String getDriver_img() {
        return driver_img;
    }

    public void setDriver_img(String driver_img) {
        this.driver_img = driver_img;
    }

    public String getVehicle_img() {
        return vehicle_img;
    }

    public void setVehicle_img(String vehicle_img) {
        this.vehicle_img = vehicle_img;
    }

    public String getForce_Insurance_img() {
        return force_Insurance_img;
    }

    public void setForce_Insurance_img(String force_Insurance_img) {
        this.force_Insurance_img = force_Insurance_img;
    }

    public String getBusiness_Insurance_img() {
        return business_Insurance_img;
    }

    public void setBusiness_Insurance_img(String business_Insurance_img) {
        this.business_Insurance_img = business_Insurance_img;
    }

    public String getAllow_transport_img() {
        return allow_transport_img;
    }

    public void setAllow_transport_img(String allow_transport_img) {
        this.allow_transport_img = allow_transport_img;
    }

    public String getCar_img() {
        return car_img;
    }

    public void setCar_img(String car_img) {
        this.car_img = car_img;
    }

    public String getLoad_img() {
        return load_img;
    }

    public void setLoad_img(String load_img) {
        this.load_img = load_img;
    }
}
