/*
 * Wraps the home_season_schedule_card_header layout, a frame holding a logo image and a name
 * label, in a holder whose two fields are never null. inflate builds the layout and delegates to
 * bind. bind fails at the first missing view with that view's resource name, instead of returning
 * a partly filled binding.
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
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class HomeSeasonScheduleCardHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CloudinaryImageView headerLogo;

  @NonNull
  public final TypefacedTextView headerName;

  private HomeSeasonScheduleCardHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CloudinaryImageView headerLogo, @NonNull TypefacedTextView headerName) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.headerName = headerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSeasonScheduleCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSeasonScheduleCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.home_season_schedule_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSeasonScheduleCardHeaderBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.header_logo;
      CloudinaryImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      // The logo is checked first, so a layout missing both views reports header_logo.
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_name;
      TypefacedTextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      // Casting requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new HomeSeasonScheduleCardHeaderBinding((FrameLayout) rootView, headerLogo,
          headerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
