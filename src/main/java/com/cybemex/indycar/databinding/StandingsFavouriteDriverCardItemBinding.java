/*
 * Binds the standings_favourite_driver_card_item layout, a FrameLayout root holding one image view
 * and three text views. Both inflate methods lead to bind, which finds the four children by id, in
 * order, beneath the given root. A returned instance has every field non-null. If any child is
 * absent, bind throws before an instance exists, naming the first absent id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

public final class StandingsFavouriteDriverCardItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CloudinaryImageView favouriteDriverImage;

    @NonNull
    public final TextView favouriteDriverName;

    @NonNull
    public final TextView favouriteDriverPoints;

    @NonNull
    public final TextView favouriteDriverRank;

    private StandingsFavouriteDriverCardItemBinding(@NonNull FrameLayout rootView,
            @NonNull CloudinaryImageView favouriteDriverImage,
            @NonNull TextView favouriteDriverName, @NonNull TextView favouriteDriverPoints,
            @NonNull TextView favouriteDriverRank) {
        this.rootView = rootView;
        this.favouriteDriverImage = favouriteDriverImage;
        this.favouriteDriverName = favouriteDriverName;
        this.favouriteDriverPoints = favouriteDriverPoints;
        this.favouriteDriverRank = favouriteDriverRank;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StandingsFavouriteDriverCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached and without layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StandingsFavouriteDriverCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false lets the parent shape layout params without adding the view. The addView
        // below attaches only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.standings_favourite_driver_card_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StandingsFavouriteDriverCardItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The order of these four lookups fixes which id is reported when more than one child
            // is absent.
            id = R.id.favourite_driver_image;
            CloudinaryImageView favouriteDriverImage = ViewBindings.findChildViewById(rootView, id);
            if (favouriteDriverImage == null) {
                break missingId;
            }

            id = R.id.favourite_driver_name;
            TextView favouriteDriverName = ViewBindings.findChildViewById(rootView, id);
            if (favouriteDriverName == null) {
                break missingId;
            }

            id = R.id.favourite_driver_points;
            TextView favouriteDriverPoints = ViewBindings.findChildViewById(rootView, id);
            if (favouriteDriverPoints == null) {
                break missingId;
            }

            // favourite_driver_rank is checked last. A layout lacking both it and
            // favourite_driver_name reports favourite_driver_name.
            id = R.id.favourite_driver_rank;
            TextView favouriteDriverRank = ViewBindings.findChildViewById(rootView, id);
            if (favouriteDriverRank == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the given root is not a FrameLayout, after
            // all lookups have succeeded.
            return new StandingsFavouriteDriverCardItemBinding((FrameLayout) rootView,
                    favouriteDriverImage, favouriteDriverName, favouriteDriverPoints,
                    favouriteDriverRank);
        }
        // A missing favourite_driver_points yields a message ending in id/favourite_driver_points.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
