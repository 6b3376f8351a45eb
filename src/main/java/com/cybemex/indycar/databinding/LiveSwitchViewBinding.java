/*
 * Binds the camera/map toggle views of a layout that is inflated directly into an existing parent,
 * so the parent itself serves as the binding root. inflate adds the layout's views to parent and
 * then calls bind on parent. bind finds camIcon, cam_map_toggle and mapIcon in that order and
 * throws a NullPointerException naming the first one missing.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class LiveSwitchViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed to inflate, not a view
   * defined by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView camIcon;

  @NonNull
  public final LinearLayout camMapToggle;

  @NonNull
  public final AppCompatImageView mapIcon;

  private LiveSwitchViewBinding(@NonNull View rootView, @NonNull AppCompatImageView camIcon,
      @NonNull LinearLayout camMapToggle, @NonNull AppCompatImageView mapIcon) {
    this.rootView = rootView;
    this.camIcon = camIcon;
    this.camMapToggle = camMapToggle;
    this.mapIcon = mapIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the views are attached into it and it becomes the root. A null
    // parent is rejected up front with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent at once. Its return value is ignored,
    // since bind works from parent.
    inflater.inflate(R.layout.live_switch_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveSwitchViewBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.camIcon;
      AppCompatImageView camIcon = ViewBindings.findChildViewById(rootView, id);
      if (camIcon == null) {
        break missingId;
      }

      id = R.id.cam_map_toggle;
      LinearLayout camMapToggle = ViewBindings.findChildViewById(rootView, id);
      if (camMapToggle == null) {
        break missingId;
      }

      id = R.id.mapIcon;
      AppCompatImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      return new LiveSwitchViewBinding(rootView, camIcon, camMapToggle, mapIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
