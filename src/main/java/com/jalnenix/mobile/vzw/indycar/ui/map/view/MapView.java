/*
 * Draws a live 2D map of the race track with each car placed on it. A child view paints the track
 * path, a rotated start-lane marker sits at the path's first point, and one CarDrawable per car is
 * painted over the children in rank order. A Track supplies cars and telemetry and calls back
 * through TrackListener. A telemetry update starts a repeating animation, and each frame moves
 * every car to the precomputed track point for its extrapolated lap distance, then lays the
 * drawables out again. updateState reads the premium, feature and app-state configuration and
 * either shows the map, starting track updates while resumed, or shows a message and stops them;
 * onResume and onPause register and release the observers that call it again.
 */
package com.jalnenix.mobile.vzw.indycar.ui.map.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.jalnenix.mobile.vzw.indycar.ui.map.Car;
import com.jalnenix.mobile.vzw.indycar.ui.map.Track;
import com.jalnenix.mobile.vzw.indycar.ui.map.TrackListener;
import com.cybemex.indycar.R;
import com.cybemex.indycar.erp.ErpManager;
import com.cybemex.indycar.model.enums.SessionType;
import com.cybemex.indycar.model.utils.ErpDataUtils;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.Feature;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.helper.DriverAndDetails;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel;
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener;
import com.cybemex.indycar.utils.RaceAndFeaturesObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.events.EventListener;
import org.zuzuk.events.EventListenerHelper;
import org.zuzuk.ui.views.LifeCycleView;
import org.zuzuk.ui.views.ViewLifeCycleHelper;

/**
 * onEvent reacts to the two event names declared here by running updateState again. The view is a
 * ZoomableViewGroup that hosts the message, background and start-lane children, and it draws the
 * cars itself after them.
 */
@BroadcastEvents({
        @EventAnnotation("UI_MESSAGES_CONFIGURATION_v2"),
        @EventAnnotation("sign_in"),
    })
    public class MapView extends ZoomableViewGroup implements LifeCycleView, TrackListener, EventListener, OnRaceAndFeaturesChangedListener {

    // Receives the car whose drawable bounds contain a single tap. Drawables are checked from the
    // end of the rank-sorted list, so the one painted on top wins.
    public interface OnCarClickListener {
        void onCarClicked(Car car);
    }

    // Height is width times this value. For example, 800 px of usable width gives a 400 px high
    // map.
    private static final float ASPECT_RATIO = 0.50f;
    // Sets how often the infinite animation cycles, in ms. Car positions come from elapsed time,
    // not from the animation's interpolated time.
    private static final int ANIMATION_CYCLE_DURATION = 1000;

    // Source of cars and telemetry. setTrack replaces it and moves the listener registration to
    // the new track.
    private Track track;
    // Carries the TrackPathDrawable as its background and is measured to exactly the inner drawing
    // area.
    private View backgroundView;

    // Message layout shown in place of the map while the feature is blocked.
    private View messageContainer;

    // Built with this view as its listener. It is resumed in onResume and paused in onPause.
    protected final RaceAndFeaturesObserver currentRaceAndFeaturesStatusObserver
        = new RaceAndFeaturesObserver(this);

    // Guards both equidistant point arrays and the start-lane position derived from them.
    private final Object equidistantLock = new Object();
    // Guards the drawable map and the bounds that layoutCars writes.
    private final Object carsPositionsLock = new Object();
    // Guards car position updates made by animation frames, together with resets and list changes.
    private final Object carsPositionsAnimationLock = new Object();

    private UserFavoriteViewModel userFavoriteViewModel;
    // Cached so that a Track set later through setTrack receives the same favorites.
    private List<DriverAndDetails> userFavoriteList;

    // Drawables keyed by car number. The same objects also sit in sortedCarDrawablesByRank.
    private final HashMap<String, CarDrawable> carDrawableHashMap = new HashMap<>();
    // Kept sorted by rankComparator. Draw order and tap hit-testing both follow this list.
    private final List<CarDrawable> sortedCarDrawablesByRank = new ArrayList<>();

    private final EventListenerHelper eventListenerHelper
        = new EventListenerHelper(this);

    private final ViewLifeCycleHelper<MapView> lifeCycleHelper
        = new ViewLifeCycleHelper<>(this);

    // Padding on each side in pixels, read from XML. The drawing area is the measured size minus
    // twice each offset.
    private int horizontalOffset;
    private int verticalOffset;

    private float trackPathSize;
    private float trackWithPitPathSize;
    private int trackPathColor;
    // Intrinsic height of the start_lane_tile drawable, used as the start-lane view's width.
    private int startLaneTileSize;

    private GestureDetector singleTapGestureDetector;

    // True while the block message is shown. layoutCars and layoutStartLane then hide the cars and
    // the start lane.
    private boolean isBlocked = false;

    private View startLaneView;
    // First equidistant track point, in inner-area coordinates. It stays null until points exist.
    private PointF startLanePosition;
    // Index-to-point maps along the plain path and the path with pit lane, computed for the
    // current inner width. They are null before the first usable measure and after setTrack(null).
    private SparseArray<PointF> equidistantTrackPoints;
    private SparseArray<PointF> equidistantTrackWithPitPoints;
    // Elapsed realtime of the last registering onResume. trackMediaPlayed2d reports the time since
    // then.
    private long startTime;

    // Sorts by descending key, where the key is rank plus 4096 for a car in the pit. Example: a
    // leader on track has key 1, rank 5 on track has key 5, and rank 3 in the pit has key 4099,
    // giving the order 4099, 5, 1. Pit cars are painted first and the leader last, on top. A car
    // without results compares equal to every other car.
    private Comparator<CarDrawable> rankComparator = new Comparator<CarDrawable>() {
        @Override
        public int compare(CarDrawable drawable, CarDrawable otherDrawable) {
            if (drawable.getCar().getErpOverallResults() == null
                || otherDrawable.getCar().getErpOverallResults() == null) {
                return 0;
            }
            final int rank = drawable.getCar().getErpOverallResults().rank;
            final int otherRank = otherDrawable.getCar().getErpOverallResults().rank;
            final int key = rank + (drawable.getCar().isInPit() ? MAGIC_NUMBER_FOR_INCREASE_CAR_POSITION : 0);
            final int otherKey = otherRank + (otherDrawable.getCar().isInPit() ? MAGIC_NUMBER_FOR_INCREASE_CAR_POSITION : 0);
            if (key < otherKey) return 1;
            if (key > otherKey) return -1;
            return 0;
        }
    };

    // 1<<12 is 4096. A pit car sorts behind every car on track as long as ranks stay below this
    // value.
    private static final int MAGIC_NUMBER_FOR_INCREASE_CAR_POSITION = (1<<12);

    // Every constructor funnels into initialize with whatever attributes and style it received.
    public MapView(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    // All three locks are held so that no animation frame or layout sees a half-switched track.
    // The old track's listener is cleared first so it stops calling back. A non-null track gets
    // the cached favorites, a new background and points, and a drawable sync. A null track clears
    // the points and the background and cancels the animation, but existing drawables stay in the
    // map.
    public void setTrack(Track track) {

        synchronized (equidistantLock) {
            synchronized (carsPositionsLock) {
                synchronized (carsPositionsAnimationLock) {
                    if (this.track != null) {
                        this.track.setTrackListener(null);
                    }
                    this.track = track;

                    if (track != null) {
                        track.setUserFavorites(userFavoriteList);
                        this.track.setTrackListener(this);
                        applyTrackConfig();

                        onCarsListChanged();
                    } else {
                        equidistantTrackPoints = null;
                        equidistantTrackWithPitPoints = null;
                        backgroundView.setBackgroundDrawable(null);
                        if (getAnimation() != null) {
                            getAnimation().cancel();
                        }
                    }
                }
            }
        }
    }

    private OnCarClickListener onCarClickListener;

    // With a null listener, onSingleTapUp returns false and taps are not consumed.
    public void setOnCarClickListener(OnCarClickListener listener) {
        onCarClickListener = listener;
    }

    // Children are added as message, background, then start lane, and later children paint over
    // earlier ones. Cars paint after all of them in dispatchDraw. Outside edit mode the context
    // must be a ViewModelStoreOwner and must unwrap to an Activity that is a LifecycleOwner, or
    // the casts below throw ClassCastException.
    private void initialize(Context context, AttributeSet attrs, int defStyle) {
            // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
            attrs, R.styleable.MapView, defStyle, 0);

        // Only attributes actually present are visited, so unset ones keep the field default of 0.
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.MapView_horizontalOffset) {
                horizontalOffset = a.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MapView_verticalOffset) {
                verticalOffset = a.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MapView_trackPathSize) {
                trackPathSize = a.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MapView_trackWithPitPathSize) {
                trackWithPitPathSize = a.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.MapView_trackColor) {
                trackPathColor = a.getColor(attr, 0);
            }
        }
        // TypedArray instances are pooled and must be recycled once read.
        a.recycle();

        messageContainer = LayoutInflater.from(getContext())
            .inflate(R.layout.message_view, this, false);
        // Inflated with attachToRoot false, so it is added here explicitly in a fixed child
        // position.
        addView(messageContainer);

        backgroundView = new View(getContext());
        addView(backgroundView);

        startLaneView = new View(getContext());
        startLaneView.setBackgroundResource(R.drawable.start_lane);
        addView(startLaneView);

        Drawable startLaneTileDrawable = ContextCompat.getDrawable(getContext(),
            R.drawable.start_lane_tile);
        // This height becomes the start-lane view's width in calculateStartLanePosition.
        startLaneTileSize = startLaneTileDrawable.getIntrinsicHeight();

        // The layout preview stops here, with no Track, observers or gesture handling.
        if (isInEditMode()) {
            return;
        }

        // The configured 2D track whose trackId matches the application state, or null when none
        // matches.
        final GeneralConfigurationModel.GeneralConfiguration.MapConfiguration.Map2DTrack
            track2d = getTrack(context);

        Track track = new Track(track2d, new ErpManager(context));

        // At this point the view is unmeasured, so applyTrackConfig returns before building
        // points. onMeasure builds them later.
        setTrack(track);

        setKeepScreenOn(true);

        userFavoriteViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(UserFavoriteViewModel.class);
        // Each emission of favorites goes to updateUserFavoritesListAndTrack, for as long as the
        // activity's lifecycle allows.
        userFavoriteViewModel.getFavoriteDriverDetails().observe((LifecycleOwner) getActivity(context),this::updateUserFavoritesListAndTrack);
        track.setFollowingDrivers(UserSettings.getFollowingDrivers(context));

      // onDown returns true so the touch listener reports the down event as handled and the rest
      // of the gesture, including the tap-up, keeps arriving. The loop runs from the end of the
      // list so the topmost drawable is hit first.
      singleTapGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (null == onCarClickListener) return false;

                CarDrawable actualCarDrawable;
                for(int i = sortedCarDrawablesByRank.size()-1; i >= 0; i--){
                    actualCarDrawable = sortedCarDrawablesByRank.get(i);
                    if(actualCarDrawable.getBounds().contains((int)e.getX(), (int)e.getY())){
                        onCarClickListener.onCarClicked(actualCarDrawable.getCar());
                        break;
                    }
                }
                // The tap is consumed even when no car bounds contain it.
                return true;
            }
            @Override
            public boolean onDown(MotionEvent e){
                return true;
            }
        });

            // Every touch is routed to the tap detector, and its result decides whether the event
            // counts as handled.
            setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return singleTapGestureDetector.onTouchEvent(motionEvent);
            }
        });
    }

    @Override
    public void onResume() {
        // Registration happens only when updateStoped is true. onPause leaves updateStoped false
        // when a layer was open, and in that case nothing was released, so nothing is registered
        // again.
        if (!isInEditMode() && updateStoped) {
            eventListenerHelper.onCreate(getContext(), this);
            eventListenerHelper.onResume();
            currentRaceAndFeaturesStatusObserver.onResume(getContext());
            updateState();
            // Starts the interval that trackMediaPlayed2d reports.
            startTime = SystemClock.elapsedRealtime();
        }
    }

    // Scans the configured tracks in order and returns the first whose id matches the current
    // application-state trackId, or null.
    private GeneralConfigurationModel.GeneralConfiguration.MapConfiguration.Map2DTrack
    getTrack(final Context context) {
        final GeneralConfigurationModel.GeneralConfiguration
            generalConfiguration = Config.GeneralConfiguration.get(context);

        final GeneralConfigurationModel.GeneralConfiguration
            .MapConfiguration
            .Map2DTrack[] tracks2d = generalConfiguration
            .mapConfiguration
            .tracks;

        final MainConfigurationModel.MainConfiguration mainConfiguration = Config
            .ApplicationState
            .get(getContext());

        final int trackId = mainConfiguration.trackId;

        for (GeneralConfigurationModel.GeneralConfiguration.MapConfiguration.Map2DTrack track : tracks2d) {
            if (track.trackId == trackId) {
                return track;
            }
        }

        return null;
    }

    // Reports milliseconds since the last registering resume, and only while lifeCycleHelper
    // reports resumed. Example: resumed at 10,000 ms and called at 70,000 ms reports 60,000.
    public void trackMediaPlayed2d(){
        if (lifeCycleHelper.isResumed()) {
            FirebaseAnalyticsHelper.trackMediaPlayedMap(SystemClock.elapsedRealtime()-startTime);
        }
    }

    // The window callbacks here feed lifeCycleHelper, whose resumed state showMap and
    // trackMediaPlayed2d consult.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifeCycleHelper.onAttachedToWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        lifeCycleHelper.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        lifeCycleHelper.onWindowFocusChanged(hasWindowFocus);
    }

    // Race-state and feature changes both rerun the same show-or-block decision.
    @Override
    public void onRaceStateChanged(RaceModel.Race currentRace) {
        updateState();
    }

    @Override
    public void onFeaturesConfigurationChanged(RaceModel.Race currentRace) {
        updateState();
    }

    // Resets car data and stops track updates before showing the message. The text is replaced,
    // and the analytics event logged, only when the message differs from what is shown, so
    // repeated calls with the same tag log once.
    private void showBlockMessage(final UiMessageInfo messageTag) {

        resetCarsInfo();

        if (track.isUpdating()) {
            track.stopUpdating();
        }

        TextView messageView = messageContainer.findViewById(R.id.message_text);
        CharSequence message = Config
            .UiMessagesConfiguration
            .getUiMessageByTag(getContext(), messageTag);

        if(!message.equals(messageView.getText())) {
            messageView.setText(message);
            FirebaseAnalyticsHelper.trackBlockedContent(HandsetAndPremiumFeature.TRACK_MAP_2D, messageTag);
        }

        // From here on, layouts collapse the start lane and hide every car.
        isBlocked = true;

        startLaneView.setVisibility(INVISIBLE);

        backgroundView.setVisibility(INVISIBLE);

        messageContainer.setVisibility(VISIBLE);
    }

    // Makes the map visible in both cases. Track updates run only while lifeCycleHelper reports
    // resumed; otherwise cars are reset and updates stopped.
    private void showMap() {

        if (lifeCycleHelper.isResumed()) {
            if (!track.isUpdating()) {
                track.startUpdating();
            }
        } else {
            resetCarsInfo();

            if (track.isUpdating()) {
                track.stopUpdating();
            }
        }

        isBlocked = false;

        startLaneView.setVisibility(VISIBLE);

        backgroundView.setVisibility(VISIBLE);

        messageContainer.setVisibility(INVISIBLE);
    }

    // A premium block always wins. Otherwise the map shows when the old state is LIVE and the
    // MAP_2D_TRACK feature is live, or when the new state string equals "LIVE-RACE". Example:
    // appState LIVE with the feature off but the new state "LIVE-RACE" still shows the map.
    // Objects.equals also handles a null new state.
    private void updateState() {
        final MainConfigurationModel.MainConfiguration mainConfiguration = Config
            .ApplicationState
            .get(getContext());

        final int raceState = mainConfiguration.appState;

        String raceStateNewSystem = Config
            .MiscellaneousConfiguration
            .getIndynxtAppState(getContext());

        switch (Config
                .FeatureConfiguration
                .checkHandsetAndPremiumFeature(getContext(), HandsetAndPremiumFeature.TRACK_MAP_2D)) {
            case BLOCKED_AS_PREMIUM:
                showBlockMessage(UiMessageInfo.FeatureOnlyForPremiumUser);
                break;
            default:
                // the map is shown for a live race in either the old or the new app state system
                if (raceState != MainConfigurationModel.MainConfiguration.AppState.LIVE
                    || !Config.LiveFeatureConfiguration.isFeatureLive(getContext(), Feature.MAP_2D_TRACK)) {
                    if (!Objects.equals(raceStateNewSystem,"LIVE-RACE")) {
                        showBlockMessage(UiMessageInfo.FeatureDisabled);
                        break;
                    }
                }
                showMap();
                break;
        }
    }

    // Only the two declared events trigger a reevaluation. Any other event name is ignored.
    @Override
    public void onEvent(Context context, String event, Intent intent) {
        if (event.equals("UI_MESSAGES_CONFIGURATION_v2") || event.equals("sign_in")) {
            updateState();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lifeCycleHelper.onDetachedFromWindow();
    }

    // With no layer open, the observers and event listener are released, and updateStoped tells
    // the next onResume to register them again. updateState then runs, and showMap stops track
    // updates if lifeCycleHelper no longer reports resumed.
    @Override
    public void onPause() {
        if (isInEditMode()) {
            return;
        }

        if(!isLayerOpen){
            updateStoped = true;
            currentRaceAndFeaturesStatusObserver.onPause();
            eventListenerHelper.onPause();
            eventListenerHelper.onDestroy();
            updateState();
        }else{
            updateStoped = false;
        }
    }

    // The background drawable is replaced on every call. The points are rebuilt only once the
    // measured width minus both horizontal offsets is positive. postInvalidate allows this to run
    // off the UI thread.
    public void applyTrackConfig() {
        final TrackPathDrawable trackPathBackground = new TrackPathDrawable(
            track.getTrackConfig(),
            trackPathSize,
            trackWithPitPathSize,
            trackPathColor);

        backgroundView.setBackgroundDrawable(trackPathBackground);

        final int availableWidth = getMeasuredWidth() - horizontalOffset * 2;

        if (availableWidth <= 0) {
            return;
        }

        synchronized (equidistantLock) {
            equidistantTrackPoints = track
                .getTrackConfig()
                .getTrackPath()
                .calculateEquidistantPoints(availableWidth);

            equidistantTrackWithPitPoints = track
                .getTrackConfig()
                .getTrackWithPitPath()
                .calculateEquidistantPoints(availableWidth);

            calculateStartLanePosition();
        }

        postInvalidate();
    }

    // Resets every car under both position locks, then cancels the animation so no frame moves
    // them again before they are laid out. The next telemetry update starts a new animation.
    public void resetCarsInfo() {
        synchronized (carsPositionsLock) {
            synchronized (carsPositionsAnimationLock) {
                final Collection<CarDrawable>
                    carDrawables = carDrawableHashMap.values();

                for (CarDrawable drawable : carDrawables) {
                    drawable.getCar().reset();
                }
            }
            if (getAnimation() != null) {
                getAnimation().cancel();
            }
            layoutCars();
        }
    }

    // Fits the largest 2:1 box into the given space. Example: 1000x600 gives a calculated height
    // of 500, which fits, so 1000x500. 1000x400 gives 500, which is too tall, so 800x400.
    private Point getMeasuredDimensionWithAspect(int availableWidth, int availableHeight) {
        final int width, height;

        final float calculatedHeight = availableWidth * ASPECT_RATIO;
        if (calculatedHeight > availableHeight) {
            height = availableHeight;
            width = (int) (availableHeight / ASPECT_RATIO);
        } else {
            width = availableWidth;
            height = (int) calculatedHeight;
        }

        return new Point(width, height);
    }

    // Returns the inner size before the offsets are added back. A zero or negative size returns
    // 0x0 before the modes are checked. Example: width EXACTLY 1080 with offset 20 leaves 1040,
    // and an UNSPECIFIED height gives 1040x520. When both dimensions are UNSPECIFIED, the display
    // size minus the offsets is used with no aspect applied.
    private Point getAvailableSize(int widthMeasureSpec, int heightMeasureSpec) {
        int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - horizontalOffset * 2;
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec) - verticalOffset * 2;

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (availableWidth <= 0 || availableHeight <= 0) {
            return new Point(0,0);
        }

        if (widthMode == MeasureSpec.UNSPECIFIED) {
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

                return new Point(
                    displayMetrics.widthPixels - horizontalOffset*2,
                    displayMetrics.heightPixels - verticalOffset*2
                );
            } else {
                return new Point((int) (availableHeight / ASPECT_RATIO), availableHeight);
            }
        } else {
            if (heightMode == MeasureSpec.UNSPECIFIED) {
                return new Point(availableWidth, (int) (availableWidth * ASPECT_RATIO));
            } else {
                return getMeasuredDimensionWithAspect(availableWidth, availableHeight);
            }
        }
    }

    // The measured size is the inner size plus the offsets. Points are rebuilt on every measure
    // for the inner width, so they match what applyTrackConfig computes from the same measured
    // width. With a zero inner size, children are not measured again.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final Point availableSize = getAvailableSize(widthMeasureSpec, heightMeasureSpec);

        final int width = availableSize.x;
        final int height = availableSize.y;

        setMeasuredDimension(width + horizontalOffset*2, height + verticalOffset*2);

        if (width <= 0 || height <= 0) {
            return;
        }

        if (!isInEditMode() && track.getTrackConfig() != null) {
            synchronized (equidistantLock) {
                equidistantTrackPoints = track
                    .getTrackConfig()
                    .getTrackPath()
                    .calculateEquidistantPoints(width);

                equidistantTrackWithPitPoints = track
                    .getTrackConfig()
                    .getTrackWithPitPath()
                    .calculateEquidistantPoints(width);

                calculateStartLanePosition();
            }
        }

        backgroundView.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

        messageContainer.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    // Cars are placed first, then both full-size children are offset by the padding, then the
    // start lane is placed.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutCars();

        backgroundView.layout(
            l + horizontalOffset,
            t + verticalOffset,
            l + horizontalOffset + backgroundView.getMeasuredWidth(),
            t + verticalOffset + backgroundView.getMeasuredHeight());

        messageContainer.layout(
            l + horizontalOffset,
            t + verticalOffset,
            l + horizontalOffset + messageContainer.getMeasuredWidth(),
            t + verticalOffset + messageContainer.getMeasuredHeight());

        layoutStartLane();
    }

    // SparseArray.get(0) looks up key 0, not index 0, and returns null when that key is absent.
    // The view is measured to tile-size width and 30 dp height, for example 60 px at density 2.
    // Callers hold equidistantLock.
    private void calculateStartLanePosition() {
        if (equidistantTrackPoints == null) {
            return;
        }

        startLanePosition = equidistantTrackPoints.get(0);

        startLaneView.measure(
            MeasureSpec.makeMeasureSpec(startLaneTileSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY)
        );
    }

    // A missing position or a blocked map collapses the view to an empty rectangle. Otherwise it
    // is centred on the first point.
    private void layoutStartLane() {
        if (startLanePosition == null || isBlocked) {
            startLaneView.layout(0, 0, 0, 0);
        } else {
            startLaneView.layout(
                (int) (startLanePosition.x - startLaneView.getMeasuredWidth() / 2) + horizontalOffset,
                (int) (startLanePosition.y - startLaneView.getMeasuredHeight() / 2) + verticalOffset,
                (int) (startLanePosition.x + startLaneView.getMeasuredWidth() / 2) + horizontalOffset,
                (int) (startLanePosition.y + startLaneView.getMeasuredHeight() / 2) + verticalOffset
            );

            // The direction comes from the points stored under keys 50 and size minus 50, so more
            // than 50 points are required.
            if(equidistantTrackPoints != null && equidistantTrackPoints.size() > 50) {
                PointF firstPosition = equidistantTrackPoints.get(50);
                PointF lastPosition = equidistantTrackPoints.get(equidistantTrackPoints.size() - 50);

                // 90 minus atan(dx/dy) is the line's angle from horizontal. Example: (100,100) to
                // (200,200) gives 45 degrees, positive because x and y grow together. A horizontal
                // line divides by zero, atan gives 90, and the result is 0.
                double angle = 90 - Math.toDegrees(Math.atan((double) Math.abs(firstPosition.x - lastPosition.x) / Math.abs(firstPosition.y - lastPosition.y)));

                if (!((firstPosition.x < lastPosition.x && firstPosition.y < lastPosition.y) || (lastPosition.x<firstPosition.x && lastPosition.y< firstPosition.y))) {
                    angle = -angle;
                }

                ViewCompat.setRotation(startLaneView,(float) angle);
            }
        }
    }

    // Does nothing until the view is measured and the track is valid. A car is hidden when the map
    // is blocked or the car has no results, no position, is off track or is deleted. Lapped cars
    // are also hidden unless the track allows lap-behind drivers.
    private void layoutCars() {
        if ((getMeasuredHeight() == 0) || (getMeasuredWidth() == 0) || (track == null) || !track.isValid()) {
            return;
        }

        synchronized (carsPositionsLock) {
            for (CarDrawable drawable : carDrawableHashMap.values()) {
                final ErpMessageModel.ErpOverallResults erpOverallResults = drawable.getCar().getErpOverallResults();
                final boolean isLeader = erpOverallResults != null && erpOverallResults.rank == 1;
                // Lapped means not the leader, in a RACE session, and a lap count that differs
                // from the track's completed laps.
                final boolean isLapped = !isLeader && erpOverallResults != null &&
                    track.getSessionType() == SessionType.RACE &&
                    track.getCompletedLaps() != erpOverallResults.laps;
                boolean visible = !isBlocked;

                final Car car = drawable.getCar();

                if (car.getErpOverallResults() == null) {
                    visible = false;
                }

                final PointF carPosition = car.getPosition();

                if (carPosition == null) {
                    visible = false;
                }

                if(car.getErpOverallResults() != null && car.getErpOverallResults().getOffTrack()) {
                    visible = false;
                }

                if(car.getErpOverallResults() != null && car.getErpOverallResults().deleted) {
                    visible = false;
                }

                if(!track.isLapBehindDriverVisible()){
                    drawable.setVisible(visible && !isLapped, false);
                } else {
                    drawable.setVisible(visible, false);
                }

                if (visible) {
                    final int drawableWidth = drawable.getMeasuredWidth();
                    final int drawableHeight = drawable.getMeasuredHeight();

                    // Bounds are centred on the car plus the padding. Example: a car at (300,150)
                    // with a 40x40 drawable and offsets 20/10 gets (300,140,340,180).
                    drawable.setBounds(
                        (int) (carPosition.x - drawableWidth / 2) + horizontalOffset,
                        (int) (carPosition.y - drawableHeight / 2 + verticalOffset),
                        (int) (carPosition.x + drawableWidth / 2) + horizontalOffset,
                        (int) (carPosition.y + drawableHeight / 2 + verticalOffset));
                } else {
                    // An empty rectangle never contains a tap point, so hidden cars cannot be
                    // clicked.
                    drawable.setBounds(0, 0, 0, 0);
                }


            }
        }

        invalidate();
    }

    // Cars paint after the child views and in rank order, so later list entries cover earlier
    // ones.
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        for (CarDrawable drawable: sortedCarDrawablesByRank) {
            if (drawable.isVisible()) {
                drawable.draw(canvas);
            }
        }
    }

    // percent must lie in [0,1) and is scaled to an index. Example: 1000 points and 0.2537 give
    // index 253. The lock keeps the array from being swapped during the read.
    private PointF getPointOfTrack(double percent, boolean inPit) {
        synchronized (equidistantLock) {
            if (inPit) {
                return equidistantTrackWithPitPoints == null ?
                    null :
                    equidistantTrackWithPitPoints.valueAt((int) (percent * equidistantTrackWithPitPoints.size()));
            } else {
                return equidistantTrackPoints == null ?
                    null :
                    equidistantTrackPoints.valueAt((int) (percent * equidistantTrackPoints.size()));
            }
        }
    }

    @Override
    public void onTrackInfoChanged() {
    }

    // The drawables are walked with an explicit iterator so entries can be removed from the map
    // during the loop. Removing from the sorted list keeps its order, so only additions sort it
    // again.
    @Override
    public void onCarsListChanged() {
        synchronized (carsPositionsLock) {
            synchronized (carsPositionsAnimationLock) {

                final Collection<CarDrawable>
                    carDrawables = carDrawableHashMap.values();

                for (final Iterator<CarDrawable> iterator = carDrawables.iterator(); iterator.hasNext(); ) {
                    CarDrawable drawable = iterator.next();

                    final String carNumber = Track.createCarKey(drawable.getCar());

                    if (!track.getCars().containsKey(carNumber)) {
                        sortedCarDrawablesByRank.remove(drawable);
                        iterator.remove();
                    }
                }

                final Collection<Car> cars = track.getCars().values();

                for (Car car : cars) {
                    if (carDrawableHashMap.containsKey(car.getCarNumber())) {
                        continue;
                    }

                    addCar(car);
                }
            }
        }
        invalidate();
    }

    // The drawable gets its own Car built from the current results, and later updates copy fields
    // into that object. The whole list is sorted again after each addition.
    private void addCar(final Car car) {
        final CarDrawable carDrawable = new CarDrawable(getContext());
        carDrawable.setCar(new Car(car.getErpOverallResults()), track);

        carDrawableHashMap.put(car.getCarNumber(), carDrawable);
        sortedCarDrawablesByRank.add(carDrawable);
        Collections.sort(sortedCarDrawablesByRank, rankComparator);
    }

    @Override
    public void onCarInfoChanged(final Car car) {
        // The work is posted so it runs on the UI thread, where sorting and drawing happen.
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (carsPositionsLock) {
                    // Update car info while it is in the list
                    final CarDrawable carDrawable = carDrawableHashMap.get(car.getCarNumber());
                    if (carDrawable != null) {
                        // -1 stands for missing results, so gaining or losing results also counts
                        // as a rank change.
                        int currentCarRank = -1;
                        int newCarRank = -1;
                        Car currentCar = carDrawable.getCar();
                        if (currentCar.getErpOverallResults() != null) {
                            currentCarRank = currentCar.getErpOverallResults().rank;
                        }
                        if (car.getErpOverallResults() != null) {
                            newCarRank = car.getErpOverallResults().rank;
                        }

                        // Taken before the fields below are copied into the drawable's car.
                        boolean carPitStatusChanged = carDrawable.getCar().isInPit() != car.isInPit();

                        currentCar.setErpTelemetry(car.getErpTelemetry());
                        currentCar.setLineCrossing(car.getErpLineCrossingMessage());
                        currentCar.setErpOverallResults(car.getErpOverallResults());

                        carDrawable.updateCarInfo(track);
                        if ((currentCarRank != newCarRank) || carPitStatusChanged) {
                            Collections.sort(sortedCarDrawablesByRank, rankComparator);
                        }
                    }
                }
                invalidate();
            }
        });
    }

    // Runs on the caller's thread. The timestamp marks the moment the telemetry arrived, and
    // position extrapolation starts from it.
    @Override
    public void onCarTelemetryChanged(final Car car) {
        synchronized (carsPositionsLock) {
                // Update car info while it is in drawable list
            final CarDrawable carDrawable = carDrawableHashMap.get(car.getCarNumber());
            if (carDrawable != null) {
                carDrawable.getCar().setErpTelemetry(car.getErpTelemetry());
                carDrawable.getCar().setLastUpdateTime(SystemClock.elapsedRealtime());
            }
        }

        // One infinite animation drives every car, so a new one starts only when none exists or
        // the last one ended.
        if (getAnimation() == null || getAnimation().hasEnded()) {
            startAnimation(createCarsAnimation());
        }

        invalidate();
    }

    // The interpolated time is ignored, and each frame only calls updateCarsPositions. Infinite
    // repeat keeps frames coming until the animation is cancelled.
    private Animation createCarsAnimation() {
        final Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                updateCarsPositions();
            }
        };
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(ANIMATION_CYCLE_DURATION);
        return animation;
    }

    @Override
    public void onCarLineCrossingChanged(final Car car) {
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (carsPositionsLock) {
                    // Update car info while it is in drawable list
                    final CarDrawable carDrawable = carDrawableHashMap.get(car.getCarNumber());
                    if (carDrawable != null) {
                        carDrawable.getCar().setLineCrossing(car.getErpLineCrossingMessage());
                    }
                }
                invalidate();
            }
        });
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void onStopCars() {
        // do nothing
    }

    // Each frame places every car with telemetry at the point for its extrapolated distance, using
    // pit-lane length and points while it is in the pit. Layout runs only if at least one car
    // moved.
    private void updateCarsPositions() {
        boolean someCarMoved = false;

        synchronized (carsPositionsAnimationLock) {

            final Collection<CarDrawable>
                carDrawables = carDrawableHashMap.values();

            for (CarDrawable drawable : carDrawables) {

                final Car car = drawable.getCar();
                final ErpMessageModel.ErpTelemetry telemetry = car.getErpTelemetry();

                if (telemetry == null) {
                    continue;
                }

                final float trackLength = car.isInPit() ? track.getLengthWithPit() : track.getLength();
                // One full lap is added so the modulo below stays non-negative for lap distances
                // down to minus one lap.
                final double trackDistanceInMeters = trackLength + ErpDataUtils.calculateCurrentLapDistance(
                    telemetry,
                    car.getLastUpdateTime(),
                    SystemClock.elapsedRealtime(),
                    trackLength);

                // Example: a 4000 m track and a lap distance of 1000 give 5000 / 4000 % 1 = 0.25,
                // a quarter of the way along the path.
                final double relativePosition = trackDistanceInMeters / trackLength % 1;

                final PointF nextPoint = getPointOfTrack(relativePosition, car.isInPit());

                if (nextPoint == null) {
                    continue;
                }

                final PointF carPosition = car.getPosition();

                if (carPosition != null && carPosition.x == nextPoint.x && carPosition.y == nextPoint.y) {
                    continue;
                }

                car.setPosition(nextPoint);

                someCarMoved = true;
            }
        }

        if (someCarMoved) {
            layoutCars();
        }
    }

    // Follows getBaseContext through ContextWrapper layers until an Activity appears. It returns
    // null for a null context or a chain that ends in a non-wrapper.
    public Activity getActivity(Context context)
    {
        if (context == null)
        {
            return null;
        }
        else if (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
            {
                return (Activity) context;
            }
            else
            {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }

    // The list is cached for any later setTrack call as well as forwarded now.
    private void updateUserFavoritesListAndTrack(List<DriverAndDetails> userFavoriteList) {
        this.userFavoriteList = userFavoriteList;
        track.setUserFavorites(userFavoriteList);
    }

    // Layout runs again so visibility reflects the new following list.
    public void updateFollowingDrivers(List<String> followingDrivers) {
        track.setFollowingDrivers(followingDrivers);
        layoutCars();
    }

    public void showOnlyFollowingDrivers(Boolean checkedState) {
        track.setShowOnlyFollowingDrivers(checkedState);
    }

    public void showOnlyFavoriteDrivers(Boolean checkedState) {
        track.setShowOnlyFavoriteDrivers(checkedState);
    }
    public void showOnlyLapBehindDrivers(Boolean checkedState) {
        track.setShowOnlyLapBehindDrivers(checkedState);
        layoutCars();
    }
    // Read by onPause. While true, a pause keeps observers and track updates running.
    public boolean isLayerOpen = false;
    // True when the listeners are released and onResume must register them. It starts true so the
    // first resume registers.
    private boolean updateStoped = true;
}
