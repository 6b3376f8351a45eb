/*
 * Builds the display state of one driver in live timing: whether they are the favorite driver, the
 * leader, on the lead lap, their marker, and their line-crossing status. Three overloads of
 * fromErpOverallResults build it from the raw results model, from a heartbeat with the raw model,
 * or from a heartbeat with the mock results type. isDown is the inverse of the lead-lap flag, and
 * isInPit depends on line-crossing status, which only the first overload sets. equals compares the
 * favorite, leader, lead-lap and marker values.
 */
package com.cybemex.indycar.model;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.cybemex.indycar.model.enums.ErpOverallMarker;
import com.cybemex.indycar.model.enums.LineCrossingStatus;
import com.cybemex.indycar.model.enums.SessionType;
import com.cybemex.indycar.ui.fragments.live.mock.ErpOverallResults;

public class DriverTrackState {

    private ErpOverallMarker marker;
    private boolean isFavoriteDriver;
    private boolean isLeader;
    private boolean isLeadLap;
    private LineCrossingStatus lineCrossingStatus;

    /**
     * Protected so that only factories and subclasses such as DriverManualState create instances.
     */
    protected DriverTrackState(boolean isFavoriteDriver, boolean isLeader) {
        this.isFavoriteDriver = isFavoriteDriver;
        this.isLeader = isLeader;
    }

    /**
     * A null drId means nobody is the favorite driver, and rank 1 marks the leader. Outside race
     * sessions every driver counts as on the lead lap; in a race the driver's laps must equal
     * heartBeatLaps, so with heartBeatLaps 50 and driver laps 49, isDown returns true.
     */
    public static DriverTrackState fromErpOverallResults(final Integer drId,
                                                         final int heartBeatLaps,
                                                         final SessionType sessionType,
                                                         final ErpMessageModel.ErpOverallResults erpOverallResults,
                                                         final ErpMessageModel.ErpLineCrossingMessage lineCrossingMessage) {
        DriverTrackState driverTrackState = new DriverTrackState(drId != null && erpOverallResults.getDriverId() == drId,
                                                                 erpOverallResults.rank == 1);
        driverTrackState.isLeadLap = sessionType != SessionType.RACE || heartBeatLaps == erpOverallResults.laps;
        driverTrackState.marker = ErpOverallMarker.getMarker(erpOverallResults.marker);
        // Without a crossing message the status is UNKNOWN, so isInPit reports false.
        driverTrackState.lineCrossingStatus = lineCrossingMessage != null ? LineCrossingStatus.getCrossingStatus(lineCrossingMessage.crossingStatus) : LineCrossingStatus.UNKNOWN;
        return driverTrackState;
    }

    public static DriverTrackState fromErpOverallResults(final Integer drId,
                                                         final ErpMessageModel.ErpHeartBeat erpHeartBeat,
                                                         final ErpMessageModel.ErpOverallResults erpOverallResults) {
        DriverTrackState driverTrackState = new DriverTrackState(drId != null && erpOverallResults.getDriverId() == drId,
                                                                 erpOverallResults.rank == 1);
        // In a race a heartbeat without a completed-laps value gives false, marking every driver
        // as down.
        driverTrackState.isLeadLap = SessionType.getSessionType(erpHeartBeat) != SessionType.RACE ||
                erpHeartBeat.hasCompletedLaps() && erpHeartBeat.getCompletedLaps() == erpOverallResults.laps;
        driverTrackState.marker = ErpOverallMarker.getMarker(erpOverallResults.marker);
        return driverTrackState;
    }

    /**
     * Same rules as the overload above, reading driver id, rank, laps and marker through the mock
     * results' getters; line-crossing status stays null, so isInPit is false.
     */
    public static DriverTrackState fromErpOverallResults(final Integer drId,
                                                         final ErpMessageModel.ErpHeartBeat erpHeartBeat,
                                                         final ErpOverallResults erpOverallResults) {
        DriverTrackState driverTrackState = new DriverTrackState(drId != null && erpOverallResults.getDriverId_() == drId,
                                                                 erpOverallResults.getRank() == 1);
        driverTrackState.isLeadLap = SessionType.getSessionType(erpHeartBeat) != SessionType.RACE ||
                erpHeartBeat.hasCompletedLaps() && erpHeartBeat.getCompletedLaps() == erpOverallResults.getLaps();
        driverTrackState.marker = ErpOverallMarker.getMarker(erpOverallResults.getMarker());
        return driverTrackState;
    }

    public boolean isFavoriteDriver() {
        return isFavoriteDriver;
    }

    public boolean isLeader() {
        return isLeader;
    }

    public boolean isInPit() {
        return lineCrossingStatus == LineCrossingStatus.PIT;
    }

    public boolean isDown() {
        return !isLeadLap;
    }

    public ErpOverallMarker getMarker() {
        return marker;
    }

    /**
     * Requires the exact same class, so a DriverManualState never equals a DriverTrackState with
     * the same flags; lineCrossingStatus is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || !o.getClass().equals(getClass()))
            return false;

        DriverTrackState rhv = (DriverTrackState) o;

        return rhv.isFavoriteDriver() == this.isFavoriteDriver()
                && rhv.isLeader() == this.isLeader()
                && rhv.isLeadLap == this.isLeadLap
                && rhv.marker == this.marker;
    }
}
