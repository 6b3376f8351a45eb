package com.jalnenix.mobile.vzw.indycar.ui.map;

import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.SparseArray;

import com.cybemex.indycar.AppRunner;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ServedApp;
import com.cybemex.indycar.ui.fragments.live.LiveRun;
import com.jalnenix.mobile.vzw.indycar.ui.map.view.CarDrawable;
import com.jalnenix.mobile.vzw.indycar.ui.map.view.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackMapTest {
    private ServedApp served;
    private AppRunner runner;

    @Before
    public void serve() throws Exception {
        served = new ServedApp();
    }

    @After
    public void stop() {
        served.close();
    }

    /**
     * The leaderboard's map (track 4 of the general configuration) draws the eight cars of the live session where
     * their telemetry puts them: on the racing line after they cross the line on track, on the pit lane once the
     * lap-3 crossings put cars 27 and 44 in the pit.
     */
    @Test
    public void leaderboardMapPlacesCarsOnTheRacingLineOrThePitLaneByTheirCrossings() throws Exception {
        MapView map = leaderboardMap();

        assertTrue(runner.runUntil(() -> placed(map, "12", false) && placed(map, "3", false), 30000));
        assertTrue(runner.runUntil(() -> placed(map, "27", true) && placed(map, "44", true) && placed(map, "12", false), 60000));
    }

    /** A track and pit path closed by an uppercase Z draw the same map: the cars are placed on the racing line. */
    @Test
    public void aPathClosedByAnUppercaseZPlacesTheCars() throws Exception {
        served.edit("feeds/GeneralConfiguration.json", "100,40z\", \"pitPath\": \"M110,150L290,150z", "100,40Z\", \"pitPath\": \"M110,150L290,150Z");
        MapView map = leaderboardMap();

        assertTrue(runner.runUntil(() -> placed(map, "12", false) && placed(map, "3", false), 30000));
    }

    /** Opens the live leaderboard from More, with the window shown, and returns its map. */
    private MapView leaderboardMap() throws Exception {
        runner = LiveRun.openLive(served);
        LiveRun.showWindow(runner);
        runner.tap("bottom_navigation_more").tap("Live Leaderboard");
        assertTrue(runner.runUntil(() -> runner.activity().findViewById(R.id.leaderboard_map) != null, 10000));
        return runner.activity().findViewById(R.id.leaderboard_map);
    }

    /** Whether the car is drawn centred on a point of the racing line (or of the pit lane). */
    private static boolean placed(MapView map, String carNumber, boolean inPit) {
        List<CarDrawable> cars = ReflectionHelpers.getField(map, "sortedCarDrawablesByRank");
        SparseArray<PointF> points = ReflectionHelpers.getField(map, inPit ? "equidistantTrackWithPitPoints" : "equidistantTrackPoints");
        int left = ReflectionHelpers.getField(map, "horizontalOffset");
        int top = ReflectionHelpers.getField(map, "verticalOffset");
        for (CarDrawable car : cars) {
            PointF position = car.getCar().getPosition();
            if (car.getCar().getCarNumber().equals(carNumber) && position != null && points.indexOfValue(position) >= 0) {
                Rect bounds = car.getBounds();
                return car.isVisible() && Math.abs(bounds.centerX() - left - position.x) <= 1 && Math.abs(bounds.centerY() - top - position.y) <= 1;
            }
        }
        return false;
    }
}
