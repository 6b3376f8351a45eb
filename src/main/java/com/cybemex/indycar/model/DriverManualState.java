/*
 * A DriverTrackState that keeps only the favorite and leader flags, and always reports not in pit
 * and not down.
 */
package com.cybemex.indycar.model;

public class DriverManualState extends DriverTrackState {

    public DriverManualState(boolean isFavoriteDriver, boolean isLeader) {
        super(isFavoriteDriver, isLeader);
    }

    @Override
    public boolean isInPit() {
        return false;
    }

    @Override
    public boolean isDown() {
        return false;
    }
}
