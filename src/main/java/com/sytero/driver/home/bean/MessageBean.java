/*
 * Read-only shape of the message list answer; list may be null when the answer has none, and
 * MessageActivity hands it to its adapter as is.
 */
package com.sytero.driver.home.bean;

import java.util.List;

/**
 * The driver's messages, newest first.
 */
public class MessageBean {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
