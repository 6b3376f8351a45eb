/*
 * Telemetry math for placing cars on a track: speed conversion between miles per hour and meters
 * per second, lap-distance extrapolation from speed and elapsed milliseconds, and a track length
 * in meters. Also holds a pit-status check and a byte-count formatter.
 */
package com.cybemex.indycar.model.utils;

import android.text.TextUtils;

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;

public class ErpDataUtils {
    private static final String PIT_LANE_SECTION_NAME = "L2";
    private static final String PIT_OUT_PIT_IN_SECTION_NAME = "L7";
    private static final String IN_PIT_STATUS = "IN PIT";

    public static final float METERS_IN_MILE = 1609.344f;
    public static final float METERS_IN_INCH = 0.0254f;


    /**
     * Builds a telemetry message with only the car number and lap distance set; every other field
     * keeps its default.
     */
    public static ErpMessageModel.ErpTelemetry createStoppedTelemetry(String carNumber, float lapDistance) {
        ErpMessageModel.ErpTelemetry empty = new ErpMessageModel.ErpTelemetry();
        empty.carNumber = carNumber;
        empty.lapDistance = lapDistance;
        return empty;
    }

    public static float calculateCurrentLapDistance(final ErpMessageModel.ErpTelemetry model,
                                                    final long processingTimeStamp,
                                                    final long currentTimeStamp,
                                                    final float trackLength) {
        final float speedMeterPerSec = fromMilePerHourToMeterPerSec(model.vehicleSpeed);
        // Timestamps are milliseconds, hence the division by 1000. For example 180 mph is 80.4672
        // m/s, which adds 40.2336 m over 500 ms, so 4000 m on a 4023.36 m lap wraps to 16.8736 m.
        final float metersPast = speedMeterPerSec * ((currentTimeStamp - processingTimeStamp) / 1000f);
        return (model.lapDistance + metersPast) % trackLength;
    }

    public static float calculateCurrentLapDistance(final float lastFoundPosition,
                                                    final float avgSpeed,
                                                    final long countingInterval,
                                                    final long currentTimeStamp,
                                                    final float trackLength) {
        final float avgSpeedMeterPerSec = fromMilePerHourToMeterPerSec(avgSpeed);
        // Same extrapolation with an average speed, treating countingInterval as the start
        // timestamp in milliseconds.
        final float metersPast = avgSpeedMeterPerSec * ((currentTimeStamp - countingInterval) / 1000f);
        return (lastFoundPosition + metersPast) % trackLength;
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // exp is the largest power of unit not above bytes and picks the prefix letter; 1536 gives
        // exp 1 and "1.5 KiB", or "1.5 kB" when si is set.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public static float calculateTrackLengthWithPit(ErpMessageModel.ErpTrackInformation trackInformation) {
        float roughTrackLength = trackInformation.trackLength * METERS_IN_MILE;
        ErpMessageModel.TrackInformationSection[] sections = trackInformation.sections;
        ErpMessageModel.TrackInformationSection pitInPitLane = null;
        ErpMessageModel.TrackInformationSection pitOutPitInPitLane = null;
        // Names are compared upper-cased, and when a name repeats, the last such section wins.
        for (ErpMessageModel.TrackInformationSection section : sections) {
            String section_name = section.sectionName.toUpperCase();
            if (section_name.equals(PIT_LANE_SECTION_NAME)) {
                pitInPitLane = section;
            } else if (section_name.equals(PIT_OUT_PIT_IN_SECTION_NAME)) {
                pitOutPitInPitLane = section;
            }
        }
        // section lengths are given in inches
        if (pitInPitLane != null && pitOutPitInPitLane != null) {
            // When both sections exist, the result is just their two lengths summed, e.g. 40000 in
            // + 120000 in = 1016 m + 3048 m = 4064 m; otherwise the miles-based length is
            // returned.
            return pitOutPitInPitLane.sectionLength * METERS_IN_INCH + pitInPitLane.sectionLength * METERS_IN_INCH;
        }
        return roughTrackLength;
    }

    public static boolean isInPitStatus(ErpMessageModel.ErpOverallResults place) {
        // Null-safe; the status must equal "IN PIT" ignoring case.
        return place != null && !TextUtils.isEmpty(place.status) && place.status.toUpperCase().equals(IN_PIT_STATUS);
    }

    public static float fromMeterPerSecToMilePerHour(float meterInSec) {
        // For example 1 m/s becomes 3600 / 1609.344, about 2.237 mph.
        return (meterInSec * 3600) / METERS_IN_MILE;
    }

    public static float fromMilePerHourToMeterPerSec(float milesInHour) {
        return milesInHour * METERS_IN_MILE / 3600;
    }

}
