/*
 * Holds one row of the list that PutForwardRecordListContract delivers: a serial number, an amount
 * and a creation time. It is Serializable, so a row can be written out by Java serialization.
 */
package com.sytero.driver.mine.bean;

import java.io.Serializable;

public class PutForwardRecordListEntity implements Serializable {

    /**
     * Nothing is parsed or checked here; each getter returns the string last set, or null if it
     * was never set.
     */
    private String serial_nums;
    private String money;
    private String create_time;

    public void setSerial_nums(String serial_nums) {
        this.serial_nums = serial_nums;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSerial_nums() {
        return serial_nums;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
