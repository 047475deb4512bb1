package com.sytero.driver.bean;

/**
 * Answer of registration step one: the id the next steps are sent under.
 */
public class RegisterOneBean {
    private String temporary_id;

    public String getTemporary_id() {
        return temporary_id;
    }
}
