/*
 * Binds the views of the telemetry_info_view layout into typed final fields, so callers reach them
 * without repeated lookups. Callers either use an inflate method, which inflates the layout and
 * passes its root to bind, or call bind directly on a view already inflated from that layout. bind
 * looks up every id and throws a NullPointerException naming the first required id that is absent.
 * The @Nullable fields are left null when their ids are not found. An instance holds nothing but
 * these references, set once in the private constructor.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

/**
 * Instances come only from bind, since the constructor is private; getRoot hands back the
 * RelativeLayout that bind was given.
 */
public final class TelemetryInfoViewBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy; bind casts the view it receives to RelativeLayout, so a root of
     * any other type fails with a ClassCastException there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The three divider fields are optional: bind stores whatever each lookup returns, so any of
     * them may be null and must be checked before use.
     */
    @Nullable
    public final View dividerAvgSpeed;

    @Nullable
    public final View dividerDiff;

    @Nullable
    public final View dividerGap;

    /**
     * Required: bind throws before construction if telemetry_bottom_row is absent, so this is
     * never null in a built binding.
     */
    @NonNull
    public final LinearLayout telemetryBottomRow;

    /**
     * Typed as plain View rather than a subclass, so a caller needs a cast to use any
     * widget-specific method; its paired Part field below is a LinearLayout.
     */
    @NonNull
    public final View telemetryInfoAvg;

    /**
     * Each Part container is looked up under its own id, separately from its value view, so the
     * two are checked as distinct required views.
     */
    @NonNull
    public final LinearLayout telemetryInfoAvgPart;

    @NonNull
    public final View telemetryInfoBestLapSpeed;

    @NonNull
    public final LinearLayout telemetryInfoBestLapSpeedPart;

    @NonNull
    public final View telemetryInfoBestLapTime;

    @NonNull
    public final LinearLayout telemetryInfoBestLapTimePart;

    /**
     * Optional: null whenever the bound hierarchy has no telemetry_info_car_image.
     */
    @Nullable
    public final CloudinaryImageView telemetryInfoCarImage;

    @NonNull
    public final View telemetryInfoDiff;

    @NonNull
    public final LinearLayout telemetryInfoDiffPart;

    /**
     * The engine image and its Part container are optional independently; bind looks each up on
     * its own, so one may be null while the other is not.
     */
    @Nullable
    public final CloudinaryImageView telemetryInfoEngine;

    @Nullable
    public final LinearLayout telemetryInfoEnginePart;

    @NonNull
    public final View telemetryInfoGap;

    @NonNull
    public final LinearLayout telemetryInfoGapPart;

    @NonNull
    public final View telemetryInfoLap1Speed;

    @NonNull
    public final LinearLayout telemetryInfoLap1SpeedPart;

    @NonNull
    public final View telemetryInfoLap2Speed;

    @NonNull
    public final LinearLayout telemetryInfoLap2SpeedPart;

    @NonNull
    public final View telemetryInfoLap3Speed;

    @NonNull
    public final LinearLayout telemetryInfoLap3SpeedPart;

    @NonNull
    public final View telemetryInfoLap4Speed;

    @NonNull
    public final LinearLayout telemetryInfoLap4SpeedPart;

    @NonNull
    public final View telemetryInfoLastLapSpeed;

    @NonNull
    public final LinearLayout telemetryInfoLastLapSpeedPart;

    @NonNull
    public final View telemetryInfoLastLapTime;

    @NonNull
    public final LinearLayout telemetryInfoLastLapTimePart;

    @Nullable
    public final View telemetryInfoMiddleDivider;

    @Nullable
    public final TypefacedTextView telemetryInfoPoints;

    @Nullable
    public final LinearLayout telemetryInfoPointsPart;

    /**
     * The Ptp container, its remain value and its label are looked up separately, so any mix of
     * them can be null.
     */
    @Nullable
    public final LinearLayout telemetryInfoPtpPart;

    @Nullable
    public final TypefacedTextView telemetryInfoPtpRemain;

    @Nullable
    public final TypefacedTextView telemetryInfoPtpRemainLabel;

    @Nullable
    public final TypefacedTextView telemetryInfoSincePit;

    @Nullable
    public final LinearLayout telemetryInfoSincePitPart;

    @Nullable
    public final CloudinaryImageView telemetryInfoTire;

    @Nullable
    public final LinearLayout telemetryInfoTirePart;

    @Nullable
    public final TypefacedTextView telemetryInfoTotalLaps;

    @Nullable
    public final LinearLayout telemetryInfoTotalLapsPart;

    /**
     * Required, and unlike every other required value field, which is a plain View, it is typed
     * TypefacedTextView.
     */
    @NonNull
    public final TypefacedTextView telemetryInfoWarmupSpeed;

    @NonNull
    public final LinearLayout telemetryInfoWarmupSpeedPart;

    private TelemetryInfoViewBinding(@NonNull RelativeLayout rootView,
            @Nullable View dividerAvgSpeed, @Nullable View dividerDiff, @Nullable View dividerGap,
            @NonNull LinearLayout telemetryBottomRow, @NonNull View telemetryInfoAvg,
            @NonNull LinearLayout telemetryInfoAvgPart,
            @NonNull View telemetryInfoBestLapSpeed,
            @NonNull LinearLayout telemetryInfoBestLapSpeedPart,
            @NonNull View telemetryInfoBestLapTime,
            @NonNull LinearLayout telemetryInfoBestLapTimePart,
            @Nullable CloudinaryImageView telemetryInfoCarImage, @NonNull View telemetryInfoDiff,
            @NonNull LinearLayout telemetryInfoDiffPart,
            @Nullable CloudinaryImageView telemetryInfoEngine,
            @Nullable LinearLayout telemetryInfoEnginePart, @NonNull View telemetryInfoGap,
            @NonNull LinearLayout telemetryInfoGapPart, @NonNull View telemetryInfoLap1Speed,
            @NonNull LinearLayout telemetryInfoLap1SpeedPart,
            @NonNull View telemetryInfoLap2Speed,
            @NonNull LinearLayout telemetryInfoLap2SpeedPart,
            @NonNull View telemetryInfoLap3Speed,
            @NonNull LinearLayout telemetryInfoLap3SpeedPart,
            @NonNull View telemetryInfoLap4Speed,
            @NonNull LinearLayout telemetryInfoLap4SpeedPart,
            @NonNull View telemetryInfoLastLapSpeed,
            @NonNull LinearLayout telemetryInfoLastLapSpeedPart,
            @NonNull View telemetryInfoLastLapTime,
            @NonNull LinearLayout telemetryInfoLastLapTimePart,
            @Nullable View telemetryInfoMiddleDivider,
            @Nullable TypefacedTextView telemetryInfoPoints,
            @Nullable LinearLayout telemetryInfoPointsPart,
            @Nullable LinearLayout telemetryInfoPtpPart,
            @Nullable TypefacedTextView telemetryInfoPtpRemain,
            @Nullable TypefacedTextView telemetryInfoPtpRemainLabel,
            @Nullable TypefacedTextView telemetryInfoSincePit,
            @Nullable LinearLayout telemetryInfoSincePitPart,
            @Nullable CloudinaryImageView telemetryInfoTire,
            @Nullable LinearLayout telemetryInfoTirePart,
            @Nullable TypefacedTextView telemetryInfoTotalLaps,
            @Nullable LinearLayout telemetryInfoTotalLapsPart,
            @NonNull TypefacedTextView telemetryInfoWarmupSpeed,
            @NonNull LinearLayout telemetryInfoWarmupSpeedPart) {
        this.rootView = rootView;
        this.dividerAvgSpeed = dividerAvgSpeed;
        this.dividerDiff = dividerDiff;
        this.dividerGap = dividerGap;
        this.telemetryBottomRow = telemetryBottomRow;
        this.telemetryInfoAvg = telemetryInfoAvg;
        this.telemetryInfoAvgPart = telemetryInfoAvgPart;
        this.telemetryInfoBestLapSpeed = telemetryInfoBestLapSpeed;
        this.telemetryInfoBestLapSpeedPart = telemetryInfoBestLapSpeedPart;
        this.telemetryInfoBestLapTime = telemetryInfoBestLapTime;
        this.telemetryInfoBestLapTimePart = telemetryInfoBestLapTimePart;
        this.telemetryInfoCarImage = telemetryInfoCarImage;
        this.telemetryInfoDiff = telemetryInfoDiff;
        this.telemetryInfoDiffPart = telemetryInfoDiffPart;
        this.telemetryInfoEngine = telemetryInfoEngine;
        this.telemetryInfoEnginePart = telemetryInfoEnginePart;
        this.telemetryInfoGap = telemetryInfoGap;
        this.telemetryInfoGapPart = telemetryInfoGapPart;
        this.telemetryInfoLap1Speed = telemetryInfoLap1Speed;
        this.telemetryInfoLap1SpeedPart = telemetryInfoLap1SpeedPart;
        this.telemetryInfoLap2Speed = telemetryInfoLap2Speed;
        this.telemetryInfoLap2SpeedPart = telemetryInfoLap2SpeedPart;
        this.telemetryInfoLap3Speed = telemetryInfoLap3Speed;
        this.telemetryInfoLap3SpeedPart = telemetryInfoLap3SpeedPart;
        this.telemetryInfoLap4Speed = telemetryInfoLap4Speed;
        this.telemetryInfoLap4SpeedPart = telemetryInfoLap4SpeedPart;
        this.telemetryInfoLastLapSpeed = telemetryInfoLastLapSpeed;
        this.telemetryInfoLastLapSpeedPart = telemetryInfoLastLapSpeedPart;
        this.telemetryInfoLastLapTime = telemetryInfoLastLapTime;
        this.telemetryInfoLastLapTimePart = telemetryInfoLastLapTimePart;
        this.telemetryInfoMiddleDivider = telemetryInfoMiddleDivider;
        this.telemetryInfoPoints = telemetryInfoPoints;
        this.telemetryInfoPointsPart = telemetryInfoPointsPart;
        this.telemetryInfoPtpPart = telemetryInfoPtpPart;
        this.telemetryInfoPtpRemain = telemetryInfoPtpRemain;
        this.telemetryInfoPtpRemainLabel = telemetryInfoPtpRemainLabel;
        this.telemetryInfoSincePit = telemetryInfoSincePit;
        this.telemetryInfoSincePitPart = telemetryInfoSincePitPart;
        this.telemetryInfoTire = telemetryInfoTire;
        this.telemetryInfoTirePart = telemetryInfoTirePart;
        this.telemetryInfoTotalLaps = telemetryInfoTotalLaps;
        this.telemetryInfoTotalLapsPart = telemetryInfoTotalLapsPart;
        this.telemetryInfoWarmupSpeed = telemetryInfoWarmupSpeed;
        this.telemetryInfoWarmupSpeedPart = telemetryInfoWarmupSpeedPart;
    }

    /**
     * Returns the same view passed to bind; after inflate(inflater) it has no parent until the
     * caller adds it somewhere.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static TelemetryInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null it is passed to the inflater even though attachToRoot is false, so
     * the root gets layout params generated by that parent. parent must be non-null whenever
     * attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static TelemetryInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand with addView instead of through the inflater's attachToRoot
        // flag, so the value returned here is always the layout's own root and can go straight to
        // bind.
        View root = inflater.inflate(R.layout.telemetry_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from telemetry_info_view, not only ones made by inflate here.
     * Lookups run in declaration order, and a missing required view stops the method there, so
     * later views are never looked up in that case.
     */
    @NonNull
    public static TelemetryInfoViewBinding bind(@NonNull View rootView) {
        // Required views break out with the id of the first one missing; optional ones may be null.
        int id;
        // The labeled block gives every missing-view case one shared exit. Each required lookup
        // first writes its id into id, so when a check breaks out, id names exactly the view that
        // was absent. Every break follows such an assignment, which lets Java treat id as
        // definitely assigned after the block.
        missingId: {
            // Optional lookups pass the resource id directly and leave id untouched; a null result
            // is kept as-is and later passed to the constructor.
            View dividerAvgSpeed = ViewBindings.findChildViewById(rootView, R.id.divider_avg_speed);

            View dividerDiff = ViewBindings.findChildViewById(rootView, R.id.divider_diff);

            View dividerGap = ViewBindings.findChildViewById(rootView, R.id.divider_gap);

            // Example: if telemetry_bottom_row and telemetry_info_warmup_speed are both missing,
            // the break just below fires first with id set to telemetry_bottom_row, so the error
            // names only that one.
            id = R.id.telemetry_bottom_row;
            LinearLayout telemetryBottomRow = ViewBindings.findChildViewById(rootView, id);
            if (telemetryBottomRow == null) {
                break missingId;
            }

            id = R.id.telemetry_info_avg;
            View telemetryInfoAvg = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoAvg == null) {
                break missingId;
            }

            id = R.id.telemetry_info_avg_part;
            LinearLayout telemetryInfoAvgPart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoAvgPart == null) {
                break missingId;
            }

            id = R.id.telemetry_info_best_lap_speed;
            View telemetryInfoBestLapSpeed = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoBestLapSpeed == null) {
                break missingId;
            }

            id = R.id.telemetry_info_best_lap_speed_part;
            LinearLayout telemetryInfoBestLapSpeedPart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoBestLapSpeedPart == null) {
                break missingId;
            }

            id = R.id.telemetry_info_best_lap_time;
            View telemetryInfoBestLapTime = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoBestLapTime == null) {
                break missingId;
            }

            id = R.id.telemetry_info_best_lap_time_part;
            LinearLayout telemetryInfoBestLapTimePart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoBestLapTimePart == null) {
                break missingId;
            }

            // An absent car image is not an error; the null simply flows into the constructor.
            CloudinaryImageView telemetryInfoCarImage = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_car_image);

            id = R.id.telemetry_info_diff;
            View telemetryInfoDiff = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoDiff == null) {
                break missingId;
            }

            id = R.id.telemetry_info_diff_part;
            LinearLayout telemetryInfoDiffPart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoDiffPart == null) {
                break missingId;
            }

            // The engine image and engine Part lookups never break out, so either may be missing
            // without affecting the required checks around them.
            CloudinaryImageView telemetryInfoEngine = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_engine);

            LinearLayout telemetryInfoEnginePart = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_engine_part);

            id = R.id.telemetry_info_gap;
            View telemetryInfoGap = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoGap == null) {
                break missingId;
            }

            id = R.id.telemetry_info_gap_part;
            LinearLayout telemetryInfoGapPart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoGapPart == null) {
                break missingId;
            }

            // The four numbered lap-speed views and their Part containers are all required and
            // checked in ascending order, value view before container.
            id = R.id.telemetry_info_lap1_speed;
            View telemetryInfoLap1Speed = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLap1Speed == null) {
                break missingId;
            }

            id = R.id.telemetry_info_lap1_speed_part;
            LinearLayout telemetryInfoLap1SpeedPart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLap1SpeedPart == null) {
                break missingId;
            }

            id = R.id.telemetry_info_lap2_speed;
            View telemetryInfoLap2Speed = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLap2Speed == null) {
                break missingId;
            }

            id = R.id.telemetry_info_lap2_speed_part;
            LinearLayout telemetryInfoLap2SpeedPart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLap2SpeedPart == null) {
                break missingId;
            }

            id = R.id.telemetry_info_lap3_speed;
            View telemetryInfoLap3Speed = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLap3Speed == null) {
                break missingId;
            }

            id = R.id.telemetry_info_lap3_speed_part;
            LinearLayout telemetryInfoLap3SpeedPart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLap3SpeedPart == null) {
                break missingId;
            }

            id = R.id.telemetry_info_lap4_speed;
            View telemetryInfoLap4Speed = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLap4Speed == null) {
                break missingId;
            }

            id = R.id.telemetry_info_lap4_speed_part;
            LinearLayout telemetryInfoLap4SpeedPart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLap4SpeedPart == null) {
                break missingId;
            }

            id = R.id.telemetry_info_last_lap_speed;
            View telemetryInfoLastLapSpeed = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLastLapSpeed == null) {
                break missingId;
            }

            id = R.id.telemetry_info_last_lap_speed_part;
            LinearLayout telemetryInfoLastLapSpeedPart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLastLapSpeedPart == null) {
                break missingId;
            }

            id = R.id.telemetry_info_last_lap_time;
            View telemetryInfoLastLapTime = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLastLapTime == null) {
                break missingId;
            }

            id = R.id.telemetry_info_last_lap_time_part;
            LinearLayout telemetryInfoLastLapTimePart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoLastLapTimePart == null) {
                break missingId;
            }

            // This run of optional lookups, through total_laps_part, never breaks out, so a layout
            // with none of these views still binds.
            View telemetryInfoMiddleDivider = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_middle_divider);

            TypefacedTextView telemetryInfoPoints = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_points);

            LinearLayout telemetryInfoPointsPart = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_points_part);

            LinearLayout telemetryInfoPtpPart = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_ptp_part);

            TypefacedTextView telemetryInfoPtpRemain = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_ptp_remain);

            TypefacedTextView telemetryInfoPtpRemainLabel = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_ptp_remain_label);

            TypefacedTextView telemetryInfoSincePit = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_since_pit);

            LinearLayout telemetryInfoSincePitPart = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_since_pit_part);

            CloudinaryImageView telemetryInfoTire = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_tire);

            LinearLayout telemetryInfoTirePart = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_tire_part);

            TypefacedTextView telemetryInfoTotalLaps = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_total_laps);

            LinearLayout telemetryInfoTotalLapsPart = ViewBindings.findChildViewById(rootView,
                    R.id.telemetry_info_total_laps_part);

            // The last two required checks; getting past them means every required view was found.
            id = R.id.telemetry_info_warmup_speed;
            TypefacedTextView telemetryInfoWarmupSpeed = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoWarmupSpeed == null) {
                break missingId;
            }

            id = R.id.telemetry_info_warmup_speed_part;
            LinearLayout telemetryInfoWarmupSpeedPart = ViewBindings.findChildViewById(rootView, id);
            if (telemetryInfoWarmupSpeedPart == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout. Arguments must follow the
            // constructor's parameter order exactly, since many neighbouring parameters share a
            // type and a swap would still compile.
            return new TelemetryInfoViewBinding((RelativeLayout) rootView, dividerAvgSpeed,
                    dividerDiff, dividerGap, telemetryBottomRow, telemetryInfoAvg,
                    telemetryInfoAvgPart, telemetryInfoBestLapSpeed, telemetryInfoBestLapSpeedPart,
                    telemetryInfoBestLapTime, telemetryInfoBestLapTimePart, telemetryInfoCarImage,
                    telemetryInfoDiff, telemetryInfoDiffPart, telemetryInfoEngine,
                    telemetryInfoEnginePart, telemetryInfoGap, telemetryInfoGapPart,
                    telemetryInfoLap1Speed, telemetryInfoLap1SpeedPart, telemetryInfoLap2Speed,
                    telemetryInfoLap2SpeedPart, telemetryInfoLap3Speed, telemetryInfoLap3SpeedPart,
                    telemetryInfoLap4Speed, telemetryInfoLap4SpeedPart, telemetryInfoLastLapSpeed,
                    telemetryInfoLastLapSpeedPart, telemetryInfoLastLapTime,
                    telemetryInfoLastLapTimePart, telemetryInfoMiddleDivider, telemetryInfoPoints,
                    telemetryInfoPointsPart, telemetryInfoPtpPart, telemetryInfoPtpRemain,
                    telemetryInfoPtpRemainLabel, telemetryInfoSincePit, telemetryInfoSincePitPart,
                    telemetryInfoTire, telemetryInfoTirePart, telemetryInfoTotalLaps,
                    telemetryInfoTotalLapsPart, telemetryInfoWarmupSpeed,
                    telemetryInfoWarmupSpeedPart);
        }
        // Reached only through a break, so id holds the missing view's id; getResourceName turns
        // it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a missing required view fail at bind time, before any field could be
        // read as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
