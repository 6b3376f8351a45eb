package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

/** Generated binding for {@code home_race_results_card.xml}. DO NOT EDIT! */
public final class HomeRaceResultsCardBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @Nullable public final CloudinaryImageView homeFeaturesCardBroadcastLogo;

  @NonNull public final RaceWinnerItemBinding homeRaceResultsCardFirstDriver;

  @Nullable public final TypefacedTextView homeRaceResultsCardFooter;

  @NonNull public final TypefacedTextView homeRaceResultsCardHeader;

  @Nullable public final RelativeLayout homeRaceResultsCardRaceBlock;

  @Nullable public final TypefacedTextView homeRaceResultsCardRaceInfo;

  @Nullable public final CloudinaryImageView homeRaceResultsCardRaceLogo;

  @Nullable public final TypefacedTextView homeRaceResultsCardRaceName;

  @NonNull public final RaceWinnerItemBinding homeRaceResultsCardSecondDriver;

  @NonNull public final RaceWinnerItemBinding homeRaceResultsCardThirdDriver;

  private HomeRaceResultsCardBinding(@NonNull LinearLayout rootView,
      @Nullable CloudinaryImageView homeFeaturesCardBroadcastLogo,
      @NonNull RaceWinnerItemBinding homeRaceResultsCardFirstDriver,
      @Nullable TypefacedTextView homeRaceResultsCardFooter,
      @NonNull TypefacedTextView homeRaceResultsCardHeader,
      @Nullable RelativeLayout homeRaceResultsCardRaceBlock,
      @Nullable TypefacedTextView homeRaceResultsCardRaceInfo,
      @Nullable CloudinaryImageView homeRaceResultsCardRaceLogo,
      @Nullable TypefacedTextView homeRaceResultsCardRaceName,
      @NonNull RaceWinnerItemBinding homeRaceResultsCardSecondDriver,
      @NonNull RaceWinnerItemBinding homeRaceResultsCardThirdDriver) {
    this.rootView = rootView;
    this.homeFeaturesCardBroadcastLogo = homeFeaturesCardBroadcastLogo;
    this.homeRaceResultsCardFirstDriver = homeRaceResultsCardFirstDriver;
    this.homeRaceResultsCardFooter = homeRaceResultsCardFooter;
    this.homeRaceResultsCardHeader = homeRaceResultsCardHeader;
    this.homeRaceResultsCardRaceBlock = homeRaceResultsCardRaceBlock;
    this.homeRaceResultsCardRaceInfo = homeRaceResultsCardRaceInfo;
    this.homeRaceResultsCardRaceLogo = homeRaceResultsCardRaceLogo;
    this.homeRaceResultsCardRaceName = homeRaceResultsCardRaceName;
    this.homeRaceResultsCardSecondDriver = homeRaceResultsCardSecondDriver;
    this.homeRaceResultsCardThirdDriver = homeRaceResultsCardThirdDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRaceResultsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRaceResultsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_race_results_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRaceResultsCardBinding bind(@NonNull View rootView) {
    // Views that are absent from some layout variants may be null; the others are required.
    int id;
    missingId: {
      CloudinaryImageView homeFeaturesCardBroadcastLogo = ViewBindings.findChildViewById(rootView, R.id.home_features_card_broadcast_logo);

      id = R.id.home_race_results_card_first_driver;
      View homeRaceResultsCardFirstDriver = ViewBindings.findChildViewById(rootView, id);
      if (homeRaceResultsCardFirstDriver == null) {
        break missingId;
      }
      RaceWinnerItemBinding binding_homeRaceResultsCardFirstDriver = RaceWinnerItemBinding.bind(homeRaceResultsCardFirstDriver);

      TypefacedTextView homeRaceResultsCardFooter = ViewBindings.findChildViewById(rootView, R.id.home_race_results_card_footer);

      id = R.id.home_race_results_card_header;
      TypefacedTextView homeRaceResultsCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeRaceResultsCardHeader == null) {
        break missingId;
      }

      RelativeLayout homeRaceResultsCardRaceBlock = ViewBindings.findChildViewById(rootView, R.id.home_race_results_card_race_block);

      TypefacedTextView homeRaceResultsCardRaceInfo = ViewBindings.findChildViewById(rootView, R.id.home_race_results_card_race_info);

      CloudinaryImageView homeRaceResultsCardRaceLogo = ViewBindings.findChildViewById(rootView, R.id.home_race_results_card_race_logo);

      TypefacedTextView homeRaceResultsCardRaceName = ViewBindings.findChildViewById(rootView, R.id.home_race_results_card_race_name);

      id = R.id.home_race_results_card_second_driver;
      View homeRaceResultsCardSecondDriver = ViewBindings.findChildViewById(rootView, id);
      if (homeRaceResultsCardSecondDriver == null) {
        break missingId;
      }
      RaceWinnerItemBinding binding_homeRaceResultsCardSecondDriver = RaceWinnerItemBinding.bind(homeRaceResultsCardSecondDriver);

      id = R.id.home_race_results_card_third_driver;
      View homeRaceResultsCardThirdDriver = ViewBindings.findChildViewById(rootView, id);
      if (homeRaceResultsCardThirdDriver == null) {
        break missingId;
      }
      RaceWinnerItemBinding binding_homeRaceResultsCardThirdDriver = RaceWinnerItemBinding.bind(homeRaceResultsCardThirdDriver);

      return new HomeRaceResultsCardBinding((LinearLayout) rootView, homeFeaturesCardBroadcastLogo,
          binding_homeRaceResultsCardFirstDriver, homeRaceResultsCardFooter,
          homeRaceResultsCardHeader, homeRaceResultsCardRaceBlock, homeRaceResultsCardRaceInfo,
          homeRaceResultsCardRaceLogo, homeRaceResultsCardRaceName,
          binding_homeRaceResultsCardSecondDriver, binding_homeRaceResultsCardThirdDriver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
