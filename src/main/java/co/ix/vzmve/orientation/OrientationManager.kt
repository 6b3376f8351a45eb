/*
 * Keeps the activity's requested screen orientation in step with the angle reported by the
 * orientation sensor, and lets manual switches to landscape or portrait hold until the device is
 * turned to a different orientation. Construction registers the manager as a lifecycle observer,
 * requests portrait at once and enables an OrientationEventListener if the device can detect
 * orientation. ON_DESTROY removes the observer and disables the listener. Every change goes
 * through requestOrientation, which stores the value in screenOrientation and switches between
 * immersive fullscreen and a visible action bar depending on whether the value is a landscape one.
 */
package co.ix.vzmve.orientation

import android.app.Activity
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

private const val ACCELEROMETER_ROTATION_ENABLED = 1
/**
 * Half-width in degrees of the window around each target angle; the bounds are strict, so
 * landscape covers 256 to 284.
 */
private const val ANGLE_THRESHOLD = 15
private const val LANDSCAPE_ANGLE = 270
private const val LANDSCAPE_REVERSE_ANGLE = 90
private const val PORTRAIT_ANGLE = 0
private const val PORTRAIT_REVERSE_ANGLE = 180

class OrientationManager(private val activity: Activity, private val lifecycle: Lifecycle) : LifecycleObserver {

    /**
     * Holds screenOrientation as it was at the last manual switch; sensor readings that map to
     * this value are ignored, and the first reading that maps to another value clears it. Null
     * means no manual lock.
     */
    private var lockedScreenOrientation: Int? = null
    /**
     * Last value passed to requestOrientation; isPortraitCurrentOrientation reads this, not the
     * actual display.
     */
    private var screenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    private val orientationEventListener: OrientationEventListener

    init {
        lifecycle.addObserver(this)
        requestOrientation(screenOrientation)
        orientationEventListener = object : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientation: Int) {
                // Both the near-0 window (0 to 14 and 346 to 359) and the near-180 window map to
                // SCREEN_ORIENTATION_PORTRAIT, so an upside-down device never requests reverse
                // portrait; for example, 350 gives portrait.
                val orientationReversePortrait = (orientation < (PORTRAIT_ANGLE + ANGLE_THRESHOLD) && orientation > (PORTRAIT_ANGLE - ANGLE_THRESHOLD)) ||
                    orientation > (PORTRAIT_ANGLE + 360 - ANGLE_THRESHOLD)
                val orientationPortrait = orientation < (PORTRAIT_REVERSE_ANGLE + ANGLE_THRESHOLD) && orientation > (PORTRAIT_REVERSE_ANGLE - ANGLE_THRESHOLD)
                // A reading of 265 falls in 256..284 and gives LANDSCAPE, and a reading near 90
                // gives REVERSE_LANDSCAPE; readings in the gaps, such as 45, give null and leave
                // the orientation unchanged.
                val orientationLandscape = orientation < (LANDSCAPE_ANGLE + ANGLE_THRESHOLD) && orientation > (LANDSCAPE_ANGLE - ANGLE_THRESHOLD)
                val orientationReverseLandscape = orientation < (LANDSCAPE_REVERSE_ANGLE + ANGLE_THRESHOLD) && orientation > (LANDSCAPE_REVERSE_ANGLE - ANGLE_THRESHOLD)
                val realOrientation = when {
                    // The listener reports -1 (ORIENTATION_UNKNOWN) when the device lies flat.
                    orientation < 0 -> null
                    orientationReversePortrait || orientationPortrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    orientationLandscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    orientationReverseLandscape -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    else -> null
                }
                // The auto-rotate setting is read again on each qualifying reading, so turning it
                // off stops sensor-driven switches.
                if (realOrientation != null && realOrientation != lockedScreenOrientation && isAccelerometerRotationEnabled()) {
                    switchToRealOrientation(screenOrientation, realOrientation)
                    // The lock is cleared even when switchToRealOrientation makes no request
                    // because the orientation already matches.
                    lockedScreenOrientation = null
                }
            }
        }
        // If the device can't detect orientation, the listener stays off here and only manual
        // switches change the orientation.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable()
        }
    }

    /**
     * Sensor-driven changes only ever store PORTRAIT, LANDSCAPE or REVERSE_LANDSCAPE, so after one
     * of them this is true only for PORTRAIT.
     */
    val isPortraitCurrentOrientation: Boolean
        get() = when (screenOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> true
            else -> false
        }

    /**
     * A missing setting defaults to 0 and counts as disabled.
     */
    private fun isAccelerometerRotationEnabled(): Boolean =
        Settings.System.getInt(activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == ACCELEROMETER_ROTATION_ENABLED

    /**
     * Pauses or resumes sensor-driven switching without touching the lock or the current
     * orientation.
     */
    fun enableSwitchingOrientation() = orientationEventListener.enable()

    fun disableSwitchingOrientation() = orientationEventListener.disable()

    /**
     * Requests SENSOR_LANDSCAPE so the system can use either landscape side. It records the
     * previous orientation as the lock so that a device still held upright doesn't snap straight
     * back to portrait.
     */
    fun switchToLandscape() {
        lockedScreenOrientation = screenOrientation
        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
    }

    /**
     * If the screen was LANDSCAPE and the device is still held at 270, the readings map to
     * LANDSCAPE, which equals the lock, so portrait holds until the device is turned.
     */
    fun switchToPortrait() {
        lockedScreenOrientation = screenOrientation
        requestOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
        orientationEventListener.disable()
    }

    /**
     * The parameter shadows the field of the same name. Skipping the request when the two match
     * avoids setting the UI flags again.
     */
    private fun switchToRealOrientation(screenOrientation: Int, realOrientation: Int) {
        if (screenOrientation != realOrientation) {
            requestOrientation(realOrientation)
        }
    }

    private fun requestOrientation(orientation: Int) {
        screenOrientation = orientation
        activity.requestedOrientation = orientation
        // The landscape values hide the system bars and the action bar. All other values restore
        // the bars and the action bar.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
            orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ||
            orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
            orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        ) {
            // Immersive fullscreen: hide status and navigation bars
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            (activity as AppCompatActivity).supportActionBar?.hide()
        } else {
            // Content is still laid out behind the status bar, but the bars stay visible.
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            (activity as AppCompatActivity).supportActionBar?.show()
        }
    }
}
