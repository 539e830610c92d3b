/*
 * Splits an epoch-millisecond time into calendar fields in the default time zone.
 */
package unnamed;

import java.util.Calendar;

public final class DateParts {
    public boolean empty = false;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public DateParts(long ms) {
        // Zero means no date: only empty is set, and all other fields stay 0.
        if (ms == 0) {
            empty = true;
            return;
        }

        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(ms);

        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March reads as 2 and is stored as 3.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);

        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
    }

}
