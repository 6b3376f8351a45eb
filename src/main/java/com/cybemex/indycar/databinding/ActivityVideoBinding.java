/*
 * Wraps the video screen layout, whose root is itself the only bound view, so the private root and
 * the public videoViewWithNa field refer to the same VideoNotAvailableView. Both inflate overloads
 * end in bind, which looks up no children.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.video.VideoNotAvailableView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final VideoNotAvailableView rootView;

  @NonNull
  public final VideoNotAvailableView videoViewWithNa;

  private ActivityVideoBinding(@NonNull VideoNotAvailableView rootView,
      @NonNull VideoNotAvailableView videoViewWithNa) {
    this.rootView = rootView;
    this.videoViewWithNa = videoViewWithNa;
  }

  @Override
  @NonNull
  public VideoNotAvailableView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The root view itself is the bound video view.
    if (rootView == null) {
      // With no child lookups there is no missing-id path to fail on, so a null root is rejected
      // here explicitly.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a VideoNotAvailableView.
    VideoNotAvailableView videoViewWithNa = (VideoNotAvailableView) rootView;

    return new ActivityVideoBinding((VideoNotAvailableView) rootView, videoViewWithNa);
  }
}
