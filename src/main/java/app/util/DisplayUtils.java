/*
 * Validates a typed phone number against a mainland mobile-number pattern.
 */
package app.util;

import java.util.regex.Pattern;

/**
 * Checks on text the user types before it is sent.
 */
public class DisplayUtils {

    /** A mainland China mobile number: 11 digits starting with 1 and then 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String number) {
        // Surrounding spaces are trimmed before matching, and null gives false.
        return number != null && MOBILE.matcher(number.trim()).matches();
    }
}
