/*
 * Callback contract that receives one object when something is dismissed.
 */
package com.sytero.driver.alertview;

/**
 * 取消消失回调
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
