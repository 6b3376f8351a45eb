/*
 * Binds the shimmer_layout_driver_stats layout: a ConstraintLayout root holding two
 * ConstraintLayout containers, two ShapeableImageViews and four AppCompatTextViews, each exposed
 * as a public final field. inflate expands the layout and calls bind. bind looks up the eight IDs
 * one after another and throws a NullPointerException naming the first one absent; otherwise it
 * builds the binding through the private constructor. Fields never change after that, so each
 * binding stays tied to the view tree it was built from.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cybemex.indycar.R;

public final class ShimmerLayoutDriverStatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView leftImage;

    @NonNull
    public final AppCompatTextView leftLabel;

    /**
     * leftLay and rightLay are ConstraintLayouts under the root; because the lookups search the
     * whole tree, views nested inside them are still bound straight from the root.
     */
    @NonNull
    public final ConstraintLayout leftLay;

    @NonNull
    public final AppCompatTextView leftValue;

    @NonNull
    public final AppCompatTextView rightLabel;

    @NonNull
    public final ConstraintLayout rightLay;

    @NonNull
    public final AppCompatTextView rightValue;

    /**
     * Bound from R.id.rightmage, exactly as spelled, and looked up last of the eight.
     */
    @NonNull
    public final ShapeableImageView rightmage;

    /**
     * Private; bind is the only caller and passes the eight views in its lookup order, none of
     * them null.
     */
    private ShimmerLayoutDriverStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView leftImage, @NonNull AppCompatTextView leftLabel,
            @NonNull ConstraintLayout leftLay, @NonNull AppCompatTextView leftValue,
            @NonNull AppCompatTextView rightLabel, @NonNull ConstraintLayout rightLay,
            @NonNull AppCompatTextView rightValue, @NonNull ShapeableImageView rightmage) {
        // Plain assignments only: no view is configured here, so every visual property comes from
        // the inflated XML.
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.leftLabel = leftLabel;
        this.leftLay = leftLay;
        this.leftValue = leftValue;
        this.rightLabel = rightLabel;
        this.rightLay = rightLay;
        this.rightValue = rightValue;
        this.rightmage = rightmage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLayoutDriverStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the returned root carries no LayoutParams until a caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerLayoutDriverStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent but never attaches here, so inflate returns the layout's root
        // itself; attaching is done separately below when requested.
        View root = inflater.inflate(R.layout.shimmer_layout_driver_stats, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException
        // before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerLayoutDriverStatsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.leftImage;
            // Searches below rootView only; if rootView is not a ViewGroup, nothing is found, and
            // bind fails here on leftImage, the first ID tried.
            ShapeableImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.leftLabel;
            // AppCompatTextView fields need a view of that class or a subclass at the ID; a plain
            // TextView there throws ClassCastException on this assignment instead of the
            // missing-view error.
            AppCompatTextView leftLabel = ViewBindings.findChildViewById(rootView, id);
            if (leftLabel == null) {
                break missingId;
            }

            id = R.id.leftLay;
            ConstraintLayout leftLay = ViewBindings.findChildViewById(rootView, id);
            if (leftLay == null) {
                break missingId;
            }

            id = R.id.leftValue;
            AppCompatTextView leftValue = ViewBindings.findChildViewById(rootView, id);
            if (leftValue == null) {
                break missingId;
            }

            id = R.id.rightLabel;
            AppCompatTextView rightLabel = ViewBindings.findChildViewById(rootView, id);
            if (rightLabel == null) {
                break missingId;
            }

            id = R.id.rightLay;
            ConstraintLayout rightLay = ViewBindings.findChildViewById(rootView, id);
            if (rightLay == null) {
                break missingId;
            }

            id = R.id.rightValue;
            AppCompatTextView rightValue = ViewBindings.findChildViewById(rootView, id);
            if (rightValue == null) {
                break missingId;
            }

            // Tried last, so it is reported missing only when the other seven were all found.
            id = R.id.rightmage;
            ShapeableImageView rightmage = ViewBindings.findChildViewById(rootView, id);
            if (rightmage == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; otherwise this cast throws
            // ClassCastException even after every child was found.
            return new ShimmerLayoutDriverStatsBinding((ConstraintLayout) rootView, leftImage,
                    leftLabel, leftLay, leftValue, rightLabel, rightLay, rightValue, rightmage);
        }
        // Reached only by a break, so id holds the failed lookup: if leftImage and leftLabel exist
        // but leftLay does not, it is R.id.leftLay, and getResourceName turns it into the
        // package:id/leftLay form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a binding with some
        // fields left unfilled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
