/*
 * Wraps the race_no_results_fragment layout, whose root is itself the only view, a
 * TypefacedTextView. So bind does no child lookup; it only checks and casts the given view.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class RaceNoResultsFragmentBinding implements ViewBinding {
    @NonNull
    private final TypefacedTextView rootView;

    /**
     * Same instance as rootView, since the layout holds no other view to reference.
     */
    @NonNull
    public final TypefacedTextView noResults;

    private RaceNoResultsFragmentBinding(@NonNull TypefacedTextView rootView,
            @NonNull TypefacedTextView noResults) {
        this.rootView = rootView;
        this.noResults = noResults;
    }

    @Override
    @NonNull
    public TypefacedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RaceNoResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RaceNoResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.race_no_results_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RaceNoResultsFragmentBinding bind(@NonNull View rootView) {
        // Without this check, casting null would succeed and both non-null fields would hold null.
        // It fails here instead, with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type.
        TypefacedTextView noResults = (TypefacedTextView) rootView;
        return new RaceNoResultsFragmentBinding(noResults, noResults);
    }
}
