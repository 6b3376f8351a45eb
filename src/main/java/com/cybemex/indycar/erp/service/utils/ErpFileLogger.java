/*
 * Turns each composite ERP message into readable text lines, using the inherited file-logging
 * machinery configured with its own tag, file name and directory. Each objectToFile call first
 * runs the inherited initFileLogOutput, then, only if fileLogWriter is non-null, writes telemetry
 * lines, then overall-results lines, then heartbeat lines, then the inherited delimiter. The
 * writer is closed in finally after every message, so each call depends on initFileLogOutput to
 * prepare it again.
 */
package com.cybemex.indycar.erp.service.utils;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.FileLogger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.zuzuk.utils.Lc;

public class ErpFileLogger extends FileLogger {

    private final static String ERP_LOG_DIR = "erp_logs";
    private final static String ERP_LOG_FILE = "erp_log";
    private final static String ERP_LOG_TAG = "ErpLogger";

    public ErpFileLogger() {
        super(ERP_LOG_TAG, ERP_LOG_FILE, ERP_LOG_DIR);
    }

    @Override
    public synchronized void objectToFile(Object object) {
        initFileLogOutput();

        // Callers must pass an ErpMessage; any other type fails this cast with a
        // ClassCastException.
        ErpMessageModel.ErpMessage erpMessage = (ErpMessageModel.ErpMessage) object;

        try {
            if (fileLogWriter != null) {
                // The pattern holds only time of day as hours, minutes, seconds and milliseconds,
                // with no date; one value is computed per message and shared by all its lines.
                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss:SSS");
                String time = df.format(new Date());

                // A null or empty section is skipped; a message with all three sections empty
                // still gets the delimiter line.
                if (erpMessage.telemetryMessages != null && erpMessage.telemetryMessages.length > 0) {
                    telemetryToLogFile(time, erpMessage.telemetryMessages);
                }

                if (erpMessage.overallResults != null && erpMessage.overallResults.length > 0) {
                    overallResultsToLogFile(time, erpMessage.overallResults);
                }

                if (erpMessage.heartbeats != null && erpMessage.heartbeats.length > 0) {
                    heartbeatsToLogFile(time, erpMessage.heartbeats);
                }

                pasteMsgDelimiterNewLineToFile();
            }
        }
        finally {
            // Closing in finally runs even if a section write throws; an IOException from close is
            // only logged.
            try {
                if (fileLogWriter != null) {
                    fileLogWriter.close();
                }
            }
            catch (IOException e) {
                Lc.w(e.getMessage(), e);
            }
        }
    }

    private void telemetryToLogFile(String logDate, ErpMessageModel.ErpTelemetry[] telemetries) {
        for (ErpMessageModel.ErpTelemetry telemetry : telemetries) {
            // String.format uses the default locale, and %f prints six decimals, so a speed of
            // 220.5 appears as 220.500000, possibly with a comma as the separator.
            StringBuilder telemetryLogSb = new StringBuilder(logDate)
                .append(" Telemetry.")
                .append(String.format(" car number: %s; speed: %f; lapDistance: %f;", telemetry.carNumber, telemetry.vehicleSpeed, telemetry.lapDistance));
            lineToFile(telemetryLogSb.toString());
        }
    }

    private void overallResultsToLogFile(String logDate, ErpMessageModel.ErpOverallResults[] overallResults) {
        for (ErpMessageModel.ErpOverallResults overallResult : overallResults) {
            StringBuilder overallResultsLogSb = new StringBuilder(logDate)
                .append(" ErpOverallResults.")
                .append(String.format(" car number: %s; rank: %d; onTrack: %b; offTrack: %b", overallResult.carNumber, overallResult.rank, overallResult.onTrack, overallResult.getOffTrack()));
            lineToFile(overallResultsLogSb.toString());
        }
    }

    private void heartbeatsToLogFile(String logDate, ErpMessageModel.ErpHeartBeat[] heartbeats) {
        for (ErpMessageModel.ErpHeartBeat heartbeat : heartbeats) {
            StringBuilder heartbeatsLogSb = new StringBuilder(logDate)
                .append(" ErpHeartBeat.")
                .append(String.format(" timeOfDay: %s; track len: %s; track type: %s; session type: %s; session status: %s", heartbeat.getTimeOfDay(), heartbeat.trackLength, heartbeat.trackType, heartbeat.getSessionType(),
                    heartbeat.getSessionStatus()));
            lineToFile(heartbeatsLogSb.toString());
        }
    }
}
