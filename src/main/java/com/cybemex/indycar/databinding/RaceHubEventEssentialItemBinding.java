/*
 * Binds one event essential entry, a FrameLayout root holding an icon, a label and an inner linear
 * layout, to typed fields; the details card binds six of these through bind. The root is exposed
 * both by getRoot and by eventEssentialFrame, and the two always refer to the same view.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

@SuppressWarnings("all")
public final class RaceHubEventEssentialItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up, since
   * findChildViewById does not match the root itself.
   */
  @NonNull
  public final FrameLayout eventEssentialFrame;

  @NonNull
  public final ImageView eventEssentialIcon;

  @NonNull
  public final TextView eventEssentialLabel;

  @NonNull
  public final LinearLayout eventEssentialParentLayout;

  /**
   * The first two arguments receive the same view in bind.
   */
  private RaceHubEventEssentialItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout eventEssentialFrame, @NonNull ImageView eventEssentialIcon,
      @NonNull TextView eventEssentialLabel, @NonNull LinearLayout eventEssentialParentLayout) {
    this.rootView = rootView;
    this.eventEssentialFrame = eventEssentialFrame;
    this.eventEssentialIcon = eventEssentialIcon;
    this.eventEssentialLabel = eventEssentialLabel;
    this.eventEssentialParentLayout = eventEssentialParentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceHubEventEssentialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceHubEventEssentialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.race_hub_event_essential_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaceHubEventEssentialItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with a
      // ClassCastException rather than with a missing-id message.
      FrameLayout eventEssentialFrame = (FrameLayout) rootView;

      id = R.id.event_essential_icon;
      ImageView eventEssentialIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventEssentialIcon == null) {
        break missingId;
      }

      id = R.id.event_essential_label;
      TextView eventEssentialLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventEssentialLabel == null) {
        break missingId;
      }

      id = R.id.event_essential_parent_layout;
      LinearLayout eventEssentialParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventEssentialParentLayout == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so it cannot fail once the first has
      // passed.
      return new RaceHubEventEssentialItemBinding((FrameLayout) rootView, eventEssentialFrame,
          eventEssentialIcon, eventEssentialLabel, eventEssentialParentLayout);
    }
    // Names the first of the three child ids that could not be found, in the order icon, label,
    // parent layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
