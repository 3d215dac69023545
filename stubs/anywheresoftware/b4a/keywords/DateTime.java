// Stand-in for B4A's DateTime keyword: ticks, formats and parsing.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTime {
    public static final long TicksPerHour = 3600000L, TicksPerDay = 86400000L;
    private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static String getDateFormat() {
        return dateFormat;
    }

    public static void setDateFormat(String format) {
        dateFormat = format;
    }

    public static String getTimeFormat() {
        return timeFormat;
    }

    public static void setTimeFormat(String format) {
        timeFormat = format;
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat(dateFormat, Locale.US).format(new java.util.Date(ticks));
    }

    public static String Time(long ticks) {
        return new SimpleDateFormat(timeFormat, Locale.US).format(new java.util.Date(ticks));
    }

    public static long TimeParse(String time) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat(timeFormat, Locale.US);
        Calendar parsed = Calendar.getInstance();
        parsed.setTime(f.parse(time));
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
        today.set(Calendar.SECOND, parsed.get(Calendar.SECOND));
        today.set(Calendar.MILLISECOND, parsed.get(Calendar.MILLISECOND));
        return today.getTimeInMillis();
    }

    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    public static double getTimeZoneOffset() {
        return GetTimeZoneOffsetAt(getNow());
    }

    public static double GetTimeZoneOffsetAt(long ticks) {
        return TimeZone.getDefault().getOffset(ticks) / (double) TicksPerHour;
    }
}
