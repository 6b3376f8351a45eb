/*
 * Binds the media grid layout, rooted in a LinearLayout, to its three required children. It uses
 * the same home_media_list, latest_event_frame and message_text ids as FragmentMediaListBinding,
 * but home_media_list is typed here as a GridView. inflate builds the tree from
 * R.layout.fragment_media_grid and passes it to bind. bind throws if any of the three is missing;
 * otherwise the private constructor stores them, and getRoot returns the root.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.live.TickerView;

public final class FragmentMediaGridBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout, and getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView homeMediaList;

    @NonNull
    public final TickerView latestEventFrame;

    @NonNull
    public final TypefacedTextView messageText;

    private FragmentMediaGridBinding(@NonNull LinearLayout rootView, @NonNull GridView homeMediaList,
            @NonNull TickerView latestEventFrame, @NonNull TypefacedTextView messageText) {
        this.rootView = rootView;
        this.homeMediaList = homeMediaList;
        this.latestEventFrame = latestEventFrame;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root; a parent only lends layout
        // params.
        View root = inflater.inflate(R.layout.fragment_media_grid, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMediaGridBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; a missing one breaks out with its id.
        int id;
        // If home_media_list and message_text are both missing, the error names only
        // home_media_list, because it is checked first.
        missingId: {
            id = R.id.home_media_list;
            GridView homeMediaList = ViewBindings.findChildViewById(rootView, id);
            if (homeMediaList == null) {
                break missingId;
            }

            id = R.id.latest_event_frame;
            TickerView latestEventFrame = ViewBindings.findChildViewById(rootView, id);
            if (latestEventFrame == null) {
                break missingId;
            }

            id = R.id.message_text;
            TypefacedTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; reached only after all
            // three lookups succeed.
            return new FragmentMediaGridBinding((LinearLayout) rootView, homeMediaList,
                    latestEventFrame, messageText);
        }
        // id holds the required id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
