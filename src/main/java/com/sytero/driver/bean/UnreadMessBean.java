/*
 * Count of unread messages. The int field reads as 0 when it was never set.
 */
package com.sytero.driver.bean;

public class UnreadMessBean {
    private int num;

    public int getNum() {
        return num;
    }
}
