/*
 * Static helpers over driver and standings feeds: picking a team's drivers, finding a driver's
 * stats and points, deriving age and a readable birth date from a "MM/dd/yyyy" string, and
 * locating a favorite's position. Lookups scan linearly and signal absence with an empty list,
 * null or -1. Unparseable birth dates are logged and give 0 or "".
 */
package com.cybemex.indycar.model.utils;

import android.util.Pair;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.zuzuk.utils.Lc;

public class DriversAndTeamsUtils {
    private static final String DRIVER_BIRTHDAY_STRING_FORMAT = "MMMM d, yyyy";
    private static final String DRIVER_BIRTHDAY_DATE_FORMAT = "MM/dd/yyyy";

    public static String getFullName(ErpMessageModel.ErpOverallResults result) {
        // The two parts are joined with one space; Java string concatenation renders a null part
        // as "null".
        return result.firstName + " " + result.lastName;
    }

    public static List<DriverModel.Driver> getTeamDrivers(DriverFeedModel.DriverFeed driverFeed, int teamId) {
        List<DriverModel.Driver> driversOfTeam = new ArrayList<>();
        // A feed without a drivers array yields an empty list, never null, and matches keep their
        // feed order.
        if (driverFeed.drivers != null) {
            for (DriverModel.Driver driver : driverFeed.drivers) {
                if (teamId == driver.getTeamId()) {
                    driversOfTeam.add(driver);
                }
            }
        }
        return driversOfTeam;
    }

    public static Pair<DriverModel.Stats, DriverModel.Point> getDriverStandingsInfo(StandingFeedModel.StandingFeed standingsFeed, int driverId) {
        if (standingsFeed.standings == null) {
            return null;
        }
        // The first entry with the id wins; null comes back both when standings are missing and
        // when nothing matches, so callers cannot tell the two apart.
        for (DriverModel.Driver driver : standingsFeed.standings) {
            if (driverId == driver.getDriverId()) {
                return new Pair<>(driver.stats, driver.point);
            }
        }
        return null;
    }

    public static int getDriverAge(DriverModel.Driver driver) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DRIVER_BIRTHDAY_DATE_FORMAT, Locale.US);
        Date birthDayDate;
        try {
            birthDayDate = dateFormat.parse(driver.getBirthDate());
        } catch (ParseException e) {
            Lc.e("Wrong driver birth date", e);
            return 0;
        }

        Calendar todayDateCal = Calendar.getInstance(Locale.US);
        todayDateCal.setTime(new Date());

        Calendar driverBirthDateCal = Calendar.getInstance(Locale.US);
        driverBirthDateCal.setTime(birthDayDate);

        // Starts from the difference in calendar years, then subtracts one if this year's birthday
        // is still ahead: a later birth month, or the same month with a later day. For example,
        // years thirty apart with birth month 10 and current month 4 give 30 - 1 = 29.
        int age = todayDateCal.get(Calendar.YEAR) - driverBirthDateCal.get(Calendar.YEAR);
        if (driverBirthDateCal.get(Calendar.MONTH) > todayDateCal.get(Calendar.MONTH)) {
            age--;
        } else if (driverBirthDateCal.get(Calendar.MONTH) == todayDateCal.get(Calendar.MONTH) && driverBirthDateCal.get(Calendar.DAY_OF_MONTH) > todayDateCal.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    public static String getDriverBirthDateString(DriverModel.Driver driver) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(DRIVER_BIRTHDAY_DATE_FORMAT, Locale.US);
        Date birthDayDate;
        try {
            birthDayDate = dateFormat.parse(driver.getBirthDate());
        } catch (ParseException e) {
            Lc.e("Wrong driver birth date", e);
            return "";
        }
        // The same formatter is reused with the output pattern, so the result is US English with a
        // full month name, unpadded day and four-digit year.
        dateFormat.applyPattern(DRIVER_BIRTHDAY_STRING_FORMAT);
        return dateFormat.format(birthDayDate);
    }

    public static int findFavoritePosition(List<UserFavorite> favoritesList, int favEntityId) {
        if (favoritesList != null) {
            for (UserFavorite userFavorite : favoritesList) {
                // Returns the stored position of the first favorite with this id; -1 for a null
                // list or when none matches.
                if (userFavorite.getId() == favEntityId) {
                    return userFavorite.getPosition();
                }
            }
        }
        return -1;
    }
}
