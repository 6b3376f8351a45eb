/*
 * Wraps the views of the fragment_blockable_media_list layout in typed fields, so callers reach
 * them without repeated lookups. Both inflate overloads pass the inflated root to bind, which
 * resolves each child by id. Three children are required, and three others may be absent and are
 * then stored as null. The root itself is a FeatureVisibilityControlView and is exposed twice,
 * through getRoot and through livePartVisibilityControlView.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;
import com.cybemex.indycar.ui.views.live.TickerView;

import org.zuzuk.ui.views.hacked.CustomListView;

public final class FragmentBlockableMediaListBinding implements ViewBinding {
  @NonNull
  private final FeatureVisibilityControlView rootView;

  @NonNull
  public final CustomListView homeMediaList;

  @NonNull
  public final TickerView latestEventFrame;

  @Nullable
  public final FrameLayout leftSideContentFrame;

  @NonNull
  public final FeatureVisibilityControlView livePartVisibilityControlView;

  @NonNull
  public final TypefacedTextView messageText;

  @Nullable
  public final FrameLayout rightSideContentFrame;

  @Nullable
  public final View verticalDivider;

  private FragmentBlockableMediaListBinding(@NonNull FeatureVisibilityControlView rootView,
      @NonNull CustomListView homeMediaList, @NonNull TickerView latestEventFrame,
      @Nullable FrameLayout leftSideContentFrame,
      @NonNull FeatureVisibilityControlView livePartVisibilityControlView,
      @NonNull TypefacedTextView messageText, @Nullable FrameLayout rightSideContentFrame,
      @Nullable View verticalDivider) {
    this.rootView = rootView;
    this.homeMediaList = homeMediaList;
    this.latestEventFrame = latestEventFrame;
    this.leftSideContentFrame = leftSideContentFrame;
    this.livePartVisibilityControlView = livePartVisibilityControlView;
    this.messageText = messageText;
    this.rightSideContentFrame = rightSideContentFrame;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public FeatureVisibilityControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockableMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockableMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_blockable_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockableMediaListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this labeled block
    // leaves the first missing required id for the error message below. For example, if
    // home_media_list is found but latest_event_frame is not, the exception names
    // latest_event_frame.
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

      // Optional: absent in some layout variants
      FrameLayout leftSideContentFrame = ViewBindings.findChildViewById(rootView, R.id.left_side_content_frame);

      // The root is reused for this field instead of being looked up, because findChildViewById
      // searches only the root's descendants and never returns the root itself. A root of another
      // type fails this cast with ClassCastException.
      FeatureVisibilityControlView livePartVisibilityControlView = (FeatureVisibilityControlView) rootView;

      id = R.id.message_text;
      TypefacedTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      FrameLayout rightSideContentFrame = ViewBindings.findChildViewById(rootView, R.id.right_side_content_frame);

      View verticalDivider = ViewBindings.findChildViewById(rootView, R.id.vertical_divider);

      return new FragmentBlockableMediaListBinding((FeatureVisibilityControlView) rootView,
          homeMediaList, latestEventFrame, leftSideContentFrame, livePartVisibilityControlView,
          messageText, rightSideContentFrame, verticalDivider);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the absent id by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
