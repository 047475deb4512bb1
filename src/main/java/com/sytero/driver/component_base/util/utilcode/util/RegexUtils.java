/*
 * Checks text against the mainland mobile-number pattern.
 */
package com.sytero.driver.component_base.util.utilcode.util;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * Mainland China mobile number: 11 digits starting 13 to 19.
     */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        // Null returns false instead of throwing. matches requires the whole input to fit, so
        // "138001380001" with 12 digits fails.
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
