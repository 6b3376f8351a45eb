/*
 * Binds one leaderboard row and decides which of its data columns are visible. The constructor
 * looks up every column view once, then builds two id-to-view tables (one for the main columns,
 * one for the "filtered" copies) and a fixed array of switchable views. updateColumns maps a
 * LeaderboardType to a preset list of columns, and setupVariableViews shows those and hides every
 * other view in the array. For ALL_DATA_FILTERED the caller must first hand over a settings list
 * through showFilteredData, after which each setting's checked flag decides its column. Series id
 * 56 gets presets without the engine and hybrid columns.
 */
package com.cybemex.indycar.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting;
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView;
import com.cybemex.indycar.ui.views.home.LeaderboardType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds direct references to the row's child views so they are found once per holder rather than
 * on every bind; the adapter fills and toggles them through the public fields and the show
 * methods.
 */
public class BaseLeaderboardAdapterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fixed for the holder's lifetime; compared against 56 in showAllDataView,
     * showVisualLeaderboard and showAllDataFiltered to pick a reduced column set.
     */
    private final int seriesId;
    public final ObservableHorizontalScrollView horizontallScrollView;

    public final View mainLayout;
    public final LinearLayout horizontalItemsHolder;
    public final TextView positionView;
    public final RelativeLayout positionViewLay;
    public final ImageView positionDownArrow;
    public final ImageView positionUpArrow;

    public final View followingColumnView;

    public final View haveVideoColumnView;
    public final TextView startPositionView;

    public final TextView positionDeltaView;

    public final View tireTypeColumnView;
    public final TextView bestLapSpeedView;
    public final TextView lastLapSpeedView;
    public final TextView bestLapTimeView;
    public final TextView lastLapTimeView;
    public final TextView avgSpeedView;
    public final TextView totalTimeView;
    public final TextView totalStopsView;
    public final TextView sincePitView;

    /**
     * Private, unlike the other column views, so outside code can reach these two only through the
     * presets or the id tables.
     */
    private final TextView sinceDeployRegen;
    private final TextView sinceBatteryPercent;
    public final TextView totalLapsView;
    public final RelativeLayout leaderboardStatusInPit;
    public final TextView pushToPassLeftView;

    public final TextView commentView;
    public final View carImageColumnView;

    public final View engineImageColumnView;
    public final ImageView driverPreferenceImageView;
    public final TextView diffView;
    public final TextView gapTime;
    public final TextView warmup;
    public final TextView lap1;
    public final TextView lap2;
    public final TextView warmupTime;
    public final TextView lap1Time;
    public final TextView lap2Time;
    public final TextView lap3;
    public final TextView lap4;
    public final TextView leaderboardRacePosition;
    public final TextView leaderboardChampPoints;
    public final TextView leaderboardBehind;

    public final View live_audio;
    public final View live_video;
    /**
     * The complete set of views that the presets switch; a view not in this array (position,
     * arrows, follow button, main layout, every filtered view) is never touched by
     * setupVariableViews.
     */
    private final View[] variableViews;
    /**
     * Not final, unlike the other views, although the constructor is the only place in this class
     * that assigns it.
     */
    public RelativeLayout layoutAllData;

    public final View engineImageViewFiltered;
    public final TextView positionFiletered;
    public final TextView startedPositionFiltered;
    public final View tireFiltered;
    public final TextView bestLapSpeedFiltered;
    public final TextView lastLapSpeedFiltered;
    public final TextView bestLapTimeFiltered;
    public final TextView lastLapTimeFiltered;
    public final TextView avgSpeedFiltered;
    public final TextView totalTimeFiltered;
    public final TextView diffFiltered;
    public final TextView gapFiltered;
    public final TextView sincePitFiltered;
    private final TextView sinceDeployRegenFiltered;
    private final TextView sinceBatteryPercentFiltered;
    public final RelativeLayout leaderboardStatusInPitFiltered;
    public final TextView totalLapsFiltered;
    public final TextView totalStopsFiltered;
    public final TextView pushToPassLeftFiltered;
    public final TextView warmupFiltered;
    public final TextView lap1Filtered;
    public final TextView lap2Filtered;
    public final TextView lap3Filtered;
    public final TextView lap4Filtered;
    public final TextView racePositionFiltered;
    public final TextView champPointsFiltered;
    public final TextView behindFiltered;
    public final TextView commentFiltered;
    public final View carIllustrationFiltered;

    /**
     * Two parallel tables with the same column ids in the same order; the first holds the main
     * views, the second their filtered counterparts.
     */
    private List<AllDataView> allDataViewList, allDataViewListFiltered;
    /**
     * Stays null until showFilteredData is called; while null, the filtered preset does nothing.
     */
    private List<LeaderboardSetting> leaderboardColumnList;

    /**
     * findViewById returns null for an id the inflated layout lacks, so every id referenced here
     * is expected to exist in the row layout passed as itemView.
     */
    public BaseLeaderboardAdapterViewHolder(View itemView, int seriesId) {
        super(itemView);
        this.seriesId = seriesId;

        horizontallScrollView = (ObservableHorizontalScrollView) itemView.findViewById(R.id.scrollable_part_container);
        horizontalItemsHolder = (LinearLayout) itemView.findViewById(R.id.horizontal_items_holder);
        positionView = (TextView) itemView.findViewById(R.id.leaderboard_item_position);
        positionViewLay = (RelativeLayout) itemView.findViewById(R.id.position_layout);
        positionDownArrow = (ImageView) itemView.findViewById(R.id.leaderboard_arrow_down);
        positionUpArrow = (ImageView) itemView.findViewById(R.id.leaderboard_arrow_up);
        followingColumnView = itemView.findViewById(R.id.leaderboard_column_follow_btn);
        mainLayout = itemView.findViewById(R.id.mainItemLayout);
        haveVideoColumnView = itemView.findViewById(R.id.leaderboard_column_have_video);
        startPositionView = (TextView) itemView.findViewById(R.id.leaderboard_column_starting_position);
        positionDeltaView = (TextView) itemView.findViewById(R.id.leaderboard_column_position_delta);
        tireTypeColumnView = itemView.findViewById(R.id.leaderboard_column_tire_type);
        bestLapSpeedView = (TextView) itemView.findViewById(R.id.leaderboard_column_best_lap_speed);
        lastLapSpeedView = (TextView) itemView.findViewById(R.id.leaderboard_column_last_lap_speed);
        bestLapTimeView = (TextView) itemView.findViewById(R.id.leaderboard_column_best_lap_time);
        lastLapTimeView = (TextView) itemView.findViewById(R.id.leaderboard_column_last_lap_time);
        avgSpeedView = (TextView) itemView.findViewById(R.id.leaderboard_column_avg_speed);
        totalTimeView = (TextView) itemView.findViewById(R.id.leaderboard_column_total_time);
        totalStopsView = (TextView) itemView.findViewById(R.id.leaderboard_column_total_stops);
        sincePitView = (TextView) itemView.findViewById(R.id.leaderboard_column_since_pit);
        sinceDeployRegen = (TextView) itemView.findViewById(R.id.leaderboard_column_deploy_regen);
        sinceBatteryPercent = (TextView) itemView.findViewById(R.id.leaderboard_column_battery_percent);
        totalLapsView = (TextView) itemView.findViewById(R.id.leaderboard_column_total_laps);
        leaderboardStatusInPit = (RelativeLayout) itemView.findViewById(R.id.leaderboard_status_in_pit);
        pushToPassLeftView = (TextView) itemView.findViewById(R.id.leaderboard_column_push_to_pass);
        commentView = (TextView) itemView.findViewById(R.id.leaderboard_column_comment);
        carImageColumnView = itemView.findViewById(R.id.leaderboard_car_image_column);
        engineImageColumnView = itemView.findViewById(R.id.leaderboard_column_engine);
        driverPreferenceImageView = (ImageView) itemView.findViewById(R.id.driver_preference_icon);
        diffView = (TextView) itemView.findViewById(R.id.leaderboard_column_diff);
        gapTime = (TextView) itemView.findViewById(R.id.leaderboard_column_gap);
        warmup = (TextView) itemView.findViewById(R.id.leaderboard_column_warmup);
        lap1 = (TextView) itemView.findViewById(R.id.leaderboard_column_lap1);
        lap2 = (TextView) itemView.findViewById(R.id.leaderboard_column_lap2);
        warmupTime = (TextView) itemView.findViewById(R.id.leaderboard_column_warmup_time);
        lap1Time = (TextView) itemView.findViewById(R.id.leaderboard_column_lap1_time);
        lap2Time = (TextView) itemView.findViewById(R.id.leaderboard_column_lap2_time);
        lap3 = (TextView) itemView.findViewById(R.id.leaderboard_column_lap3);
        lap4 = (TextView) itemView.findViewById(R.id.leaderboard_column_lap4);
        leaderboardRacePosition = (TextView) itemView.findViewById(R.id.leaderboard_race_position);
        leaderboardChampPoints = (TextView) itemView.findViewById(R.id.leaderboard_champ_points);
        leaderboardBehind = (TextView) itemView.findViewById(R.id.leaderboard_behind);

        live_audio = itemView.findViewById(R.id.leaderboard_column_audio);
        live_video = itemView.findViewById(R.id.leaderboard_column_video);

        layoutAllData = (RelativeLayout) itemView.findViewById(R.id.layout_all_data);

        engineImageViewFiltered = itemView.findViewById(R.id.leaderboard_column_engine_filtered);
        positionFiletered = (TextView) itemView.findViewById(R.id.leaderboard_column_position_delta_filtered);
        startedPositionFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_starting_position_filtered);
        tireFiltered = itemView.findViewById(R.id.leaderboard_column_tire_type_filtered);
        bestLapSpeedFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_best_lap_speed_filtered);
        lastLapSpeedFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_last_lap_speed_filtered);
        bestLapTimeFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_best_lap_time_filtered);
        lastLapTimeFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_last_lap_time_filtered);
        avgSpeedFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_avg_speed_filtered);
        totalTimeFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_total_time_filtered);
        diffFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_diff_filtered);
        gapFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_gap_filtered);
        sincePitFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_since_pit_filtered);
        sinceDeployRegenFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_deploy_regen_filtered);
        sinceBatteryPercentFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_battery_percent_filtered);
        leaderboardStatusInPitFiltered = (RelativeLayout) itemView.findViewById(R.id.leaderboard_status_in_pit_filtered);
        totalLapsFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_total_laps_filtered);
        totalStopsFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_total_stops_filtered);
        pushToPassLeftFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_push_to_pass_filtered);
        warmupFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_warmup_filtered);
        lap1Filtered = (TextView) itemView.findViewById(R.id.leaderboard_column_lap1_filtered);
        lap2Filtered = (TextView) itemView.findViewById(R.id.leaderboard_column_lap2_filtered);
        lap3Filtered = (TextView) itemView.findViewById(R.id.leaderboard_column_lap3_filtered);
        lap4Filtered = (TextView) itemView.findViewById(R.id.leaderboard_column_lap4_filtered);
        racePositionFiltered = (TextView) itemView.findViewById(R.id.leaderboard_race_position_filtered);
        champPointsFiltered = (TextView) itemView.findViewById(R.id.leaderboard_champ_points_filtered);
        behindFiltered = (TextView) itemView.findViewById(R.id.leaderboard_behind_filtered);
        commentFiltered = (TextView) itemView.findViewById(R.id.leaderboard_column_comment_filtered);
        carIllustrationFiltered = itemView.findViewById(R.id.leaderboard_car_image_column_filtered);

        // Must run after all lookups above, because each AllDataView captures the field's value at
        // this moment; called earlier, the tables would hold nulls.
        addDataToViewList();
        addFilteredDataToViewList();

        // Order here has no effect on layout; only membership matters to setupVariableViews. Every
        // entry gets setVisibility on each preset, so a null entry would throw a
        // NullPointerException there. The array holds 34 views, and haveVideoColumnView appears in
        // no preset, so every preset sets it to GONE.
        variableViews = new View[]{
                haveVideoColumnView,
                startPositionView,
                positionDeltaView,
                tireTypeColumnView,

                bestLapSpeedView,
                lastLapSpeedView,
                bestLapTimeView,
                lastLapTimeView,
                avgSpeedView,
                totalTimeView,
                totalStopsView,
                sincePitView,

                sinceBatteryPercent,
                sinceDeployRegen,
                totalLapsView,
                pushToPassLeftView,

                commentView,

                diffView,
                gapTime,

                warmup,
                warmupTime,
                lap1,
                lap1Time,
                lap2,
                lap2Time,
                lap3,
                lap4,

                leaderboardRacePosition,
                leaderboardChampPoints,
                leaderboardBehind,
                carImageColumnView,

                live_audio,
                live_video,
                engineImageColumnView,
        };
    }

    /**
     * Maps LeaderboardColumnData ids to main views for getSelectedView. The table has 18 entries;
     * warmup, lap, total-stops, race-points and live-media columns have no entry, so a setting
     * carrying one of those ids falls back to the first entry. ENGINE and the hybrid ids are
     * listed regardless of series.
     */
    private void addDataToViewList() {
        allDataViewList = new ArrayList<>();
        allDataViewList.add(new AllDataView(LeaderboardColumnData.STARTED, startPositionView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.POSITION, positionDeltaView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.ENGINE, engineImageColumnView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.TYRE, tireTypeColumnView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.BEST_LAP_SPEED, bestLapSpeedView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.LAST_LAP_SPEED, lastLapSpeedView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.BEST_LAP_TIME, bestLapTimeView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.LAST_LAP_TIME, lastLapTimeView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.AVG_SPEED, avgSpeedView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.DIFF, diffView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.GAP, gapTime));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.LAPS_SINCE_PIT, sincePitView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.LAPS_BATTERY_PERCENT, sinceBatteryPercent));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.LAPS_DEPLOY_REGEN, sinceDeployRegen));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.TOTAL_LAPS, totalLapsView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.P2P_LEFT, pushToPassLeftView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.STATUS, commentView));
        allDataViewList.add(new AllDataView(LeaderboardColumnData.CAR_IMAGE, carImageColumnView));
    }

    /**
     * Same ids in the same order as addDataToViewList, but pointing at the filtered views, so
     * index i in both tables refers to the same column.
     */
    private void addFilteredDataToViewList() {
        allDataViewListFiltered = new ArrayList<>();
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.STARTED, startedPositionFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.POSITION, positionFiletered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.ENGINE, engineImageViewFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.TYRE, tireFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.BEST_LAP_SPEED, bestLapSpeedFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.LAST_LAP_SPEED, lastLapSpeedFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.BEST_LAP_TIME, bestLapTimeFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.LAST_LAP_TIME, lastLapTimeFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.AVG_SPEED, avgSpeedFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.DIFF, diffFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.GAP, gapFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.LAPS_SINCE_PIT, sincePitFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.LAPS_BATTERY_PERCENT, sinceBatteryPercentFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.LAPS_DEPLOY_REGEN, sinceDeployRegenFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.TOTAL_LAPS, totalLapsFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.P2P_LEFT, pushToPassLeftFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.STATUS, commentFiltered));
        allDataViewListFiltered.add(new AllDataView(LeaderboardColumnData.CAR_IMAGE, carIllustrationFiltered));
    }

    public void setupColumns(ErpMessageModel.ErpHeartBeat value, boolean selected) {
    }

    /**
     * Reached for both LAP_INFO and LAP_INFO_SPEED; total laps stays visible in both the speed and
     * the time variant.
     */
    public void showLapInfoSpeed() {
        setupVariableViews(bestLapSpeedView, lastLapSpeedView, totalLapsView);
    }

    public void showLapInfoTime() {
        setupVariableViews(bestLapTimeView, lastLapTimeView, totalLapsView);
    }

    /**
     * Series 56 gets 15 visible columns, the others 18: the extra three are the engine,
     * battery-percent and deploy-regen views. Argument order only lists views to show and does not
     * reorder them on screen.
     */
    public void showAllDataView() {
        if (seriesId == 56) {
            setupVariableViews(startPositionView, positionDeltaView, tireTypeColumnView,
                    bestLapTimeView, lastLapTimeView, bestLapSpeedView, lastLapSpeedView,
                    avgSpeedView, sincePitView, diffView, gapTime, totalLapsView, pushToPassLeftView,
                    commentView, carImageColumnView);

        } else {
            setupVariableViews(engineImageColumnView, startPositionView, positionDeltaView, tireTypeColumnView,
                    bestLapTimeView, lastLapTimeView, bestLapSpeedView, lastLapSpeedView,
                    avgSpeedView, sincePitView, sinceBatteryPercent, sinceDeployRegen,
                    diffView, gapTime, totalLapsView, pushToPassLeftView,
                    commentView, carImageColumnView);

        }
    }

    /**
     * Shows exactly the same two columns as showDiffAndGap.
     */
    public void show() {
        setupVariableViews(	diffView, gapTime	);
    }

    public void showDiffAndGap() {
        setupVariableViews(diffView, gapTime);
    }

    /**
     * Has no series check, so the battery and deploy-regen columns are shown for series 56 too
     * when this preset is chosen.
     */
    public void showHybridInfo() {
        setupVariableViews(sinceBatteryPercent, sinceDeployRegen);
    }

    /**
     * The only preset that makes totalStopsView visible; every other preset hides it.
     */
    public void showPitAndSatus() {
        setupVariableViews(sincePitView, totalStopsView, pushToPassLeftView, commentView);

    }

    public void showPointsAsTheyRun() {
        setupVariableViews(leaderboardRacePosition, leaderboardChampPoints, leaderboardBehind);
    }

    /**
     * Used for both LEADERBOARD_DEFAULT and VISUAL_LEADERBOARD; the series check drops the engine
     * column for series 56, leaving tire and car image.
     */
    private void showVisualLeaderboard() {
        if (seriesId == 56) {
            setupVariableViews(tireTypeColumnView, carImageColumnView);
        } else {
            setupVariableViews(engineImageColumnView, tireTypeColumnView, carImageColumnView);
        }
    }

    private void showLiveAudioVideo() {
        setupVariableViews(live_audio, live_video);
    }

    /**
     * Oval qualifying speed presets read from the warmup and lap views; the Qual1 variant drops
     * average speed, and the Qual2 variant also drops lap 1.
     */
    private void showOvalQualSpeed() {
        setupVariableViews(avgSpeedView, warmup, lap1, lap2);
    }

    private void showOvalQual1Speed() {
        setupVariableViews(warmup, lap1, lap2);
    }

    private void showOvalQual2Speed() {
        setupVariableViews(warmup, lap2);
    }

    /**
     * Time counterparts of the oval presets use the separate warmupTime and lapNTime views; only
     * lap 1 and lap 2 have time views, so lap 3 and lap 4 have none.
     */
    private void showOvalQualTime() {
        setupVariableViews(totalTimeView, warmupTime, lap1Time, lap2Time);
    }

    private void showOvalQual1Time() {
        setupVariableViews(warmupTime, lap1Time, lap2Time);
    }

    private void showOvalQual2Time() {
        setupVariableViews(warmupTime, lap2Time);
    }

    private void showIndy500Speed() {
        setupVariableViews(avgSpeedView, warmup, lap1, lap2, lap3, lap4, commentView);
    }

    /**
     * Shows the same warmup and lap views as showIndy500Speed, plus comment; the only difference
     * is totalTimeView in place of avgSpeedView.
     */
    private void showIndy500Time() {
        setupVariableViews(totalTimeView, warmup, lap1, lap2, lap3, lap4, commentView);
    }

    /**
     * Unlike the other presets, this does not go through setupVariableViews; it only sets the
     * visibility of views named by a setting. A view no setting maps to keeps whatever visibility
     * the previous preset left, e.g. totalStopsView after PIT_AND_STATUS. It toggles views from
     * the main table, not the filtered one.
     */
    private void showAllDataFiltered() {
        if (this.leaderboardColumnList != null) {
            for (LeaderboardSetting item :
                    this.leaderboardColumnList) {
                // An id missing from the table yields the start-position view, so that setting
                // then drives the start-position column.
                View v = getSelectedView(item);
                boolean isChecked = item.isChecked();

                // Series 56 has no engine or hybrid columns
                if (seriesId == 56) {
                    // Matching is by exact, case-sensitive display name, not by id; a setting with
                    // another spelling falls through to the checked-state branch.
                    if ("Engine".equals(item.getName()) || "Deploy Regen".equals(item.getName()) || "Battery Percent".equals(item.getName())) {
                        v.setVisibility(View.GONE);
                        // Clears the flag on the caller's setting object itself, so anything else
                        // reading the same list later sees these three columns as unchecked.
                        item.setChecked(false);
                    } else {
                        v.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    }
                } else {
                    v.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Same lookup as getSelectedView but over the filtered table; an unknown id returns the
     * filtered start-position view. Nothing in this class calls it.
     */
    public View getSelectedViewFiltered(LeaderboardSetting item) {
        View selectedView = allDataViewListFiltered.get(0).getView();
        for (int i = 0; i < allDataViewListFiltered.size(); i++) {
            if (item.getId() == allDataViewListFiltered.get(i).getId()) {
                return allDataViewListFiltered.get(i).getView();
            }
        }
        return selectedView;
    }

    public View getSelectedView(LeaderboardSetting item) {
        // When no entry has the setting's id, the first entry's view (STARTED, start position) is
        // returned, so an unknown id changes the start-position column. The list is built in the
        // constructor and never empty, so get(0) does not throw.
        View selectedView = allDataViewList.get(0).getView();
        // Linear scan over 18 entries; ids in the table are distinct, so at most one entry
        // matches.
        for (int i = 0; i < allDataViewList.size(); i++) {
            if (item.getId() == allDataViewList.get(i).getId()) {
                return allDataViewList.get(i).getView();
            }
        }
        return selectedView;
    }

    /**
     * Only stores the list; nothing changes on screen until updateColumns runs with
     * ALL_DATA_FILTERED. The list is kept by reference, so later edits to it take effect on the
     * next update.
     */
    public void showFilteredData(List<LeaderboardSetting> columnItems) {
        this.leaderboardColumnList = columnItems;
    }

    /**
     * Paired cases share a preset (default and visual, lap info and its speed variant, oval qual
     * and its speed variant, Indy 500 and its speed variant). A type with no case leaves every
     * visibility as it was, and a null type makes the switch throw a NullPointerException.
     */
    public void updateColumns(LeaderboardType type) {
        switch (type) {
            case LEADERBOARD_DEFAULT:
            case VISUAL_LEADERBOARD:
                showVisualLeaderboard();
                break;
            case LAP_INFO:
            case LAP_INFO_SPEED:
                showLapInfoSpeed();
                break;
            case LAP_INFO_TIME:
                showLapInfoTime();
                break;
            case ALL_DATA:
                showAllDataView();
                break;
            case ALL_DATA_FILTERED:
                showAllDataFiltered();
                break;
            case DIFF_AND_GAP:
                showDiffAndGap();
                break;
            case HYBRID_INFO:
                showHybridInfo();
                break;
            case PIT_AND_STATUS:
                showPitAndSatus();
                break;
            case POINTS_AS_THEY_RUN:
                showPointsAsTheyRun();
                break;
            case LIVE_AUDIO_VIDEO:
                showLiveAudioVideo();
                break;
            case OVAL_QUAL:
            case OVAL_QUAL_SPEED:
                showOvalQualSpeed();
                break;
            case OVAL_QUAL_RACE_1:
                showOvalQual1Speed();
                break;
            case OVAL_QUAL_RACE_2:
                showOvalQual2Speed();
                break;
            case OVAL_QUAL_TIME:
                showOvalQualTime();
                break;
            case OVAL_QUAL_RACE1_TIME:
                showOvalQual1Time();
                break;
            case OVAL_QUAL_RACE2_TIME:
                showOvalQual2Time();
                break;
            case INDY_500:
            case INDY_500_SPEED:
                showIndy500Speed();
                break;
            case INDY_500_TIME:
                showIndy500Time();
                break;
        }
    }

    /**
     * Sets every view in variableViews to VISIBLE if it was passed in, otherwise GONE, so each
     * call fully replaces the previous preset. Passed views outside variableViews are ignored.
     * Example: showDiffAndGap passes 2 views, leaving 2 visible and the other 32 gone.
     */
    private void setupVariableViews(View... visibleViews) {
        List<View> visibleList = Arrays.asList(visibleViews);
        for (View item : variableViews) {
            if (visibleList.contains(item)) {
                item.setVisibility(View.VISIBLE);
            } else {
                item.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Immutable pair of a column id and the view that displays it; getSelectedView and
     * getSelectedViewFiltered search lists of these by id.
     */
    private static class AllDataView {
        private final int id;
        private final View view;

        AllDataView(int id, View view) {
            this.id = id;
            this.view = view;
        }

        public int getId() {
            return id;
        }

        public View getView() {
            return view;
        }
    }
}
