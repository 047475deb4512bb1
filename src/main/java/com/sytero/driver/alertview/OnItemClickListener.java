/*
 * Callback contract that receives an object and the clicked item's position.
 */
package com.sytero.driver.alertview;

/**
 * item点击监听事件
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
