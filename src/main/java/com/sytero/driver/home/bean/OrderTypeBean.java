/*
 * Holds the order types as ListBean entries for the grab tab.
 */
package com.sytero.driver.home.bean;

import java.util.List;

public class OrderTypeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
}
