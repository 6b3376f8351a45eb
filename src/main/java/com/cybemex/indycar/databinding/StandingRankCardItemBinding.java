/*
 * Holds typed references to the views of the standing_rank_card_item layout: a LinearLayout root,
 * one image view, four text views and a nested LinearLayout. Inflating through either inflate
 * method leads to bind, which resolves the six children by id in a fixed order. bind returns an
 * instance only when every child exists, and otherwise throws naming the first absent id. Since
 * all fields are final and assigned once, holders can cache the binding and reuse its views
 * without further lookups.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

public final class StandingRankCardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CloudinaryImageView driverHeroShot;

    @NonNull
    public final TextView driverName;

    @NonNull
    public final TextView points;

    @NonNull
    public final TextView position;

    @NonNull
    public final TextView rankLabel;

    @NonNull
    public final LinearLayout rankLayout;

    private StandingRankCardItemBinding(@NonNull LinearLayout rootView,
            @NonNull CloudinaryImageView driverHeroShot, @NonNull TextView driverName,
            @NonNull TextView points, @NonNull TextView position, @NonNull TextView rankLabel,
            @NonNull LinearLayout rankLayout) {
        this.rootView = rootView;
        this.driverHeroShot = driverHeroShot;
        this.driverName = driverName;
        this.points = points;
        this.position = position;
        this.rankLabel = rankLabel;
        this.rankLayout = rankLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StandingRankCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The convenience overload gives no parent, so the root view is returned detached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StandingRankCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so that attaching, if requested, happens exactly once through
        // addView below. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.standing_rank_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StandingRankCardItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several children are absent. The
            // first one checked here wins.
            id = R.id.driver_hero_shot;
            CloudinaryImageView driverHeroShot = ViewBindings.findChildViewById(rootView, id);
            if (driverHeroShot == null) {
                break missingId;
            }

            id = R.id.driver_name;
            TextView driverName = ViewBindings.findChildViewById(rootView, id);
            if (driverName == null) {
                break missingId;
            }

            id = R.id.points;
            // A layout without a points child fails at this step, even if the other five children
            // are present.
            TextView points = ViewBindings.findChildViewById(rootView, id);
            if (points == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.rank_label;
            TextView rankLabel = ViewBindings.findChildViewById(rootView, id);
            if (rankLabel == null) {
                break missingId;
            }

            id = R.id.rank_layout;
            LinearLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
            if (rankLayout == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up. A root of another type throws
            // ClassCastException.
            return new StandingRankCardItemBinding((LinearLayout) rootView, driverHeroShot,
                    driverName, points, position, rankLabel, rankLayout);
        }
        // A missing rank_label, for example, produces a message ending in id/rank_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
