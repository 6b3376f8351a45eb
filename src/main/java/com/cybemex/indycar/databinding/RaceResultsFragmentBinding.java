/*
 * Wraps the race_results_fragment layout, whose root is the RecyclerView itself. So bind casts the
 * given view and stores it twice instead of searching for children.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;

public final class RaceResultsFragmentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Shares its instance with rootView; getRoot and this field return the same list view.
     */
    @NonNull
    public final RecyclerView raceResultsList;

    private RaceResultsFragmentBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView raceResultsList) {
        this.rootView = rootView;
        this.raceResultsList = raceResultsList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RaceResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RaceResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.race_results_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RaceResultsFragmentBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently and leave null in both fields, so a null root is
        // rejected here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView throws ClassCastException here, before any binding
        // exists.
        RecyclerView raceResultsList = (RecyclerView) rootView;
        return new RaceResultsFragmentBinding(raceResultsList, raceResultsList);
    }
}
