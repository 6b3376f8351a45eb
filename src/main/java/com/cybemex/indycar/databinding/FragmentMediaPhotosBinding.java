/*
 * Binds the media photos layout, rooted in a ConstraintLayout, to seven required children. These
 * include a category selector row, an empty-data text, a RecyclerView, and a ShimmerFrameLayout
 * from the Facebook shimmer library. Both inflate overloads build the tree from
 * R.layout.fragment_media_photos and pass it to bind. bind checks every child in a fixed order and
 * throws on the first missing one, naming its resource. Only then does it call the private
 * constructor, so every field of a binding is non-null, and getRoot returns the root.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cybemex.indycar.R;

public final class FragmentMediaPhotosBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind requires the inflated root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView categoryHolder;

    /**
     * Bound from R.id.category_layout, the only snake_case id in this class; a lookup under a
     * camelCase name would return null and fail bind.
     */
    @NonNull
    public final FrameLayout categoryLayout;

    @NonNull
    public final AppCompatTextView categoryValue;

    @NonNull
    public final AppCompatImageView downArrow;

    @NonNull
    public final AppCompatTextView noDataTxt;

    @NonNull
    public final RecyclerView photosRecyclerview;

    /**
     * Typed as the shimmer library's ShimmerFrameLayout, so the layout must declare that exact
     * class or a subclass for the lookup to succeed.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    private FragmentMediaPhotosBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView categoryHolder, @NonNull FrameLayout categoryLayout,
            @NonNull AppCompatTextView categoryValue, @NonNull AppCompatImageView downArrow,
            @NonNull AppCompatTextView noDataTxt, @NonNull RecyclerView photosRecyclerview,
            @NonNull ShimmerFrameLayout shimmerLayout) {
        this.rootView = rootView;
        this.categoryHolder = categoryHolder;
        this.categoryLayout = categoryLayout;
        this.categoryValue = categoryValue;
        this.downArrow = downArrow;
        this.noDataTxt = noDataTxt;
        this.photosRecyclerview = photosRecyclerview;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMediaPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the photos layout root, which bind casts. A given parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_media_photos, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMediaPhotosBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; a missing one breaks out with its id.
        int id;
        // The check order fixes which id is reported. If downArrow and noDataTxt are both absent,
        // only downArrow appears in the error, because it is checked first.
        missingId: {
            id = R.id.categoryHolder;
            AppCompatTextView categoryHolder = ViewBindings.findChildViewById(rootView, id);
            if (categoryHolder == null) {
                break missingId;
            }

            id = R.id.category_layout;
            FrameLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayout == null) {
                break missingId;
            }

            id = R.id.categoryValue;
            AppCompatTextView categoryValue = ViewBindings.findChildViewById(rootView, id);
            if (categoryValue == null) {
                break missingId;
            }

            id = R.id.downArrow;
            AppCompatImageView downArrow = ViewBindings.findChildViewById(rootView, id);
            if (downArrow == null) {
                break missingId;
            }

            id = R.id.noDataTxt;
            AppCompatTextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
            if (noDataTxt == null) {
                break missingId;
            }

            id = R.id.photosRecyclerview;
            RecyclerView photosRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (photosRecyclerview == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs
            // only after all seven lookups have found a view.
            return new FragmentMediaPhotosBinding((ConstraintLayout) rootView, categoryHolder,
                    categoryLayout, categoryValue, downArrow, noDataTxt, photosRecyclerview,
                    shimmerLayout);
        }
        // id still holds the required id whose lookup returned null, for example
        // R.id.shimmerLayout if only the shimmer view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
