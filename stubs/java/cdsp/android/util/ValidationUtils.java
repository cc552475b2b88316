// Stand-in for the maker's cdsp.android base framework (not available): mainland mobile number and
// resident ID card number checks.
package cdsp.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ValidationUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private ValidationUtils() {
    }

    /**
     * 11 digits starting with 1 and a second digit 3-9.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * Checks a 15- or 18-digit ID card number (format, date of birth, and the check digit of the
     * 18-digit form). Returns the error message, or "" when the number is valid.
     */
    public static String isIDCard(String idCard) {
        if (idCard == null || idCard.isEmpty()) {
            return "请填写身份证号";
        }
        String id = idCard.toUpperCase(Locale.ROOT);
        String birthday;
        if (id.matches("\\d{15}")) {
            birthday = "19" + id.substring(6, 12);
        } else if (id.matches("\\d{17}[\\dX]")) {
            birthday = id.substring(6, 14);
        } else {
            return "身份证号码长度或格式错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            if (date.after(new Date())) {
                return "身份证号码出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证号码出生日期无效";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (ID_CHECK_CODES[sum % 11] != id.charAt(17)) {
                return "身份证号码校验位错误";
            }
        }
        return "";
    }
}
