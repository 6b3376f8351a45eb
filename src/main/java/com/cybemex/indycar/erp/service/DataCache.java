/*
 * Holds the most recent ERP state received by the service, so other code can query it between
 * broadcasts. Heartbeat, commentary, track information and line crossings are replaced whole on
 * each update. Overall results and telemetry are merged into keyed maps, so older entries stay
 * until clear(). Overall results are also kept as a list that is rebuilt and re-sorted by rank on
 * every update and handed out only as copies. Leaderboard and line-crossing access take their own
 * locks; the remaining fields and both maps are read and written without a lock.
 */
package com.cybemex.indycar.erp.service;

import android.text.TextUtils;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpHeartBeat;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpLineCrossingMessage;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpMessages;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpOverallResults;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpTelemetry;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpTrackInformation;
import com.cybemex.indycar.model.enums.LineCrossingStatus;
import com.cybemex.indycar.model.utils.ErpDataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * This class caches the received ERP data.
 */
public class DataCache {

    /**
     * Keyed by ErpService.getUniqueId, so a result with a known id replaces the earlier one and a
     * result with a new id adds a row.
     */
    private final HashMap<String, ErpOverallResults> leaderboardMap = new HashMap<>();
    /**
     * Holds one entry per car number; the newest telemetry for a car overwrites the previous one.
     */
    private final HashMap<String, ErpTelemetry> telemetryMap = new HashMap<>();
    private final Object lineCrossingMessagesLock = new Object();
    private ErpHeartBeat lastHeartbeat;
    /**
     * Stored in meters; null until track information arrives, or after clear().
     */
    private Float trackLength;
    private Float trackLengthWithPit;
    private ErpTrackInformation lastTrackInformation;
    private ErpMessages lastCommentary;
    private List<ErpLineCrossingMessage> lineCrossingMessages;
    /**
     * Rank-sorted snapshot of leaderboardMap's values, replaced as a whole under leaderboardMutex
     * on each update.
     */
    private ArrayList<ErpOverallResults> leaderboard = new ArrayList<ErpOverallResults>();
    private Object leaderboardMutex = new Object();

    /**
     * Comparator for ErpOverallResults, which compares them by their rank (overall position)
     */
    private Comparator<ErpOverallResults> mPositionOverallResultsComparator = new Comparator<ErpOverallResults>() {

        @Override
        public int compare(ErpOverallResults lhs, ErpOverallResults rhs) {
            // Sorts by ascending rank and breaks ties by ascending driver id. For example, two
            // entries at rank 2 with driver ids 7 and 4 put the id-4 entry first. Only when both
            // rank and driver id are equal does it return 0.
            if (lhs.rank < rhs.rank)
                return -1;
            else if (lhs.rank == rhs.rank) {
                if (lhs.getDriverId() < rhs.getDriverId())
                    return -1;
                else if (lhs.getDriverId() == rhs.getDriverId())
                    return 0;
            }
            return 1;
        }
    };

    public ArrayList<ErpOverallResults> getLeaderboard() {
        synchronized (leaderboardMutex) {
            // Returns a copy, so callers can iterate or modify it without touching the cached list
            // or racing with updateLeaderboard.
            return new ArrayList<ErpOverallResults>(leaderboard);
        }
    }

    public ErpHeartBeat getLastHeartbeat() {
        return lastHeartbeat;
    }

    public Float getTrackLength() {
        return trackLength;
    }

    public Float getBiggestTrackLength() {
        // Returns null unless both lengths are known; when they are equal, the with-pit value is
        // returned.
        if (trackLength != null && trackLengthWithPit != null) {
            if (trackLength > trackLengthWithPit)
                return trackLength;
            else
                return trackLengthWithPit;
        }
        return null;
    }

    /**
     * Method to check if specific car is in pit status
     *
     * @param carNumber number of car to check
     *
     * @return true if car is in pit status, otherwise false
     */
    public boolean getIsInPitStatus(String carNumber) {
        synchronized (lineCrossingMessagesLock) {
            boolean isInPitStatus = false;
            // Returns false for a null car number, for no messages yet, or for an empty list. Only
            // the first message for the car in list order decides the result, even if the same car
            // appears again later.
            if (carNumber != null && lineCrossingMessages != null && !lineCrossingMessages.isEmpty()) {
                for (ErpLineCrossingMessage message : lineCrossingMessages) {
                    if (message.carNumber.equals(carNumber)) {
                        isInPitStatus = LineCrossingStatus.getCrossingStatus(message.crossingStatus) == LineCrossingStatus.PIT;
                        break;
                    }
                }
            }
            return isInPitStatus;
        }
    }

    public Float getTrackLengthWithPit() {
        return trackLengthWithPit;
    }

    public ErpMessages getLastCommentary() {
        return lastCommentary;
    }

    public ErpTelemetry getTelemetry(String carNumber) {
        return telemetryMap.get(carNumber);
    }

    public ErpOverallResults getOverallResults(String carNumber) {
        // Reads the field once, so a concurrent updateLeaderboard that swaps the list cannot
        // change which list gets copied.
        ArrayList<ErpOverallResults> leaderboardCopy = leaderboard;
        if (leaderboardCopy == null)
            return null;
        List<ErpOverallResults> leaderboard;
        synchronized (leaderboardMutex) {
            leaderboard = new ArrayList<ErpOverallResults>(leaderboardCopy);
        }

        if (!leaderboard.isEmpty()) {
            ErpOverallResults lastPossible = null;
            // Walks from the worst rank upward and returns an ACTIVE entry for the car as soon as
            // it meets one, so with several ACTIVE entries the lowest-ranked one wins. Otherwise
            // it returns the best-ranked non-ACTIVE entry, or null if the car is absent. For
            // example, with non-ACTIVE entries for one car at ranks 9 and 3, rank 9 is seen first,
            // then rank 3 overwrites it and is returned.
            for (int i = leaderboard.size() - 1; i >= 0; --i) {
                ErpOverallResults results = leaderboard.get(i);
                if (TextUtils.equals(results.carNumber, carNumber)) {
                    if (results.status.equals("ACTIVE")) {
                        return results;
                    } else {
                        lastPossible = results;
                    }
                }
            }
            return lastPossible;
        }
        return null;
    }

    public void updateHeartbeat(ErpHeartBeat lastHeartbeat) {
        this.lastHeartbeat = lastHeartbeat;
    }

    public void updateTrackInformation(ErpTrackInformation message) {
        lastTrackInformation = message;
        // A null message resets both lengths to null. For example, a trackLength of 2.5 miles is
        // stored as 2.5 × 1609.344 = 4023.36 meters.
        if (message != null) {
            // Track length is given in miles, stored in meters
            trackLength = message.trackLength * 1609.344f;
            trackLengthWithPit = ErpDataUtils.calculateTrackLengthWithPit(message);
        } else {
            trackLength = null;
            trackLengthWithPit = null;
        }
    }

    public void updateCommentary(ErpMessages lastCommentary) {
        this.lastCommentary = lastCommentary;
    }

    public void updateLineCrossingMessages(List<ErpLineCrossingMessage> lineCrossingMessages) {
        synchronized (lineCrossingMessagesLock) {
            // Keeps the caller's list itself rather than a copy, so clear() later empties that
            // same list.
            this.lineCrossingMessages = lineCrossingMessages;
        }
    }

    public void updateLeaderboard(List<ErpOverallResults> erpOverallResultsList) {
        // Merging into the map happens before the lock is taken. Only the replacement of the
        // sorted list is done under leaderboardMutex, so readers see either the old complete list
        // or the new one.
        for (ErpOverallResults erpOverallResult : erpOverallResultsList) {
            leaderboardMap.put(ErpService.getUniqueId(erpOverallResult), erpOverallResult);
        }

        synchronized (leaderboardMutex) {
            leaderboard = new ArrayList<>(leaderboardMap.values());
            Collections.sort(leaderboard, mPositionOverallResultsComparator);
        }
    }

    public void updateTelemetry(List<ErpTelemetry> telemetries) {
        for (ErpTelemetry telemetry : telemetries) {
            // When one batch holds several telemetry records for the same car, the last one in the
            // list is kept.
            telemetryMap.put(telemetry.carNumber, telemetry);
        }
    }

    public void clear() {
        lastHeartbeat = null;
        trackLength = null;
        trackLengthWithPit = null;
        lastCommentary = null;
        leaderboardMap.clear();
        telemetryMap.clear();
        synchronized (leaderboardMutex) {
            // Cleared in place under the lock, so the next getLeaderboard returns an empty copy.
            leaderboard.clear();
        }

        synchronized (lineCrossingMessagesLock) {
            if (lineCrossingMessages != null) {
                // Empties the list last passed to updateLineCrossingMessages in place, so the
                // field keeps pointing at it.
                lineCrossingMessages.clear();
            }
        }
    }
}
