package com.jalnenix.mobile.vzw.indycar.ui.map;

import com.jalnenix.mobile.vzw.indycar.ui.map.view.TrackPath;

/**
 * The geometry of a track: the racing line and the line that runs through the pit lane.
 */
public class TrackConfig {

    private final TrackPath trackPath;
    private final TrackPath trackWithPitPath;

    public TrackConfig(TrackPath trackPath, TrackPath trackWithPitPath) {
        this.trackPath = trackPath;
        this.trackWithPitPath = trackWithPitPath;
    }

    public TrackPath getTrackPath() {
        return trackPath;
    }

    public TrackPath getTrackWithPitPath() {
        return trackWithPitPath;
    }
}
