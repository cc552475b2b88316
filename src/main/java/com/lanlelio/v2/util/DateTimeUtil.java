package com.lanlelio.v2.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time texts of the REST calls.
 */
public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    /**
     * The instant as UTC ISO 8601 text, e.g. 0 gives "1970-01-01T00:00:00Z".
     */
    public static String getUtcTime(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }
}
