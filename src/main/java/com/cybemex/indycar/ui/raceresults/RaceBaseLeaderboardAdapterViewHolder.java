/*
 * Holds the views of one leaderboard row, or of the header row built from the same layout. It
 * shows only the columns that fit a leaderboard type, and optionally a track type. Seven column
 * views are gathered into one array. Each update shows the chosen subset and sets every other view
 * in that array to GONE, so one call fully defines which columns appear. The layout, scroll
 * container and preference icon are not in that array, and this class never changes their
 * visibility.
 */
package com.cybemex.indycar.ui.raceresults;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.R;
import com.cybemex.indycar.model.enums.TrackType;
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView;

import java.util.Arrays;
import java.util.List;

public class RaceBaseLeaderboardAdapterViewHolder extends RecyclerView.ViewHolder {

    public final TextView bestLapSpeedView;
    public final View mainLayout;
    public final TextView bestLapTimeView;
    public final TextView avgSpeedView;
    public final TextView totalLapsView;
    public final TextView commentView;
    public final ImageView driverPreferenceImageView;

    public final TextView lapsLedTextView;

    public final TextView diffView;
    public final ObservableHorizontalScrollView horizontallScrollView;
    public final LinearLayout horizontalItemsHolder;
    public final LinearLayout horizontalScrollColumnView;
    /**
     * Only the column views listed here are switched by setupVariableViews. A column view left out
     * of this array keeps whatever visibility the layout gives it.
     */
    private final View[] variableViews;

    public RaceBaseLeaderboardAdapterViewHolder(View parent) {
        super(parent);
        horizontallScrollView = parent.findViewById(R.id.scrollable_part_container);
        horizontalItemsHolder = parent.findViewById(R.id.horizontal_items_holder);
        horizontalScrollColumnView = parent.findViewById(R.id.horizontal_scroll_column_layout);
        mainLayout = parent.findViewById(R.id.mainItemLayout);
        bestLapSpeedView = parent.findViewById(R.id.leaderboard_column_best_lap_speed);
        bestLapTimeView = parent.findViewById(R.id.leaderboard_column_best_lap_time);
        avgSpeedView = parent.findViewById(R.id.leaderboard_column_avg_speed);
        totalLapsView = parent.findViewById(R.id.leaderboard_column_total_laps);
        commentView = parent.findViewById(R.id.leaderboard_column_comment);
        driverPreferenceImageView = parent.findViewById(R.id.driver_preference_icon);
        lapsLedTextView = parent.findViewById(R.id.leaderboard_column_laps_led);
        diffView = parent.findViewById(R.id.leaderboard_column_diff);

        // The order here does not matter. Membership is what decides whether a view is toggled.
        variableViews = new View[]{bestLapSpeedView, bestLapTimeView, avgSpeedView, totalLapsView, commentView, diffView, lapsLedTextView};
    }

    private void showPractice1() {
        // This is also used for QUALIFICATION_1 when no track type is known.
        setupVariableViews(bestLapTimeView, totalLapsView, diffView);
    }


    private void showRaceColumns() {
        // This is used for both RACE and OTHER. It shows four columns and hides the best-lap and
        // average-speed columns.
        setupVariableViews(totalLapsView, lapsLedTextView, diffView, commentView);
    }

    private void showOvalQualificationViews() {
        setupVariableViews(avgSpeedView, diffView);
    }

    /**
     * Shows the columns that belong to the given leaderboard type.
     *
     * @param leaderboardType leaderboard type
     */
    public void updateColumns(RaceResultLeaderboardType leaderboardType) {
        // A leaderboard type with no case here leaves every column as it was. For example,
        // QUALIFICATION_2 shows only average speed and diff, and hides the other five columns.
        switch (leaderboardType) {
            case PRACTICE_1:
            case QUALIFICATION_1:
                showPractice1();
                break;
            case RACE:
                showRaceColumns();
                break;
            case QUALIFICATION_2:
                showOvalQualificationViews();
                break;
            case OTHER:
                showRaceColumns();
                break;
        }
    }

    /**
     * Shows or hides columns according to leaderboard type and track type.
     *
     * @param leaderboardType filter type
     * @param trackType       track type
     */
    public void updateColumns(RaceResultLeaderboardType leaderboardType, TrackType trackType) {
        // OVAL and INDY tracks show speed-based columns, and all other tracks show lap time. For
        // example, PRACTICE_1 on an OVAL shows best lap speed, total laps and diff. Every type
        // other than PRACTICE_1 and QUALIFICATION_1 falls to the race column set, whatever the
        // track.
        switch (leaderboardType) {
            case PRACTICE_1:
                switch (trackType) {
                    case OVAL:
                    case INDY:
                        setupVariableViews(bestLapSpeedView, totalLapsView, diffView);
                        break;
                    default:
                        setupVariableViews(bestLapTimeView, totalLapsView, diffView);
                }
                break;
            case QUALIFICATION_1:
                switch (trackType) {
                    case OVAL:
                    case INDY:
                        setupVariableViews(avgSpeedView, diffView);
                        break;
                    default:
                        setupVariableViews(bestLapTimeView, totalLapsView, diffView);
                }
                break;
            default:
                setupVariableViews(totalLapsView, lapsLedTextView, diffView, commentView);
                break;
        }
    }

    /**
     * Views passed in that are not in variableViews are ignored. The contains check uses View
     * equality, which is object identity unless overridden, so each array entry is matched against
     * the exact instances passed in. Passing no views hides all seven columns.
     */
    private void setupVariableViews(View... visibleViews) {
        List<View> views = Arrays.asList(visibleViews);

        for (View view : variableViews) {
            if (views.contains(view)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
