package com.sytero.driver.entrance.bean;

/**
 * Answer of the picture-code call that CellPhoneContract and Login2Contract name; nothing reads
 * its content.
 */
public class TuCodeBean {
}
