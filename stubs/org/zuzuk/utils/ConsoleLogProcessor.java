/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.utils;

import android.util.Log;

/**
 * Writes log messages to logcat.
 */
public class ConsoleLogProcessor implements Lc.LogProcessor {

    @Override
    public void processLogMessage(int level, String tag, String message) {
        Log.println(level, tag, message);
    }

    @Override
    public void processLogMessage(int level, String tag, String message, Throwable throwable) {
        Log.println(level, tag, message + '\n' + Log.getStackTraceString(throwable));
    }
}
