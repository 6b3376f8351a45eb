/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.j256.ormlite.logger.LocalLog;

import roboguice.util.temp.Ln;

/**
 * Static logger. Messages below the level given to {@link #initialize(int, LogProcessor)} are
 * dropped; the rest go to the log processor with the calling class as tag. Fatal exceptions are
 * logged at {@link Log#ASSERT} and, when crashing on them is on, rethrown on the main thread.
 */
public final class Lc {

    public interface LogProcessor {
        void processLogMessage(int level, String tag, String message);

        void processLogMessage(int level, String tag, String message, Throwable throwable);
    }

    private static volatile int logLevel = Log.VERBOSE;
    private static volatile LogProcessor logProcessor = new ConsoleLogProcessor();
    private static volatile boolean crashOnFatalExceptions = true;

    private Lc() {
    }

    public static void initialize(int logLevel, LogProcessor logProcessor) {
        Lc.logLevel = logLevel;
        Lc.logProcessor = logProcessor != null ? logProcessor : new ConsoleLogProcessor();
    }

    public static void setCrashOnFatalExceptions(boolean crashOnFatalExceptions) {
        Lc.crashOnFatalExceptions = crashOnFatalExceptions;
    }

    public static void setRobospiceLogLevel(int logLevel) {
        Ln.getConfig().setLoggingLevel(logLevel);
    }

    /**
     * ORMLite's own fallback logger reads its level from this system property.
     */
    public static void setOrmLiteLogLevel(int logLevel) {
        String level;
        switch (logLevel) {
            case Log.VERBOSE: level = "TRACE"; break;
            case Log.DEBUG: level = "DEBUG"; break;
            case Log.INFO: level = "INFO"; break;
            case Log.WARN: level = "WARNING"; break;
            case Log.ERROR: level = "ERROR"; break;
            default: level = "FATAL"; break;
        }
        System.setProperty(LocalLog.LOCAL_LOG_LEVEL_PROPERTY, level);
    }

    public static void d(String message) {
        log(Log.DEBUG, message, null);
    }

    public static void d(String message, Throwable throwable) {
        log(Log.DEBUG, message, throwable);
    }

    public static void i(String message) {
        log(Log.INFO, message, null);
    }

    public static void w(String message) {
        log(Log.WARN, message, null);
    }

    public static void w(String message, Throwable throwable) {
        log(Log.WARN, message, throwable);
    }

    public static void e(String message) {
        log(Log.ERROR, message, null);
    }

    public static void e(String message, Throwable throwable) {
        log(Log.ERROR, message, throwable);
    }

    public static void fatalException(final Throwable throwable) {
        log(Log.ASSERT, "Fatal exception: " + throwable, throwable);
        if (crashOnFatalExceptions) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    throw new RuntimeException(throwable);
                }
            });
        }
    }

    private static void log(int level, String message, Throwable throwable) {
        if (level < logLevel) {
            return;
        }
        String tag = callerTag();
        if (throwable == null) {
            logProcessor.processLogMessage(level, tag, String.valueOf(message));
        } else {
            logProcessor.processLogMessage(level, tag, String.valueOf(message), throwable);
        }
    }

    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(Lc.class.getName())) {
                String simple = className.substring(className.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "Lc";
    }
}
