/*
 * Binds the standings_item layout, a LinearLayout root holding two child views. Each child is
 * wrapped in its own binding: StandingsTitleBinding for the header and StandingsItemRowBinding for
 * the row. bind finds each child by id and passes it to that type's bind, header first. Any
 * failure in the lookups or nested binds ends in an exception before an instance exists.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class StandingsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StandingsTitleBinding standingsHeader;

    @NonNull
    public final StandingsItemRowBinding standingsItem;

    private StandingsItemBinding(@NonNull LinearLayout rootView,
            @NonNull StandingsTitleBinding standingsHeader,
            @NonNull StandingsItemRowBinding standingsItem) {
        this.rootView = rootView;
        this.standingsHeader = standingsHeader;
        this.standingsItem = standingsItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StandingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StandingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false here means the optional addView below is the only attach. A null parent
        // with attachToParent true fails there.
        View root = inflater.inflate(R.layout.standings_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StandingsItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.standings_header;
            // Held as a plain View because it is only passed to StandingsTitleBinding.bind, not
            // used directly.
            View standingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (standingsHeader == null) {
                break missingId;
            }
            // The header is bound before the row is looked up. Any exception from this nested bind
            // surfaces ahead of a missing standings_item.
            StandingsTitleBinding binding_standingsHeader = StandingsTitleBinding.bind(standingsHeader);

            id = R.id.standings_item;
            View standingsItem = ViewBindings.findChildViewById(rootView, id);
            if (standingsItem == null) {
                break missingId;
            }
            // StandingsItemRowBinding.bind throws its own NullPointerException naming the row's
            // missing child, such as text_wins. It is not caught here, so that message reaches the
            // caller instead of this method's.
            StandingsItemRowBinding binding_standingsItem = StandingsItemRowBinding.bind(standingsItem);

            return new StandingsItemBinding((LinearLayout) rootView, binding_standingsHeader,
                    binding_standingsItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
