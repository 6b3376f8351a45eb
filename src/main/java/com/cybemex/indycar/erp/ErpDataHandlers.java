/*
 * Groups callback interfaces, one per kind of ERP update, each with a single method that receives
 * that update's payload. The payload is one model object, a list of them, or nothing for the
 * clear-data and network-error signals. The interfaces hold no state and impose no call order. In
 * the code shown, DataBroadcaster holds one ErpHeartbeatHandler and calls it with the latest
 * heartbeat of each message that has heartbeats.
 */
package com.cybemex.indycar.erp;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpEntry;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpHeartBeat;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpLineCrossingMessage;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpMessages;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpOverallResults;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpTelemetry;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel.ErpTrackInformation;

import java.util.List;

/**
 * All ERP data handlers (callbacks)
 */
public class ErpDataHandlers {

    public interface ErpTelemetryUpdateHandler {

        void onErpTelemetryUpdate(ErpTelemetry erpTelemetry);
    }

    /**
     * Receives a whole batch of line-crossing messages at once, while ErpLineCrossingCarHandler
     * below receives a single message.
     */
    public interface ErpLineCrossingHandler {

        void onLineCrossingUpdate(List<ErpLineCrossingMessage> messages);
    }

    public interface ErpLineCrossingCarHandler {

        void onLineCrossingUpdate(ErpLineCrossingMessage message);
    }

    public interface ErpEntryHandler {

        void onErpEntriesUpdate(List<ErpEntry> entries);
    }

    public interface ErpOverallResultsHandler {

        void onErpOverallResultsUpdate(ErpOverallResults overallResults);
    }

    public interface ErpHeartbeatHandler {

        void onErpHeartbeat(ErpHeartBeat heartbeat);
    }

    /**
     * Takes a list of overall results, unlike ErpOverallResultsHandler, which takes one entry.
     */
    public interface ErpLeaderboardHandler {

        void onLeaderboardUpdate(List<ErpOverallResults> overallResultsList);
    }

    public interface ErpCommentaryHandler {

        void onCommentaryMessage(ErpMessages commentaryMessages);
    }

    public interface ErpTrackInformationHandler {

        void onTrackInformationUpdate(ErpTrackInformation trackInformation);
    }


    public interface ErpAllTelemetryUpdateHandler {

        void onAllErpTelemetryUpdate(List<ErpTelemetry> ErpTelemetry);
    }


    /**
     * Takes no arguments: a clear carries no payload, like the CLEAR_DATA broadcast, which has no
     * extras.
     */
    public interface ErpClearDataHandler {

        void onClearErpData();
    }

    public interface ErpNetworkErrorHandler {

        void onNetworkError();
    }
}
