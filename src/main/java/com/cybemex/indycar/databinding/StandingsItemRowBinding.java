/*
 * Holds typed references to the standings_item_row layout: a LinearLayout root, one image view and
 * six TypefacedTextView children. Either inflate method ends in bind, and
 * StandingsItemBinding.bind also calls bind on the row view it finds. bind resolves all seven
 * children in a fixed order beneath the given root. It throws at the first absent one, naming its
 * id, so a constructed instance has every field set.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class StandingsItemRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CloudinaryImageView standingsItemCarNumber;

    @NonNull
    public final TypefacedTextView standingsItemDriverName;

    @NonNull
    public final TypefacedTextView standingsItemPoints;

    @NonNull
    public final TypefacedTextView standingsItemPosition;

    /**
     * These three text views are required like the rest. bind throws if any is absent, so these
     * fields never hold null.
     */
    @NonNull
    public final TypefacedTextView textPoles;

    @NonNull
    public final TypefacedTextView textPositionsGained;

    @NonNull
    public final TypefacedTextView textWins;

    private StandingsItemRowBinding(@NonNull LinearLayout rootView,
            @NonNull CloudinaryImageView standingsItemCarNumber,
            @NonNull TypefacedTextView standingsItemDriverName,
            @NonNull TypefacedTextView standingsItemPoints,
            @NonNull TypefacedTextView standingsItemPosition,
            @NonNull TypefacedTextView textPoles, @NonNull TypefacedTextView textPositionsGained,
            @NonNull TypefacedTextView textWins) {
        this.rootView = rootView;
        this.standingsItemCarNumber = standingsItemCarNumber;
        this.standingsItemDriverName = standingsItemDriverName;
        this.standingsItemPoints = standingsItemPoints;
        this.standingsItemPosition = standingsItemPosition;
        this.textPoles = textPoles;
        this.textPositionsGained = textPositionsGained;
        this.textWins = textWins;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StandingsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is returned detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StandingsItemRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the parent only supplies layout params. The addView below attaches
        // once when requested, and requires a non-null parent.
        View root = inflater.inflate(R.layout.standings_item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StandingsItemRowBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Lookups follow this order through text_wins. If standings_item_points and text_poles
            // are both absent, only standings_item_points is reported.
            id = R.id.standings_item_car_number;
            CloudinaryImageView standingsItemCarNumber = ViewBindings.findChildViewById(rootView, id);
            if (standingsItemCarNumber == null) {
                break missingId;
            }

            id = R.id.standings_item_driver_name;
            TypefacedTextView standingsItemDriverName = ViewBindings.findChildViewById(rootView, id);
            if (standingsItemDriverName == null) {
                break missingId;
            }

            id = R.id.standings_item_points;
            TypefacedTextView standingsItemPoints = ViewBindings.findChildViewById(rootView, id);
            if (standingsItemPoints == null) {
                break missingId;
            }

            id = R.id.standings_item_position;
            TypefacedTextView standingsItemPosition = ViewBindings.findChildViewById(rootView, id);
            if (standingsItemPosition == null) {
                break missingId;
            }

            // text_poles, text_positions_gained and text_wins come after the four standings_item_*
            // children. A failure among them means those four were already found.
            id = R.id.text_poles;
            TypefacedTextView textPoles = ViewBindings.findChildViewById(rootView, id);
            if (textPoles == null) {
                break missingId;
            }

            id = R.id.text_positions_gained;
            TypefacedTextView textPositionsGained = ViewBindings.findChildViewById(rootView, id);
            if (textPositionsGained == null) {
                break missingId;
            }

            id = R.id.text_wins;
            TypefacedTextView textWins = ViewBindings.findChildViewById(rootView, id);
            if (textWins == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a LinearLayout throws
            // ClassCastException here despite all children being found.
            return new StandingsItemRowBinding((LinearLayout) rootView, standingsItemCarNumber,
                    standingsItemDriverName, standingsItemPoints, standingsItemPosition, textPoles,
                    textPositionsGained, textWins);
        }
        // A missing text_positions_gained gives a message ending in id/text_positions_gained. When
        // this row is bound from StandingsItemBinding, that same message reaches that method's
        // caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
