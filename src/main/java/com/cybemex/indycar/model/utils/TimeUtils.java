package com.cybemex.indycar.model.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.zuzuk.utils.Lc;

/**
 * Utility class to handle converting and parsing date/times
 *
 * Class contains methods for parsing Date objects from strings using UTC or ET
 * timezones. Class also contains a method for formatting a Date as a string.
 * ParseExceptions are logged and result in null.
 */
public class TimeUtils {

    /**
     * Parses the given string with the given format in US Eastern time.
     */
    public static Date parseETDate(final String dateFormat, String dateTimeAsString) {
        // Locale.US keeps month and day names in English whatever the device locale is. A new
        // formatter is made on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.US);
        // America/New_York follows daylight saving, so the UTC offset depends on the date.
        formatter.setTimeZone(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            return formatter.parse(dateTimeAsString);
        } catch (ParseException pe) {
            // A parse failure is logged and gives null, so callers must handle null.
            Lc.e("Error parsing race date - value: " + dateTimeAsString + " : " + pe.getMessage());
        }
        return null;
    }


    /**
     * Parses the given string with the given format in UTC.
     */
    public static Date parseUTCDate(final String dateFormat, String dateTimeAsString) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.US);
        formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try {
            return formatter.parse(dateTimeAsString);
        } catch (ParseException pe) {
            Lc.e("Error parsing race date - value: " + dateTimeAsString + " : " + pe.getMessage());
        }
        return null;
    }


    /**
     * No time zone is set, so the device's default zone is used. A null date gives an empty
     * string, not an exception.
     */
    public static String formatAsLocalDate(final String dateFormat, Date eventDate) {
        if (eventDate == null) return "";
        return new SimpleDateFormat(dateFormat, Locale.US).format(eventDate);
    }

    public static Date parse(String dateString, String dateFormat) {
        // No time zone is set here either, so the string is read in the device's default zone.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        try {
            return sdf.parse(dateString);
        } catch (ParseException e) {
            Lc.e(e.getMessage());
        }
        return null;
    }
}
