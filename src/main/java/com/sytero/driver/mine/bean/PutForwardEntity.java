package com.sytero.driver.mine.bean;

/**
 * The withdraw screen's figures: the balance that can be withdrawn.
 */
public class PutForwardEntity {
    private String money;

    public String getMoney() {
        return money;
    }
}
