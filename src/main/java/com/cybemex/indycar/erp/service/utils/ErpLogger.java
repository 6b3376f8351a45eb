/*
 * Writes each composite ERP message as timestamped text lines to numbered files under an erp_logs
 * directory on external storage, moving to a new file once the current one reaches 512 kB. Each
 * erpMessageToFile call opens an appending writer via initFileLogOutput, writes telemetry,
 * overall-results and heartbeat lines followed by a delimiter, then closes the writer. The static
 * logFilesCounter chooses the file name and is shared by every instance; clearLogs deletes the
 * directory and resets the counter so writing restarts at erp_log_0.txt.
 */
package com.cybemex.indycar.erp.service.utils;

import android.os.Environment;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.zuzuk.utils.Lc;

public class ErpLogger {

    /**
     * Starts at 0 whenever the class is loaded, so after a restart writing resumes from
     * erp_log_0.txt and rotation advances at most one file per call.
     */
    private volatile static int logFilesCounter = 0;
    private final static String ERP_LOG_DIR = "erp_logs";
    private final static String ERP_LOG_FILE = "erp_log";
    private final String ERP_MSG_DELIMITER = "======================================================";
    /**
     * 0x80000 is 524288 bytes; the size is checked before a write, so a file can grow past this by
     * up to one message's text.
     */
    private final long MAX_LOG_FILE_SIZE = 0x80000L; // 512 kB
    private final String LOG_DATE_FORMAT = "HH:mm:ss:SSS";

    /**
     * Valid only during one erpMessageToFile call: initFileLogOutput assigns it and the finally
     * block closes it.
     */
    private BufferedWriter erpFileLogWriter;

    public synchronized void erpMessageToFile(ErpMessageModel.ErpMessage erpMessage) {
        initFileLogOutput();

        try {
            if (erpFileLogWriter != null) {
                SimpleDateFormat df = new SimpleDateFormat(LOG_DATE_FORMAT);
                String time = df.format(new Date());

                // Null or empty sections are skipped; all lines of one message share the same time
                // value.
                if (erpMessage.telemetryMessages != null && erpMessage.telemetryMessages.length > 0) {
                    telemetryToLogFile(time, erpMessage.telemetryMessages);
                }

                if (erpMessage.overallResults != null && erpMessage.overallResults.length > 0) {
                    overallResultsToLogFile(time, erpMessage.overallResults);
                }

                if (erpMessage.heartbeats != null && erpMessage.heartbeats.length > 0) {
                    heartbeatsToLogFile(time, erpMessage.heartbeats);
                }

                try {
                    // The delimiter separates consecutive messages and is written even when all
                    // three sections were empty.
                    erpFileLogWriter.write(ERP_MSG_DELIMITER);
                    erpFileLogWriter.newLine();
                }
                catch (IOException e) {
                    Lc.w(e.getMessage(), e);
                }
            }
        }
        finally {
            // Closing flushes the BufferedWriter; without it the message lines could stay in
            // memory and never reach the file.
            try {
                if (erpFileLogWriter != null) {
                    erpFileLogWriter.close();
                }
            }
            catch (IOException e) {
                Lc.w(e.getMessage(), e);
            }
        }
    }

    private void initFileLogOutput() {
        // Rotation check, directory creation and writer opening happen only when external storage
        // is reachable; otherwise only a warning is logged.
        if (Environment.getExternalStorageDirectory() != null) {
            if (prepareLogDir()) {
                File erpCurrentLogFile = new File(getLogFileName());
                // Example: with counter 0 and erp_log_0.txt at 600000 bytes, 600000 >= 524288, so
                // the counter becomes 1 and erp_log_1.txt is opened; a missing file never triggers
                // rotation.
                if (erpCurrentLogFile.exists() && checkNeedToCreateNewLogFile(erpCurrentLogFile)) {
                    logFilesCounter++;
                    erpCurrentLogFile = new File(getLogFileName());
                }

                try {
                    // Append mode creates the file if needed and adds to its end instead of
                    // overwriting.
                    erpFileLogWriter = new BufferedWriter(new FileWriter(erpCurrentLogFile, true));
                }
                catch (IOException e) {
                    Lc.w("Unable to create erp logs file writer.", e);
                }
            } else {
                Lc.w("Unable to prepare log files dir.");
            }
        } else {
            Lc.w("Unable to get external storage");
        }
    }

    private boolean prepareLogDir() {
        File erpLogDir = new File(getLogFileDirName());
        if (erpLogDir.exists()) {
            return true;
        }

        // mkdir creates only the final erp_logs level under the storage root; false here leads to
        // the warning in initFileLogOutput.
        return erpLogDir.mkdir();
    }

    private String getLogFileDirName() {
        // Yields the storage root path followed by /erp_logs, using the platform separator.
        StringBuilder sb = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath());

        sb.append(File.separator)
                .append(ERP_LOG_DIR);

        return sb.toString();
    }

    private String getLogFileName() {
        StringBuilder sb = new StringBuilder(getLogFileDirName());

        // Example: with counter 2 this builds <root>/erp_logs/erp_log_2.txt.
        sb.append(File.separator)
                .append(ERP_LOG_FILE)
                .append("_")
                .append(logFilesCounter)
                .append(".txt");

        return sb.toString();
    }

    private boolean checkNeedToCreateNewLogFile(File erpCurrentLogFile) {
        // Uses >=, so a file of exactly 524288 bytes also triggers a new file.
        return erpCurrentLogFile.length() >= MAX_LOG_FILE_SIZE;
    }

    /**
     * Deletes every log file by removing the whole directory; if deletion throws, the counter
     * keeps its value and the error is logged at debug level.
     */
    public synchronized void clearLogs() {
        if (Environment.getExternalStorageDirectory() != null) {
            File logDir = new File(getLogFileDirName());
            if (!logDir.exists()) {
                // No directory means no files, so only the counter is reset.
                logFilesCounter = 0;
                return;
            }

            try {
                FileUtils.deleteDirectory(logDir);
                logFilesCounter = 0;
            }
            catch (IOException e) {
                Lc.d("Unable to delete ERP log files dir.", e);
            }
        } else {
            Lc.w("Unable to get external storage");
        }
    }

    /**
     * Writes one line per telemetry entry, each prefixed with the message time.
     */
    private void telemetryToLogFile(String logDate, ErpMessageModel.ErpTelemetry[] telemetries) {
        for (ErpMessageModel.ErpTelemetry telemetry : telemetries) {
            StringBuilder telemetryLogSb = new StringBuilder(logDate);
            telemetryLogSb.append(" Telemetry.");
            telemetryLogSb.append(String.format(" car number: %s; speed: %f; lapDistance: %f", telemetry.carNumber, telemetry.vehicleSpeed, telemetry.lapDistance));
            lineToFile(telemetryLogSb.toString());
        }
    }

    private void overallResultsToLogFile(String logDate, ErpMessageModel.ErpOverallResults[] overallResults) {
        for (ErpMessageModel.ErpOverallResults overallResult : overallResults) {
            StringBuilder overallResultsLogSb = new StringBuilder(logDate);
            overallResultsLogSb.append(" ErpOverallResults.");
            // getOffTrack() is an accessor while the other values are read as fields; %d expects
            // rank to be an integral type.
            overallResultsLogSb.append(String.format(" car number: %s; rank: %d; onTrack: %b; offTrack: %b", overallResult.carNumber, overallResult.rank, overallResult.onTrack, overallResult.getOffTrack()));
            lineToFile(overallResultsLogSb.toString());
        }
    }

    private void heartbeatsToLogFile(String logDate, ErpMessageModel.ErpHeartBeat[] heartbeats) {
        for (ErpMessageModel.ErpHeartBeat heartbeat : heartbeats) {
            StringBuilder heartbeatsLogSb = new StringBuilder(logDate);
            heartbeatsLogSb.append(" ErpHeartBeat.");
            // All heartbeat values use %s, so each is rendered through its string form.
            heartbeatsLogSb.append(String.format(" timeOfDay: %s; track len: %s; track type: %s; session type: %s; session status: %s", heartbeat.getTimeOfDay(), heartbeat.trackLength, heartbeat.trackType, heartbeat.getSessionType(), heartbeat.getSessionStatus()));
            lineToFile(heartbeatsLogSb.toString());
        }
    }

    /**
     * Called only after the null check on erpFileLogWriter; an IOException on one line is logged
     * and swallowed so the remaining lines are still attempted.
     */
    private void lineToFile(String lineToWrite) {
        try {
            erpFileLogWriter.write(lineToWrite);
            erpFileLogWriter.newLine();
        }
        catch (IOException e) {
            Lc.w(e.getMessage(), e);
        }
    }
}
