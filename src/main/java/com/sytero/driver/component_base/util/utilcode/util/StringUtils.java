/*
 * Checks whether text is null or has no characters.
 */
package com.sytero.driver.component_base.util.utilcode.util;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
