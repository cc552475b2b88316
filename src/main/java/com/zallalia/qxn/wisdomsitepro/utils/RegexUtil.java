package com.zallalia.qxn.wisdomsitepro.utils;

import cdsp.android.util.ValidationUtils;

/**
 * Mainland mobile number and resident ID card number checks.
 */
public class RegexUtil {

    /**
     * 11 digits starting with 1 and a second digit 3-9.
     */
    public static boolean isMobileExact(String mobile) {
        return ValidationUtils.isMobile(mobile);
    }

    /**
     * A valid 15-digit ID card number (digits and date of birth).
     */
    public static boolean isIDCard15(String idCard) {
        return idCard != null && idCard.matches("\\d{15}") && ValidationUtils.isIDCard(idCard).isEmpty();
    }

    /**
     * A valid 18-digit ID card number (digits, date of birth and check digit, X in either case).
     */
    public static boolean isIDCard18(String idCard) {
        return idCard != null && idCard.matches("\\d{17}[\\dXx]") && ValidationUtils.isIDCard(idCard).isEmpty();
    }
}
