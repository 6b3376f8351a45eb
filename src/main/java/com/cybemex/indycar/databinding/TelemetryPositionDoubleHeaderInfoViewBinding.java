/*
 * Binds the six views of the telemetry_position_double_header_info_view layout, whose root is a
 * ConstraintLayout, into final fields. The inflate methods inflate the layout and pass its root to
 * bind. bind looks up each id in order and throws a NullPointerException naming the first one
 * absent. All six are required, so a built binding has no null fields.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/**
 * Built only through bind; the private constructor just stores the references it is given.
 */
public final class TelemetryPositionDoubleHeaderInfoViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView race1Label;

    @NonNull
    public final AppCompatTextView race1Rank;

    @NonNull
    public final AppCompatTextView race2Label;

    @NonNull
    public final AppCompatTextView race2Rank;

    @NonNull
    public final LinearLayout telemetryPositionLayout;

    @NonNull
    public final LinearLayout telemetryPositionLayout1;

    private TelemetryPositionDoubleHeaderInfoViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView race1Label, @NonNull AppCompatTextView race1Rank,
            @NonNull AppCompatTextView race2Label, @NonNull AppCompatTextView race2Rank,
            @NonNull LinearLayout telemetryPositionLayout,
            @NonNull LinearLayout telemetryPositionLayout1) {
        this.rootView = rootView;
        this.race1Label = race1Label;
        this.race1Rank = race1Rank;
        this.race2Label = race2Label;
        this.race2Rank = race2Rank;
        this.telemetryPositionLayout = telemetryPositionLayout;
        this.telemetryPositionLayout1 = telemetryPositionLayout1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TelemetryPositionDoubleHeaderInfoViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it. It is
     * still passed to the inflater with attachToRoot false, so the root gets that parent's layout
     * params while the returned view stays the layout's own root for bind.
     */
    @NonNull
    public static TelemetryPositionDoubleHeaderInfoViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.telemetry_position_double_header_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TelemetryPositionDoubleHeaderInfoViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing required view.
        int id;
        // Each check sets id before its lookup, so a break leaves id naming the missing view; for
        // example, if race2_label and race2_rank are both absent, the message names race2_label.
        missingId: {
            id = R.id.race1_label;
            AppCompatTextView race1Label = ViewBindings.findChildViewById(rootView, id);
            if (race1Label == null) {
                break missingId;
            }

            id = R.id.race1_rank;
            AppCompatTextView race1Rank = ViewBindings.findChildViewById(rootView, id);
            if (race1Rank == null) {
                break missingId;
            }

            id = R.id.race2_label;
            AppCompatTextView race2Label = ViewBindings.findChildViewById(rootView, id);
            if (race2Label == null) {
                break missingId;
            }

            id = R.id.race2_rank;
            AppCompatTextView race2Rank = ViewBindings.findChildViewById(rootView, id);
            if (race2Rank == null) {
                break missingId;
            }

            id = R.id.telemetry_position_layout;
            LinearLayout telemetryPositionLayout = ViewBindings.findChildViewById(rootView, id);
            if (telemetryPositionLayout == null) {
                break missingId;
            }

            id = R.id.telemetry_position_layout1;
            LinearLayout telemetryPositionLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (telemetryPositionLayout1 == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a ConstraintLayout.
            // Arguments must keep the constructor's order, since the four text views share one
            // type and the two LinearLayouts another.
            return new TelemetryPositionDoubleHeaderInfoViewBinding((ConstraintLayout) rootView,
                    race1Label, race1Rank, race2Label, race2Rank, telemetryPositionLayout,
                    telemetryPositionLayout1);
        }
        // Only reached through a break, so id is the first required view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
