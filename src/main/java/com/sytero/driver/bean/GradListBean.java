/*
 * One page of orders for a driver, plus the driver's work state, all read-only here. Each order is
 * a flat record of strings describing the trip and its price.
 */
package com.sytero.driver.bean;

import java.util.List;

/**
 * A page of open orders and the driver's work state ("1" at work) as the server holds it.
 */
public class GradListBean {
    /**
     * Kept as text, so test it with a string comparison rather than parsing it as a number.
     */
    private String is_work;
    /**
     * Null when the answer carries no list, because nothing here initializes it.
     */
    private List<ListBean> list;

    public String getIs_work() {
        return is_work;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_sn;
        private String type_title;
        private String is_move;
        /**
         * Price, distance and date are strings, so any arithmetic, sorting or date handling must
         * parse them first.
         */
        private String price;
        private String distance;
        private String date;
        private String start_address;
        private String end_address;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getType_title() {
            return type_title;
        }

        public String getIs_move() {
            return is_move;
        }

        public String getPrice() {
            return price;
        }

        public String getDistance() {
            return distance;
        }

        public String getDate() {
            return date;
        }

        public String getStart_address() {
            return start_address;
        }

        public String getEnd_address() {
            return end_address;
        }
    }
}
