/*
 * Wraps an inflated live_audio_item layout, a RelativeLayout root holding a checkable frame, an
 * icon and a title, and exposes those views as fields. Both inflate overloads build the tree and
 * hand it to bind, which resolves each child by ID once and throws if any of them is absent.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.CheckableFrameLayout;

public final class LiveAudioItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckableFrameLayout itemCheckArea;

  @NonNull
  public final CloudinaryImageView liveAudioItemIcon;

  @NonNull
  public final TypefacedTextView liveAudioItemTitle;

  private LiveAudioItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckableFrameLayout itemCheckArea, @NonNull CloudinaryImageView liveAudioItemIcon,
      @NonNull TypefacedTextView liveAudioItemTitle) {
    this.rootView = rootView;
    this.itemCheckArea = itemCheckArea;
    this.liveAudioItemIcon = liveAudioItemIcon;
    this.liveAudioItemTitle = liveAudioItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.live_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAudioItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first absent view, checked in declaration order.
    missingId: {
      id = R.id.item_check_area;
      CheckableFrameLayout itemCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckArea == null) {
        break missingId;
      }

      id = R.id.live_audio_item_icon;
      CloudinaryImageView liveAudioItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveAudioItemIcon == null) {
        break missingId;
      }

      id = R.id.live_audio_item_title;
      TypefacedTextView liveAudioItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveAudioItemTitle == null) {
        break missingId;
      }

      // All three children were found; the root itself must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new LiveAudioItemBinding((RelativeLayout) rootView, itemCheckArea, liveAudioItemIcon,
          liveAudioItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
