package com.sytero.driver.bean;

/**
 * Customer service details: hotline and working hours.
 */
public class KeFuBean {
    private String tel;
    private String work_time;

    public String getTel() {
        return tel;
    }

    public String getWork_time() {
        return work_time;
    }
}
