/*
 * Static helpers that format leaderboard values: they turn feed lap times into "m:ss.ffff" text,
 * map leaderboard color constants to color ints, format speeds and fractions with US-locale
 * DecimalFormat instances built once in the static block, and derive a speed from track length and
 * lap time.
 */
package com.jalnenix.mobile.vzw.indycar.ui.leaderboard;

import android.graphics.Color;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class LeaderboardHelper {
    private static final DecimalFormat speedFormat;
    private static final DecimalFormat speedFormatForResults;
    private static final DecimalFormat fractionalFormat;

    static {
        // The US locale keeps '.' as the decimal separator whatever the device locale is. The
        // "###.000" pattern has no required integer digit, so 0.5 formats as ".500". The default
        // HALF_EVEN rounding applies.
        speedFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        speedFormat.applyPattern("###.000");

        // Uses the same pattern as speedFormat and differs only in its HALF_UP rounding.
        speedFormatForResults = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        speedFormatForResults.applyPattern("###.000");
        speedFormatForResults.setRoundingMode(RoundingMode.HALF_UP);

        fractionalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        // The "0.000" pattern keeps a leading zero, so 0.5 formats as "0.500".
        fractionalFormat.applyPattern("0.000");
    }

    private static final String DRIVER_LAP_TIME_OUTPUT_FORMAT_STRING = "%2d:%02d.%04d";

    /**
     * The low four digits give the fraction and the rest gives whole seconds. For example, 845123
     * gives fraction 5123 and 84 s, which is 1 min 24 s, so the result is " 1:24.5123" (minutes
     * are space-padded to width 2).
     */
    public static String convertLapValues(long lapTimeFromFeed) {
        long fraction = lapTimeFromFeed % 10000;
        long driverTimeCarriage = lapTimeFromFeed / 10000;
        long minutes = driverTimeCarriage / 60;
        long seconds = driverTimeCarriage % 60;
        return String.format(DRIVER_LAP_TIME_OUTPUT_FORMAT_STRING, minutes, seconds, fraction);
    }

    /**
     * Any value not listed falls back to black. WHITE maps to a dark gray (0x232323), not to
     * white.
     */
    public static int getTextColorFromProtobuff(int textColor) {
        switch (textColor) {
            case ErpMessageModel.LeaderBoardColors.Color.YELLOW:
                return Color.rgb(0xF8, 0xB9, 0x1E);
            case ErpMessageModel.LeaderBoardColors.Color.GREEN:
                return Color.rgb(0x00, 0xC9, 0x2B);
            case ErpMessageModel.LeaderBoardColors.Color.BLUE:
                return Color.rgb(0x00, 0x75, 0xC9);
            case ErpMessageModel.LeaderBoardColors.Color.PURPLE:
                return Color.rgb(0xAA, 0x00, 0xFF);
            case ErpMessageModel.LeaderBoardColors.Color.WHITE:
                return Color.rgb(0x23, 0x23, 0x23);
            default:
                return Color.BLACK;
        }
    }

    public static String getFormattedSpeed(double speed) {
        return speedFormat.format(speed);
    }

    public static String getFormattedSpeedWithRounding(float speed) {
        return speedFormatForResults.format(speed);
    }

    public static String getFormattedFractionValue(double value) {
        return fractionalFormat.format(value);
    }

    /**
     * Non-numeric text comes back unchanged. A null input makes parseDouble throw, the catch
     * swallows it, and null is returned. "1.5" becomes "1.500".
     */
    public static String getFormattedFractionValue(String value) {
        try {
            return getFormattedFractionValue(Double.parseDouble(value));
        } catch (Exception ignored) {

        }
        return value;
    }

    public static double calculateSpeed(double trackLen, long lapTime) {
        // A zero lap time returns 0 instead of dividing by zero.
        if (lapTime == 0)
            return 0;

        // lap time is given in ten-thousandths of a second
        double timeInSeconds = lapTime / 10000.0F;

        // Track length per second times 3600 gives the speed per hour in trackLen's unit. For
        // example, trackLen 2.5 with lapTime 400000 is 40 s, so 2.5 / 40 * 3600 = 225.
        return trackLen / timeInSeconds * 3600;
    }
}
