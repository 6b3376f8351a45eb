/*
 * Holds the latest leaderboard, telemetry and line-crossing messages for one car, along with its
 * map position and last update time. The car number is fixed by the first leaderboard results
 * passed to the constructor.
 */
package com.jalnenix.mobile.vzw.indycar.ui.map;

import android.graphics.PointF;
import android.os.SystemClock;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.cybemex.indycar.model.enums.LineCrossingStatus;

import java.io.Serializable;

public class Car implements Serializable {

    /**
     * Set once from the constructor's results. equals and hashCode use only this value, so two
     * Cars with the same number but different drivers compare equal.
     */
    private final String carNumber;

    /**
     * Starts at construction time, read from SystemClock.elapsedRealtime, which counts since boot
     * rather than wall-clock time.
     */
    private long lastUpdateTime = SystemClock.elapsedRealtime();
    private ErpMessageModel.ErpOverallResults erpOverallResults;
    private ErpMessageModel.ErpTelemetry erpTelemetry;
    private ErpMessageModel.ErpLineCrossingMessage erpLineCrossingMessage;
    private PointF position;

    public Car(ErpMessageModel.ErpOverallResults erpOverallResults) {
        this.carNumber = erpOverallResults.carNumber;
        setErpOverallResults(erpOverallResults);
    }

    public String getCarNumber() {
        return carNumber;
    }

    public ErpMessageModel.ErpOverallResults getErpOverallResults() {
        return erpOverallResults;
    }

    public void setErpOverallResults(ErpMessageModel.ErpOverallResults erpOverallResults) {
        // Rejects results for another car number, so a Car never holds a different car's
        // leaderboard data. Results for a different driver on the same number are still accepted.
        if (!carNumber.equals(erpOverallResults.carNumber)) {
            throw new IllegalStateException("Wrong erpOverallResults by " + erpOverallResults.carNumber + " for " + carNumber);
        }
        this.erpOverallResults = erpOverallResults;
    }

    public void setErpTelemetry(ErpMessageModel.ErpTelemetry erpTelemetry) {
        this.erpTelemetry = erpTelemetry;
    }

    public ErpMessageModel.ErpTelemetry getErpTelemetry() {
        return erpTelemetry;
    }

    public void setLineCrossing(ErpMessageModel.ErpLineCrossingMessage erpLineCrossingMessage) {
        this.erpLineCrossingMessage = erpLineCrossingMessage;
    }

    public ErpMessageModel.ErpLineCrossingMessage getErpLineCrossingMessage() {
        return erpLineCrossingMessage;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Car) && ((Car) obj).carNumber.equals(carNumber);
    }

    @Override
    public int hashCode() {
        return carNumber.hashCode();
    }

    public boolean isInPit() {
        // A car with no line-crossing message yet counts as in the pit. Otherwise the raw crossing
        // status is mapped through LineCrossingStatus and compared with PIT.
        if (getErpLineCrossingMessage() == null) return true;
        return LineCrossingStatus.getCrossingStatus(getErpLineCrossingMessage().crossingStatus) == LineCrossingStatus.PIT;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public PointF getPosition() {
        return position;
    }

    public void setLastUpdateTime(long time) {
        this.lastUpdateTime = time;
    }

    public void setPosition(PointF position) {
        this.position = position;
    }

    /**
     * Clears only the position. The stored messages, car number and last update time stay as they
     * were.
     */
    public void reset() {
        this.position = null;
    }
}
