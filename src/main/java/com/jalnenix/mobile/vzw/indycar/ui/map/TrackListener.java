package com.jalnenix.mobile.vzw.indycar.ui.map;

/**
 * Told by a Track when the live data it follows changes.
 */
public interface TrackListener {

    /**
     * Flag, completed laps, track type or session type changed.
     */
    void onTrackInfoChanged();

    /**
     * Cars were added or removed.
     */
    void onCarsListChanged();

    void onCarInfoChanged(Car car);

    void onCarTelemetryChanged(Car car);

    void onCarLineCrossingChanged(Car car);

    /**
     * The live data stopped (network error); the cars should stop moving.
     */
    void onStopCars();
}
