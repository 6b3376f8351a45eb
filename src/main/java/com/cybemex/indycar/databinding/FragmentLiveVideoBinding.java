/*
 * Binds a layout whose root is a FeatureVisibilityControlView containing a TickerView and a
 * FrameLayout. bind uses the root itself as livePartVisibilityControlView, so getRoot and that
 * field return the same object. It then looks up the two children and throws a
 * NullPointerException naming the first one not found.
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
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;
import com.cybemex.indycar.ui.views.live.TickerView;

public final class FragmentLiveVideoBinding implements ViewBinding {
  @NonNull
  private final FeatureVisibilityControlView rootView;

  /**
   * The same object as rootView; both are set from the single view that bind receives.
   */
  @NonNull
  public final FeatureVisibilityControlView livePartVisibilityControlView;

  @NonNull
  public final TickerView ticker;

  @NonNull
  public final FrameLayout videoViewContainer;

  private FragmentLiveVideoBinding(@NonNull FeatureVisibilityControlView rootView,
      @NonNull FeatureVisibilityControlView livePartVisibilityControlView,
      @NonNull TickerView ticker, @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.livePartVisibilityControlView = livePartVisibilityControlView;
    this.ticker = ticker;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public FeatureVisibilityControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVideoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    FeatureVisibilityControlView livePartVisibilityControlView = (FeatureVisibilityControlView) rootView;

    int id;
    missingId: {
      id = R.id.ticker;
      // TickerView is a class of this app, so the view under ticker must be that class or a
      // subclass, or this assignment throws ClassCastException.
      TickerView ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      id = R.id.video_view_container;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as livePartVisibilityControlView, so
      // the constructor receives it twice.
      return new FragmentLiveVideoBinding((FeatureVisibilityControlView) rootView,
          livePartVisibilityControlView, ticker, videoViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
