/*
 * Provides typed access to the manufacturer standing layout: three TextViews and a RecyclerView
 * under a RelativeLayout root. Both inflate overloads build the tree from
 * R.layout.fragment_manufacturer_standing and pass it to bind. bind requires all four children and
 * throws on the first absent one, naming its resource. Because only bind calls the private
 * constructor, and only after these checks, every field of a binding is non-null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FragmentManufacturerStandingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView points;

    @NonNull
    public final TextView poles;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView wins;

    private FragmentManufacturerStandingBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView points, @NonNull TextView poles, @NonNull RecyclerView recyclerview,
            @NonNull TextView wins) {
        this.rootView = rootView;
        this.points = points;
        this.poles = poles;
        this.recyclerview = recyclerview;
        this.wins = wins;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManufacturerStandingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManufacturerStandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the inflated root rather than the parent, so bind receives
        // the right view.
        View root = inflater.inflate(R.layout.fragment_manufacturer_standing, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManufacturerStandingBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; a missing one breaks out with its id.
        int id;
        // Checks run as points, poles, recyclerview, wins. If both poles and wins are absent, only
        // poles is reported.
        missingId: {
            id = R.id.points;
            TextView points = ViewBindings.findChildViewById(rootView, id);
            if (points == null) {
                break missingId;
            }

            id = R.id.poles;
            TextView poles = ViewBindings.findChildViewById(rootView, id);
            if (poles == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.wins;
            TextView wins = ViewBindings.findChildViewById(rootView, id);
            if (wins == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException for any other root type. It is
            // reached only when all four lookups found a view.
            return new FragmentManufacturerStandingBinding((RelativeLayout) rootView, points, poles,
                    recyclerview, wins);
        }
        // Converts the failing id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
