/*
 * Turns each incoming ERP message into cache updates and local broadcasts. notifyDirectly checks
 * the message's record arrays in a fixed order: heartbeats, overall results, commentary, line
 * crossings, track information, then telemetry. For each non-empty array it updates the shared
 * DataCache and sends a LocalBroadcastManager intent whose action and extra key are the same
 * string. Telemetry takes a longer path. An untouched deep copy goes out first as REAL_TELEMETRY.
 * The list is then passed through a TelemetryCorrector built from the same cache and this
 * broadcaster, cached, pushed car by car to an optional parcelable listener, and finally broadcast
 * as TELEMETRY.
 */
package com.cybemex.indycar.erp.service;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpHeartBeat;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpLineCrossingMessage;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpMessage;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpMessages;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpOverallResults;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpTelemetry;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpTrackInformation;
import com.cybemex.indycar.erp.ErpDataHandlers;
import com.cybemex.indycar.erp.ErpManager;
import com.cybemex.indycar.erp.service.model.ErpTelemetryParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class for sending broadcasted ERP messages.
 * First the datacache is updated with all new erp data. Then all registered handlers are notified.
 */
public class DataBroadcaster {

    /**
     * Guards telemetryListener so that replacing it through setTelemetryListener cannot interleave
     * with the per-car push loop in notifyDirectly.
     */
    private final Object telemetryListenerMutex = new Object();

    private Context context;
    private DataCache dataCache;
    private TelemetryCorrector telemetryCorrector;
    private ErpDataHandlers.ErpHeartbeatHandler debugBroadcastedHeartbeatHandler;
    /**
     * Optional receiver of processed telemetry; while it is null, the per-car push loop is
     * skipped.
     */
    private TelemetryListenerParcelable telemetryListener;

    public DataBroadcaster(Context context, DataCache dataCache) {
        this.context = context;
        this.dataCache = dataCache;
        // The corrector is given both the shared cache and this broadcaster, and
        // clearCacheAndNotify resets it together with the cache.
        this.telemetryCorrector = new TelemetryCorrector(dataCache, this);
    }

    // Main debug handler which will be notified in every received (also broadcasted) message
    public void setDebugBroadcastedHeartbeatHandler(ErpDataHandlers.ErpHeartbeatHandler erpHeartbeatHandler) {
        // Passing null disables the debug callback, because notifyDirectly checks for null before
        // each call.
        debugBroadcastedHeartbeatHandler = erpHeartbeatHandler;
    }

    public void setTelemetryListener(TelemetryListenerParcelable telemetryListener) {
        synchronized (telemetryListenerMutex) {
            this.telemetryListener = telemetryListener;
        }
    }

    /**
     * Method for notifying all components, that there is new ERP message.
     * Updates cache. Then it sends broadcasts.
     *
     * @param erpMessage ERP message which components will be notified about
     */
    public void notifyDirectly(final ErpMessage erpMessage) {
        //notify all listeners with the record
        if (erpMessage.heartbeats.length > 0) {
            // Only the latest heartbeat of the batch is cached and broadcast; earlier heartbeats
            // in the same message are dropped.
            ErpHeartBeat lastHeartbeat = ErpManager.getLatestHeartbeat(erpMessage);
            dataCache.updateHeartbeat(lastHeartbeat);
            notifyHeartbeatChange(lastHeartbeat);
            if (debugBroadcastedHeartbeatHandler != null) {
                debugBroadcastedHeartbeatHandler.onErpHeartbeat(lastHeartbeat);
            }
        }
        if (erpMessage.overallResults.length > 0) {
            // Arrays.asList wraps the message's array without copying it; each broadcast below
            // copies it into an ArrayList for the intent extra.
            List<ErpOverallResults> overallResultsList = Arrays.asList(erpMessage.overallResults);
            dataCache.updateLeaderboard(overallResultsList);
            notifyOverallResultsChange(overallResultsList);
            // Sent after updateLeaderboard, so it carries the merged, rank-sorted cache contents,
            // which include entries from earlier messages and not only this batch.
            notifyLeaderboardChange(dataCache.getLeaderboard());
        }
        if (erpMessage.messages.length > 0) {
            ErpMessages lastMessage = ErpManager.getLatestMessage(erpMessage);
            dataCache.updateCommentary(lastMessage);
            notifyCommentaryMessageChange(lastMessage);
        }
        if (erpMessage.lineCrossings.length > 0) {
            // Copied into a real ArrayList because DataCache keeps this exact list and its clear()
            // empties it in place, which the fixed-size Arrays.asList view would reject with
            // UnsupportedOperationException.
            List<ErpLineCrossingMessage> lineCrossingMessages = new ArrayList<>(Arrays.asList(erpMessage.lineCrossings));
            // Here the broadcast goes out before the cache update, the reverse of the order used
            // for the other record types.
            notifyLineCrossingChange(lineCrossingMessages);
            dataCache.updateLineCrossingMessages(lineCrossingMessages);
        }
        if (erpMessage.trackInformation.length > 0) {
            ErpTrackInformation lastTrackInformation = ErpManager.getLatestTrackInformation(erpMessage);
            dataCache.updateTrackInformation(lastTrackInformation);
            notifyTrackInformationChange(lastTrackInformation);
        }
        if (erpMessage.telemetryMessages.length > 0) {
            // The raw telemetry is copied field by field first, so nothing processTelemetry does
            // to the message's own objects can alter what REAL_TELEMETRY carries.
            notifyRealTelemetryChange(copyToArrayList(erpMessage.telemetryMessages));

            // Builds a separate list that the corrector, the cache, the listener and the TELEMETRY
            // broadcast all use, so every one of them sees the same processed objects.
            List<ErpTelemetry> teleData = new ArrayList<>(Arrays.asList(erpMessage.telemetryMessages));
            telemetryCorrector.processTelemetry(teleData);

            // Cached after correction, so getTelemetry returns the processed values rather than
            // the raw ones.
            dataCache.updateTelemetry(teleData);

            // The lock is held for the whole loop, so a concurrent setTelemetryListener waits
            // until every car in the batch has been pushed.
            synchronized (telemetryListenerMutex) {
                if (telemetryListener != null) {
                    for (ErpTelemetry erpTelemetry : teleData) {
                        try {
                            telemetryListener.updateCarTelemetry(new ErpTelemetryParcelable(erpTelemetry));
                        } catch (RemoteException e) {
                            // A failed remote call is only logged, and the loop moves on to the
                            // next car.
                            Log.d("DataBroadcaster", "Remote call exception during updateCarTelemetry: " + e.toString());
                        }
                    }
                }
            }
            notifyTelemetryChange(teleData);
        }
    }


    // This creates a deep copy of telemetry, by copying individual fields

    private static ArrayList<ErpTelemetry> copyToArrayList(ErpTelemetry[] telemetryMessages) {
        // Presized to the array length. Each element is a fresh copy, so the result shares no
        // telemetry objects with the message.
        ArrayList<ErpTelemetry> ret=new ArrayList<>(telemetryMessages.length);
        for(ErpTelemetry e:telemetryMessages)
            ret.add(copy(e));
        return ret;
    }

    /**
     * Copies the plain fields directly and the pct-remain, deploy and regen values through their
     * getters and setters; a field not listed here keeps its default value in the copy.
     */
    private static ErpTelemetry copy(ErpTelemetry t) {
        ErpTelemetry ret=new ErpTelemetry();
        ret.carNumber=t.carNumber;
        ret.lapDistance=t.lapDistance;
        ret.vehicleSpeed=t.vehicleSpeed;
        ret.engineSpeed=t.engineSpeed;
        ret.gear=t.gear;
        ret.breakPercentage =t. breakPercentage;
        ret.throttle=t.throttle;
        ret.steering=t.steering;
        ret.otRemain=t.otRemain;
        ret.setPctRemain(t.getPctRemain());
        ret.setDeployActive(t.getDeployActive());
        ret.setRegenActive(t.getRegenActive());
        return ret;
    }


    // BROADCASTER METHODS
    public void notifyNetworkError() {
        // Carries no extras, so receivers learn only that an error occurred.
        Intent intent = new Intent("NETWORK_ERROR");
        sendIntent(intent);
    }

    public void clearCacheAndNotify() {
        // Both the cache and the corrector are reset before CLEAR_DATA goes out, so a receiver
        // that reacts to it reads an empty cache.
        dataCache.clear();
        telemetryCorrector.clear();
        notifyDataCleared();
    }

    private void notifyRealTelemetryChange(ArrayList<ErpTelemetry> telemetrys) {
        Intent intent = new Intent("REAL_TELEMETRY");
        intent.putExtra("REAL_TELEMETRY", telemetrys);
        sendIntent(intent);
    }

    /**
     * Package-private, unlike the other notifiers, so other classes in the service package can
     * call it.
     */
    void notifyTelemetryChange(List<ErpTelemetry> telemetryList) {
        Intent intent = new Intent("TELEMETRY");
        // Copied into an ArrayList because putExtra needs a Serializable value and the parameter
        // may be any List.
        intent.putExtra("TELEMETRY", new ArrayList<>(telemetryList));
        sendIntent(intent);
    }

    private void notifyHeartbeatChange(ErpHeartBeat lastHeartbeat) {
        Intent intent = new Intent("HEARTBEAT");
        intent.putExtra("HEARTBEAT", lastHeartbeat);
        sendIntent(intent);
    }

    private void notifyCommentaryMessageChange(ErpMessages lastMessage) {
        Intent intent = new Intent("COMMENTARY_MESSAGE");
        intent.putExtra("COMMENTARY_MESSAGE", lastMessage);
        sendIntent(intent);
    }

    private void notifyLineCrossingChange(List<ErpLineCrossingMessage> lineCrossingMessages) {
        Intent intent = new Intent("LINECROSSING_MESSAGE");
        intent.putExtra("LINECROSSING_MESSAGE", new ArrayList<>(lineCrossingMessages));
        sendIntent(intent);
    }

    private void notifyOverallResultsChange(List<ErpOverallResults> overallResults) {
        Intent intent = new Intent("OVERALL_RESULTS");
        intent.putExtra("OVERALL_RESULTS", new ArrayList<>(overallResults));
        sendIntent(intent);
    }

    private void notifyLeaderboardChange(List<ErpOverallResults> overallResults) {
        Intent intent = new Intent("LEADERBOARD");
        intent.putExtra("LEADERBOARD", new ArrayList<>(overallResults));
        sendIntent(intent);
    }

    private void notifyTrackInformationChange(ErpTrackInformation trackInformation) {
        Intent intent = new Intent("TRACK_INFORMATION_MESSAGE");
        intent.putExtra("TRACK_INFORMATION_MESSAGE", trackInformation);
        sendIntent(intent);
    }

    private void notifyDataCleared() {
        Intent intent = new Intent("CLEAR_DATA");
        sendIntent(intent);
    }

    private void sendIntent(Intent intent) {
        // Delivers only to receivers registered with the same LocalBroadcastManager in this app.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
