/*
 * Keeps a live model of the cars on a track and of the session state, fed by ErpManager callbacks
 * once startUpdating has subscribed this object to heartbeat, leaderboard, telemetry,
 * line-crossing, network-error and track-information messages. The leaderboard alone decides which
 * cars exist, keyed by car number plus driver id. Telemetry and line-crossing messages reach those
 * cars through a car-number index, so they are ignored for cars the leaderboard has not listed.
 * Each detected change is forwarded to the optional TrackListener. Favourite and following lists
 * and the show flags are only stored here for callers to read.
 */
package com.jalnenix.mobile.vzw.indycar.ui.map;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.ui.map.view.TrackPath;
import com.cybemex.indycar.erp.ErpDataHandlers;
import com.cybemex.indycar.erp.ErpManager;
import com.cybemex.indycar.model.enums.SessionType;
import com.cybemex.indycar.model.enums.TrackType;
import com.cybemex.indycar.model.utils.ErpDataUtils;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.helper.DriverAndDetails;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Track implements ErpDataHandlers.ErpHeartbeatHandler, ErpDataHandlers.ErpLeaderboardHandler,
        ErpDataHandlers.ErpAllTelemetryUpdateHandler, ErpDataHandlers.ErpNetworkErrorHandler, ErpDataHandlers.ErpLineCrossingHandler, ErpDataHandlers.ErpTrackInformationHandler {

    private static final String CAR_KEY_DELIMITER = "_";
    private final TrackConfig trackConfig;
    protected ErpManager erpManager;
    private int completedLaps;
    private float length;
    private float lengthWithPit;
    private String currentFlag;
    private TrackType trackType;
    private SessionType sessionType;
    /**
     * Keyed by createCarKey, for example "12_345". Only the leaderboard handler adds or removes
     * entries.
     */
    private HashMap<String, Car> cars = new HashMap<>();
    private TrackListener trackListener;
    /**
     * Maps a car number to the latest key it was seen under, and a later put for the same number
     * overwrites it. Entries stay after their car is removed; a lookup through such a key then
     * finds no Car in cars and the message is skipped.
     */
    private HashMap<String, String> carKeysByCarNumber = new HashMap<>();
    private boolean isUpdating = false;
    private List<DriverAndDetails> userFavorites;
    private List<String> followingDrivers;
    /**
     * These three flags start true and are only stored and returned; nothing in this class filters
     * cars by them.
     */
    private boolean showOnlyFollowingDrivers = true;
    private boolean showOnlyFavoriteDrivers = true;
    private boolean showOnlyLapBehindDrivers = true;

    /**
     * Parses the racing line and the pit lane into a TrackConfig. length stays 0, so isValid is
     * false until track information arrives.
     */
    public Track(GeneralConfigurationModel.GeneralConfiguration.MapConfiguration.Map2DTrack track, ErpManager erpManager) {
        this.trackConfig = new TrackConfig(
                TrackPath.parse(track.trackPath, track.trackId),
                TrackPath.parse(track.pitPath, track.trackId)
        );
        this.erpManager = erpManager;
    }

    public boolean isUpdating() {
        return isUpdating;
    }

    public float getLength() {
        return length;
    }

    public float getLengthWithPit() {
        return lengthWithPit;
    }

    public int getCompletedLaps() {
        return completedLaps;
    }

    public TrackConfig getTrackConfig() {
        return trackConfig;
    }

    public TrackType getTrackType() {
        return trackType;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public HashMap<String, Car> getCars() {
        return cars;
    }

    public boolean isValid() {
        return length > 0;
    }

    public void setTrackListener(TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    /**
     * Every handler is subscribed before startListening is called, so messages arriving as soon as
     * listening starts already have a receiver. isUpdating reflects only calls made here, not the
     * connection state.
     */
    public void startUpdating() {
        erpManager.subscribeToHeartbeat(this);
        erpManager.subscribeToLeaderboard(this);
        erpManager.subscribeToAllTelemetry(this);
        erpManager.subscribeToLineCrossing(this);
        erpManager.subscribeToNetworkError(this);
        erpManager.subscribeToTrackInformation(this);
        erpManager.startListening();
        isUpdating = true;
    }

    /**
     * Only stops listening; the subscriptions made in startUpdating are not undone here.
     */
    public void stopUpdating() {
        erpManager.stopListening();
        isUpdating = false;
    }

    @Override
    public void onErpHeartbeat(ErpMessageModel.ErpHeartBeat erpHeartBeat) {
        updateTrackInfo(
                erpHeartBeat.currentFlag,
                erpHeartBeat.getCompletedLaps(),
                TrackType.getTrackType(erpHeartBeat),
                SessionType.getSessionType(erpHeartBeat.getSessionType()));
    }

    @Override
    public void onLeaderboardUpdate(List<ErpMessageModel.ErpOverallResults> cl) {
        boolean listChanged = false;

        // First pass: each stored car whose key matches no entry of the incoming list is removed.
        // The labelled continue moves on to the next stored car as soon as a match is found.
        Iterator<Map.Entry<String, Car>> it = cars.entrySet().iterator();
        carsListChecker: while(it.hasNext()) {
            Map.Entry<String, Car> entry = it.next();
            for (ErpMessageModel.ErpOverallResults carInfo : cl) {
                String carNumber = carInfo.carNumber;
                String currentCarKey = createCarKey(carNumber, carInfo.getDriverId());
                if (currentCarKey.equals(entry.getKey())) {
                    continue carsListChecker;
                }
            }
            it.remove();
            listChanged = true;
        }

        // Second pass: new keys are added and existing cars refreshed. A driver change on the same
        // car number produces a new key, so the old Car is dropped above and a new one added here;
        // both count as a list change.
        for (ErpMessageModel.ErpOverallResults carInfo : cl) {
            try {
                String carNumber = carInfo.carNumber;
                String currentCarKey = createCarKey(carNumber, carInfo.getDriverId());

                if (!cars.containsKey(currentCarKey)) {
                    // A new car only raises the list-changed event, not onCarInfoChanged.
                    Car car = new Car(carInfo);
                    this.carKeysByCarNumber.put(carNumber, currentCarKey);
                    this.cars.put(currentCarKey, car);
                    listChanged = true;
                } else {
                    Car car = cars.get(currentCarKey);
                    car.setErpOverallResults(carInfo);
                    onCarInfoChanged(car);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Fires at most once per update, after both passes, covering both removals and additions.
        if (listChanged) {
            onCarsListChanged();
        }
    }

    /**
     * Returns null when the car or its results are missing, rather than building a key.
     */
    public static String createCarKey(Car car) {
        if (car == null || car.getErpOverallResults() == null) return null;
        return createCarKey(car.getCarNumber(), car.getErpOverallResults().getDriverId());
    }

    /**
     * Joins the number and driver id with the delimiter: car "12" with driver 345 gives "12_345".
     */
    public static String createCarKey(String carNumber, int driverId) {
        return new StringBuilder(carNumber).append(CAR_KEY_DELIMITER).append(driverId).toString();
    }

    @Override
    public void onAllErpTelemetryUpdate(List<ErpMessageModel.ErpTelemetry> et) {
        for (ErpMessageModel.ErpTelemetry carTelemetry : et) {
            try {
                // A null or unknown car number gives a null key, and then a null Car, so the entry
                // is skipped.
                String carKey = this.carKeysByCarNumber.get(carTelemetry.carNumber);
                Car car = this.cars.get(carKey);
                if (car != null) {
                    car.setErpTelemetry(carTelemetry);
                    onCarTelemetryChanged(car);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLineCrossingUpdate(List<ErpMessageModel.ErpLineCrossingMessage> lcm) {
        for (ErpMessageModel.ErpLineCrossingMessage carLineCrossing : lcm) {
            try {
                String carKey = this.carKeysByCarNumber.get(carLineCrossing.carNumber);
                Car car = this.cars.get(carKey);
                if (car != null) {
                    car.setLineCrossing(carLineCrossing);
                    onCarLineCrossingChanged(car);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Raises onTrackInfoChanged when any value differs from the stored one. A null flag always
     * counts as a change, so every heartbeat without a flag fires the event.
     */
    private void updateTrackInfo(String currentFlag, int completedLaps, TrackType trackType, SessionType sessionType) {
        if (currentFlag == null || !currentFlag.equals(this.currentFlag)
                || this.completedLaps != completedLaps
                || this.trackType != trackType
                || this.sessionType != sessionType) {

            this.currentFlag = currentFlag;
            this.completedLaps = completedLaps;
            this.trackType = trackType;
            this.sessionType = sessionType;

            onTrackInfoChanged();
        }
    }

    private void onTrackInfoChanged() {
        if (trackListener != null) trackListener.onTrackInfoChanged();
    }

    private void onCarsListChanged() {
        if (trackListener != null) trackListener.onCarsListChanged();
    }

    private void onCarInfoChanged(Car car) {
        if (trackListener != null) trackListener.onCarInfoChanged(car);
    }

    private void onCarTelemetryChanged(Car car) {
        if (trackListener != null) trackListener.onCarTelemetryChanged(car);
    }

    private void onCarLineCrossingChanged(Car car) {
        if (trackListener != null) trackListener.onCarLineCrossingChanged(car);
    }

    @Override
    public void onNetworkError() {
        // Only tells the listener to stop the cars; the stored cars and session state are kept.
        if (trackListener != null) trackListener.onStopCars();
    }

    @Override
    public void onTrackInformationUpdate(ErpMessageModel.ErpTrackInformation trackInformation) {
        if (trackInformation != null) {
            // track length comes in miles, stored in meters
            final float newLength = trackInformation.trackLength * 1609.344F;
            // The pit-inclusive length comes from ErpDataUtils and is stored as returned, with no
            // unit conversion here.
            final float newLengthWithPit = ErpDataUtils.calculateTrackLengthWithPit(trackInformation);

            // Exact float comparison: the listener fires only when a value actually differs, for
            // example when the first track information replaces the initial 0. A repeated message
            // with the same figures is ignored.
            if (length != newLength || lengthWithPit != newLengthWithPit) {
                length = newLength;
                lengthWithPit = newLengthWithPit;
                onTrackInfoChanged();
            }
        }
    }

    public void setUserFavorites(List<DriverAndDetails> favorites) {
        this.userFavorites = favorites;
    }

    public void setFollowingDrivers(List<String> followingDrivers) {
        this.followingDrivers = followingDrivers;
    }

    public List<DriverAndDetails> getuserFavorites(){
        return this.userFavorites;
    }

    /**
     * Compares the id with getRcDriverId of each favourite. A null list gives false.
     */
    public boolean isFavoriteDriver(int driverId) {
        if (userFavorites != null) {
            for (DriverAndDetails drivers : userFavorites) {
                if (driverId == drivers.getDriverDetail().getRcDriverId()) return true;
            }
        }
        return false;
    }

    /**
     * Matches the given string exactly against the following list; a null or empty list gives
     * false.
     */
    public boolean isFollowingDriver(String carKey) {
        if (followingDrivers !=null && !followingDrivers.isEmpty()) {
          return followingDrivers.contains(carKey);
        }
        return false;
    }

    public void setShowOnlyFollowingDrivers(Boolean showOnlyFollowingDrivers) {
        this.showOnlyFollowingDrivers = showOnlyFollowingDrivers;
    }

    public Boolean isFollowingDriversVisible() {
        return showOnlyFollowingDrivers;
    }

    public void setShowOnlyFavoriteDrivers(Boolean showOnlyFavoriteDrivers) {
        this.showOnlyFavoriteDrivers = showOnlyFavoriteDrivers;
    }

    public Boolean isFavoriteDriversVisible() {
        return showOnlyFavoriteDrivers;
    }

    public void setShowOnlyLapBehindDrivers(Boolean showOnlyLapBehindDrivers) {
        this.showOnlyLapBehindDrivers = showOnlyLapBehindDrivers;
    }

    public Boolean isLapBehindDriverVisible() {
        return showOnlyLapBehindDrivers;
    }
}
