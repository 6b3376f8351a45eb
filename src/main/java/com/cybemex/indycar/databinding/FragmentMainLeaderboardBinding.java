/*
 * Binds the main leaderboard layout, rooted in a ConstraintLayout, to typed references for its
 * four required children. inflate builds the tree from R.layout.fragment_main_leaderboard,
 * optionally adds it to a parent, and then calls bind. bind looks each id up in a fixed order,
 * stops at the first that is absent, and throws with that id's resource name. Otherwise it builds
 * the binding through the private constructor, so every field of a binding is non-null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FragmentMainLeaderboardBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind requires the inflated root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final FrameLayout leadeboardContainer;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final FrameLayout toolbar;

    private FragmentMainLeaderboardBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout filterLayout, @NonNull FrameLayout leadeboardContainer,
            @NonNull FrameLayout mapContainer, @NonNull FrameLayout toolbar) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.leadeboardContainer = leadeboardContainer;
        this.mapContainer = mapContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root, which is what bind needs; attaching is
        // done separately afterwards.
        View root = inflater.inflate(R.layout.fragment_main_leaderboard, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainLeaderboardBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; a missing one breaks out with its id.
        int id;
        // Order of checks decides which id is reported. If filterLayout and toolbar are both
        // absent, the error names only filterLayout.
        missingId: {
            id = R.id.filterLayout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.leadeboardContainer;
            FrameLayout leadeboardContainer = ViewBindings.findChildViewById(rootView, id);
            if (leadeboardContainer == null) {
                break missingId;
            }

            id = R.id.mapContainer;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, after all lookups
            // have passed.
            return new FragmentMainLeaderboardBinding((ConstraintLayout) rootView, filterLayout,
                    leadeboardContainer, mapContainer, toolbar);
        }
        // id here is the last required id assigned before the break, which is the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
