/*
 * Holds typed references to the views of the race-result leaderboard screen, whose root is a
 * ScrollView. Callers either inflate the layout or pass an existing view tree to bind, and both
 * paths end in bind. bind looks up every required child by id and builds one instance with final
 * fields, or throws naming the first id it could not find. The included header is wrapped in its
 * own binding, so its children are reached through leaderboardHeader.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class LeaderboardFragmentRaceResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView emptyResultText;

  @NonNull
  public final TextView emptyResultText2;

  @NonNull
  public final RelativeLayout emptyResultsLayout;

  /**
   * Built by bind from the view found under leaderboard_header, so the header's own children are
   * reached through this object.
   */
  @NonNull
  public final LeaderboardListHeaderRaceResultBinding leaderboardHeader;

  @NonNull
  public final RecyclerView leaderboardList;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final ImageView logo3;

  @NonNull
  public final ImageView logo4;

  /**
   * All six logo views are required, so a layout declaring fewer of them fails in bind.
   */
  @NonNull
  public final ImageView logo5;

  @NonNull
  public final ImageView logo6;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final TextView scheduleText;

  private LeaderboardFragmentRaceResultBinding(@NonNull ScrollView rootView,
      @NonNull TextView emptyResultText, @NonNull TextView emptyResultText2,
      @NonNull RelativeLayout emptyResultsLayout,
      @NonNull LeaderboardListHeaderRaceResultBinding leaderboardHeader,
      @NonNull RecyclerView leaderboardList, @NonNull ImageView logo1, @NonNull ImageView logo2,
      @NonNull ImageView logo3, @NonNull ImageView logo4, @NonNull ImageView logo5,
      @NonNull ImageView logo6, @NonNull LinearLayout logoLayout, @NonNull TextView scheduleText) {
    // The constructor is private, so every instance comes from bind, which has already
    // null-checked each argument.
    this.rootView = rootView;
    this.emptyResultText = emptyResultText;
    this.emptyResultText2 = emptyResultText2;
    this.emptyResultsLayout = emptyResultsLayout;
    this.leaderboardHeader = leaderboardHeader;
    this.leaderboardList = leaderboardList;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.logo3 = logo3;
    this.logo4 = logo4;
    this.logo5 = logo5;
    this.logo6 = logo6;
    this.logoLayout = logoLayout;
    this.scheduleText = scheduleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardFragmentRaceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardFragmentRaceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so the parent still
    // supplies layout params for the root while the add happens explicitly below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.leaderboard_fragment_race_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardFragmentRaceResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks straight to the error path with id still holding the id that
    // failed. Lookups run in a fixed order, so if both empty_result_text and schedule_text are
    // missing, only empty_result_text is reported.
    missingId: {
      id = R.id.empty_result_text;
      TextView emptyResultText = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultText == null) {
        break missingId;
      }

      id = R.id.empty_result_text2;
      TextView emptyResultText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultText2 == null) {
        break missingId;
      }

      id = R.id.empty_results_layout;
      RelativeLayout emptyResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultsLayout == null) {
        break missingId;
      }

      id = R.id.leaderboard_header;
      // This lookup returns a plain View because it is the root of the included header. The child
      // binding then does the typed lookups inside it.
      View leaderboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeader == null) {
        break missingId;
      }
      LeaderboardListHeaderRaceResultBinding binding_leaderboardHeader = LeaderboardListHeaderRaceResultBinding.bind(leaderboardHeader);

      id = R.id.leaderboard_list;
      RecyclerView leaderboardList = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardList == null) {
        break missingId;
      }

      id = R.id.logo_1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo_2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.logo_3;
      ImageView logo3 = ViewBindings.findChildViewById(rootView, id);
      if (logo3 == null) {
        break missingId;
      }

      id = R.id.logo_4;
      ImageView logo4 = ViewBindings.findChildViewById(rootView, id);
      if (logo4 == null) {
        break missingId;
      }

      id = R.id.logo_5;
      ImageView logo5 = ViewBindings.findChildViewById(rootView, id);
      if (logo5 == null) {
        break missingId;
      }

      id = R.id.logo_6;
      ImageView logo6 = ViewBindings.findChildViewById(rootView, id);
      if (logo6 == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.schedule_text;
      TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, and throws ClassCastException if
      // rootView is not a ScrollView.
      return new LeaderboardFragmentRaceResultBinding((ScrollView) rootView, emptyResultText,
          emptyResultText2, emptyResultsLayout, binding_leaderboardHeader, leaderboardList, logo1,
          logo2, logo3, logo4, logo5, logo6, logoLayout, scheduleText);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
