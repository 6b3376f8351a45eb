/*
 * Runs a background loop that stamps lastTick, posts a Runnable that stamps it again on the main
 * looper, sleeps for timeout milliseconds, and then logs and records an exception to Crashlytics
 * whenever at least timeout milliseconds separate the latest stamp from the current time.
 */
package com.cybemex.indycar.application

import android.os.Handler
import android.os.Looper

import com.google.firebase.crashlytics.FirebaseCrashlytics

class ANRWatchDog(private val timeout: Long = 5000) : Thread() {
    /**
     * Volatile because the main thread writes it while the watchdog thread reads it.
     */
    @Volatile
    private var lastTick: Long = 0
    private val ticker = Runnable { lastTick = System.currentTimeMillis() }

    override fun run() {
        while (!isInterrupted) {
            lastTick = System.currentTimeMillis()
            Handler(Looper.getMainLooper()).post(ticker)
            sleep(timeout)
            if (System.currentTimeMillis() - lastTick >= timeout) {
                // Main thread did not run the ticker in time: report the ANR
                FirebaseCrashlytics.getInstance().log("ANR detected")
                FirebaseCrashlytics.getInstance().recordException(Exception("Application Not Responding (ANR) detected"))
            }
        }
    }
}
