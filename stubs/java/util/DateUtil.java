// Stand-in for the Sonic SDK's date helper (the SDK is not served): UTC times, ISO-8601 date texts.
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {
    private DateUtil() {
    }

    public static Date parseDate(String text) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(text);
    }

    public static void normalizeDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static Calendar startOfMonth(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        normalizeDay(start);
        return start;
    }

    public static Calendar startOfQuarter(Calendar calendar) {
        Calendar start = startOfMonth(calendar);
        start.set(Calendar.MONTH, start.get(Calendar.MONTH) / 3 * 3);
        return start;
    }
}
