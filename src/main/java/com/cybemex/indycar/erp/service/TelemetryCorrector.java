/*
 * Clamps incoming car telemetry in place and smooths each car's lap distance and speed against its
 * previous sample held in DataCache. processTelemetry records when each car was last processed
 * and, when the previous sample is still recent, reconciles the new distance with one projected
 * from the old sample, keeping up to eight recent speeds per car. A single Handler runnable,
 * tryStopCars, fires after a car's timeout (10 s, or 2 s in the pit), broadcasts a stopped
 * telemetry through DataBroadcaster for each silent car, and reposts itself for the nearest
 * pending timeout. clear cancels the runnable and drops all per-car state.
 */
package com.cybemex.indycar.erp.service;

import android.os.Handler;
import android.os.SystemClock;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpOverallResults;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpTelemetry;
import com.cybemex.indycar.model.enums.ErpOverallMarker;
import com.cybemex.indycar.model.utils.ErpDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TelemetryCorrector {

    /**
     * Divisor for projSpeed: the projected distance gap is spread over 5, treated as seconds
     * because the result is converted from meters per second.
     */
    private static final int DISTANCE_COMPENSATION_INTERVAL = 5;
    /**
     * Upper cap on the speed derived from raw distance change per second.
     */
    private static final float MAX_SPEED_WITH_COMPENSATE = 500f;

    public static final int MIN_THROTTLE = 0;
    public static final int MAX_THROTTLE = 100;
    public static final int MIN_ENGINE_SPEED = 0;
    public static final int MAX_ENGINE_SPEED = 13000;
    public static final int MIN_STEERING = -1;
    public static final int MAX_STEERING = 1;
    public static final int MIN_BREAK_PERCENTAGE = 0;
    public static final int MAX_BREAK_PERCENTAGE = 100;
    public static final int MIN_GEAR = 0;
    public static final int MAX_GEAR = 6;
    public static final int MIN_VEHICLE_SPEED = 0;
    public static final int MAX_VEHICLE_SPEED = 300;

    /**
     * Timeouts picked by getValidDifferenceBetweenTelemetries; the first applies only to cars
     * known not to be in the pit.
     */
    private static final long VALID_DIFFERENCE_BETWEEN_TELEMETRIES = 10000; //10 seconds
    private static final long VALID_DIFFERENCE_BETWEEN_TELEMETRIES_IN_PIT = 2000; //2 seconds

    /**
     * Created with no Looper argument, so it binds to the constructing thread's Looper and
     * tryStopCars runs on that thread.
     */
    private final Handler postHandler = new Handler();

    /**
     * Car number to elapsedRealtime of its last processed sample; read by tryStopCars and written
     * by processTelemetry.
     */
    private final ConcurrentHashMap<String, Long> telemetryProcessingTimes = new ConcurrentHashMap<>();
    /**
     * Per-car recent speeds, at most eight, used to average speed when a sample carries none.
     */
    private final HashMap<String, ArrayList<Float>> speeds = new HashMap<>();
    private final DataCache dataCache;
    private final DataBroadcaster dataBroadcaster;
    /**
     * Keeps processTelemetry from posting tryStopCars again while a run is pending.
     */
    private boolean isHandlerScheduled = false;
    /**
     * Example: a car last processed 12 s ago with a 10 s timeout gives -2000 and a stopped
     * telemetry; one processed 3 s ago gives 7000 and the runnable reposts after 7000 ms.
     * Timed-out cars stay in the map, so they never set minDelay.
     */
    private final Runnable tryStopCars = new Runnable() {
        @Override
        public void run() {
            long currentTimestamp = SystemClock.elapsedRealtime();
            long minDelay = Long.MAX_VALUE;
            List<ErpTelemetry> stoppedTelemetries = new ArrayList<>();
            for (Map.Entry<String, Long> processingEntry : telemetryProcessingTimes.entrySet()) {
                long elapsed = currentTimestamp - processingEntry.getValue();
                long actualDifference = getValidDifferenceBetweenTelemetries(processingEntry.getKey()) - elapsed;
                if(actualDifference <= 0) {
                    // Pit status selects the pit-lane track length for the distance projection.
                    boolean isCarInPit = dataCache.getIsInPitStatus(processingEntry.getKey());
                    ErpTelemetry lastTelemetry = dataCache.getTelemetry(processingEntry.getKey());
                    Float trackLength = isCarInPit ? dataCache.getTrackLengthWithPit() : dataCache.getTrackLength();
                    if(lastTelemetry != null && trackLength != null) {
                        // Projects the last sample's distance forward to now so the stopped car is
                        // placed where it would have reached.
                        float distance = ErpDataUtils.calculateCurrentLapDistance(lastTelemetry, processingEntry.getValue(), currentTimestamp, trackLength);
                        stoppedTelemetries.add(ErpDataUtils.createStoppedTelemetry(processingEntry.getKey(), distance));
                    }
                } else {
                    if(actualDifference < minDelay) {
                        minDelay = actualDifference;
                    }
                }
            }
            if(!stoppedTelemetries.isEmpty()) {
                dataBroadcaster.notifyTelemetryChange(stoppedTelemetries);
            }
            // With no car still pending the flag is cleared, letting the next processTelemetry
            // call schedule a fresh run.
            if(minDelay != Long.MAX_VALUE) {
                postHandler.postDelayed(this, minDelay);
            } else {
                isHandlerScheduled = false;
            }
        }
    };

    /**
     * Returns zero for negative speed without changing the telemetry.
     */
    public static float getCorrectVehicleSpeed(final ErpTelemetry telemetry) {
        if (telemetry.vehicleSpeed < 0) {
            return 0;
        } else {
            return telemetry.vehicleSpeed;
        }
    }

    public TelemetryCorrector(DataCache dataCache, DataBroadcaster dataBroadcaster) {
        this.dataCache = dataCache;
        this.dataBroadcaster = dataBroadcaster;
    }

    /**
     * Gives the short pit timeout both for cars marked IN_PIT and for cars with no results yet.
     */
    private long getValidDifferenceBetweenTelemetries(String carNumber) {
        ErpOverallResults result = dataCache.getOverallResults(carNumber);
        if(result != null && ErpOverallMarker.getMarker(result.marker) != ErpOverallMarker.IN_PIT) {
            return VALID_DIFFERENCE_BETWEEN_TELEMETRIES;
        } else {
            return VALID_DIFFERENCE_BETWEEN_TELEMETRIES_IN_PIT;
        }
    }

    private boolean isLastTelemetryActual(final ErpTelemetry lastTelemetry,
                                          long lastTelemetryProcessingTime, long currentTime) {

        return (currentTime - lastTelemetryProcessingTime) < getValidDifferenceBetweenTelemetries(lastTelemetry.carNumber);
    }

    /**
     * Clamps fields in place. Without a biggest track length, speed and distance become 0; a
     * distance past it wraps, so 4200 on a 4000 track becomes 200.
     */
    private void correctTelemetry(final ErpTelemetry telemetry) {
        Float biggestTrackLength = dataCache.getBiggestTrackLength();
        if (telemetry.gear < MIN_GEAR) {
            telemetry.gear = MIN_GEAR;
        } else if (telemetry.gear > MAX_GEAR) {
            telemetry.gear = MAX_GEAR;
        }
        if (telemetry.engineSpeed < MIN_ENGINE_SPEED) {
            telemetry.engineSpeed = MIN_ENGINE_SPEED;
        } else if (telemetry.engineSpeed > MAX_ENGINE_SPEED) {
            telemetry.engineSpeed = MAX_ENGINE_SPEED;
        }
        if (telemetry.vehicleSpeed < MIN_VEHICLE_SPEED || biggestTrackLength == null) {
            telemetry.vehicleSpeed = MIN_VEHICLE_SPEED;
        }
        if (telemetry.breakPercentage < MIN_BREAK_PERCENTAGE) {
            telemetry.breakPercentage = MIN_BREAK_PERCENTAGE;
        } else if (telemetry.breakPercentage > MAX_BREAK_PERCENTAGE) {
            telemetry.breakPercentage = MAX_BREAK_PERCENTAGE;
        }
        if (telemetry.throttle < MIN_THROTTLE) {
            telemetry.throttle = MIN_THROTTLE;
        } else if (telemetry.throttle > MAX_THROTTLE) {
            telemetry.throttle = MAX_THROTTLE;
        }
        if (telemetry.steering < MIN_STEERING) {
            telemetry.steering = MIN_STEERING;
        } else if (telemetry.steering > MAX_STEERING) {
            telemetry.steering = MAX_STEERING;
        }
        if(telemetry.lapDistance < 0 || biggestTrackLength == null) {
            telemetry.lapDistance = 0;
        } else if(telemetry.lapDistance > biggestTrackLength) {
            telemetry.lapDistance = telemetry.lapDistance % biggestTrackLength;
        }
    }

    /**
     * Delay uses this car's timeout only; each run of tryStopCars recomputes the next delay from
     * all cars.
     */
    private void scheduleStopCar(String carNumber) {
        postHandler.postDelayed(tryStopCars, getValidDifferenceBetweenTelemetries(carNumber));
        isHandlerScheduled = true;
    }

    //TODO check and refactor this method
    public void processTelemetry(final List<ErpTelemetry> telemetries) {
        // Changes the list's telemetries in place; a continue leaves a sample with only the
        // clamping from correctTelemetry.
        for (ListIterator<ErpTelemetry> it = telemetries.listIterator(); it.hasNext(); ) {
            final ErpTelemetry telemetry = it.next();
            // The previous sample comes from the cache; this method never writes telemetry there.
            ErpTelemetry lastTelemetry = dataCache.getTelemetry(telemetry.carNumber);
            if(!isHandlerScheduled) {
                scheduleStopCar(telemetry.carNumber);
            }

            correctTelemetry(telemetry);
            boolean isCarInPitStatus = dataCache.getIsInPitStatus(telemetry.carNumber);
            Float trackLength = isCarInPitStatus ? dataCache.getTrackLengthWithPit() : dataCache.getTrackLength();
            long currentTime = SystemClock.elapsedRealtime();
            // The previous processing time must be read before put overwrites it with the current
            // time.
            Long lastProcessingTime = null;
            if(lastTelemetry != null) {
                lastProcessingTime = telemetryProcessingTimes.get(lastTelemetry.carNumber);
            }
            telemetryProcessingTimes.put(telemetry.carNumber, currentTime);
            // Smoothing runs only with a previous sample, a known track length and a previous time
            // still within the timeout.
            if (lastTelemetry != null
                    && trackLength != null
                    && lastProcessingTime != null
                    && isLastTelemetryActual(lastTelemetry, lastProcessingTime, currentTime)) {

                float distanceDifference = telemetry.lapDistance - lastTelemetry.lapDistance;
                // Unwraps crossing the line: last 3900, new 100 on a 4000 track gives -3800,
                // corrected to 200.
                if(Math.abs(distanceDifference) > trackLength / 2) {
                    distanceDifference = distanceDifference < 0 ? distanceDifference + trackLength : distanceDifference - trackLength;
                }
                ArrayList<Float> telemetrySpeeds = speeds.get(telemetry.carNumber);
                if (telemetrySpeeds == null) {
                    telemetrySpeeds = new ArrayList<>(8);
                    speeds.put(telemetry.carNumber, telemetrySpeeds);
                }
                // A jump of more than a quarter lap is treated as a discontinuity: history is
                // cleared and the sample kept as clamped.
                if(Math.abs(distanceDifference) > trackLength / 4) {
                    telemetrySpeeds.clear();
                    continue;
                }
                float currentLapDistance = ErpDataUtils.calculateCurrentLapDistance(lastTelemetry, lastProcessingTime, currentTime, trackLength);
                // No forward progress: position is set to the projection and speed to 0.
                if(distanceDifference <= 0) {
                    telemetry.lapDistance = currentLapDistance;
                    telemetry.vehicleSpeed = 0;
                    continue;
                }

                // Gap between reported and projected distance, unwrapped the same way; positive
                // when the report is ahead.
                float projDistanceDifference = telemetry.lapDistance - currentLapDistance;
                if(Math.abs(projDistanceDifference) > trackLength / 2) {
                    projDistanceDifference = projDistanceDifference < 0 ? projDistanceDifference + trackLength : projDistanceDifference - trackLength;
                }

                float projSpeed = ErpDataUtils.fromMeterPerSecToMilePerHour(projDistanceDifference / DISTANCE_COMPENSATION_INTERVAL);
                long interval = currentTime - lastProcessingTime;
                // A sample carrying its own speed keeps it, and only its distance is replaced by
                // the projection.
                if(telemetry.vehicleSpeed > 0) {
                    telemetry.lapDistance = currentLapDistance;
                } else {
                    // Example: 50 m in 500 ms gives 100, capped to 0..500, then averaged with
                    // stored [80, 90] to (100+80+90)/3 = 90.
                    float avgSpeed;
                    distanceDifference = telemetry.lapDistance - lastTelemetry.lapDistance;
                    if(Math.abs(distanceDifference) > trackLength / 2) {
                        distanceDifference = distanceDifference < 0 ? distanceDifference + trackLength : distanceDifference - trackLength;
                    }
                    avgSpeed = Math.max(Math.min(distanceDifference / interval * 1000f, MAX_SPEED_WITH_COMPENSATE), 0);
                    for (float speed : telemetrySpeeds) {
                        avgSpeed += speed;
                    }
                    avgSpeed = avgSpeed / (telemetrySpeeds.size() + 1);
                    telemetry.lapDistance = ErpDataUtils.calculateCurrentLapDistance(lastTelemetry.lapDistance, avgSpeed, lastProcessingTime, currentTime, trackLength);
                    telemetry.vehicleSpeed = avgSpeed;
                }
                // Drops the oldest entry before adding, so history never exceeds eight.
                if(telemetrySpeeds.size() >= 8) {
                    telemetrySpeeds.remove(0);
                }
                // Only samples under 500 ms apart feed the history.
                if(interval < 500) {
                    telemetrySpeeds.add(telemetry.vehicleSpeed);
                }
                // Projection correction is added after the history is stored, so the history holds
                // uncorrected speeds.
                telemetry.vehicleSpeed += projSpeed;
                if(telemetry.vehicleSpeed < 0) {
                    telemetry.vehicleSpeed = 0;
                }
            }
        }
    }

    public void clear(){
        // Removing all callbacks cancels a pending tryStopCars, so the flag must be reset for the
        // next processTelemetry to schedule again.
        postHandler.removeCallbacksAndMessages(null);
        isHandlerScheduled = false;
        telemetryProcessingTimes.clear();
        speeds.clear();
    }
}
