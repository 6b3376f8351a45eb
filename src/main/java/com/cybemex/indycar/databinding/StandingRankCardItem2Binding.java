/*
 * Holds typed references to the views of the standing_rank_card_item_2 layout: a LinearLayout
 * root, one image view, three text views and a nested LinearLayout. Both inflate methods end in
 * bind, and callers with an already inflated tree can call bind directly. bind looks up each child
 * by id and throws at the first absent one, so a returned instance has all five children set. The
 * fields are final and set once by the private constructor, so an instance always describes the
 * tree it was bound to.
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

public final class StandingRankCardItem2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CloudinaryImageView driverHeroShot;

    @NonNull
    public final TextView driverName;

    @NonNull
    public final TextView position;

    @NonNull
    public final TextView rankLabel;

    @NonNull
    public final LinearLayout rankLayout;

    private StandingRankCardItem2Binding(@NonNull LinearLayout rootView,
            @NonNull CloudinaryImageView driverHeroShot, @NonNull TextView driverName,
            @NonNull TextView position, @NonNull TextView rankLabel,
            @NonNull LinearLayout rankLayout) {
        this.rootView = rootView;
        this.driverHeroShot = driverHeroShot;
        this.driverName = driverName;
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
    public static StandingRankCardItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StandingRankCardItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, so the parent can still
        // supply layout params while attaching happens in the next step. When attachToParent is
        // true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.standing_rank_card_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StandingRankCardItem2Binding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.driver_hero_shot;
            // Children are checked in this fixed order. If driver_hero_shot and rank_label are
            // both absent, only driver_hero_shot is reported.
            CloudinaryImageView driverHeroShot = ViewBindings.findChildViewById(rootView, id);
            if (driverHeroShot == null) {
                break missingId;
            }

            id = R.id.driver_name;
            TextView driverName = ViewBindings.findChildViewById(rootView, id);
            if (driverName == null) {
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

            // This cast throws ClassCastException when the root is not a LinearLayout, even if
            // every child was found.
            return new StandingRankCardItem2Binding((LinearLayout) rootView, driverHeroShot,
                    driverName, position, rankLabel, rankLayout);
        }
        // getResourceName turns the int id back into a package:type/entry name. A missing position
        // view gives a message ending in id/position.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
