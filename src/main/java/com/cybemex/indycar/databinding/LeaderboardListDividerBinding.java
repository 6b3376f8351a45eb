/*
 * Binds the leaderboard_list_divider layout, whose LinearLayout root holds one required TextView,
 * to a typed field. inflate builds the tree and passes its root to bind. bind looks up the title
 * by ID and throws NullPointerException naming that ID if it is absent.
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

public final class LeaderboardListDividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leaderboardDividerTitle;

    private LeaderboardListDividerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView leaderboardDividerTitle) {
        this.rootView = rootView;
        this.leaderboardDividerTitle = leaderboardDividerTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaderboardListDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaderboardListDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the value returned is the new root rather than parent. Parent may
        // be null unless attachToParent is true.
        View root = inflater.inflate(R.layout.leaderboard_list_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaderboardListDividerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.leaderboard_divider_title;
            TextView leaderboardDividerTitle = ViewBindings.findChildViewById(rootView, id);
            if (leaderboardDividerTitle == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if rootView has another type, even
            // when the title was found.
            return new LeaderboardListDividerBinding((LinearLayout) rootView, leaderboardDividerTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
