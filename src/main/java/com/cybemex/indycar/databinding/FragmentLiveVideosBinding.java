/*
 * Wraps the live videos layout, whose root is a FeatureVisibilityControlView, in an object that
 * holds direct references to its child views, so callers read fields instead of repeating id
 * lookups. Both inflate overloads build the view tree from R.layout.fragment_live_videos and pass
 * the new root to bind. bind resolves each id once, throws if a required child is absent, and
 * hands all results to the private constructor. getRoot then gives back the root for display or
 * attachment. Fields marked nullable may be null and need a check before use.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;
import com.cybemex.indycar.ui.views.live.TickerView;

import org.zuzuk.ui.views.hacked.CustomListView;

public final class FragmentLiveVideosBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns this same object typed as
     * FeatureVisibilityControlView.
     */
    @NonNull
    private final FeatureVisibilityControlView rootView;

    @NonNull
    public final View content;

    @NonNull
    public final TickerView latestEventFrame;

    /**
     * Null when the inflated layout has no list_container child, and bind does not treat that as
     * an error; the same holds for every other nullable field here.
     */
    @Nullable
    public final RelativeLayout listContainer;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final FeatureVisibilityControlView livePartVisibilityControlView;

    @Nullable
    public final LinearLayout liveVideoContainer;

    @NonNull
    public final CustomListView liveVideosList;

    @Nullable
    public final TextView raceControlCenter;

    @Nullable
    public final FrameLayout rightSideContentFrame;

    @Nullable
    public final View videoDivider;

    @Nullable
    public final LinearLayout videoPlayerContainer;

    private FragmentLiveVideosBinding(@NonNull FeatureVisibilityControlView rootView,
            @NonNull View content, @NonNull TickerView latestEventFrame,
            @Nullable RelativeLayout listContainer,
            @NonNull FeatureVisibilityControlView livePartVisibilityControlView,
            @Nullable LinearLayout liveVideoContainer, @NonNull CustomListView liveVideosList,
            @Nullable TextView raceControlCenter, @Nullable FrameLayout rightSideContentFrame,
            @Nullable View videoDivider, @Nullable LinearLayout videoPlayerContainer) {
        this.rootView = rootView;
        this.content = content;
        this.latestEventFrame = latestEventFrame;
        this.listContainer = listContainer;
        this.livePartVisibilityControlView = livePartVisibilityControlView;
        this.liveVideoContainer = liveVideoContainer;
        this.liveVideosList = liveVideosList;
        this.raceControlCenter = raceControlCenter;
        this.rightSideContentFrame = rightSideContentFrame;
        this.videoDivider = videoDivider;
        this.videoPlayerContainer = videoPlayerContainer;
    }

    @Override
    @NonNull
    public FeatureVisibilityControlView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveVideosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the new layout root rather than
        // the parent. When a parent is given it only supplies layout params; attaching happens in
        // the next step.
        View root = inflater.inflate(R.layout.fragment_live_videos, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveVideosBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; a missing one breaks out with its id.
        // Views that may be absent from some layout variants stay nullable.
        int id;
        // The block ends with the return, so control reaches the code after it only through a
        // break. At that point id still holds the required id whose lookup returned null.
        missingId: {
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.latest_event_frame;
            TickerView latestEventFrame = ViewBindings.findChildViewById(rootView, id);
            if (latestEventFrame == null) {
                break missingId;
            }

            // Optional lookups do not assign id, so they can never be reported as missing; a null
            // result goes straight to the constructor.
            RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, R.id.list_container);

            // The root itself serves as this view. The cast throws ClassCastException if the
            // layout root has any other type, and it runs before the remaining lookups.
            FeatureVisibilityControlView livePartVisibilityControlView = (FeatureVisibilityControlView) rootView;

            LinearLayout liveVideoContainer = ViewBindings.findChildViewById(rootView, R.id.live_video_container);

            id = R.id.live_videos_list;
            CustomListView liveVideosList = ViewBindings.findChildViewById(rootView, id);
            if (liveVideosList == null) {
                break missingId;
            }

            TextView raceControlCenter = ViewBindings.findChildViewById(rootView, R.id.race_control_center);

            FrameLayout rightSideContentFrame = ViewBindings.findChildViewById(rootView,
                    R.id.right_side_content_frame);

            View videoDivider = ViewBindings.findChildViewById(rootView, R.id.video_divider);

            LinearLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView,
                    R.id.video_player_container);

            return new FragmentLiveVideosBinding((FeatureVisibilityControlView) rootView, content,
                    latestEventFrame, listContainer, livePartVisibilityControlView,
                    liveVideoContainer, liveVideosList, raceControlCenter,
                    rightSideContentFrame, videoDivider, videoPlayerContainer);
        }
        // getResourceName gives the full package:type/entry form. For example, if
        // latest_event_frame is absent, the message ends with ":id/latest_event_frame" after the
        // package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
