/*
 * Binds the standings_custom_action_bar layout, whose RelativeLayout root holds one text view
 * found by id. Both inflate methods end in bind, which finds that text view or throws. It also
 * exposes the root twice: through getRoot and as customStandingsActionBarView.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class StandingsCustomActionBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView actionBarStandingsType;

    @NonNull
    public final RelativeLayout customStandingsActionBarView;

    private StandingsCustomActionBarBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView actionBarStandingsType,
            @NonNull RelativeLayout customStandingsActionBarView) {
        this.rootView = rootView;
        this.actionBarStandingsType = actionBarStandingsType;
        this.customStandingsActionBarView = customStandingsActionBarView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StandingsCustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StandingsCustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only supplies layout params, and the optional addView
        // below does the attaching. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.standings_custom_action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StandingsCustomActionBarBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is then reported.
        int id;
        missingId: {
            // This is the only child lookup, so a failure can only report
            // action_bar_standings_type.
            id = R.id.action_bar_standings_type;
            TextView actionBarStandingsType = ViewBindings.findChildViewById(rootView, id);
            if (actionBarStandingsType == null) {
                break missingId;
            }

            // No lookup happens for this view. It is the root itself, so this field and getRoot()
            // refer to the same object. A root that is not a RelativeLayout throws
            // ClassCastException here.
            RelativeLayout customStandingsActionBarView = (RelativeLayout) rootView;

            return new StandingsCustomActionBarBinding((RelativeLayout) rootView,
                    actionBarStandingsType, customStandingsActionBarView);
        }
        // getResourceName maps the int id back to its package:id/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
