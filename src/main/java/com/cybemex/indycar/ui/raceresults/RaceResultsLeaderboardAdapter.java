/*
 * Binds race-result entries into leaderboard rows whose sideways-scrolling column strips stay
 * lined up. Each row's scroll view is registered in onBindViewHolder. onScrollChanged passes the
 * event to the outside listener, scrolls every other registered row to the same x and keeps that x
 * in currentHorizontalScrollValue for rows bound later. setValuesForView fills each row from its
 * entry and shows dashes where data is missing, while leaderboardType and trackType pick the
 * columns through updateColumns. Position, grouping and favourites come from the inherited
 * favourites adapter, and dispose detaches listeners so that pending push-to-pass refreshes do
 * nothing.
 */
package com.cybemex.indycar.ui.raceresults;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.api.client.util.Objects;
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.leaderboard.LeaderboardHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.model.enums.SessionType;
import com.cybemex.indycar.model.enums.TrackType;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.ui.adapters.DividerViewHolder;
import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting;
import com.cybemex.indycar.ui.fragments.live.mock.ErpOverallResults;
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView;
import com.cybemex.indycar.ui.views.OnFollowingDriverClickedListener;
import com.cybemex.indycar.ui.views.ScrollViewListener;
import com.cybemex.indycar.utils.SharedPreferencesUtils;
import com.cybemex.indycar.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are entries from the base class's combined list, and this adapter is the ScrollViewListener
 * for every row's scroll view.
 */
public class RaceResultsLeaderboardAdapter
        extends RecyclerAdapterWithFavoriteDrivers<RaceResultsLeaderboardAdapter.RaceLeaderboardAdapterViewHolder, DividerViewHolder>
        implements ScrollViewListener {
    /**
     * Each distinct row scroll view seen while binding, kept so that a scroll in one row can be
     * copied to the rest; only dispose clears it.
     */
    private final ArrayList<ObservableHorizontalScrollView> observableHorizontalScrollViews = new ArrayList<>();
    /**
     * PRACTICE_1 until modifyColumns is called; together with trackType it picks the columns and
     * decides whether the qualifying top-six highlight applies.
     */
    private RaceResultLeaderboardType leaderboardType = RaceResultLeaderboardType.PRACTICE_1;
    private TrackType trackType;
    private ScrollViewListener scrollChangedListener;
    private int maxBehindValue;
    private SparseArray<DriverModel.Driver> drivers;
    private ErpMessageModel.ErpHeartBeat heartbeat;
    /**
     * Last offset applied while syncing rows; newly bound rows are scrolled to it so they match
     * the rows already on screen.
     */
    private int currentHorizontalScrollValue;
    /**
     * Push-to-pass counters keyed by string; dispose empties the map.
     */
    private final HashMap<String, PushToPassCounter> counters = new HashMap<>();
    /**
     * Set by dispose; a posted push-to-pass runnable checks it before refreshing.
     */
    private boolean isDisposed = false;
    /**
     * Bound to the main looper, so delayed push-to-pass callbacks run on the UI thread, where the
     * adapter may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by driver id as a decimal string; see getInCarVideo.
     */
    private HashMap<String, MediaFeedModel.MediaItem> inCarVideos = new HashMap<>();
    /**
     * Starts at 55 and is read again from shared preferences each time a row is created; the value
     * 56 switches the qualifying top-six highlight to the red drawable.
     */
    int selectedSeriesId = 55;
    private List<LeaderboardSetting> leaderboardColumns;
    private OnFollowingDriverClickedListener onFollowingButtonClickListener;

    private final boolean isTablet;

    private boolean isResultsOfficial = false;

    /**
     * Reads the tablet flag and the tire and engine icon URLs once from the context; they are
     * final, so they stay fixed for the adapter's life.
     */
    public RaceResultsLeaderboardAdapter(Context context, ScrollViewListener scrollChangedListener) {
        this.isTablet = Utils.isDeviceTablet(context);
        this.scrollChangedListener = scrollChangedListener;

        this.tireBlack = Config.MiscellaneousConfiguration.getTireBlackIconUrl(context);
        this.tireBlue = Config.MiscellaneousConfiguration.getTireBlueIconUrl(context);
        this.tireRed = Config.MiscellaneousConfiguration.getTireRedIconUrl(context);

        this.engineIconC = Config.MiscellaneousConfiguration.getEngineIconCUrl(context);
        this.engineIconH = Config.MiscellaneousConfiguration.getEngineIconHUrl(context);
    }

    /**
     * Treats the heartbeat as changed when there was none before, or when session type, track type
     * or track length differs. The new heartbeat is stored in every case, but rows are rebound
     * only on a change, and the flag is returned to the caller. Example: same session and track
     * with new lap data gives stored, false returned, no rebind.
     */
    public boolean setHeartbeat(ErpMessageModel.ErpHeartBeat heartbeat) {
        boolean changed = this.heartbeat == null || !Objects.equal(this.heartbeat.getSessionType(), heartbeat.getSessionType()) ||
                !Objects.equal(this.heartbeat.trackType, heartbeat.trackType) ||
                !Objects.equal(this.heartbeat.trackLength, heartbeat.trackLength);
        this.heartbeat = heartbeat;
        if (changed) {
            notifyDataSetChanged();
        }
        return changed;
    }

    public int getCurrentScrollValue() {
        return currentHorizontalScrollValue;
    }

    /**
     * Only stores the offset: rows already on screen move when they are bound again or when
     * another row scrolls.
     */
    public void setCurrentScrollValue(int val) {
        currentHorizontalScrollValue = val;
    }

    /**
     * Rebinds all rows so updateColumns runs with the new track type; while the track type is
     * null, binding leaves the columns as they are.
     */
    public void setTrackType(TrackType trackType) {
        this.trackType = trackType;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given map by reference and rebinds every row.
     */
    public void setInCarVideos(HashMap<String, MediaFeedModel.MediaItem> inCarVideos) {
        this.inCarVideos = inCarVideos;
        notifyDataSetChanged();
    }

    /**
     * Looks up by the id as a decimal string, so 12 becomes "12"; HashMap.get returns null when no
     * video is stored for that driver.
     */
    public MediaFeedModel.MediaItem getInCarVideo(int driver_id) {
        return inCarVideos.get(Integer.toString(driver_id));
    }

    protected Integer getDriverIdFromItem(EntryModel.Entry erpOverallResults) {
        return erpOverallResults.getDriverId();
    }

    protected String getDriverCarIdForItem(EntryModel.Entry erpOverallResults) {
        return "";
    }

    /**
     * Inflates the race-results row and refreshes selectedSeriesId from preferences. Any exception
     * is printed, and if inflation itself failed, null is returned instead of a holder.
     */
    public RaceLeaderboardAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_item_race_results, parent, false);
            selectedSeriesId = SharedPreferencesUtils.INSTANCE.getSelectedIndyCarSeries(parent.getContext(), "selectedIndyCarSeries");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view != null ? new RaceLeaderboardAdapterViewHolder(view) : null;
    }

    /**
     * Order of binding: the base call sets the check state, the row background is striped, the
     * row's scroll view is registered once and moved to the shared offset, the columns are updated
     * when a track type is known, and then the values are filled.
     */
    public void onBindViewHolder(final RaceLeaderboardAdapterViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        EntryModel.Entry results = getItem(position);
        setItemAlternateColor(holder, position);

        // The contains check stops a recycled holder from being added again, so each scroll view
        // has one listener registration and one entry in the sync list.
        if (!observableHorizontalScrollViews.contains(holder.horizontallScrollView)) {
            observableHorizontalScrollViews.add(holder.horizontallScrollView);
            holder.horizontallScrollView.setScrollViewListener(this);

        }
        // Recycled or new rows start at the offset the other rows already show.
        holder.horizontallScrollView.scrollTo(currentHorizontalScrollValue, 0);

        if (this.trackType != null) {
            holder.updateColumns(this.leaderboardType, this.trackType);
        }

        setValuesForView(holder, results, position);

        holder.horizontalItemsHolder.setVisibility(View.VISIBLE);


    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public DividerViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_list_divider, parent, false);
        return new DividerViewHolder(view);
    }

    /**
     * Cases 0 and 1 match the header ids getHeaderId returns for the on-track and favourites
     * groups; any other value gets the leaderboard title.
     */
    public void onBindHeaderViewHolder(DividerViewHolder holder, int position) {
        @StringRes int text;
        switch (position) {
            case 0:
                text = R.string.leaderboard_on_track;
                break;
            case 1:
                text = R.string.favorites;
                break;
            default:
                text = R.string.leaderboard_leaderboard;
                break;
        }
        holder.title.setText(text);
    }

    /**
     * Passes the scroll on first, then copies x to every other registered row and records it; rows
     * are always scrolled to y 0. The scrolled view itself is skipped. If it is the only
     * registered row, currentHorizontalScrollValue is not updated.
     */
    public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        scrollChangedListener.onScrollChanged(scrollView, x, y, oldx, oldy);

        // Keep every row's horizontal scroll position in sync with the one being scrolled
        for (HorizontalScrollView horizontalScrollView : observableHorizontalScrollViews) {
            if (scrollView != horizontalScrollView) {
                this.currentHorizontalScrollValue = x;
                horizontalScrollView.scrollTo(x, 0);
            }
        }

    }

    /**
     * Stripes only the full leaderboard group (header id 2); on-track and favourite rows stay
     * white. Parity is taken against the item count, so the last row always gets race_details_bg:
     * with 10 items, position 9 (odd against even) gets race_details_bg and position 8 gets white.
     */
    private int getDriverBgColor(int position) {
        int driverBage;
        if (this.getHeaderId(position) == 2L) {
            driverBage = position % 2 == this.getItemCount() % 2 ? R.color.white : R.color.race_details_bg;
        } else {
            driverBage = R.color.white;
        }
        return driverBage;
    }

    /**
     * Only stores the flag; no rows are rebound.
     */
    public void setSessionResultOfficial(boolean sessionResultOfficial) {
        isResultsOfficial = sessionResultOfficial;
    }

    private void setValuesForView(RaceLeaderboardAdapterViewHolder holder, EntryModel.Entry results, int position) {
        boolean isFavorite = this.isFavorite(results);
        holder.driverPreferenceImageView.setImageResource(R.drawable.ic_star_filled);
        // INVISIBLE rather than GONE keeps the star's space in the layout for drivers who are not
        // favourites.
        holder.driverPreferenceImageView.setVisibility(isFavorite ? View.VISIBLE : View.INVISIBLE);
        holder.driverFirstNameViewRaceResults.setText(TextUtils.multiLineString(results.getDriver()));

        holder.driverPositionTextView.setText(String.valueOf(results.getRank()));

        if (results.getBestLapTime().equalsIgnoreCase("0")) {
            holder.bestLapTimeView.setText(results.getBestLapTime());
        } else {
            holder.bestLapTimeView.setText(R.string.dashes);
        }
        int leadingDriverBgColor;
        int bgColorRes;
        // A non-empty gap is shown with a leading minus, so "1.2345" becomes "-1.2345"; null or
        // empty shows dashes.
        if (!android.text.TextUtils.isEmpty(results.getDiff())) {
            String diff = "-" + results.getDiff();
            holder.diffView.setText(diff);
        } else {
            holder.diffView.setText(R.string.dashes);
        }

        // Plain striping with black text applies on oval and Indy tracks and for every board other
        // than QUALIFICATION_1. Only QUALIFICATION_1 on other or unknown track types reaches the
        // highlight branch.
        if (this.trackType == TrackType.OVAL || this.trackType == TrackType.INDY || leaderboardType != RaceResultLeaderboardType.QUALIFICATION_1) {
            bgColorRes = getDriverBgColor(position);
            leadingDriverBgColor = R.color.black;
        } else {

            // Highlight the top six in road/street course qualifying
            if (results.getRank() < 7) {
                // A rank below 7 covers ranks 1 to 6, which get the highlight background with
                // white text; rank 7 and above fall back to normal striping.
                bgColorRes = selectedSeriesId == 56 ? R.drawable.race_hub_past_winner_year_background_red : R.drawable.standing_favorite_driver_rank_background;
                leadingDriverBgColor = R.color.white;
            } else {
                bgColorRes = getDriverBgColor(position);
                leadingDriverBgColor = R.color.black;
            }

        }
        // bgColorRes holds either a color or a drawable resource depending on the branch, and
        // ContextCompat.getDrawable accepts both.
        holder.driverPositionTextView.setBackground(ContextCompat.getDrawable(holder.driverPositionTextView.getContext(), bgColorRes));
        holder.driverPositionTextView.setTextColor(ContextCompat.getColor(holder.driverPositionTextView.getContext(), leadingDriverBgColor));

        // Clearing through Glide cancels any load still aimed at this recycled view, so a previous
        // driver's headshot cannot arrive late; setting null then empties the image.
        if (!results.getDriverHeadshotUrl().isEmpty() || !results.getDriverHeadshotUrl().isBlank()) {
            Glide.with(holder.driverHeadshotImageView.getContext()).load(results.getDriverHeadshotUrl()).into(holder.driverHeadshotImageView);

        } else {
            Glide.with(holder.driverHeadshotImageView.getContext()).clear(holder.driverHeadshotImageView);
            holder.driverHeadshotImageView.setImageDrawable(null);
        }

        // Positive speeds are shown through String.valueOf, so 220.5 gives "220.5"; zero or
        // negative speeds show dashes.
        String bestLapSpeed = String.valueOf(results.getBestLapSpeed());
        if (results.getBestLapSpeed() > 0) {
            holder.bestLapSpeedView.setText(bestLapSpeed);
        } else {
            holder.bestLapSpeedView.setText(R.string.dashes);

        }

        // This check sets the final best-lap text: any value other than "0" is shown and "0" shows
        // dashes, replacing the text set above.
        if (!results.getBestLapTime().equals("0")) {
            holder.bestLapTimeView.setText(results.getBestLapTime());
        } else {
            holder.bestLapTimeView.setText(R.string.dashes);

        }

        // Average speed is shown as given, with no dash fallback.
        holder.avgSpeedView.setText(results.getAverageSpeed());

        // Zero laps shows as "0"; only negative counts become dashes.
        if (results.getLapsComplete() >= 0) {
            holder.totalLapsView.setText(Integer.toString(results.getLapsComplete()));
        } else {
            holder.totalLapsView.setText(R.string.dashes);
        }

        // Laps led needs both the field present and a non-empty value.
        if (results.hasLapsLed() && !results.getLapsLed().isEmpty()) {
            holder.lapsLedTextView.setText(results.getLapsLed());
        } else {
            holder.lapsLedTextView.setText(R.string.dashes);
        }

        if (results.hasStatus() && !android.text.TextUtils.isEmpty(results.getStatus())) {
            holder.commentView.setText(results.getStatus());
        } else {
            holder.commentView.setText(R.string.dashes);
        }

    }


    /**
     * Same striping rule as getDriverBgColor, applied to the whole row background.
     */
    private void setItemAlternateColor(RaceLeaderboardAdapterViewHolder holder, int position) {
        if (this.getHeaderId(position) == 2L) {
            if (position % 2 == this.getItemCount() % 2) {
                holder.mainLayout.setBackgroundColor(ContextCompat.getColor(holder.mainLayout.getContext(), R.color.white));
            } else {
                holder.mainLayout.setBackgroundColor(ContextCompat.getColor(holder.mainLayout.getContext(), R.color.race_details_bg));
            }
        } else {
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(holder.mainLayout.getContext(), R.color.white));
        }
    }

    /**
     * Drops the outer listener and the row scroll views and marks the adapter disposed before the
     * base class disposes. A push-to-pass callback already posted on the handler then finds
     * isDisposed set and skips its refresh.
     */
    public void dispose() {
        this.scrollChangedListener = null;
        this.observableHorizontalScrollViews.clear();
        this.counters.clear();
        this.isDisposed = true;
        super.dispose();
    }

    private final String tireBlack;
    private final String tireBlue;
    private final String tireRed;
    private final String engineIconC;
    private final String engineIconH;


    public void setOnFollowingButtonClickListener(OnFollowingDriverClickedListener onFollowingButtonClickListener) {
        this.onFollowingButtonClickListener = onFollowingButtonClickListener;
    }


    /**
     * Stored by reference; no rebind is triggered.
     */
    public void setDriversFromFeed(SparseArray<DriverModel.Driver> drivers) {
        this.drivers = drivers;
    }

    /**
     * Null leaves the on-track group empty: the base class counts it as zero rows, so getHeaderId
     * never returns 0.
     */
    protected List<EntryModel.Entry> findOnTrackDrivers() {
        return null;
    }


    public Integer getFavoriteDriverId() {
        return this.favoriteDriverId;
    }

    /**
     * Changes which columns updateColumns shows and rebinds every row.
     */
    public void modifyColumns(RaceResultLeaderboardType leaderboard) {
        this.leaderboardType = leaderboard;
        notifyDataSetChanged();
    }

    /**
     * The base call rebuilds the favourites and on-track groups before maxBehindValue is reset to
     * 0 and each provider item is read in turn.
     */
    public void onDataSetChanged() {
        this.preProcessOverall();
        super.onDataSetChanged();

        this.maxBehindValue = 0;

        int i = 0;
        for (int count = this.getProvider().getTotalCount(); i < count; ++i) {
            EntryModel.Entry overallResults = this.getProvider().getItem(i);

        }
    }

    private void preProcessOverall() {

    }

    /**
     * False without a heartbeat; otherwise session and track type are both derived from it, and
     * only a qualifying session on an oval matches.
     */
    private boolean isQualifyingOval() {
        if (this.heartbeat == null) {
            return false;
        }
        return SessionType.getSessionType(this.heartbeat) == SessionType.QUALIFYING
                && TrackType.getTrackType(this.heartbeat) == TrackType.OVAL;
    }

    /**
     * Same as isQualifyingOval, but matches the INDY track type.
     */
    private boolean isQualifyingIndy() {
        if (this.heartbeat == null) {
            return false;
        }
        return SessionType.getSessionType(this.heartbeat) == SessionType.QUALIFYING
                && TrackType.getTrackType(this.heartbeat) == TrackType.INDY;
    }

    /**
     * Shows dashes for a negative lap time, a missing heartbeat, a track length that does not
     * parse as a double, any exception from the speed calculation, or a speed of exactly 0. A lap
     * time of 0 still reaches the calculation.
     */
    private void fillSpeedField(TextView field, long bestLapTimeLong) {
        if (bestLapTimeLong < 0 || this.heartbeat == null) {
            field.setText(R.string.dashes);
        } else {
            try {
                double trackLength = Double.parseDouble(this.heartbeat.trackLength);
                double speed = LeaderboardHelper.calculateSpeed(trackLength, bestLapTimeLong);
                if (speed == 0) {
                    field.setText(R.string.dashes);
                } else {
                    field.setText(LeaderboardHelper.getFormattedSpeed(speed));
                }
            } catch (Exception e) {
                field.setText(R.string.dashes);
            }
        }
    }

    /**
     * Multiplies by the display density and truncates toward zero, so 10dp at density 2.625 gives
     * 26.25 and then 26; dp is unboxed, so it must not be null.
     */
    public int convertDpToPx(Context context, Float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Looks up the name, favourite marker, position-move arrow, headshot and position views; the
     * other views used in binding are fields of the parent holder.
     */
    static class RaceLeaderboardAdapterViewHolder extends RaceBaseLeaderboardAdapterViewHolder {

        final TextView driverFirstNameViewRaceResults;
        final View favoriteIndicator;
        final ImageView positionMoveIndicator;
        final ImageView driverHeadshotImageView;
        final TextView driverPositionTextView;


        RaceLeaderboardAdapterViewHolder(View itemView) {
            super(itemView);

            this.positionMoveIndicator = itemView.findViewById(R.id.leaderboard_column_position_move);
            this.driverFirstNameViewRaceResults = itemView.findViewById(R.id.leaderboard_item_driver_first_name_race);
            this.favoriteIndicator = itemView.findViewById(R.id.leaderboard_item_driver_is_favorite);
            this.driverHeadshotImageView = itemView.findViewById(R.id.driver_head_shot);
            this.driverPositionTextView = itemView.findViewById(R.id.driver_position);

        }
    }

    /**
     * Non-static so it can reach the adapter's handler, disposal flag and onDataSetChanged. After
     * activation the flag stays set for PUSH_TO_PASS_LENGTH milliseconds, then the runnable clears
     * it and refreshes the data.
     */
    private class PushToPassCounter {

        /**
         * Delay in milliseconds before an activation runs out, that is 3 seconds.
         */
        private static final long PUSH_TO_PASS_LENGTH = 3000L;
        private boolean currentlyIsActive = false;
        /**
         * One runnable per counter; once the adapter is disposed it does nothing, so the flag
         * stays set.
         */
        private final java.lang.Runnable leaderboardUpdateRunnable = new java.lang.Runnable() {

            public void run() {
                if (!isDisposed) {
                    currentlyIsActive = false;
                    onDataSetChanged();
                }
            }
        };

        boolean isPushToPassActive() {
            return this.currentlyIsActive;
        }

        /**
         * Activates only on a rising edge: while already active, further overtake-active results
         * post nothing, so one window gives one delayed refresh.
         */
        void setOverallResult(ErpOverallResults overallResults) {
            if (overallResults.getOvertakeActive_() && !this.currentlyIsActive) {
                this.makePushToPassActive();
            }

        }

        /**
         * Sets the flag before posting, so isPushToPassActive reports true at once; the refresh
         * runs 3000 ms later on the main thread.
         */
        void makePushToPassActive() {
            this.currentlyIsActive = true;

            handler.postDelayed(this.leaderboardUpdateRunnable, PUSH_TO_PASS_LENGTH);
        }
    }
}
