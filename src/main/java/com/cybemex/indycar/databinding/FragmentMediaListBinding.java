/*
 * Binds the media list layout, rooted in a LinearLayout, to three required children and one
 * optional frame. Both inflate overloads build the tree from R.layout.fragment_media_list and then
 * call bind. bind throws with the resource name of the first missing required child. The optional
 * frame is stored as found, possibly null. Callers read the fields directly and must null-check
 * rightSideContentFrame.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.live.TickerView;

import org.zuzuk.ui.views.hacked.CustomListView;

public final class FragmentMediaListBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomListView homeMediaList;

    @NonNull
    public final TickerView latestEventFrame;

    @NonNull
    public final TypefacedTextView messageText;

    /**
     * Null whenever the inflated layout has no right_side_content_frame child; bind does not
     * reject that case.
     */
    @Nullable
    public final FrameLayout rightSideContentFrame;

    private FragmentMediaListBinding(@NonNull LinearLayout rootView,
            @NonNull CustomListView homeMediaList, @NonNull TickerView latestEventFrame,
            @NonNull TypefacedTextView messageText,
            @Nullable FrameLayout rightSideContentFrame) {
        this.rootView = rootView;
        this.homeMediaList = homeMediaList;
        this.latestEventFrame = latestEventFrame;
        this.messageText = messageText;
        this.rightSideContentFrame = rightSideContentFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the list layout root for bind instead of the parent.
        View root = inflater.inflate(R.layout.fragment_media_list, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMediaListBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; a missing one breaks out with its id.
        // The right side frame may be absent from some layout variants and stays nullable.
        int id;
        // Required checks run as home_media_list, latest_event_frame, message_text, and only the
        // first missing one is reported.
        missingId: {
            id = R.id.home_media_list;
            CustomListView homeMediaList = ViewBindings.findChildViewById(rootView, id);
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

            // id is not assigned for this lookup, so a missing frame can never be the reported id;
            // null goes straight to the constructor.
            FrameLayout rightSideContentFrame = ViewBindings.findChildViewById(rootView,
                    R.id.right_side_content_frame);

            // The LinearLayout cast throws ClassCastException for any other root type.
            return new FragmentMediaListBinding((LinearLayout) rootView, homeMediaList,
                    latestEventFrame, messageText, rightSideContentFrame);
        }
        // Only reachable through a break from one of the three required checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
