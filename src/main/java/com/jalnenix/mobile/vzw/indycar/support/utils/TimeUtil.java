/*
 * Formats and parses dates and durations for display, using the SimpleDateFormat pattern constants
 * declared here. Static helpers build a fresh SimpleDateFormat on each call, each with its own
 * locale and zone choice: some fix Locale.US, others use the default locale; some read input as
 * GMT or UTC and write it in the device zone or America/New_York. An instance holds one formatter
 * built in its constructor, optionally set to CUSTOM_TIME_ZONE, and reuses it for format and
 * parse. Failed parses mostly give null or an empty string rather than throwing.
 */
package com.jalnenix.mobile.vzw.indycar.support.utils;

import android.text.TextUtils;
import android.util.Log;

import com.cloudinary.utils.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Utilities for dealing with time.
 */
public final class TimeUtil {

    /**
     * EEEE prints the full weekday name and MMMM the full month name; with Locale.US these come
     * out in English.
     */
    public static final String GALLERY_DATE_FORMAT = "EEEE, MMMM d, yyyy";
    /**
     * 'at' is a quoted literal and aaa prints the AM/PM marker.
     */
    public static final String NA_NEXT_RACE = "MMMM dd, EEEE yyyy 'at' h:mm aaa";

    public static final String PUBLISHING_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String ARTICLE_PUBLISHING_FORMAT = "MMM d, yyyy";

    /**
     * Z parses an offset written like +0000, which is why formatDate(String, String, String)
     * rewrites a trailing literal Z before parsing.
     */
    public static final String MEDIA_PUBLISHING_FORMAT_WITH_Z = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static final String PODCAST_DATE_FORMAT = "MMM d, yyyy";
    public static final String STANDINGS_FORMAT = "MM/dd/yyyy";
    public static final String WEATHER_PAGE_DATE_FORMAT = "EEEE, MMMM d yyyy";
    public static final String WEATHER_FEED_DATE_FORMAT = "EEE, dd MMM yyyy hh:mm a z";
    public static final String WEATHER_DISPLAY_DAY_FORMAT = "EEEE";
    public static final String NEWS_ARTICLE_PUBLISHING_FORMAT = "MMM d, yyyy";
    public static final String TARGET_DATE_TIME_FORMAT = "MMM dd, h:mma";
    public static final String TARGET_DATE_TIME_ZONE_FORMAT = "MMM d, h:mma zzz";
    public static final String TARGET_DATE_TIME_ZONE_FORMAT_FULL_MONTH = "MMMM d, h:mma zzz";
    public static final String TARGET_DATE_ZONE_FORMAT = "MMMM d";

    public static final String RACE_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String RACE_TIME_TBD_FORMAT = "MMM d";
    public static final String RACE_DATE_FORMAT = "MMM d, h:mm a";
    public static final String BROADCAST_FORMAT = "EEEE, MMM dd";
    public static final String BROADCAST_TIME_FORMAT = "h:mm a";

    public static final String CUSTOM_TIME_ZONE = "America/New_York";
    public static final int DELAY_AFTER_REQUEST_ERROR = 30000;
    /**
     * Shared by format and parse on this instance; SimpleDateFormat keeps internal state, so one
     * instance must not be used by several threads at once.
     */
    private final SimpleDateFormat dateFormat;
    private static int SECONDS_PER_HOUR = 60 * 60;
    private static int SECONDS_PER_MINITE = 60;

    /**
     * Keeps the device's default time zone.
     */
    public TimeUtil(String format) {
        this(format, true);
    }

    /**
     * Passing false moves both format and parse to America/New_York; Locale.US is used either way.
     */
    public TimeUtil(String format, boolean useDeviceTimeZone) {
        dateFormat = new SimpleDateFormat(format, Locale.US);
        if(!useDeviceTimeZone)
            dateFormat.setTimeZone(TimeZone.getTimeZone(CUSTOM_TIME_ZONE));
    }

    public static String formatMediaTime(long duration) {
        // Minutes are total minutes, not capped at 59: 3,725,000 ms is 62 minutes 5 seconds and
        // gives "62:05".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    /**
     * Hours appear only when there is at least one: 3,725,000 ms gives "01:02:05", while 125,000
     * ms gives "2:05" with unpadded minutes.
     */
    public static String formatVideoTime(long duration) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        long hours = seconds / SECONDS_PER_HOUR;
        long minutes = (seconds % SECONDS_PER_HOUR) / SECONDS_PER_MINITE;
        seconds = (seconds % SECONDS_PER_HOUR) % SECONDS_PER_MINITE;
        if(hours>0L) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%d:%02d", minutes, seconds);
        }
    }

    /**
     * Formats in the device's default time zone via the two-argument formatDate.
     */
    public static String formatArticlePublishDate(long publishedAt) {
        return formatDate(publishedAt, ARTICLE_PUBLISHING_FORMAT);
    }

    /**
     * Formats a timestamp with specific format in the default time zone
     */
    public static String formatDate(long ts, String format) {
        final Date date = new Date(ts);
        // Unlike the three-argument long overload, a ts of 0 is formatted as the epoch instead of
        // returning null.
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    /**
     * Formats date from a string with specific format to a string in another formatting.
     * A trailing "Z" in the input is treated as "+0000".
     *
     * @param dateTime date in string formatting
     * @return formatted datetime string
     */
    public static String formatDate(String dateTime, String inputFormat, String outputFormat) {
        // Null or empty input returns null before any parsing.
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }

        // Only a Z at the very end is replaced, so "...:00Z" becomes "...:00+0000" and a Z pattern
        // letter can read it.
        String formattedDateTime = dateTime.replaceAll("Z$", "+0000");
        SimpleDateFormat dateFormatIn = new SimpleDateFormat(inputFormat, Locale.US);
        Date ts = null;
        try {
            ts = dateFormatIn.parse(formattedDateTime);
        } catch (ParseException e) {
            Log.w("TimeUtil", "Can not parse " + formattedDateTime + " by template " + inputFormat);
        }

        if (ts == null) {
            return null;
        }

        // Output is rendered in the device's default zone, whatever offset the input carried.
        return new SimpleDateFormat(outputFormat, Locale.US).format(ts);
    }

    public static String formatDateAndDisplayInUtc(long ts, String format) {
        return formatDate(ts, format, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Formats a timestamp with specific format and timeZone
     */
    public static String formatDate(long ts, String format, TimeZone timeZone) {
        // A zero timestamp or empty format gives null; a null timeZone leaves the default zone in
        // place.
        if (ts == 0 || StringUtils.isEmpty(format))
            return null;

        Date date = new Date();
        date.setTime(ts);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        if (timeZone != null)
            sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }

    public String format(Date date) {
        return dateFormat.format(date);
    }

    public Date parse(String str) {
        try {
            return dateFormat.parse(str);
        } catch (ParseException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String formatCuratorDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat(TimeUtil.PUBLISHING_FORMAT, Locale.US);
        // The input string is read as UTC, so the age below does not depend on the device zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            return "";
        }

        // Each unit is truncated from the one before: 5,400 seconds is 90 minutes and 1 hour,
        // which gives "1 HOURS AGO".
        long secondsAgo = (System.currentTimeMillis() - date.getTime()) / 1000;
        int minutesAgo = (int)(secondsAgo / 60);
        int hoursAgo = minutesAgo / 60;
        int daysAgo = hoursAgo / 24;

        if (secondsAgo < 60) {
            return secondsAgo + " SECONDS AGO";
        } else if (minutesAgo < 60) {
            return minutesAgo + " MINUTES AGO";
        } else if (hoursAgo < 24) {
            return hoursAgo + " HOURS AGO";
        } else if (hoursAgo < 48) {
            return "YESTERDAY";
        }

        // Only ages of 48 hours or more reach here, shown as whole days, so 50 hours gives "2 DAYS
        // AGO"; 24 to 47 hours gave YESTERDAY above.
        return daysAgo + " DAYS AGO";
    }

    /**
     * Parses and formats with the default locale and zone; returns null when provide_time does not
     * match inFromat.
     */
    public static String convertTime(String inFromat, String outputFormat, String provide_time) {

        SimpleDateFormat sdf = new SimpleDateFormat(inFromat);
        try {
            Date date = sdf.parse(provide_time);
            return new SimpleDateFormat(outputFormat).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the timestamp as GMT text in inFormat, then convertWithTimeZone reads it back as GMT
     * and formats it in the default zone. Fields missing from inFormat are lost in this round
     * trip, e.g. seconds become zero if inFormat has none. A zero timestamp or empty pattern gives
     * null; a failed reparse gives an empty string.
     */
    public static String convertwithTimeZone(String inFormat,String outFromat,long timestamp){
        if (timestamp == 0 ||  StringUtils.isEmpty(outFromat) || StringUtils.isEmpty(inFormat))
            return null;
        Date date=new Date();
        date.setTime(timestamp);

        SimpleDateFormat sdf2=new SimpleDateFormat(inFormat);
        sdf2.setTimeZone(TimeZone.getTimeZone("GMT"));
        String timeInString=sdf2.format(date);
        String timeWithZone=convertWithTimeZone(inFormat,outFromat,timeInString,false);
        if(timeWithZone!=null)
            return timeWithZone;
        else
            return "";

    }

    /**
     * raceDate is read as GMT in inFromat and written in outPutFormat, in UTC when isUtc is true
     * and in the default zone otherwise; unparseable input gives null. isUtc is unboxed, so
     * passing null throws NullPointerException.
     */
    public static String convertWithTimeZone(String inFromat, String outPutFormat, String raceDate, Boolean isUtc) {
        String convertedDate = "";
        try {
            DateFormat sdf = new SimpleDateFormat(outPutFormat);
            if (isUtc) {
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            } else {
                sdf.setTimeZone(TimeZone.getDefault());
            }
            DateFormat sdf2 = new SimpleDateFormat(inFromat);
            sdf2.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date myDate = sdf2.parse(raceDate);
            convertedDate = sdf.format(myDate);
        } catch (ParseException e) {
            Log.e("Unable to Parse Date", e.toString());
            return null;
        }
        return convertedDate;

    }

    /**
     * Input and output both use the default zone, so only the pattern changes and the clock time
     * stays the same.
     */
    public static String convertWithTimeZoneForRaceResult(String inFromat, String outPutFormat, String raceDate) {
        String convertedDate = "";
        try {
            DateFormat sdf = new SimpleDateFormat(outPutFormat);
            sdf.setTimeZone(TimeZone.getDefault());

            DateFormat sdf2 = new SimpleDateFormat(inFromat);
            sdf2.setTimeZone(TimeZone.getDefault());
            Date myDate = sdf2.parse(raceDate);
            convertedDate = sdf.format(myDate);
        } catch (ParseException e) {
            Log.e("Unable to Parse Date", e.toString());
            return null;
        }
        return convertedDate;

    }

    public static String getDayOfMonthSuffix(String inFromat, String provide_date) {

        int dayOfMonth = 0;
        try {
            SimpleDateFormat sdf2 = new SimpleDateFormat(inFromat);
            dayOfMonth = sdf2.parse(provide_date).getDate();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // 11, 12 and 13 are caught before the last-digit switch, so 12 gives "th" while 22 gives
        // "nd"; a parse failure returned an empty string above.
        if (dayOfMonth >= 11 && dayOfMonth <= 13) return "th";
        switch (dayOfMonth % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Reads gtmDate as GMT and formats it in America/New_York, so the shift is five or four hours
     * depending on daylight saving at that instant. A ParseException is caught inside and returns
     * null, so the declared exception is never thrown.
     */
    public static String GTMtoEST(String inputFormat, String outPutFormat, String gtmDate) throws ParseException {
        String convertedDate = "";
        try {
            DateFormat sdf = new SimpleDateFormat(outPutFormat);
            sdf.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            DateFormat sdf2 = new SimpleDateFormat(inputFormat);
            sdf2.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date myDate = sdf2.parse(gtmDate);
            convertedDate = sdf.format(myDate);
        } catch (ParseException e) {
            Log.e("Unable to Parse Date", e.toString());
            return null;
        }
        return convertedDate;
    }
}
