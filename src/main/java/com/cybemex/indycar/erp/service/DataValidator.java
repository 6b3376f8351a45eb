package com.cybemex.indycar.erp.service;

import android.util.Log;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpCompletedLapResult;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpEntry;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpHeartBeat;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpMessage;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpNewLeaderMessage;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpOverallResults;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpTelemetry;
import com.cybemex.indycar.erp.ErpManager;

/**
 * Class which validates raw ERP messages.
 */
public class DataValidator {

    private static final String TAG = "ERP Data Validation";

    private DataBroadcaster dataBroadcaster;
    /**
     * Stays null until the first heartbeat arrives. The first code seen is adopted without
     * clearing anything.
     */
    private String lastRaceSessionCode = null;

    public DataValidator(DataBroadcaster dataBroadcaster) {
        this.dataBroadcaster = dataBroadcaster;
    }

    /**
     * Method for validation received ERP message with various logics.
     * The main purpose is to have only the lastest ERP data in cache and ensure that only working models for other components.
     *
     * @param erpMessage raw ERP message
     */
    public void validateAndProcessErpMessage(final ErpMessage erpMessage) {

        if (raceSessionChanged(erpMessage)) {
            Log.d(TAG, "Session code changed - clearing all data. New session code " + lastRaceSessionCode);
            // Clearing happens before this message is processed, so the new session's data lands
            // in an empty cache.
            dataBroadcaster.clearCacheAndNotify();
        }

        removeUnsuedErpMessageFields(erpMessage);

        // Here, null fields should be fixed to empty strings
        correctErpData(erpMessage);

        dataBroadcaster.notifyDirectly(erpMessage);

    }

    private void removeUnsuedErpMessageFields(ErpMessage erpMessage) {
        // Replacing these with empty arrays means they are never cached or broadcast.
        erpMessage.completedLapResult = ErpCompletedLapResult.emptyArray();
        erpMessage.leaderMesssage = ErpNewLeaderMessage.emptyArray();
        erpMessage.entries = ErpEntry.emptyArray();

    }

    // This function tries to fix just null string fields
    private void correctErpData(ErpMessage erpMessage) {
        // Only the latest heartbeat is patched, because it is the only one the broadcaster uses.
        ErpHeartBeat heartBeat = ErpManager.getLatestHeartbeat(erpMessage);
        if (heartBeat != null) {
            if (heartBeat.getTimeOfDay() == null) {
                heartBeat.setTimeOfDay("");
            }

            // trackLength here is a string field, and this null check only sets it to an empty
            // string.
            if (heartBeat.trackLength == null) {
                heartBeat.trackLength = "";
            }
        }

        for (ErpOverallResults overallResults : erpMessage.overallResults) {
            if (overallResults.carNumber == null) {
                overallResults.carNumber = "";
            }
        }

        for (ErpTelemetry telemetryMessage : erpMessage.telemetryMessages) {
            if (telemetryMessage.carNumber == null) {
                telemetryMessage.carNumber = "";
            }
        }
    }

    private boolean raceSessionChanged(ErpMessage erpMessage) {
        ErpHeartBeat erpHeartBeat = ErpManager.getLatestHeartbeat(erpMessage);

        if (erpHeartBeat == null)
            return false;
        // Sessions preamble is the session ID, so when it changes, the race change
        // SessionCode is really a preamble
        String newCode = erpHeartBeat.header.getPreamble();
        // The first non-null heartbeat only records the code and never reports a change.
        if (lastRaceSessionCode == null) {
            lastRaceSessionCode = newCode;
        } else if (newCode != null && !newCode.equalsIgnoreCase(lastRaceSessionCode)) {
            lastRaceSessionCode = newCode;
            return true;
        }

        return false;
    }
}
