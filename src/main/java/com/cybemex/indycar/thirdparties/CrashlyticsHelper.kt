/*
 * Sends diagnostics to Firebase Crashlytics. initialize tags reports with the device id and turns
 * collection on. Log lines and handled exceptions then go through one shared instance. The media
 * overload flattens an item into one line and passes it to the plain text overload.
 */
package com.cybemex.indycar.thirdparties

import android.app.Application

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils

object CrashlyticsHelper {

    /**
     * Resolved on first use, so every logging method reaches the same singleton that initialize
     * configures.
     */
    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    fun initialize(application: Application){
        FirebaseCrashlytics.getInstance().log("Crashlytics initialized")

        // Provide a user id.
        val userId = Utils.getDeviceId(application)
        FirebaseCrashlytics.getInstance().setUserId(userId)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        createEvent("application start user id: $userId")

    }

    fun logHandledException(exception: Throwable) {
        crashlytics.recordException(exception)
    }

    fun createEvent(text: String) {
        crashlytics.log(text)
    }

    fun createEvent(text: String, mediaItem: MediaFeedModel.MediaItem?) {
        with(StringBuilder(text)) {
            append(":")
            // For text "Play" a null item yields "Play:NULL"; otherwise the line reads "Play:
            // title=…  id=…  type=…".
            if (mediaItem != null) {
                append("  title=").append(mediaItem.title)
                append("  id=").append(mediaItem.id)
                // Resolve the media type constant's name by matching its value
                var mediaTypeName = "NA"
                for (field in MediaFeedModel.MediaType::class.java.declaredFields ) {
                    try {
                        // getInt(null) reads each field as a static int. If several fields match,
                        // the last one visited wins. With no match the name stays NA.
                        if (field.getInt(null) == mediaItem.mediaType) {
                            mediaTypeName = field.name
                        }
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
                append("  type=").append(mediaTypeName)
            } else {
                append("NULL")
            }

            createEvent(toString())
        }
    }
}
