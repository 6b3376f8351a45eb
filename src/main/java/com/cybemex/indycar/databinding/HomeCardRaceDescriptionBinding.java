/*
 * Binds the race description block of a home card, meaning its city, date, logo and name views, to
 * typed fields on a RelativeLayout root. inflate creates the layout and calls bind; bind needs all
 * four views and throws on the first one it cannot find, naming it in the exception.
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

public final class HomeCardRaceDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedTextView raceCity;

  @NonNull
  public final TypefacedTextView raceDate;

  @NonNull
  public final CloudinaryImageView raceLogo;

  @NonNull
  public final TypefacedTextView raceName;

  private HomeCardRaceDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedTextView raceCity, @NonNull TypefacedTextView raceDate,
      @NonNull CloudinaryImageView raceLogo, @NonNull TypefacedTextView raceName) {
    this.rootView = rootView;
    this.raceCity = raceCity;
    this.raceDate = raceDate;
    this.raceLogo = raceLogo;
    this.raceName = raceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardRaceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardRaceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater returns the description root and not the
    // parent; a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.home_card_race_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardRaceDescriptionBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    // The four lookups run in field order; a break here skips the constructor call and leaves id
    // on the view that failed.
    missingId: {
      id = R.id.race_city;
      TypefacedTextView raceCity = ViewBindings.findChildViewById(rootView, id);
      if (raceCity == null) {
        break missingId;
      }

      id = R.id.race_date;
      TypefacedTextView raceDate = ViewBindings.findChildViewById(rootView, id);
      if (raceDate == null) {
        break missingId;
      }

      id = R.id.race_logo;
      CloudinaryImageView raceLogo = ViewBindings.findChildViewById(rootView, id);
      if (raceLogo == null) {
        break missingId;
      }

      id = R.id.race_name;
      TypefacedTextView raceName = ViewBindings.findChildViewById(rootView, id);
      if (raceName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new HomeCardRaceDescriptionBinding((RelativeLayout) rootView, raceCity, raceDate,
          raceLogo, raceName);
    }
    // If, for example, race_logo is absent, city and date were found first, id equals
    // R.id.race_logo, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
