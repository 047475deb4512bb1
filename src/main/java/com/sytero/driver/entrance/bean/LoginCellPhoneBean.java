/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.sytero.driver.entrance.bean;

public class LoginCellPhoneBean {
}
