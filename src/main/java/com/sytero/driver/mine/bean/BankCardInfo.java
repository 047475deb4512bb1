/*
 * Holds one bank card entry (an id, a bank name, a card number and a default marker) as plain
 * fields with a getter and setter for each.
 */
package com.sytero.driver.mine.bean;

public class BankCardInfo {
    //银行ID
    private String id;

    //银行名称
    private String bank_name;

    //卡号
    private String card_nums;

    //是否选中/1默认
    private boolean checked;

    /**
     * Default marker; only the value 1 makes isChecked report true.
     */
    private int is_def;

    public BankCardInfo() {

    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setCard_nums(String card_nums) {
        this.card_nums = card_nums;
    }

    public String getCard_nums() {
        return card_nums;
    }

    /**
     * The result comes from is_def, not from the checked field: is_def 1 gives true, and 0 or any
     * other value gives false.
     */
    public boolean isChecked() {
        return is_def == 1;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIs_def() {
        return is_def;
    }

    public void setIs_def(int is_def) {
        this.is_def = is_def;
    }
}
