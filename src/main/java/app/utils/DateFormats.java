/*
 * Turns date strings in the "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" form into display text. Each method
 * parses its input with the default locale and reformats the result with Android's DateFormat.
 * When the input falls on the current day, only the time is shown. Any failure, including null
 * input, is logged and the method returns an empty string.
 */
package app.utils;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

import logging.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormats {

    public static String fileNamePattern = "yyMMdd_HHmmss";

    public static String dateTimePattern = "yyyy-MM-dd HH:mm";

    public static String formatDateTime(String dateTime) {

        try {

            SimpleDateFormat ssdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // SimpleDateFormat.parse(String) reads from the start of the text and ignores anything
            // after a match. A mismatch throws ParseException, and null input throws; both are
            // caught below.
            Date date = ssdf.parse(dateTime);
            // HH gives a 24-hour clock, so a half past two in the afternoon prints as 14:30.
            CharSequence time = DateFormat.format("dd.MM.yyyy HH:mm", date);

            return String.valueOf(time);

        } catch (Exception e) {
            Logger.logException(e);
        }
        // The empty result is the only sign of a failed parse; the exception itself is only
        // logged.
        return "";
    }

    public static String formatTimeRange(String start, String end) {

        try {
            SimpleDateFormat ssdf = new SimpleDateFormat(dateTimePattern, Locale.getDefault());

            Date dateStart = ssdf.parse(start), dateEnd;

            // The strings are compared, not the parsed dates. A null end throws here and ends in
            // the empty result.
            if (!end.equals(start)) {
                dateEnd = ssdf.parse(end);

                // This range form applies only when both ends fall today, for example "09:00 >
                // 10:30".
                if (DateUtils.isToday(dateStart.getTime()) && DateUtils.isToday(dateEnd.getTime())) {
                    return DateFormat.format("HH:mm", dateStart) + " > " + DateFormat.format("HH:mm", dateEnd);
                }
            } else {
                if (DateUtils.isToday(dateStart.getTime())) {
                    return String.valueOf(DateFormat.format("HH:mm", dateStart));
                }
            }

            // A range that is not entirely today, or a single point on another day, shows only the
            // start in full; the end is dropped.
            return String.valueOf(DateFormat.format("dd.MM.yyyy HH:mm", dateStart));
        } catch (Exception e) {
            Logger.logException(e);
        }
        return "";
    }

    public static String formatRelativeTime(String start) {

        try {
            SimpleDateFormat ssdf = new SimpleDateFormat(dateTimePattern, Locale.getDefault());
            Date date = ssdf.parse(start);

            // isToday compares against the device's current day in the default time zone.
            if (DateUtils.isToday(date.getTime())) {
                return String.valueOf(DateFormat.format("HH:mm", date));
            } else {
                return String.valueOf(DateFormat.format("dd.MM.yyyy HH:mm", date));
            }

        } catch (Exception e) {
            Logger.logException(e);
        }
        return "";
    }

    public static String formatDate(String date) {

        try {

            SimpleDateFormat ssdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date d = ssdf.parse(date);
            CharSequence dat = DateFormat.format("dd.MM.yyyy", d);
            return String.valueOf(dat);

        } catch (Exception e) {
            Logger.logException(e);
        }
        return "";
    }

}
