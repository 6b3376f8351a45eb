package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

/** Generated binding for {@code home_race_item_title.xml}. DO NOT EDIT! */
public final class HomeRaceItemTitleBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TypefacedTextView raceItemTitle;

  private HomeRaceItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView raceItemTitle) {
    this.rootView = rootView;
    this.raceItemTitle = raceItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRaceItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRaceItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_race_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRaceItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.race_item_title;
      TypefacedTextView raceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (raceItemTitle == null) {
        break missingId;
      }

      return new HomeRaceItemTitleBinding((LinearLayout) rootView, raceItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
