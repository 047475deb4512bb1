/*
 * A list of banks, each with an id and a display name. Nothing in these classes assigns the
 * fields, so they hold only what deserialization fills in.
 */
package com.sytero.driver.bean;

import java.util.List;

/**
 * The banks a card can belong to.
 */
public class BankListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String bank_name;

        public String getId() {
            return id;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}
