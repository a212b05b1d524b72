/*
 * Formats the current time with a caller-given SimpleDateFormat pattern in the default locale, and
 * holds a shared day offset field.
 */
package app.screens;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static int hijriOffsetDays = 0;

    public static String formatDate(String pattern) {
        Date currentDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(currentDate);
    }
}
