/*
 * Shows a driver's lap speeds, lap times, qualifying lap speeds, gap and difference as label rows,
 * and picks which rows are visible from the session type and track type. applyHeartBeat stores the
 * latest heartbeat. It reruns the phone or tablet visibility rules only on the first heartbeat or
 * when the session type or track type changes. Those rules call setupVariableViews, which shows
 * the chosen parts and hides the rest of the twelve in variableViews. applyOverallResults fills
 * every text field whether or not it is visible; the qualifying lap speeds are worked out from lap
 * times and the stored heartbeat's track length, so they show dashes until a heartbeat has
 * arrived.
 */
package com.cybemex.indycar.ui.views.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.api.client.util.Objects;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.leaderboard.LeaderboardHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.model.enums.SessionType;
import com.cybemex.indycar.model.enums.TrackType;

import java.util.Arrays;
import java.util.List;

public class TelemetryInfoView extends FrameLayout {

    /**
     * Last heartbeat passed to applyHeartBeat; while it is null, every variable part stays hidden
     * and fillSpeedField shows dashes.
     */
    private ErpMessageModel.ErpHeartBeat heartBeat;

    // Speed
    private View bestLapSpeedPart;
    /**
     * Each ...Part field is the row container whose visibility is toggled, and the matching
     * ...View is the TextView inside it that applyOverallResults writes.
     */
    private TextView bestLapSpeedView;
    private View lastLapSpeedPart;
    private TextView lastLapSpeedView;
    private View lapOneSpeedPart;
    private TextView lapOneSpeedView;
    private View lapTwoSpeedPart;
    private TextView lapTwoSpeedView;
    private View lapThreeSpeedPart;
    private TextView lapThreeSpeedView;
    private View lapFourSpeedPart;
    private TextView lapFourSpeedView;
    private View avgSpeedPart;
    private TextView avgSpeedView;
    private View warmupSpeedPart;
    private TextView warmupSpeedView;

    // Time
    private View bestLapTimePart;
    private TextView bestLapTimeView;
    private View lastLapTimePart;
    private TextView lastLapTimeView;


    private View diffPart;
    private TextView diffView;
    private View gapPart;
    private TextView gapView;

    /**
     * Read once at initialization; decides whether applyHeartBeat runs the tablet or the phone
     * visibility rules.
     */
    private boolean isTablet;

    /**
     * Every part whose visibility setupVariableViews controls; a part not listed here is never
     * shown or hidden by the session rules.
     */
    private View[] variableViews;

    public TelemetryInfoView(Context context) {
        super(context);
        initialize(context);
    }

    public TelemetryInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TelemetryInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Shared by all three constructors: inflates the layout into this frame, caches the child
     * views, then hides every variable part because no heartbeat has arrived yet.
     */
    private void initialize(Context context) {
        isTablet = Utils.isDeviceTablet(context);
        LayoutInflater.from(context).inflate(R.layout.telemetry_info_view, this, true);

        bestLapSpeedPart = findViewById(R.id.telemetry_info_best_lap_speed_part);
        bestLapSpeedView = (TextView) findViewById(R.id.telemetry_info_best_lap_speed);

        bestLapTimePart = findViewById(R.id.telemetry_info_best_lap_time_part);
        bestLapTimeView = (TextView) findViewById(R.id.telemetry_info_best_lap_time);
        lastLapSpeedPart = findViewById(R.id.telemetry_info_last_lap_speed_part);
        lastLapSpeedView = (TextView) findViewById(R.id.telemetry_info_last_lap_speed);
        lastLapTimePart = findViewById(R.id.telemetry_info_last_lap_time_part);
        lastLapTimeView = (TextView) findViewById(R.id.telemetry_info_last_lap_time);

        lapOneSpeedPart = findViewById(R.id.telemetry_info_lap1_speed_part);
        lapOneSpeedView = (TextView) findViewById(R.id.telemetry_info_lap1_speed);
        lapTwoSpeedPart = findViewById(R.id.telemetry_info_lap2_speed_part);
        lapTwoSpeedView = (TextView) findViewById(R.id.telemetry_info_lap2_speed);
        lapThreeSpeedPart = findViewById(R.id.telemetry_info_lap3_speed_part);
        lapThreeSpeedView = (TextView) findViewById(R.id.telemetry_info_lap3_speed);
        lapFourSpeedPart = findViewById(R.id.telemetry_info_lap4_speed_part);
        lapFourSpeedView = (TextView) findViewById(R.id.telemetry_info_lap4_speed);

        avgSpeedPart = findViewById(R.id.telemetry_info_avg_part);
        avgSpeedView = (TextView) findViewById(R.id.telemetry_info_avg);

        warmupSpeedPart = findViewById(R.id.telemetry_info_warmup_speed_part);
        warmupSpeedView = (TextView) findViewById(R.id.telemetry_info_warmup_speed);

        diffPart = findViewById(R.id.telemetry_info_diff_part);
        diffView = (TextView) findViewById(R.id.telemetry_info_diff);

        gapPart = findViewById(R.id.telemetry_info_gap_part);
        gapView = (TextView) findViewById(R.id.telemetry_info_gap);

        // Built only after all findViewById lookups, so it holds the inflated parts rather than
        // nulls.
        variableViews = new View[]{bestLapSpeedPart, bestLapTimePart, lastLapSpeedPart, lastLapTimePart,
                lapOneSpeedPart, lapTwoSpeedPart, lapThreeSpeedPart, lapFourSpeedPart,
                warmupSpeedPart, avgSpeedPart, diffPart, gapPart};

        // Called with no arguments, so every variable part starts GONE.
        setupVariableViews();
    }

    /**
     * Chooses the visible parts from the heartbeat's session type and track type. Practice, race
     * and non-oval qualifying show best, last, diff and gap, as speeds on ovals and as times
     * elsewhere, and hide the gap divider. Oval qualifying shows lap 1 and 2 speeds plus either
     * warm-up speed or average and diff, and hides the diff divider. Any other session shows four
     * lap speeds and the average, and hides the average-speed divider.
     */
    private void updatePhonePartsVisibility() {

        // With no heartbeat, every variable part is hidden and the dividers are left as they are.
        if (heartBeat == null) {
            setupVariableViews();
            return;
        }


        final SessionType sessionType = SessionType.getSessionType(heartBeat);
        // All three dividers are reset first because each branch below hides exactly one; without
        // the reset, a divider hidden for an earlier session would stay hidden.
        findViewById(R.id.divider_gap).setVisibility(VISIBLE);
        findViewById(R.id.divider_diff).setVisibility(VISIBLE);
        findViewById(R.id.divider_avg_speed).setVisibility(VISIBLE);

        switch (sessionType) {

            case PRACTICE:
                switch (TrackType.getTrackType(heartBeat)) {
                    case OVAL:
                        setupVariableViews(bestLapSpeedPart, lastLapSpeedPart, diffPart, gapPart);
                        findViewById(R.id.divider_gap).setVisibility(GONE);
                        break;
                    default:
                        setupVariableViews(bestLapTimePart, lastLapTimePart, diffPart, gapPart);
                        findViewById(R.id.divider_gap).setVisibility(GONE);
                        break;
                }
                break;

            case RACE:
                switch (TrackType.getTrackType(heartBeat)) {
                    case OVAL:
                        setupVariableViews(bestLapSpeedPart, lastLapSpeedPart, diffPart, gapPart);
                        findViewById(R.id.divider_gap).setVisibility(GONE);
                        break;
                    default:
                        setupVariableViews(bestLapTimePart, lastLapTimePart, diffPart, gapPart);
                        findViewById(R.id.divider_gap).setVisibility(GONE);
                        break;
                }
                break;

            case QUALIFYING:
                switch (TrackType.getTrackType(heartBeat)) {
                    case OVAL:
                        // A doubleheader oval qualifying session shows the warm-up speed in place
                        // of the average and diff parts.
                        if (heartBeat.getIsDoubleheader()) {
                            setupVariableViews(lapOneSpeedPart, lapTwoSpeedPart, warmupSpeedPart);
                        } else {
                            setupVariableViews(lapOneSpeedPart, lapTwoSpeedPart, avgSpeedPart, diffPart);
                        }
                        findViewById(R.id.divider_diff).setVisibility(GONE);
                        break;
                    default:
                        setupVariableViews(bestLapTimePart, lastLapTimePart, diffPart, gapPart);
                        findViewById(R.id.divider_gap).setVisibility(GONE);
                        break;
                }
                break;
            default:
                // Any session type other than practice, race and qualifying lands here.
                setupVariableViews(lapOneSpeedPart, lapTwoSpeedPart, lapThreeSpeedPart, lapFourSpeedPart, avgSpeedPart);
                findViewById(R.id.divider_avg_speed).setVisibility(GONE);
                break;
        }
    }

    /**
     * Selects the same parts and dividers as updatePhonePartsVisibility for every session and
     * track type, including the divider reset; applyHeartBeat calls this one instead when isTablet
     * is set.
     */
    private void updateTabletPartsVisibility() {

        if (heartBeat == null) {
            setupVariableViews();
            return;
        }

        final SessionType sessionType = SessionType.getSessionType(heartBeat);
        findViewById(R.id.divider_gap).setVisibility(VISIBLE);
        findViewById(R.id.divider_diff).setVisibility(VISIBLE);
        findViewById(R.id.divider_avg_speed).setVisibility(VISIBLE);

        switch (sessionType) {

            case PRACTICE:
                switch (TrackType.getTrackType(heartBeat)) {
                    case OVAL:
                        setupVariableViews(bestLapSpeedPart, lastLapSpeedPart, diffPart, gapPart);
                        findViewById(R.id.divider_gap).setVisibility(GONE);
                        break;
                    default:
                        setupVariableViews(bestLapTimePart, lastLapTimePart, diffPart, gapPart);
                        findViewById(R.id.divider_gap).setVisibility(GONE);
                        break;
                }
                break;

            case RACE:
                switch (TrackType.getTrackType(heartBeat)) {
                    case OVAL:
                        setupVariableViews(bestLapSpeedPart, lastLapSpeedPart, diffPart, gapPart);
                        findViewById(R.id.divider_gap).setVisibility(GONE);
                        break;
                    default:
                        setupVariableViews(bestLapTimePart, lastLapTimePart, diffPart, gapPart);
                        findViewById(R.id.divider_gap).setVisibility(GONE);
                        break;
                }
                break;

            case QUALIFYING:
                switch (TrackType.getTrackType(heartBeat)) {
                    case OVAL:
                        if (heartBeat.getIsDoubleheader()) {
                            setupVariableViews(lapOneSpeedPart, lapTwoSpeedPart, warmupSpeedPart);
                        } else {
                            setupVariableViews(lapOneSpeedPart, lapTwoSpeedPart, avgSpeedPart, diffPart);
                        }
                        findViewById(R.id.divider_diff).setVisibility(GONE);
                        break;
                    default:
                        setupVariableViews(bestLapTimePart, lastLapTimePart, diffPart, gapPart);
                        findViewById(R.id.divider_gap).setVisibility(GONE);
                        break;
                }
                break;
            default:
                setupVariableViews(lapOneSpeedPart, lapTwoSpeedPart, lapThreeSpeedPart, lapFourSpeedPart, avgSpeedPart);
                findViewById(R.id.divider_avg_speed).setVisibility(GONE);
                break;
        }
    }

    /**
     * Stores the new heartbeat on every call, but recomputes visibility only on the first
     * heartbeat or when the session type or track type differs from the stored one. Example: a
     * second race heartbeat on the same oval leaves forUpdate false, while a following qualifying
     * heartbeat makes it true. Once a heartbeat is stored, value must not be null, because its
     * session type is read.
     */
    public void applyHeartBeat(ErpMessageModel.ErpHeartBeat value) {
        boolean forUpdate = heartBeat == null || !Objects.equal(heartBeat.getSessionType(), value.getSessionType()) || !Objects.equal(heartBeat.trackType, value.trackType);
        // Assigned before the update methods run, because they read the field and not the
        // parameter.
        heartBeat = value;
        if (forUpdate) {
            if (isTablet) {
                updateTabletPartsVisibility();
            } else {
                updatePhonePartsVisibility();
            }
        }
    }

    /**
     * Writes every field, visible or not, so parts revealed by a later session change already hold
     * the latest values; missing values become the dashes string.
     */
    public void applyOverallResults(ErpMessageModel.ErpOverallResults value) {
        // The qualifying lap values are times; fillSpeedField turns each one into a speed.
        fillSpeedField(lapOneSpeedView, value.lap1QualTime);
        fillSpeedField(lapTwoSpeedView, value.lap2QualTime);
        fillSpeedField(lapThreeSpeedView, value.lap3QualTime);
        fillSpeedField(lapFourSpeedView, value.lap4QualTime);

        // Commas are stripped before parsing, so "1,234.5" is compared as 1234.5; a zero or
        // negative last or best speed shows dashes, while a positive one is shown as given, with
        // its commas.
        if (value.getLastSpeed() != null && Float.parseFloat(value.getLastSpeed().replaceAll(",", "")) > 0)
            lastLapSpeedView.setText(value.getLastSpeed());
        else
            lastLapSpeedView.setText(R.string.dashes);
        if (value.getBestSpeed() != null && Float.parseFloat(value.getBestSpeed().replaceAll(",", "")) > 0)
            bestLapSpeedView.setText(value.getBestSpeed());
        else
            bestLapSpeedView.setText(R.string.dashes);
        // Average and warm-up speeds are shown whenever present, with no sign check.
        if (value.getAverageSpeed() != null)
            avgSpeedView.setText(value.getAverageSpeed());
        else
            avgSpeedView.setText(R.string.dashes);

        if (value.getWarmUpQualSpeed() != null)
            warmupSpeedView.setText(value.getWarmUpQualSpeed());
        else
            warmupSpeedView.setText(R.string.dashes);

        // A converted lap time of 50 or more characters is shown as dashes instead.
        if (LeaderboardHelper.convertLapValues(value.lastLapTime).length() < 50)
            lastLapTimeView.setText(LeaderboardHelper.convertLapValues(value.lastLapTime));
        else
            lastLapTimeView.setText(R.string.dashes);
        if (LeaderboardHelper.convertLapValues(value.bestLapTime).length() < 50)
            bestLapTimeView.setText(LeaderboardHelper.convertLapValues(value.bestLapTime));
        else
            bestLapTimeView.setText(R.string.dashes);

        // TextUtils.isEmpty is true for both null and "", so either shows dashes.
        if (!TextUtils.isEmpty(value.behindLeader))
            diffView.setText(value.behindLeader);
        else
            diffView.setText(R.string.dashes);

        if (!TextUtils.isEmpty(value.gapPreceding))
            gapView.setText(value.gapPreceding);
        else
            gapView.setText(R.string.dashes);
    }

    /**
     * Clears every text to empty rather than dashes, and leaves the stored heartbeat and part
     * visibility unchanged, so a later heartbeat with the same session and track type does not
     * recompute visibility.
     */
    public void resetData() {
        bestLapSpeedView.setText(null);
        lastLapSpeedView.setText(null);

        lapOneSpeedView.setText(null);
        lapTwoSpeedView.setText(null);
        lapThreeSpeedView.setText(null);
        lapFourSpeedView.setText(null);
        avgSpeedView.setText(null);

        lastLapTimeView.setText(null);
        bestLapTimeView.setText(null);
        diffView.setText(null);
        gapView.setText(null);
        warmupSpeedView.setText(null);
    }

    /**
     * Converts a lap time in milliseconds into a formatted speed using the stored heartbeat's
     * track length. A negative time, a missing heartbeat, a computed speed of exactly zero, or any
     * exception, such as a track length that does not parse as a double, shows dashes.
     */
    private void fillSpeedField(TextView field, long timeInMillis) {
        if (timeInMillis < 0 || heartBeat == null) {
            field.setText(R.string.dashes);
        } else {
            try {
                double calculatedSpeed = LeaderboardHelper.calculateSpeed(Double.parseDouble(heartBeat.trackLength), timeInMillis);
                if (calculatedSpeed == 0)
                    field.setText(R.string.dashes);
                else
                    field.setText(LeaderboardHelper.getFormattedSpeed(calculatedSpeed));
            } catch (Exception ex) {
                field.setText(R.string.dashes);
            }
        }
    }

    /**
     * Shows exactly the given parts and sets every other entry of variableViews to GONE, so each
     * call fully replaces the previous selection; with no arguments, all twelve are hidden, and
     * arguments not in variableViews have no effect.
     */
    private void setupVariableViews(View... theViewsThatShouldBeVisible) {
        List<View> visibilityViews = Arrays.asList(theViewsThatShouldBeVisible);
        for (View variableView : variableViews) {
            if (visibilityViews.contains(variableView)) {
                variableView.setVisibility(VISIBLE);
            } else {
                variableView.setVisibility(GONE);
            }
        }
    }
}
