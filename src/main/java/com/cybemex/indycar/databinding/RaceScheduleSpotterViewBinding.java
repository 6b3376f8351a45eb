/*
 * Binds the spotter view layout, a FrameLayout root containing an ImageView, a LinearLayout and
 * two TextViews, and exposes them as fields. Instances come from bind, either directly or through
 * inflate. bind refuses to build one unless all four children are found under the root.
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

public final class RaceScheduleSpotterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnView;

  @NonNull
  public final LinearLayout spotterGuideRoot;

  @NonNull
  public final TextView title;

  /**
   * A TextView despite its generic name; it is found by R.id.view like the others.
   */
  @NonNull
  public final TextView view;

  private RaceScheduleSpotterViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnView, @NonNull LinearLayout spotterGuideRoot, @NonNull TextView title,
      @NonNull TextView view) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.spotterGuideRoot = spotterGuideRoot;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceScheduleSpotterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root keeps default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceScheduleSpotterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent only shapes the layout params;
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.race_schedule_spotter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaceScheduleSpotterViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing child the block is left with id still set to that child's id. For example, a
    // layout lacking R.id.title throws after btn_view and spotterGuideRoot were found, and view is
    // never looked up.
    missingId: {
      id = R.id.btn_view;
      ImageView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.spotterGuideRoot;
      LinearLayout spotterGuideRoot = ViewBindings.findChildViewById(rootView, id);
      if (spotterGuideRoot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new RaceScheduleSpotterViewBinding((FrameLayout) rootView, btnView, spotterGuideRoot,
          title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
