package com.sytero.driver.home.bean;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmBean implements Serializable {

    private String can_alert;
    private String all_time;
    private String over_time;
    private String wait_free;
    private String wait_price;
    private String wait_price_desc;
    private String wait_str;
    private List<String> limit_str;

    public String getCan_alert() {
        return can_alert;
    }

    public void setCan_alert(String can_alert) {
        this.can_alert = can_alert;
    }

    public String getAll_time() {
        return all_time;
    }

    public void setAll_time(String all_time) {
        this.all_time = all_time;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public String getWait_free() {
        return wait_free;
    }

    public void setWait_free(String wait_free) {
        this.wait_free = wait_free;
    }

    public String getWait_price() {
        return wait_price;
    }

    public void setWait_price(String wait_price) {
        this.wait_price = wait_price;
    }

    public String getWait_price_desc() {
        return wait_price_desc;
    }

    public void setWait_price_desc(String wait_price_desc) {
        this.wait_price_desc = wait_price_desc;
    }

    public String getWait_str() {
        return wait_str;
    }

    public void setWait_str(String wait_str) {
        this.wait_str = wait_str;
    }

    public List<String> getLimit_str() {
        return limit_str;
    }

    public void setLimit_str(List<String> limit_str) {
        this.limit_str = limit_str;
    }
}
