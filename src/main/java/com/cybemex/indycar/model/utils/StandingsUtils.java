/*
 * Fills a row of up to three driver cards from standings data. Each bind method walks the first
 * entries of its driver list and takes the child of the parent layout at the same index. It writes
 * the driver's name, picture, position and points or earnings into that child. Name and picture go
 * through the shared helpers bindDriverName and bindDriverHeadShot. The parent must hold a
 * LinearLayout child, with the expected views inside, for every driver bound. Taps on banner and
 * rookie cards report the driver id through ItemClickListener.
 */
package com.cybemex.indycar.model.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.scheduledrace.DriverInfo;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.utils.SharedPreferencesUtils;
import com.cybemex.indycar.utils.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
This utility class loads standings card information
 */
public class StandingsUtils {

    /**
     * Caps the cards filled per call. Most loops also stop at the end of the driver list, so two
     * drivers fill only the first two children and leave the third as it was.
     */
    private static final int DRIVERS_MAX_COUNT_WITH_RESULTS_CARD = 3;

    /**
     * Binds overall standings. Position and points fall back to the dashes string when the driver
     * has no point record or the field is unset: a record with a position but no points shows the
     * position and dashes.
     */
    public static void bindStandingsBanner(StandingFeedModel.StandingFeed standingFeed, LinearLayout parentLinearLayout, final ItemClickListener clickListener) {
        List<DriverModel.Driver> drivers = Arrays.asList(standingFeed.standings);
        Integer seriesId = 55;
        for (int i = 0; i < DRIVERS_MAX_COUNT_WITH_RESULTS_CARD && i < standingFeed.standings.length; i++) {
            final DriverModel.Driver driver = drivers.get(i);
            LinearLayout linearLayout = (LinearLayout) parentLinearLayout.getChildAt(i);
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout rankingBackground = linearLayout.findViewById(R.id.rank_layout);
            // The series preference is read again on every pass. Only the value 56 changes the
            // rank background; other values leave whatever background the layout already has.
            seriesId = SharedPreferencesUtils.INSTANCE.getSelectedIndyCarSeries(parentLinearLayout.getContext(), "selectedIndyCarSeries");
            if (seriesId == 56) {
                rankingBackground.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_red);
            }

            // The final driver is captured per iteration, so a tap reports that card's driver id
            // rather than the loop index.
            linearLayout.setOnClickListener((view)-> clickListener.onItemClick(driver.getDriverId()));

            TextView driverName = linearLayout.findViewById(R.id.driver_name);
            TextView position = linearLayout.findViewById(R.id.position);
            TextView points = linearLayout.findViewById(R.id.points);
            CloudinaryImageView driverHeroShot = linearLayout.findViewById(R.id.driver_hero_shot);

            bindDriverName(driver, driverName);
            bindDriverHeadShot(driver, driverHeroShot);
            if (driver.point != null && driver.point.hasOverallPosition()) {
                position.setText(Integer.toString(driver.point.getOverallPosition()));
            } else {
                position.setText(R.string.dashes);
            }
            if (driver.point != null && driver.point.hasOverallPoints()) {
                // Points get a " Pts" suffix, so 412 shows as "412 Pts".
                points.setText(driver.point.getOverallPoints() + " Pts");
            } else {
                points.setText(R.string.dashes);
            }
        }
    }

    /**
     * Uses the same card layout as bindStandingsBanner but binds rookie rankings, and reads the
     * series preference once before the loop. The rookie position is written without a presence
     * check, and missing rookie points show a literal three-dash string.
     */
    public static void bindRookiesStandings(StandingFeedModel.StandingFeed standingFeed, LinearLayout parentLinearLayout, final ItemClickListener clickListener) {
        List<DriverModel.Driver> drivers = Arrays.asList(standingFeed.standings);
        Integer seriesId = 55;
        seriesId = SharedPreferencesUtils.INSTANCE.getSelectedIndyCarSeries(parentLinearLayout.getContext(), "selectedIndyCarSeries");
        for (int i = 0; i < DRIVERS_MAX_COUNT_WITH_RESULTS_CARD && i < standingFeed.standings.length; i++) {
            final DriverModel.Driver driver = drivers.get(i);
            LinearLayout linearLayout = (LinearLayout) parentLinearLayout.getChildAt(i);
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout rankingBackground = linearLayout.findViewById(R.id.rank_layout);
            
            if (seriesId == 56) {
                rankingBackground.setBackgroundResource(R.drawable.race_hub_past_winner_year_background_red);
            }

            linearLayout.setOnClickListener((view)-> clickListener.onItemClick(driver.getDriverId()));

            TextView driverName = linearLayout.findViewById(R.id.driver_name);
            TextView position = linearLayout.findViewById(R.id.position);
            TextView points = linearLayout.findViewById(R.id.points);
            CloudinaryImageView driverHeroShot = linearLayout.findViewById(R.id.driver_hero_shot);

            bindDriverName(driver, driverName);
            bindDriverHeadShot(driver, driverHeroShot);
            position.setText(String.valueOf(driver.getRookiePosition()));
            // check if we have rookie standings points
            points.setText(driver.hasRookiePoints() ? String.valueOf(driver.getRookiePoints()) + " Pts" : "---");
        }
    }

    /**
     * Binds the first three drivers of a prepared list, with no click listener or series
     * background. The points view gets the earnings text exactly as returned, with no suffix.
     */
    public static void bindGoodChallengeStandings(ArrayList<DriverModel.Driver> driversProvider, LinearLayout parentLinearLayout) {
        List<DriverModel.Driver> drivers = driversProvider;
        for (int i = 0; i < DRIVERS_MAX_COUNT_WITH_RESULTS_CARD && i < drivers.size(); i++) {
            final DriverModel.Driver driver = drivers.get(i);
            LinearLayout linearLayout = (LinearLayout) parentLinearLayout.getChildAt(i);
            linearLayout.setVisibility(View.VISIBLE);

            TextView driverName = linearLayout.findViewById(R.id.driver_name);
            TextView position = linearLayout.findViewById(R.id.position);
            TextView points = linearLayout.findViewById(R.id.points);
            CloudinaryImageView driverHeroShot = linearLayout.findViewById(R.id.driver_hero_shot);

            bindDriverName(driver, driverName);
            bindDriverHeadShot(driver, driverHeroShot);
            position.setText(String.valueOf(driver.getPeopleReadyPosition()));
            // check which position
            if (i == 0) {
                points.setText(driver.getPeopleReadyEarnings());
            } else if (i == 1) {
                points.setText(driver.getPeopleReadyEarnings());
            } else
                    points.setText(driver.getPeopleReadyEarnings());

        }
    }


    /**
     * Always reads exactly three entries and three children and never changes visibility. With
     * fewer than three items, get throws IndexOutOfBoundsException.
     */
    public static void bindCompletedRaceData(List<DriverInfo> driverInfoList, LinearLayout parentLinearLayout) {
        for (int i = 0; i < DRIVERS_MAX_COUNT_WITH_RESULTS_CARD; i++) {
            DriverInfo driverInfo = driverInfoList.get(i);
            LinearLayout linearLayout = (LinearLayout) parentLinearLayout.getChildAt(i);

            TextView driverName = linearLayout.findViewById(R.id.driver_name);
            TextView position = linearLayout.findViewById(R.id.position);
            CloudinaryImageView driverHeroShot = linearLayout.findViewById(R.id.driver_hero_shot);

            driverName.setText(driverInfo.getName());
            position.setText(String.valueOf(driverInfo.getRank()));
            driverHeroShot.setImageUrl(driverInfo.getImageUrl());

        }
    }


    /**
     * Writes the dashes string when the driver has no name, so the view never keeps an earlier
     * card's name.
     */
    public static void bindDriverName(DriverModel.Driver driver, TextView driverName) {
        if (driver.hasName()) {
            driverName.setText(TextUtils.multiLineString(driver.getName()));
        } else {
            driverName.setText(R.string.dashes);
        }
    }

    /**
     * Sets the image only when a head shot URL is present; otherwise the view keeps its current
     * image. It behaves the same as bindDriverHeadShot, which is the one the bind methods call.
     */
    public static void bindDriverHeroShot(DriverModel.Driver driver, CloudinaryImageView driverHeroShot) {
        if (driver.hasHeadShotUrl()) {
            driverHeroShot.setImageUrl(driver.getHeadShotUrl());
        }
    }

    public static void bindDriverHeadShot(DriverModel.Driver driver, CloudinaryImageView driverHeroShot) {
        if (driver.hasHeadShotUrl()) {
            driverHeroShot.setImageUrl(driver.getHeadShotUrl());
        }
    }

    /**
     * Linear search that returns the first driver whose id matches, or null when none matches or
     * the list is empty.
     */
    public static DriverModel.Driver getDriverbyId(int driverId, List<DriverModel.Driver> drivers) {
        for (DriverModel.Driver driver : drivers) {
            if (driverId == driver.getDriverId()) {
                return driver;
            }
        }
        return null;
    }

    public interface ItemClickListener {
        void onItemClick(int resourceID);
    }

}
