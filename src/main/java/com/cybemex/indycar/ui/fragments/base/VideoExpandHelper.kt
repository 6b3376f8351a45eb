package com.cybemex.indycar.ui.fragments.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import android.view.Surface
import com.cybemex.indycar.ui.views.video.BaseVideoView

/**
 * Rotate-to-fullscreen for a video: turning the device to landscape expands the holder's video,
 * turning it back to portrait collapses it. The holder does the layout work; the helper keeps the
 * full-screen state and the landscape orientation the device was turned to.
 */
class VideoExpandHelper(activity: Activity?, holder: ExpandingVideoHolder) {

    interface ExpandingVideoHolder {
        fun getVideoView(): BaseVideoView?
        fun expandVideoView(expandedFromButton: Boolean)
        fun collapseVideoView(collapsedFromButton: Boolean)
    }

    private var activity: Activity? = activity
    private var holder: ExpandingVideoHolder? = holder
    // Whether the device was last seen in landscape; null until the first reading.
    private var isDeviceInLandscape: Boolean? = null

    var isInFullScreen = false
        private set

    /**
     * The landscape orientation the device was last turned to, for the activity to keep while the
     * video is expanded.
     */
    var preferredActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        private set

    val orientationEventListener: OrientationEventListener = object : OrientationEventListener(activity) {
        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) {
                return
            }
            val landscape = when (orientation) {
                in 60..120 -> true.also { preferredActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE }
                in 240..300 -> true.also { preferredActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
                in 0..30, in 330..359 -> false
                else -> return
            }
            // Only a turn of the device acts, so a state chosen by the button stays until the
            // device is turned.
            if (landscape == isDeviceInLandscape) {
                return
            }
            isDeviceInLandscape = landscape
            if (landscape && !isInFullScreen && holder?.getVideoView() != null) {
                expandVideoView(false)
            } else if (!landscape && isInFullScreen) {
                collapseVideoView(false)
            }
        }
    }

    fun expandVideoView(expandedFromButton: Boolean) {
        isInFullScreen = true
        holder?.expandVideoView(expandedFromButton)
    }

    fun collapseVideoView(collapsedFromButton: Boolean) {
        isInFullScreen = false
        holder?.collapseVideoView(collapsedFromButton)
    }

    /**
     * Lays the expanded video out again, e.g. after the holder's views were recreated.
     */
    fun refreshExpandedView() {
        holder?.expandVideoView(false)
    }

    /**
     * Takes the current display rotation as the preferred landscape orientation.
     */
    fun onResume() {
        when (activity?.windowManager?.defaultDisplay?.rotation) {
            Surface.ROTATION_90 -> preferredActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_270 -> preferredActivityOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        }
    }

    fun destroy() {
        orientationEventListener.disable()
        holder = null
        activity = null
    }
}
