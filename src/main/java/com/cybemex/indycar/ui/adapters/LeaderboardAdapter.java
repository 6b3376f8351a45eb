/*
 * Binds live race-result rows to a leaderboard list split into sections for on-track, following
 * and main drivers. Each bind reads one ItemErpOverallResults, the driver feed, the media maps and
 * the current LeaderboardType. It then fills both the horizontally scrolling column set and the
 * filtered all-data layout of the row. Every row's scroll view is registered with the adapter, so
 * a scroll in one row is copied to all others and to rows bound later. The heartbeat gives the
 * session and track context that picks on-track drivers during oval qualifying. A per-car
 * push-to-pass counter schedules a delayed refresh on the main thread after each activation.
 */
package com.cybemex.indycar.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.api.client.util.Objects;
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.leaderboard.LeaderboardHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.erp.ItemErpOverallResults;
import com.cybemex.indycar.erp.service.ErpService;
import com.cybemex.indycar.model.enums.ErpOverallMarker;
import com.cybemex.indycar.model.enums.SessionType;
import com.cybemex.indycar.model.enums.TireType;
import com.cybemex.indycar.model.enums.TrackType;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.Feature;
import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting;
import com.cybemex.indycar.ui.adapters.base.RecyclerAdapterWithFollowingDrivers;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.ObservableHorizontalScrollView;
import com.cybemex.indycar.ui.views.OnFollowingDriverClickedListener;
import com.cybemex.indycar.ui.views.ScrollViewListener;
import com.cybemex.indycar.ui.views.home.LeaderboardType;
import com.cybemex.indycar.utils.BaseLeaderboardAdapterViewHolder;
import com.cybemex.indycar.utils.LeaderboardAudioVideoListener;
import com.cybemex.indycar.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.zuzuk.providers.ListProvider;

/**
 * Item rows use LeaderboardAdapterViewHolder and section headers use DividerViewHolder. The
 * adapter also listens to the scroll changes of its own rows.
 */
public class LeaderboardAdapter extends RecyclerAdapterWithFollowingDrivers<LeaderboardAdapter.LeaderboardAdapterViewHolder, DividerViewHolder> implements ScrollViewListener {

    /**
     * Scroll views of every row bound so far, each added once. onScrollChanged moves every one
     * except the source, and dispose empties the list.
     */
    private final ArrayList<ObservableHorizontalScrollView> observableHorizontalScrollViews = new ArrayList<>();
    /**
     * Push-to-pass state per car, keyed by ErpService.getUniqueId of driver id and car number.
     * preProcessOverall fills it and dispose clears it.
     */
    private final HashMap<String, PushToPassCounter> counters = new HashMap<>();
    /**
     * Bound to the main looper, so the push-to-pass timeout runnable calls onDataSetChanged on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Icon URLs are read once from Config in the constructor and shared by every row.
     */
    private final String tireBlack;
    private final String tireBlue;
    private final String tireRed;
    private final String tireGreen;
    private final String engineIconC;
    private final String engineIconH;
    /**
     * Tints for the position badge, one per ranking marker case in setValuesForView.
     */
    private ColorStateList colorKellyGreen;
    private ColorStateList colorTomatoRed;
    private ColorStateList colorWhiteNine;
    /**
     * In-car audio streams keyed by driver id written as a decimal string.
     * setDriverInCarAudioStreams replaces the whole map.
     */
    private HashMap<String, MediaFeedModel.MediaItem> driverInCarAudioStreams = new HashMap<>();
    /**
     * Order, width and checked flag of each filtered column, used only under ALL_DATA_FILTERED.
     * While null, bind leaves the filtered column layout as it is.
     */
    private List<LeaderboardSetting> leaderboardColumns;
    /**
     * Keyed the same way as the audio map, so driver id 12 is looked up as "12".
     */
    private HashMap<String, MediaFeedModel.MediaItem> inCarVideos = new HashMap<>();
    private ScrollViewListener scrollChangedListener;
    private final int seriesId;
    /**
     * Null until the first setHeartbeat. While null, the session checks return false and the
     * favorite indicator stays hidden.
     */
    private ErpMessageModel.ErpHeartBeat heartbeat;
    /**
     * Set by dispose, so push-to-pass runnables still queued on the handler do nothing when they
     * run.
     */
    private boolean isDisposed = false;
    /**
     * Driver feed keyed by the result's driver id. While null, rows show no end plate, car
     * illustration or media badges.
     */
    private SparseArray<DriverModel.Driver> drivers;
    private OnFollowingDriverClickedListener onFollowingButtonClickListener;
    private LeaderboardType leaderboardType  = LeaderboardType.LEADERBOARD_DEFAULT;
    private LeaderboardAudioVideoListener audioVideoListener;
    /**
     * One horizontal offset shared by all rows. Each bind scrolls the new or recycled row to it so
     * the columns line up.
     */
    private int currentHorizontalScrollValue;
    private boolean isLiveVideoEnable;
    private boolean isLiveAudioEnable;
    /**
     * When true, ALTERNATE tires show the green icon instead of the red one.
     */
    private boolean isShowGreenTire =false;
    private int colorBlack;
    private int colorWhite;
    private int defaultTextColor;

    /**
     * Battery icons, one per quarter of remaining charge. Their bounds are set in the constructor.
     */
    private Drawable batteryImage1;
    private Drawable batteryImage2;
    private Drawable batteryImage3;
    private Drawable batteryImage4;
    private Drawable deployRegenRecharge;
    private Drawable deployRegen;
    /**
     * Pit icon shown instead of the laps-since-pit number while a car's marker is IN_PIT.
     */
    private Drawable img;
    /**
     * Longest press, in milliseconds, that the row touch listener still turns into a click.
     */
    private static final int MAX_CLICK_DURATION = 150;
    /**
     * Distance limit in dp, because the touch listener converts its pixel distance to dp. Going
     * past it only clears the pressed highlight.
     */
    private static final int MAX_CLICK_DISTANCE = 15;
    /**
     * Multiplies by display density and truncates toward zero. For example, 11 dp at density 2.75
     * gives 30.25, returned as 30.
     */
    public int convertDpToPx(Context context, Float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Reads everything that stays fixed for the adapter's life: series id, colors, live feature
     * flags and icon URLs. scrollChangedListener is called on every row scroll, so it must be
     * non-null until dispose.
     */
    public LeaderboardAdapter(Context context, ScrollViewListener scrollChangedListener) {
        seriesId = SharedPreferencesUtils.INSTANCE.getSelectedLeaderBoardIndyCarSeriesId(context, "LeaderboardSeriesId");
        colorWhite = ContextCompat.getColor(context, R.color.white);
        colorKellyGreen = ContextCompat.getColorStateList(context, R.color.kelly_green);
        colorTomatoRed = ContextCompat.getColorStateList(context, R.color.tomato_red);
        colorBlack = ContextCompat.getColor(context, R.color.black);
        colorWhiteNine = ContextCompat.getColorStateList(context, R.color.white_nine);
        defaultTextColor = context.getResources().getColor(R.color.text_dark);
        isLiveVideoEnable = Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_VIDEO);
        isLiveAudioEnable = Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO);
        this.scrollChangedListener = scrollChangedListener;
        isShowGreenTire = Config.MiscellaneousConfiguration.getShowGreenTire(context);
        tireBlack = Config.MiscellaneousConfiguration.getTireBlackIconUrl(context);
        tireBlue = Config.MiscellaneousConfiguration.getTireBlueIconUrl(context);
        tireRed = Config.MiscellaneousConfiguration.getTireRedIconUrl(context);
        tireGreen = Config.MiscellaneousConfiguration.getTireGreenIconUrl(context);
        engineIconC = Config.MiscellaneousConfiguration.getEngineIconCUrl(context);
        engineIconH = Config.MiscellaneousConfiguration.getEngineIconHUrl(context);
        // setCompoundDrawables draws a drawable at its own bounds, and a fresh Drawable's bounds
        // are empty. Each icon used that way therefore gets explicit pixel bounds here. The pit
        // icon is 90 by 60 px, starting 70 px from the left.
        img = context.getResources().getDrawable(R.drawable.ic_pit);
        img.setBounds(70, 0, 160, 60);
        // Each Drawable instance is shared by every row that shows it, so its bounds and state are
        // the same in all rows.
        batteryImage1 = context.getResources().getDrawable(R.drawable.battery_level_one);
        batteryImage1.setBounds(0, 0, 90, 50);
        batteryImage2 = context.getResources().getDrawable(R.drawable.battery_level_two);
        batteryImage2.setBounds(0, 0, 90, 50);
        batteryImage3 = context.getResources().getDrawable(R.drawable.battery_level_three);
        batteryImage3.setBounds(0, 0, 90, 50);
        batteryImage4 = context.getResources().getDrawable(R.drawable.battery_level_four);
        batteryImage4.setBounds(0, 0, 90, 50);
        deployRegenRecharge = context.getResources().getDrawable(R.drawable.recharge_icon);
        // Both deploy and recharge icons are 70 px square, offset 70 px from the left, so they sit
        // in the same place whichever one is shown.
        deployRegenRecharge.setBounds(70, 0, 140, 70);
        deployRegen = context.getResources().getDrawable(R.drawable.deploy_icon);
        deployRegen.setBounds(70, 0, 140, 70);
    }

    /**
     * Rebinds all rows and returns true only on the first heartbeat, or when session type, track
     * type or track length differ from the stored one. Objects.equal treats two nulls as equal.
     * The new heartbeat is stored either way, so later binds and session checks always see the
     * latest one.
     */
    public boolean setHeartbeat(ErpMessageModel.ErpHeartBeat heartbeat) {
        boolean notifyNeeded = this.heartbeat == null || !Objects.equal(this.heartbeat.getSessionType(), heartbeat.getSessionType())
                || !Objects.equal(this.heartbeat.trackType, heartbeat.trackType)
                || !Objects.equal(this.heartbeat.trackLength, heartbeat.trackLength);
        this.heartbeat = heartbeat;
        if (notifyNeeded) {
            notifyDataSetChanged();
        }
        return notifyNeeded;
    }

    public int getCurrentScrollValue() {
        return currentHorizontalScrollValue;
    }

    /**
     * Only stores the offset; rows already on screen keep their scroll until they are bound again.
     */
    public void setCurrentScrollValue(int currentHorizontalScrollValue) {
        this.currentHorizontalScrollValue = currentHorizontalScrollValue;
    }

    public void setInCarVideos(HashMap<String, MediaFeedModel.MediaItem> inCarVideos) {
        this.inCarVideos = inCarVideos;
        notifyDataSetChanged();
    }

    /**
     * Looks up the decimal string of the id, matching the map's keys. Returns null when the driver
     * has no video.
     */
    public MediaFeedModel.MediaItem getInCarVideo(int driverId) {
        return inCarVideos.get(Integer.toString(driverId));
    }

    /**
     * Gives the base class the driver id it uses to match an item against followed drivers.
     */
    @Override
    protected Integer getDriverIdFromItem(ItemErpOverallResults erpOverallResults) {
        return erpOverallResults.getResult().getDriverId();
    }

    @Override
    protected String getDriverCarIdForItem(ItemErpOverallResults erpOverallResults) {
        // Per-car key that the base class uses for following; preProcessOverall keys counters the
        // same way.
        return ErpService.getUniqueId(erpOverallResults.getResult());
    }

    /**
     * Inflates leaderboard_item for every view type. If inflation throws, the stack trace is
     * printed and null is returned instead of a holder.
     */
    @Override
    public LeaderboardAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        try {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.leaderboard_item, parent, false);
        } catch (Exception e) {
            view = null;
            e.printStackTrace();
        }

        LeaderboardAdapterViewHolder holder = null;
        if (view != null) {
            holder = new LeaderboardAdapterViewHolder(view, seriesId);
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(final LeaderboardAdapterViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ItemErpOverallResults item = getItem(position);
        final boolean isItemFollowing = isFollowing(item);
        setItemAlternateColor(holder, position);
        final Context context = holder.positionView.getContext();
        // An audio tap finds the feed driver for this row, then looks up its stream by that
        // driver's id string. A driver without a stream passes null to onAudioClick. Nothing
        // happens when the feed lacks the driver or no listener is set.
        holder.live_audio.setOnClickListener(v -> {
            if (drivers != null && drivers.get(item.getResult().getDriverId()) != null) {
                String driverIdString = Integer.toString(drivers.get(item.getResult().getDriverId()).getDriverId());
                if (audioVideoListener != null)
                    audioVideoListener.onAudioClick(position, driverInCarAudioStreams.get(driverIdString));
            }

        });

        // A recycled holder brings back a scroll view that is already in the list, so the contains
        // check keeps each view registered once.
        if (!observableHorizontalScrollViews.contains(holder.horizontallScrollView)) {
            observableHorizontalScrollViews.add(holder.horizontallScrollView);
            holder.horizontallScrollView.setScrollViewListener(this);
        }
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            private int[] initialStates;
            private int[] updatedStates;
            private long startClickTime;
            private float pressedX;
            private float pressedY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the row's scroll view first, so a drag anywhere on the row
                // scrolls the columns. The method returns true for every action, so the row only
                // gets a click through the performClick below.
                holder.horizontallScrollView.onTouchEvent(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // Appends state_pressed to the current drawable state, so the background
                        // shows its pressed look while the finger is down.
                        initialStates = holder.itemView.getDrawableState();
                        updatedStates = Arrays.copyOf(initialStates, initialStates.length + 1);
                        updatedStates[updatedStates.length - 1] = android.R.attr.state_pressed;
                        holder.itemView.getBackground().setState(updatedStates);

                        startClickTime = System.currentTimeMillis();
                        pressedX = event.getX();
                        pressedY = event.getY();
                        break;

                    // Click is decided by duration alone: released 120 ms after down it clicks, at
                    // 200 ms it does not. In both cases refreshDrawableState puts back the view's
                    // real state, which drops the added pressed state.
                    case MotionEvent.ACTION_UP: {
                        long clickDuration = System.currentTimeMillis() - startClickTime;
                        if(clickDuration < MAX_CLICK_DURATION) {
                            holder.itemView.performClick();
                            holder.itemView.refreshDrawableState();
                            return true;
                        } else {
                            holder.itemView.refreshDrawableState();
                            return true;
                        }
                    }

                    case MotionEvent.ACTION_CANCEL: {
                        // A cancelled gesture only removes the pressed look and never clicks.
                        holder.itemView.refreshDrawableState();
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        // Removes the pressed look once the press lasts over 150 ms or moves more
                        // than 15 dp. For example, a 30 px by 40 px move is 50 px, which is 25 dp
                        // at density 2, so the look is removed. This does not stop a quick release
                        // from clicking.
                        float moved = distance(pressedX, pressedY, event.getX(), event.getY(), holder.itemView);
                        long clickTime = System.currentTimeMillis();
                        if(clickTime - startClickTime > MAX_CLICK_DURATION || moved > MAX_CLICK_DISTANCE) {
                            holder.itemView.refreshDrawableState();
                        }
                        break;
                    }
                }
                return true;
            }

            // Straight-line distance in pixels, converted to dp so the 15 limit is the same on
            // every screen density.
            private float distance(float x1, float y1, float x2, float y2, View view) {
                float dx = x1 - x2;
                float dy = y1 - y2;
                float distanceInPx = (float) Math.sqrt(dx * dx + dy * dy);
                return Utils.pxToDp(distanceInPx, view);
            }
        });

        // Uses the following state read at bind time, so one tap removes a followed driver and
        // adds an unfollowed one. setOnFollowingButtonClickListener must have been called before
        // the first tap.
        holder.followingButton.setOnClickListener(v -> {
            if (isItemFollowing) {
                onFollowingButtonClickListener.onFollowingDeleted(item.getDriverId());
            } else {
                onFollowingButtonClickListener.onFollowingAdded(item.getDriverId());
            }
        });
        // Puts a recycled or new row at the shared offset so its columns match the rows already on
        // screen.
        holder.horizontallScrollView.scrollTo(currentHorizontalScrollValue, 0);
        // Passes the type to the holder before values are filled, then writes every column's
        // values.
        holder.updateColumns(leaderboardType);
        setValuesForView(holder, item);

        // ALL_DATA_FILTERED swaps the scrolling columns for the filtered layout. Taps on that
        // layout are sent on as a row click.
        if (leaderboardType == LeaderboardType.ALL_DATA_FILTERED) {
            holder.layoutAllData.setVisibility(View.VISIBLE);
            holder.horizontalItemsHolder.setVisibility(View.GONE);
            holder.layoutAllData.setOnClickListener(v -> holder.itemView.performClick());

            if (leaderboardColumns != null)
                for (int i = 0; i < leaderboardColumns.size(); i++) {
                    LeaderboardSetting leaderboardSetting = leaderboardColumns.get(i);
                    View selectedViewFiltered = holder.getSelectedViewFiltered(leaderboardSetting);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(convertDpToPx(context, Float.valueOf(leaderboardSetting.getWidthInDp())), RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.setMarginEnd(convertDpToPx(context, 11f));
                    if (i == 0) {
                        params.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                    } else {
                        int previousViewId = holder.getSelectedViewFiltered(leaderboardColumns.get(i - 1)).getId();
                        params.addRule(RelativeLayout.END_OF, previousViewId);
                    }
                    selectedViewFiltered.setLayoutParams(params);
                    if (leaderboardSetting.isChecked()) {
                        selectedViewFiltered.setVisibility(View.VISIBLE);
                    } else {
                        selectedViewFiltered.setVisibility(View.GONE);
                    }
                }
        } else {
            // Every other type uses the scrolling columns and hides the filtered layout.
            holder.layoutAllData.setVisibility(View.GONE);
            holder.horizontalItemsHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public DividerViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leaderboard_list_divider, parent, false);
        return new DividerViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(DividerViewHolder viewholder, int position) {
        int titleResId;
        switch (position) {
            case 0:
                titleResId = R.string.leaderboard_on_track;
                break;
            case 1:
                titleResId = R.string.leaderboard_following;
                break;
            default:
                if (leaderboardType == LeaderboardType.POINTS_AS_THEY_RUN)
                    titleResId = R.string.championships_standings;
                else
                    titleResId = R.string.leaderboard_leaderboard;
                break;
        }
        viewholder.title.setText(titleResId);
    }

    @Override
    public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
        scrollChangedListener.onScrollChanged(scrollView, x, y, oldX, oldY);
        for (HorizontalScrollView scrollViewSearching : observableHorizontalScrollViews) {
            if (scrollView != scrollViewSearching) {
                currentHorizontalScrollValue = x;
                scrollViewSearching.scrollTo(x, 0);
            }
        }
    }

    /**
     * Writes one result into both layouts of the row. Most fields fall back to the dashes string
     * when the result has no value for them.
     */
    private void setValuesForView(LeaderboardAdapterViewHolder holder, ItemErpOverallResults item) {
        final ErpMessageModel.ErpOverallResults result = item.getResult();
        Context context = holder.itemView.getContext();
        String dashString = context.getString(R.string.dashes);
        int resId;
        // The marker picks the position badge. Improved gives a green tint with the up arrow,
        // declined a red tint with the down arrow, and anything else a white-nine tint with black
        // text. The move-indicator image is hidden in all three cases.
        ErpOverallMarker marker = ErpOverallMarker.getMarker(result.marker);
        ImageView imageView = holder.positionMoveIndicator;
        DriverModel.Driver driver = null;
        Integer driverId = null;
        boolean isFavorite = false;
        // isFavorite is true whenever the driver feed has an entry for this result's driver id.
        // That entry supplies the end plate, the car illustration and the id used for media
        // lookups.
        if (drivers != null && drivers.get(result.getDriverId()) != null) {
            driver = drivers.get(result.getDriverId());
            driverId = driver.getDriverId();
            isFavorite = true;
        }
        switch (marker) {
            case RANKING_IMPROVED:
                resId = R.drawable.leaderboard_up;
                imageView.setImageResource(resId);
                imageView.setVisibility(View.GONE);
                holder.positionView.setTextColor(colorWhite);
                holder.positionViewLay.setBackgroundTintList(colorKellyGreen);
                holder.positionUpArrow.setVisibility(View.VISIBLE);
                holder.positionDownArrow.setVisibility(View.GONE);
                break;
            case RANKING_DECLINED:
                resId = R.drawable.leaderboard_down;
                imageView.setImageResource(resId);
                imageView.setVisibility(View.GONE);
                holder.positionView.setTextColor(colorWhite);
                holder.positionViewLay.setBackgroundTintList(colorTomatoRed);
                holder.positionUpArrow.setVisibility(View.GONE);
                holder.positionDownArrow.setVisibility(View.VISIBLE);
                break;
            default:
                imageView.setVisibility(View.GONE);
                holder.positionView.setTextColor(colorBlack);
                holder.positionViewLay.setBackgroundTintList(colorWhiteNine);
                holder.positionUpArrow.setVisibility(View.GONE);
                holder.positionDownArrow.setVisibility(View.GONE);
                break;
        }
        // isFavoriteDriver comes from the base class and is checked only when the feed has the
        // driver. The preference icon shows when the driver is followed or favorite, and is
        // otherwise INVISIBLE so it keeps its space.
        boolean isFollowing = isFollowing(item);
        boolean isFavoriteDriver = false;
        if (isFavorite)
            isFavoriteDriver = isFavorite(driver);
        holder.followingButton.setImageResource(isFollowing ? R.drawable.ic_remove_following_driver
                : R.drawable.ic_add_following_driver);
        holder.driverPreferenceImageView.setImageResource(isFavoriteDriver ? R.drawable.ic_star_filled
                : R.drawable.ic_following_driver);
        int driverPreferenceImageViewVisibility;
        if (isFollowing || isFavoriteDriver)
            driverPreferenceImageViewVisibility = View.VISIBLE;
        else
            driverPreferenceImageViewVisibility = View.INVISIBLE;
        holder.driverPreferenceImageView.setVisibility(driverPreferenceImageViewVisibility);

        // The position text depends on type: the points position for POINTS_AS_THEY_RUN, the
        // race-2 rank for the two race-2 oval qualifying types, and the normal rank otherwise.
        if (leaderboardType == LeaderboardType.POINTS_AS_THEY_RUN)
            holder.positionView.setText(item.getLeaderboardItemPosition());
        else if (leaderboardType == LeaderboardType.OVAL_QUAL_RACE_2
                || leaderboardType == LeaderboardType.OVAL_QUAL_RACE2_TIME)
            holder.positionView.setText(item.getViewRankRace2());
        else
            holder.positionView.setText(item.getViewRank());

        holder.positionView.setGravity(Gravity.CENTER);

        // Clearing with Glide empties the image, so a recycled row does not keep another driver's
        // end plate.
        if (isFavorite)
            Glide.with(context).load(driver.getEndPlateSmallUrl()).into(holder.driverNumberView);
        else
            Glide.with(context).clear(holder.driverNumberView);

        // The favorite marker replaces the follow button only when a heartbeat is set and the
        // result's driver id equals the base class favoriteDriverId. Otherwise the follow button
        // shows.
        if (heartbeat != null) {
            if (favoriteDriverId != null && result.getDriverId() == favoriteDriverId) {
                holder.favoriteIndicator.setVisibility(View.VISIBLE);
                holder.followingButton.setVisibility(View.GONE);
            } else {
                holder.favoriteIndicator.setVisibility(View.GONE);
                holder.followingButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.favoriteIndicator.setVisibility(View.GONE);
            holder.followingButton.setVisibility(View.VISIBLE);
        }

        holder.driverFirstNameView.setText(result.firstName);
        holder.driverLastNameView.setText(result.lastName);
        // Shows the camera icon when inCarVideos has the id string, otherwise the map icon.
        if (isFavorite)
            holder.driverCarCamStatus.setImageResource(
                    inCarVideos.containsKey(Integer.toString(driverId)) ? R.drawable.ic_baseline_videocam_24
                            : R.drawable.ic_map
            );
        // The video and audio badges need both the live feature flag and a feed driver; otherwise
        // they are INVISIBLE.
        if (isLiveVideoEnable && drivers != null && driver != null) {
            holder.haveVideoView.setVisibility(
                    inCarVideos.containsKey(Integer.toString(driverId)) ? View.VISIBLE : View.INVISIBLE
            );
        } else {
            holder.haveVideoView.setVisibility(View.INVISIBLE);
        }

        if (isLiveAudioEnable && drivers != null && driver != null) {
            String driverIdString = Integer.toString(driverId);
            holder.driverCarAudioStatus.setVisibility(
                    driverInCarAudioStreams.containsKey(driverIdString) ? View.VISIBLE : View.INVISIBLE
            );
        } else {
            holder.driverCarAudioStatus.setVisibility(View.INVISIBLE);
        }

        // A start position of 0 counts as unknown and shows dashes.
        if (result.startPosition != 0) {
            holder.startPositionView.setText(item.getViewStartPosition());
            holder.startedPositionFiltered.setText(item.getViewStartPosition());
        } else {
            holder.startPositionView.setText(dashString);
            holder.startedPositionFiltered.setText(dashString);
        }

        if (item.getDelta() <= 0) {
            item.getDelta();
        }
        holder.positionDeltaView.setText(item.getViewDelta());
        holder.positionFiletered.setText(item.getViewDelta());
        // Display the equipment used
        if (result.equipment.indexOf('C') == 2) {
            holder.engineColumnView.setImageUrl(engineIconC);
            Glide.with(context).load(engineIconC).into(holder.enginerImageViewFiltered);
        } else if (result.equipment.indexOf('H') == 2) {
            holder.engineColumnView.setImageUrl(engineIconH);
            Glide.with(context).load(engineIconH).into(holder.enginerImageViewFiltered);
        } else {
            holder.engineColumnView.setImageUrl(null);
            Glide.with(context).clear(holder.enginerImageViewFiltered);
        }

        // Display the Tire
        switch (TireType.getTireType(result)) {
            case PRIMARY:
            case UNKNOWN:
                holder.tireTypeView.setImageUrl(tireBlack);
                holder.tireTypeFiltered.setImageUrl(tireBlack);
                break;
            case ALTERNATE:
                if (isShowGreenTire){
                    holder.tireTypeView.setImageUrl(tireGreen);
                    holder.tireTypeFiltered.setImageUrl(tireGreen);
                }else {
                    holder.tireTypeView.setImageUrl(tireRed);
                    holder.tireTypeFiltered.setImageUrl(tireRed);
                }
                break;
            case WEST:
                holder.tireTypeView.setImageUrl(tireBlue);
                holder.tireTypeFiltered.setImageUrl(tireBlue);
                break;
        }

        // best speed
        if (result.hasBestSpeed()) {
            holder.bestLapSpeedView.setText(result.getBestSpeed());
            holder.bestLapSpeedFiltered.setText(result.getBestSpeed());
        } else {
            holder.bestLapSpeedView.setText(dashString);
            holder.bestLapSpeedFiltered.setText(dashString);
        }

        // last lap speed
        if (result.hasLastSpeed()) {
            holder.lastLapSpeedView.setText(result.getLastSpeed());
            holder.lastLapSpeedFiltered.setText(result.getLastSpeed());
        } else {
            holder.lastLapSpeedView.setText(dashString);
            holder.lastLapSpeedFiltered.setText(dashString);
        }

        // best lap time
        if (result.bestLapTime != 0 && item.getViewFormatBestLapTime().length() < 15) {
            holder.bestLapTimeView.setText(item.getViewFormatBestLapTime());
            holder.bestLapTimeFiltered.setText(item.getViewFormatBestLapTime());
        } else {
            holder.bestLapTimeView.setText(dashString);
            holder.bestLapTimeFiltered.setText(dashString);
        }

        // last lap time
        if (result.lastLapTime != 0 && item.getViewFormatLastLapTime().length() < 15) {
            holder.lastLapTimeView.setText(item.getViewFormatLastLapTime());
            holder.lastLapTimeFiltered.setText(item.getViewFormatLastLapTime());
        } else {
            holder.lastLapTimeView.setText(dashString);
            holder.lastLapTimeFiltered.setText(dashString);
        }

        //Battery and deploy regen
        int pctRemain = result.getPctRemain();
        Drawable batteryImage = null;
        if (pctRemain < 0) {
            holder.sinceBatteryPercent.setText(dashString);
            holder.sinceBatteryPercentFiltered.setText(dashString);
        } else {
            String pctRemainStr = String.format("%d%%", pctRemain);

            holder.sinceBatteryPercent.setText(pctRemainStr);
            holder.sinceBatteryPercentFiltered.setText(pctRemainStr);

            if (pctRemain <= 25) {
                batteryImage = batteryImage1;
            } else if (pctRemain <= 50) {
                batteryImage = batteryImage2;
            } else if (pctRemain <= 75) {
                batteryImage = batteryImage3;
            } else {
                batteryImage = batteryImage4;
            }
        }
        holder.sinceBatteryPercent.setCompoundDrawables(batteryImage,null,null,null);
        holder.sinceBatteryPercentFiltered.setCompoundDrawables(batteryImage,null,null,null);
        // Deploy alone shows the deploy icon. Regen alone, or regen together with deploy, shows
        // the recharge icon. Neither clears both icons.
        boolean isDeploy = result.getDeployActive();
        boolean isRegen = result.getRegenActive();
        if (isDeploy && !isRegen) {
            holder.sinceDeployRegen.setCompoundDrawables(deployRegen, null, null, null);
            holder.sinceDeployRegenFiltered.setCompoundDrawables(deployRegen, null, null, null);
        } else if (!isDeploy && isRegen) {
            holder.sinceDeployRegen.setCompoundDrawables(deployRegenRecharge, null, null, null);
            holder.sinceDeployRegenFiltered.setCompoundDrawables(deployRegenRecharge, null, null, null);
        } else if (isDeploy && isRegen) {
            holder.sinceDeployRegen.setCompoundDrawables(deployRegenRecharge, null, null, null);
            holder.sinceDeployRegenFiltered.setCompoundDrawables(deployRegenRecharge, null, null, null);
        } else {
            holder.sinceDeployRegen.setCompoundDrawables(null, null, null, null);
            holder.sinceDeployRegenFiltered.setCompoundDrawables(null, null, null, null);
        }
        // avg speed
        if (result.hasAverageSpeed()) {
            holder.avgSpeedView.setText(result.getAverageSpeed());
            holder.avgSpeedFiltered.setText(result.getAverageSpeed());
        } else {
            holder.avgSpeedView.setText(dashString);
            holder.avgSpeedFiltered.setText(dashString);
        }
        // Qualifying times of zero show dashes. These columns have no filtered copy.
        if (result.totalTime != 0)
            holder.totalTimeView.setText(item.getViewFormatTotalQualTime());
        else
            holder.totalTimeView.setText(dashString);
        if (result.lastWarmUpQualTime != 0)
            holder.warmupTime.setText(item.getViewFormatLastWarmUpQualTime());
        else
            holder.warmupTime.setText(dashString);
        if (result.lap1QualTime != 0)
            holder.lap1Time.setText(item.getViewFormatLap1QualTime());
        else
            holder.lap1Time.setText(dashString);
        if (result.lap2QualTime != 0)
            holder.lap2Time.setText(item.getViewFormatLap2QualTime());
        else
            holder.lap2Time.setText(dashString);
        // The leader (rank 1) always shows dashes in both interval columns, even when the feed
        // sends a value.
        if (!TextUtils.isEmpty(result.behindLeader)) {
            if (result.rank == 1) {
                holder.diffView.setText(dashString);
                holder.diffFiltered.setText(dashString);
            } else {
                holder.diffView.setText(result.behindLeader);
                holder.diffFiltered.setText(result.behindLeader);
            }
        } else {
            holder.diffView.setText(dashString);
            holder.diffFiltered.setText(dashString);
        }
        if (!TextUtils.isEmpty(result.gapPreceding)) {
            if (result.rank == 1) {
                holder.gapTime.setText(dashString);
                holder.gapFiltered.setText(dashString);
            } else {
                holder.gapTime.setText(result.gapPreceding);
                holder.gapFiltered.setText(result.gapPreceding);
            }
        } else {
            holder.gapTime.setText(dashString);
            holder.gapFiltered.setText(dashString);
        }

        // pit laps
        if (result.sincePitLaps >= 0) {
            if (leaderboardType == LeaderboardType.ALL_DATA_FILTERED || leaderboardType == LeaderboardType.ALL_DATA
                    || leaderboardType == LeaderboardType.PIT_AND_STATUS) {
                if (marker== ErpOverallMarker.IN_PIT) {
                    holder.sincePitView.setVisibility(View.VISIBLE);
                    holder.sincePitFiltered.setVisibility(View.VISIBLE);
                    holder.sincePitView.setText("");
                    holder.sincePitFiltered.setText("");
                    holder.sincePitView.setCompoundDrawables(img, null, null, null);
                    holder.sincePitFiltered.setCompoundDrawables(img, null, null, null);
                } else {
                    holder.sincePitView.setVisibility(View.VISIBLE);
                    holder.sincePitFiltered.setVisibility(View.VISIBLE);
                    holder.sincePitView.setText(item.getViewSincePitLaps());
                    holder.sincePitFiltered.setText(item.getViewSincePitLaps());
                    holder.sincePitView.setCompoundDrawables(null, null, null, null);
                    holder.sincePitFiltered.setCompoundDrawables(null, null, null, null);
                }
            } else {
                holder.sincePitView.setCompoundDrawables(null, null, null, null);
                holder.sincePitFiltered.setCompoundDrawables(null, null, null, null);
            }
        } else {
            holder.sincePitView.setText(dashString);
            holder.sincePitFiltered.setText(dashString);
            holder.sincePitView.setCompoundDrawables(null, null, null, null);
            holder.sincePitFiltered.setCompoundDrawables(null, null, null, null);
        }

        // laps
        if (result.laps >= 0) {
            holder.totalLapsView.setText(item.getViewLaps());
            holder.totalLapsFiltered.setText(item.getViewLaps());
        } else {
            holder.totalLapsView.setText(dashString);
            holder.totalLapsFiltered.setText(dashString);
        }

        // pit stops
        if (result.pitStops >= 0)
            holder.totalStopsView.setText(item.getViewPitStops());
        else
            holder.totalStopsView.setText(dashString);

        // championship points
        if (result.totalDriverPoints >= 0)
            holder.leaderboardChampPoints.setText(item.getViewTotalDriverPoints());
        else
            holder.leaderboardChampPoints.setText(dashString);

        if (result.totalDriverPoints >= 0)
            holder.leaderboardBehind.setText(item.getViewLeaderboardBehind());
        else
            holder.leaderboardBehind.setText(dashString);

        // A negative overall rank shows dashes.
        if (result.overallRank >= 0)
            holder.leaderboardRacePosition.setText(item.getViewOverallRank());
        else
            holder.leaderboardRacePosition.setText(dashString);

        if (result.hasOvertakeRemain()) {
            holder.pushToPassLeftView.setText(item.getViewOvertakeRemain());
            holder.pushToPassLeftFiltered.setText(item.getViewOvertakeRemain());
        } else {
            holder.pushToPassLeftView.setText(dashString);
            holder.pushToPassLeftFiltered.setText(dashString);
        }

        // When counters returns an entry for item.getDriverId(), the push-to-pass text gets the
        // default text color; otherwise its color is left unchanged.
        PushToPassCounter counter = counters.get(item.getDriverId());
        if (counter != null) {
            holder.pushToPassLeftView.setTextColor(defaultTextColor);
        }

        // An empty or null comment shows the running status string.
        if (!TextUtils.isEmpty(result.comment)) {
            holder.commentView.setText(result.comment);
            holder.commentFiltered.setText(result.comment);
        } else {
            holder.commentView.setText(R.string.driver_status_running);
            holder.commentFiltered.setText(R.string.driver_status_running);
        }

        // Passing a null URL clears both car images when the feed has no driver.
        if (driver != null) {
            holder.carIllustration.setImageUrl(driver.getCarIllustrationUrl());
            holder.carImageFiltered.setImageUrl(driver.getCarIllustrationUrl());
        } else {
            holder.carIllustration.setImageUrl(null);
            holder.carImageFiltered.setImageUrl(null);
        }

        // The qualifying columns depend on type. INDY_500 types show warm-up and four lap speeds.
        // OVAL_QUAL_RACE_1 shows warm-up, lap 1 and lap 2 speeds, and race 2 shows warm-up and lap
        // 2. The two *_TIME types show formatted times. Any other type shows speeds for OVAL_QUAL
        // and OVAL_QUAL_SPEED, or times otherwise, plus lap 3 and lap 4 times.
        if (leaderboardType == LeaderboardType.INDY_500_SPEED || leaderboardType == LeaderboardType.INDY_500) {
            if (result != null) {
                // The test amounts to non-null and non-empty, so both null and "" show dashes.
                if (result.getWarmUpQualSpeed() != null && !(result.getWarmUpQualSpeed() != null && result.getWarmUpQualSpeed().equals("")))
                    holder.warmup.setText(result.getWarmUpQualSpeed());
                else
                    holder.warmup.setText(dashString);
                if (result.getLap1QualSpeed() != null && !(result.getLap1QualSpeed() != null && result.getLap1QualSpeed().equals("")))
                    holder.lap1.setText(result.getLap1QualSpeed());
                else
                    holder.lap1.setText(dashString);
                if (result.getLap2QualSpeed() != null && !(result.getLap2QualSpeed() != null && result.getLap2QualSpeed().equals("")))
                    holder.lap2.setText(result.getLap2QualSpeed());
                else
                    holder.lap2.setText(dashString);
                if (result.getLap3QualSpeed() != null && !(result.getLap3QualSpeed() != null && result.getLap3QualSpeed().equals("")))
                    holder.lap3.setText(result.getLap3QualSpeed());
                else
                    holder.lap3.setText(dashString);
                if (result.getLap4QualSpeed() != null && !(result.getLap4QualSpeed() != null && result.getLap4QualSpeed().equals("")))
                    holder.lap4.setText(result.getLap4QualSpeed());
                else
                    holder.lap4.setText(dashString);
            } else {
                holder.warmup.setText(dashString);
                holder.lap1.setText(dashString);
                holder.lap2.setText(dashString);
                holder.lap3.setText(dashString);
                holder.lap4.setText(dashString);
            }
        } else if (leaderboardType == LeaderboardType.OVAL_QUAL_RACE_1) {
            if (result.getWarmUpQualSpeed() != null && !(result.getWarmUpQualSpeed() != null && result.getWarmUpQualSpeed().equals("")))
                holder.warmup.setText(result.getWarmUpQualSpeed());
            else
                holder.warmup.setText(dashString);
            if (result.getLap1QualSpeed() != null && !(result.getLap1QualSpeed() != null && result.getLap1QualSpeed().equals("")))
                holder.lap1.setText(result.getLap1QualSpeed());
            else
                holder.lap1.setText(dashString);
            if (result.getLap2QualSpeed() != null && !(result.getLap2QualSpeed() != null && result.getLap2QualSpeed().equals("")))
                holder.lap2.setText(result.getLap2QualSpeed());
            else
                holder.lap2.setText(dashString);
        } else if (leaderboardType == LeaderboardType.OVAL_QUAL_RACE_2) {
            if (result.getWarmUpQualSpeed() != null && !(result.getWarmUpQualSpeed() != null && result.getWarmUpQualSpeed().equals("")))
                holder.warmup.setText(result.getWarmUpQualSpeed());
            else
                holder.warmup.setText(dashString);
            if (result.getLap2QualSpeed() != null && !(result.getLap2QualSpeed() != null && result.getLap2QualSpeed().equals("")))
                holder.lap2.setText(result.getLap2QualSpeed());
            else
                holder.lap2.setText(dashString);
        } else if (leaderboardType == LeaderboardType.OVAL_QUAL_RACE1_TIME) {
            holder.warmup.setText(item.getViewFormatLastWarmUpQualTime());
            holder.lap1.setText(item.getViewFormatLap1QualTime());
            holder.lap2.setText(item.getViewFormatLap2QualTime());
        } else if (leaderboardType == LeaderboardType.OVAL_QUAL_RACE2_TIME) {
            holder.warmup.setText(item.getViewFormatLastWarmUpQualTime());
            holder.lap2.setText(item.getViewFormatLap2QualTime());
        } else {
            if (result != null) {
                if (leaderboardType == LeaderboardType.OVAL_QUAL || leaderboardType == LeaderboardType.OVAL_QUAL_SPEED) {
                    holder.warmup.setText(result.getWarmUpQualSpeed());
                    holder.lap1.setText(result.getLap1QualSpeed());
                    holder.lap2.setText(result.getLap2QualSpeed());
                } else {
                    holder.warmup.setText(item.getViewFormatLastWarmUpQualTime());
                    holder.lap1.setText(item.getViewFormatLap1QualTime());
                    holder.lap2.setText(item.getViewFormatLap2QualTime());
                }
                holder.lap3.setText(item.getViewFormatLap3QualTime());
                holder.lap4.setText(item.getViewFormatLap4QualTime());
            }
        }
    }

    /**
     * Stripes rows by the parity of following-driver count minus position. With 3 followed
     * drivers, position 5 gives -2 and a white row, while position 6 gives -3 and race_details_bg.
     * Rows in other sections are always white.
     */
    private void setItemAlternateColor(LeaderboardAdapterViewHolder holder, int position) {
        // section 2 is the main leaderboard list, striped in alternating colours
        if (getHeaderId(position) == 2L) {
            int sectionSize = getFollowingDriverSize();
            int currentPosition = sectionSize - position;
            if (Math.abs(currentPosition) % 2 != 0)
                holder.mainLayout.setBackgroundColor(ContextCompat.getColor(holder.mainLayout.getContext(), R.color.race_details_bg));
            else
                holder.mainLayout.setBackgroundColor(ContextCompat.getColor(holder.mainLayout.getContext(), R.color.white));
        } else {
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(holder.mainLayout.getContext(), R.color.white));
        }
    }

    @Override
    public void dispose() {
        scrollChangedListener = null;
        observableHorizontalScrollViews.clear();
        counters.clear();
        isDisposed = true;
        super.dispose();
    }

    /**
     * Must be set before any follow button is tapped, because the click handler calls it without a
     * null check.
     */
    public void setOnFollowingButtonClickListener(OnFollowingDriverClickedListener listener) {
        this.onFollowingButtonClickListener = listener;
    }

    /**
     * Replaces the feed and rebinds all rows, since end plates, media badges and car images all
     * depend on it.
     */
    public void setDriversFromFeed(SparseArray<DriverModel.Driver> drivers) {
        this.drivers = drivers;
        notifyDataSetChanged();
    }

    public void setDriverInCarAudioStreams(HashMap<String, MediaFeedModel.MediaItem> driverInCarAudioStreams) {
        this.driverInCarAudioStreams = driverInCarAudioStreams;
        notifyDataSetChanged();
    }

    public Integer getFavoriteDriverId() {
        return favoriteDriverId;
    }

    /**
     * Changes only the type; any previously given column settings stay in use.
     */
    public void modifyColumns(LeaderboardType type) {
        leaderboardType = type;
        notifyDataSetChanged();
    }

    /**
     * Sets both the type and the filtered column settings that bind reads under ALL_DATA_FILTERED.
     */
    public void modifyColumns(LeaderboardType type, List<LeaderboardSetting> leaderboardSettings) {
        leaderboardType = type;
        leaderboardColumns = leaderboardSettings;
        notifyDataSetChanged();
    }

    /**
     * Sets the type without a rebind, so it takes effect from the next bind on.
     */
    public void setDefaultLeaderboardType(LeaderboardType defaultLeaderboardType) {
        leaderboardType = defaultLeaderboardType;
    }

    /**
     * Rebinds so audio taps go to the new listener.
     */
    public void setAudioVideoListener(LeaderboardAudioVideoListener audioVideoListener) {
        this.audioVideoListener = audioVideoListener;
        notifyDataSetChanged();
    }
    @Override
    public void onDataSetChanged() {
        preProcessOverall();
        super.onDataSetChanged();
    }
    /**
     * Walks the provider's items, creating a counter the first time a car's key appears and
     * passing each result to it. Does nothing when there is no provider or its item list is null.
     */
    private void preProcessOverall() {
        if (getProvider() != null) {
            // Assumes the provider is a ListProvider of ItemErpOverallResults.
            List<ItemErpOverallResults> items = ((ListProvider) getProvider()).getItems();
            if (items != null) {
                for (ItemErpOverallResults item : items) {
                    String driverId = ErpService.getUniqueId(Integer.valueOf(item.getResult().getDriverId()), item.getResult().carNumber);
                    PushToPassCounter counter = counters.get(driverId);
                    if (counter == null)
                        counter = new PushToPassCounter();

                    counter.setOverallResult(item.getResult());

                    counters.put(driverId, counter);
                }
            }
        }
    }

    @Override
    protected List<ItemErpOverallResults> findOnTrackDrivers() {
        List<ItemErpOverallResults> items = null;
            boolean isOvalQualifying = isQualifyingOval();
            boolean isOvalIndy500 = isOVALIndy500();
            if (isOvalQualifying || isOvalIndy500) {
                if (heartbeat != null) {
                    List<ItemErpOverallResults> overallItems = ((ListProvider) getProvider()).getItems();
                    if (overallItems != null) {
                        for (ItemErpOverallResults item : overallItems) {
                            if (item.getResult().comment.equalsIgnoreCase("CURRENTLY QUALIFYING")) {

                                if (items == null) {
                                    items = new ArrayList<>();
                                } else {
                                    items.clear();
                                }

                                items.add(item); // currently qualifying 
                            }
                        }
                    }
                }
            }
        return items;
    }

    /**
     * True only for a QUALIFYING session on an OVAL track; false before any heartbeat.
     */
    private boolean isQualifyingOval() {
        if (heartbeat == null)
            return false;
        return SessionType.getSessionType(heartbeat) == SessionType.QUALIFYING && TrackType.getTrackType(heartbeat) == TrackType.OVAL;
    }

    private boolean isQualifyingIndy() {
        if (heartbeat == null)
            return false;
        return SessionType.getSessionType(heartbeat) == SessionType.QUALIFYING && TrackType.getTrackType(heartbeat) == TrackType.INDY;
    }

    /**
     * True only for an INDY session type on an OVAL track; false before any heartbeat.
     */
    private boolean isOVALIndy500() {
        if (heartbeat == null)
            return false;
        return SessionType.getSessionType(heartbeat) == SessionType.INDY && TrackType.getTrackType(heartbeat) == TrackType.OVAL;
    }

    /**
     * Shows dashes when the time is negative or there is no heartbeat. Commas are removed from the
     * track length before parsing, so "2,500" becomes 2500.0. A computed speed of 0, or any
     * exception during parsing or calculation, also shows dashes.
     */
    private void fillSpeedField(TextView field, long time) {
        if (time < 0 || heartbeat == null) {
            field.setText(R.string.dashes);
            return;
        }
        try {
            double trackLength = Double.parseDouble(heartbeat.trackLength.replaceAll(",", ""));
            double speed = LeaderboardHelper.calculateSpeed(trackLength, time);
            if (speed == 0) {
                field.setText(R.string.dashes);
            } else {
                field.setText(LeaderboardHelper.getFormattedSpeed(speed));
            }
        } catch (Exception e) {
            field.setText(R.string.dashes);
        }
    }

    /**
     * Tracks whether a driver has recently activated push to pass.
     * <p>
     * Can be updated with {@link #setOverallResult}.
     */
    private class PushToPassCounter {
        /**
         * Time in milliseconds that push to pass is treated as active after use
         */
        private static final long PUSH_TO_PASS_LENGTH = 3000;
        /**
         * Posted 3000 ms after activation. It clears the active flag and refreshes the whole data
         * set, which runs preProcessOverall again. After dispose it does nothing.
         */
        private final Runnable leaderboardUpdateRunnable = () -> {
            if (!isDisposed) {
                currentlyIsActive = false;
                onDataSetChanged();
            }
        };
        private boolean currentlyIsActive = false;

        /**
         * Returns true if push to pass has recently been used.
         *
         * @see #setOverallResult
         */
        boolean isPushToPassActive() {
            return currentlyIsActive;
        }

        /**
         * Updates using the driver's overall result.
         */
        void setOverallResult(ErpMessageModel.ErpOverallResults overallResults) {
            // Activates only when the overtake flag is present and true while the counter is
            // inactive, so more active results within the window post no extra runnable. For
            // example: active at t=0 posts a runnable; active again at t=1000 does nothing; at
            // t=3000 the flag clears and the refresh, still seeing active, posts a new runnable
            // for t=6000. A false or missing flag never clears it early.
            if (overallResults.hasOvertakeActive()) {
                if (overallResults.getOvertakeActive()) {
                    if (!currentlyIsActive)
                        makePushToPassActive();
                }
            }
        }

        /**
         * Each activation posts exactly one runnable, and only that runnable resets the flag.
         */
        void makePushToPassActive() {
            currentlyIsActive = true;
            handler.postDelayed(leaderboardUpdateRunnable, PUSH_TO_PASS_LENGTH);
        }
    }

    /**
     * Several views come from base-class fields cast to their concrete types; the rest are found
     * by id in leaderboard_item. Each Filtered field is the all-data layout's copy of a scrolling
     * column, and bind writes both.
     */
    class LeaderboardAdapterViewHolder extends BaseLeaderboardAdapterViewHolder {

        final ImageView positionMoveIndicator;
        final ImageView driverNumberView;
        final TextView driverFirstNameView;
        final TextView driverLastNameView;
        final View favoriteIndicator;
        final ImageView haveVideoView;
        final ImageView driverCarCamStatus;
        final ImageView driverCarAudioStatus;
        final CloudinaryImageView engineColumnView;
        final CloudinaryImageView tireTypeView;
        final ImageView followingButton;
        final CloudinaryImageView carIllustration;
        final TextView sinceDeployRegen;
        final TextView sinceBatteryPercent;
        final ImageView enginerImageViewFiltered;
        final CloudinaryImageView tireTypeFiltered;
        final CloudinaryImageView carImageFiltered;
        final TextView sinceDeployRegenFiltered;
        final TextView sinceBatteryPercentFiltered;

        /**
         * The series id goes to the base holder, which builds the shared column fields used by the
         * casts below.
         */
        LeaderboardAdapterViewHolder(View view, int seresId) {
            super(view, seresId);
            positionMoveIndicator = (ImageView) view.findViewById(R.id.leaderboard_column_position_move);
            driverNumberView = (ImageView) view.findViewById(R.id.leaderboard_item_driver_number);
            driverFirstNameView = (TextView) view.findViewById(R.id.leaderboard_item_driver_first_name);
            driverLastNameView = (TextView) view.findViewById(R.id.leaderboard_item_driver_last_name);
            favoriteIndicator = view.findViewById(R.id.leaderboard_item_driver_is_favorite);
            haveVideoView = (ImageView) haveVideoColumnView;
            driverCarCamStatus = (ImageView) view.findViewById(R.id.leaderboard_driver_cam_status);
            driverCarAudioStatus = (ImageView) view.findViewById(R.id.driver_in_car_audio_status);
            engineColumnView = (CloudinaryImageView) engineImageColumnView;
            tireTypeView = (CloudinaryImageView) tireTypeColumnView;
            followingButton = (ImageView) followingColumnView;
            carIllustration = (CloudinaryImageView) carImageColumnView;
            sinceDeployRegen = (TextView) view.findViewById(R.id.leaderboard_column_deploy_regen);
            sinceBatteryPercent = (TextView) view.findViewById(R.id.leaderboard_column_battery_percent);
            enginerImageViewFiltered = (ImageView) engineImageViewFiltered;
            tireTypeFiltered = (CloudinaryImageView) tireFiltered;
            carImageFiltered = (CloudinaryImageView) carIllustrationFiltered;
            sinceDeployRegenFiltered = (TextView) view.findViewById(R.id.leaderboard_column_deploy_regen_filtered);
            sinceBatteryPercentFiltered = (TextView) view.findViewById(R.id.leaderboard_column_battery_percent_filtered);
        }

    }
}
