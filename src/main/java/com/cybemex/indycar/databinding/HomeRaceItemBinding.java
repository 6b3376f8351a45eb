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
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

/** Generated binding for {@code home_race_item.xml}. DO NOT EDIT! */
public final class HomeRaceItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TypefacedTextView raceItemDate;

  @NonNull public final TypefacedTextView raceItemInfo;

  @NonNull public final CloudinaryImageView raceItemLogo;

  @NonNull public final TypefacedTextView raceItemName;

  private HomeRaceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView raceItemDate, @NonNull TypefacedTextView raceItemInfo,
      @NonNull CloudinaryImageView raceItemLogo, @NonNull TypefacedTextView raceItemName) {
    this.rootView = rootView;
    this.raceItemDate = raceItemDate;
    this.raceItemInfo = raceItemInfo;
    this.raceItemLogo = raceItemLogo;
    this.raceItemName = raceItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_race_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRaceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.race_item_date;
      TypefacedTextView raceItemDate = ViewBindings.findChildViewById(rootView, id);
      if (raceItemDate == null) {
        break missingId;
      }

      id = R.id.race_item_info;
      TypefacedTextView raceItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (raceItemInfo == null) {
        break missingId;
      }

      id = R.id.race_item_logo;
      CloudinaryImageView raceItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (raceItemLogo == null) {
        break missingId;
      }

      id = R.id.race_item_name;
      TypefacedTextView raceItemName = ViewBindings.findChildViewById(rootView, id);
      if (raceItemName == null) {
        break missingId;
      }

      return new HomeRaceItemBinding((LinearLayout) rootView, raceItemDate, raceItemInfo,
          raceItemLogo, raceItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
