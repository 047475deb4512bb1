package com.sytero.driver.mine.bean;

import java.io.Serializable;

/**
 * One of the driver's bank cards: holder, bank, card number, branch (bank_name) and the bank's id.
 */
public class BankCardListEntity implements Serializable {
    private String id;
    private String bank_user_name;
    private String bank;
    private String card_nums;
    private String bank_name;
    private String bank_id;

    public String getId() {
        return id;
    }

    public String getBank_user_name() {
        return bank_user_name;
    }

    public String getBank() {
        return bank;
    }

    public String getCard_nums() {
        return card_nums;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_id() {
        return bank_id;
    }
}
