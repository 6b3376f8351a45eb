package com.jalnenix.mobile.vzw.indycar.support.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * FileLogger supports writing messages to log files on external storage. Messages are divided
 * using by {@code #MSG_DELIMITER}.
 * <p/>
 * Every logging message is saved to a file with the specific name. When file size exceeds
 * {@code #MAX_LOG_FILE_SIZE}, a new one is created.
 */
public class FileLogger {
    /**
     * Base tag for defining logging categories.
     */
    private static final String DEFAULT_LOGGER_TAG = "FileLogger";
    /**
     * Unique identification for message divider.
     */
    protected final String MSG_DELIMITER = "======================================================";
    /**
     * Maximum size of the file separated from whole logs stack.
     */
    protected final long MAX_LOG_FILE_SIZE = 5 * 1024 * 1024;
    /**
     * Counter of existed file-log files.
     */
    protected static volatile int logFilesCounter = 0;
    /**
     * Date format used in logger for time mark.
     */
    protected final String LOG_DATE_FORMAT = "HH:mm:ss:SSS";

    private String logFileBaseName;
    private String loggerTag;
    private String logFileDir;

    /**
     * Set common tag for file logger here.
     *
     * @param parentDir - log files dir relative to external storage
     */
    public FileLogger(String loggerTag, String loggerBaseFileName, String parentDir) {
        this.loggerTag = loggerTag;
        this.logFileBaseName = loggerBaseFileName;
        logFileDir = parentDir;
    }

    public FileLogger(String loggerBaseFileName, String parentDir) {
        this(DEFAULT_LOGGER_TAG, loggerBaseFileName, parentDir);
    }

    /**
     * Output log messages to file.
     *
     * @param logMsg log message that should be output in the file.
     */
    public synchronized void objectToFile(final Object logMsg) {
        BufferedWriter fileLogWriter;
        // The writer is reopened for every message, and the size check for rollover happens here,
        // before the message is written. A file can therefore grow past MAX_LOG_FILE_SIZE by up to
        // one message.
        initFileLogOutput();
        fileLogWriter = this.fileLogWriter;
        if (fileLogWriter != null) {
            try {
                // logMsg must be a String; any other type throws ClassCastException here.
                lineToFile((String) logMsg);
                pasteMsgDelimiterNewLineToFile();
            } finally {
                try {
                    fileLogWriter.close();
                } catch (IOException e) {
                    Log.w(loggerTag, e.getMessage(), e);
                }
            }
        }
    }

    /**
     * Opened in append mode by initFileLogOutput and closed again by objectToFile after each
     * message, so no stream stays open between messages.
     */
    protected BufferedWriter fileLogWriter;

    /**
     * Prepares log file writer stream to write log messages in to it.
     */
    protected void initFileLogOutput() {
        File eLogFile;
        if (Environment.getExternalStorageDirectory() == null) {
            Log.w(loggerTag, "Unable to get external storage");
            return;
        }

        if (!this.prepareLogDir()) {
            Log.w(loggerTag, "Unable to prepare log files dir.");
            return;
        }

        synchronized (FileLogger.class) {
            eLogFile = new File(this.getLogFileName());
            if (eLogFile.exists() && checkNeedToCreateNewLogFile(eLogFile)) {
                // The counter is static, so every FileLogger shares it. It starts at 0 in each
                // process and moves forward one step per call, e.g. with base name "app" a full
                // app_0.txt sends this and later messages to app_1.txt.
                logFilesCounter++;
                eLogFile = new File(this.getLogFileName());
            }
        }
        try {
            fileLogWriter = new BufferedWriter(new FileWriter(eLogFile, true));
        } catch (IOException e) {
            Log.w(loggerTag, "Unable to create erp logs file writer.", e);
        }
    }

    /**
     * Prepares log dir for storing log files.
     */
    private boolean prepareLogDir() {
        File eLogDir = new File(this.getLogFileDirName());
        // mkdir creates only the last path segment, so the parent of parentDir must already exist
        // or this returns false.
        return eLogDir.exists() || eLogDir.mkdir();
    }

    /**
     * Deletes the whole log directory, including any other files in it. The shared counter is
     * reset only when the directory is gone, so the next message goes to the _0 file.
     */
    public synchronized void clearLogs() {
        if (Environment.getExternalStorageDirectory() == null) {
            Log.w(loggerTag, "Unable to get external storage");
            return;
        }
        File eLogDir = new File(this.getLogFileDirName());
        if (!eLogDir.exists()) {
            logFilesCounter = 0;
            return;
        }

        try {
            FileUtils.deleteDirectory(eLogDir);
            logFilesCounter = 0;
        } catch (IOException e) {
            Log.d(loggerTag, "Unable to delete ERP log files dir.", e);
        }
    }

    /**
     * @return abs path to log files dir without delimiter at the end.
     */
    private String getLogFileDirName() {
        // There is no null check on the external storage directory here; callers must check first,
        // as initFileLogOutput and clearLogs do.
        StringBuilder fullPath = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath());
        fullPath.append(File.separator).append(logFileDir);
        return fullPath.toString();
    }

    /**
     * @return log file full path as abs path with delimiter inside.
     */
    protected String getLogFileName() {
        StringBuilder fullPath = new StringBuilder(this.getLogFileDirName());
        // With base name "app" and parentDir "logs" this gives <external storage>/logs/app_0.txt
        // while the counter is 0.
        fullPath.append(File.separator).append(this.logFileBaseName).append("_").append(logFilesCounter);
        fullPath.append(".txt");
        return fullPath.toString();
    }

    private boolean checkNeedToCreateNewLogFile(File eLogFile) {
        // 5 * 1024 * 1024 = 5,242,880 bytes; a file exactly at that size also counts as full.
        return eLogFile.length() >= MAX_LOG_FILE_SIZE;
    }

    /**
     * Writes erp log message to erp log file
     */
    protected void lineToFile(String message) {
        // The caller must ensure fileLogWriter is not null, as objectToFile does. Write failures
        // are logged and swallowed.
        try {
            fileLogWriter.write(message);
            fileLogWriter.newLine();
        } catch (IOException e) {
            Log.w(loggerTag, e.getMessage(), e);
        }
    }

    /**
     * Paste delimeter str with new line into the errp log file
     */
    protected void pasteMsgDelimiterNewLineToFile() {
        if (fileLogWriter != null) {
            try {
                fileLogWriter.write(MSG_DELIMITER);
                fileLogWriter.newLine();
            } catch (IOException e) {
                Log.w(loggerTag, e.getMessage(), e);
            }
        }
    }
}
