/*
 * Binds the race_results_item layout: one results entry with position, driver name, car number and
 * engine images, and time, speed and lap columns, all under a RelativeLayout root. inflate creates
 * the item and passes its root to bind, which resolves each of the twelve child views by ID and
 * requires them all. The first missing view, in field order, stops bind with a
 * NullPointerException that names its resource. So a partial binding is never returned.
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

public final class RaceResultsItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the bound view to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TypefacedTextView raceResultsColumnAvgSpeed;

    @NonNull
    public final TypefacedTextView raceResultsColumnBestSpeed;

    @NonNull
    public final TypefacedTextView raceResultsColumnBestTime;

    @NonNull
    public final TypefacedTextView raceResultsColumnDiff;

    /**
     * The engine column is an image view, unlike the text columns around it, so it is filled
     * through that image view.
     */
    @NonNull
    public final CloudinaryImageView raceResultsColumnEngine;

    @NonNull
    public final TypefacedTextView raceResultsColumnLapsLed;

    @NonNull
    public final TypefacedTextView raceResultsColumnTotalLaps;

    @NonNull
    public final TypefacedTextView raceResultsColumnTotalTime;

    /**
     * Held as a single LinearLayout, so callers can address that group of views as one.
     */
    @NonNull
    public final LinearLayout raceResultsInfoPart;

    /**
     * The car number is typed as an image view, not a text view, so it cannot be set as text
     * through this field.
     */
    @NonNull
    public final CloudinaryImageView raceResultsItemCarNumber;

    @NonNull
    public final TypefacedTextView raceResultsItemDriverName;

    @NonNull
    public final TypefacedTextView raceResultsItemPosition;

    /**
     * Private, so instances exist only after bind has found all twelve views. The constructor only
     * stores them.
     */
    private RaceResultsItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TypefacedTextView raceResultsColumnAvgSpeed,
            @NonNull TypefacedTextView raceResultsColumnBestSpeed,
            @NonNull TypefacedTextView raceResultsColumnBestTime,
            @NonNull TypefacedTextView raceResultsColumnDiff,
            @NonNull CloudinaryImageView raceResultsColumnEngine,
            @NonNull TypefacedTextView raceResultsColumnLapsLed,
            @NonNull TypefacedTextView raceResultsColumnTotalLaps,
            @NonNull TypefacedTextView raceResultsColumnTotalTime,
            @NonNull LinearLayout raceResultsInfoPart,
            @NonNull CloudinaryImageView raceResultsItemCarNumber,
            @NonNull TypefacedTextView raceResultsItemDriverName,
            @NonNull TypefacedTextView raceResultsItemPosition) {
        this.rootView = rootView;
        this.raceResultsColumnAvgSpeed = raceResultsColumnAvgSpeed;
        this.raceResultsColumnBestSpeed = raceResultsColumnBestSpeed;
        this.raceResultsColumnBestTime = raceResultsColumnBestTime;
        this.raceResultsColumnDiff = raceResultsColumnDiff;
        this.raceResultsColumnEngine = raceResultsColumnEngine;
        this.raceResultsColumnLapsLed = raceResultsColumnLapsLed;
        this.raceResultsColumnTotalLaps = raceResultsColumnTotalLaps;
        this.raceResultsColumnTotalTime = raceResultsColumnTotalTime;
        this.raceResultsInfoPart = raceResultsInfoPart;
        this.raceResultsItemCarNumber = raceResultsItemCarNumber;
        this.raceResultsItemDriverName = raceResultsItemDriverName;
        this.raceResultsItemPosition = raceResultsItemPosition;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the item with no parent, so no container supplies its layout parameters and it is
     * not attached anywhere.
     */
    @NonNull
    public static RaceResultsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since a true value makes the code call
     * addView on parent.
     */
    @NonNull
    public static RaceResultsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item's own root, which bind needs.
        // parent still lets the inflater build matching layout parameters; attachment is left to
        // the addView below.
        View root = inflater.inflate(R.layout.race_results_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only resolves IDs under an existing root and inflates nothing, so it can be used on an item
     * view that was already inflated.
     */
    @NonNull
    public static RaceResultsItemBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it still holds the ID that was not found.
        int id;
        // A break anywhere in this block skips the return and reaches the exception code after it.
        // Normal completion means every view was found.
        missingId: {
            // Checks run in field order. If both avg_speed and driver_name are missing, the break
            // happens here, and only race_results_column_avg_speed is reported.
            id = R.id.race_results_column_avg_speed;
            TypefacedTextView raceResultsColumnAvgSpeed = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsColumnAvgSpeed == null) {
                break missingId;
            }

            id = R.id.race_results_column_best_speed;
            TypefacedTextView raceResultsColumnBestSpeed = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsColumnBestSpeed == null) {
                break missingId;
            }

            id = R.id.race_results_column_best_time;
            TypefacedTextView raceResultsColumnBestTime = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsColumnBestTime == null) {
                break missingId;
            }

            id = R.id.race_results_column_diff;
            TypefacedTextView raceResultsColumnDiff = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsColumnDiff == null) {
                break missingId;
            }

            id = R.id.race_results_column_engine;
            CloudinaryImageView raceResultsColumnEngine = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsColumnEngine == null) {
                break missingId;
            }

            id = R.id.race_results_column_laps_led;
            TypefacedTextView raceResultsColumnLapsLed = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsColumnLapsLed == null) {
                break missingId;
            }

            id = R.id.race_results_column_total_laps;
            TypefacedTextView raceResultsColumnTotalLaps = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsColumnTotalLaps == null) {
                break missingId;
            }

            id = R.id.race_results_column_total_time;
            TypefacedTextView raceResultsColumnTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsColumnTotalTime == null) {
                break missingId;
            }

            id = R.id.race_results_info_part;
            LinearLayout raceResultsInfoPart = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsInfoPart == null) {
                break missingId;
            }

            id = R.id.race_results_item_car_number;
            CloudinaryImageView raceResultsItemCarNumber = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsItemCarNumber == null) {
                break missingId;
            }

            id = R.id.race_results_item_driver_name;
            TypefacedTextView raceResultsItemDriverName = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsItemDriverName == null) {
                break missingId;
            }

            id = R.id.race_results_item_position;
            TypefacedTextView raceResultsItemPosition = ViewBindings.findChildViewById(rootView, id);
            if (raceResultsItemPosition == null) {
                break missingId;
            }

            // All twelve lookups succeeded by this point. The cast still throws ClassCastException
            // if the root is not a RelativeLayout.
            return new RaceResultsItemBinding((RelativeLayout) rootView, raceResultsColumnAvgSpeed,
                    raceResultsColumnBestSpeed, raceResultsColumnBestTime, raceResultsColumnDiff,
                    raceResultsColumnEngine, raceResultsColumnLapsLed, raceResultsColumnTotalLaps,
                    raceResultsColumnTotalTime, raceResultsInfoPart, raceResultsItemCarNumber,
                    raceResultsItemDriverName, raceResultsItemPosition);
        }
        // Example: if race_results_item_position is the missing view, id equals
        // R.id.race_results_item_position here. getResourceName expands it to its full
        // package:id/entry form, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
