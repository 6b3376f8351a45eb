/*
 * Formats and converts steering values for display, and decides whether PTP demonstration is
 * allowed for a session and track type.
 */
package com.jalnenix.mobile.vzw.indycar.ui.live.view;

import android.content.res.Resources;

import com.cybemex.indycar.R;
import com.cybemex.indycar.model.enums.SessionType;
import com.cybemex.indycar.model.enums.TrackType;

public class TelemetryHelper {

    public static final int MAX_DEGREE_IN_STEERING_UNIT = 100;

    public static String getSteeringFormattedValue(float steering, Resources resources) {
        return String.format(resources.getString(R.string.steering_angle_format), Math.abs(steeringFloatToInt(steering)));
    }

    public static boolean checkPtpDemonstrationAllowed(SessionType sessionType, TrackType trackType) {
        return trackType != null && trackType != TrackType.OVAL && sessionType == SessionType.RACE;
    }

    public static int steeringFloatToInt(float steering) {
        // The cast truncates toward zero: a steering of -0.456 gives -45.6, then -45. The
        // formatter above then shows the absolute value, 45.
        return (int) (steering * MAX_DEGREE_IN_STEERING_UNIT);
    }
}
