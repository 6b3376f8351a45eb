/*
 * Binds the views of the points_as_they_run_fragment layout to typed final fields, so callers can
 * reach them without repeated lookups. The inflate methods build the view tree and hand its root
 * to bind. bind looks up each id under that root and throws on the first required view that is
 * absent; otherwise it calls the private constructor with every view it found. Four child views
 * are required and non-null. The rest are annotated nullable because bind accepts their absence,
 * so code that uses them must check for null. The root itself must be a
 * FeatureVisibilityControlView and also serves as livePartVisibilityControlView.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;
import com.cybemex.indycar.ui.views.live.LiveSwitchView;
import com.cybemex.indycar.ui.views.live.TickerView;

import org.zuzuk.ui.views.AspectRatioFrameLayout;

public final class PointsAsTheyRunFragmentBinding implements ViewBinding {
  /**
   * The same FeatureVisibilityControlView object as livePartVisibilityControlView, because bind
   * passes the root for both.
   */
  @NonNull
  private final FeatureVisibilityControlView rootView;

  /**
   * Nullable fields hold whatever bind found, which is null when no view with that id exists under
   * the root.
   */
  @Nullable
  public final CloudinaryImageView homeFeaturesCardBroadcastLogo;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is never null once
   * bind returns.
   */
  @NonNull
  public final FeatureVisibilityControlView livePartVisibilityControlView;

  @NonNull
  public final FeatureVisibilityControlView pointsAsTheyRunFeatureVisibilityControlView;

  @Nullable
  public final View pointsAsTheyRunHorizontalDivider;

  @NonNull
  public final RecyclerView pointsAsTheyRunList;

  @Nullable
  public final LiveSwitchView pointsAsTheyRunLiveSwitcher;

  @Nullable
  public final AspectRatioFrameLayout pointsAsTheyRunLiveSwitcherPart;

  @NonNull
  public final ProgressBar pointsAsTheyRunProgressBar;

  @Nullable
  public final RelativeLayout pointsAsTheyRunRaceBlock;

  @Nullable
  public final TypefacedTextView pointsAsTheyRunRaceInfo;

  @Nullable
  public final CloudinaryImageView pointsAsTheyRunRaceLogo;

  @Nullable
  public final TypefacedTextView pointsAsTheyRunRaceName;

  @Nullable
  public final FrameLayout pointsAsTheyRunTelemetry;

  @Nullable
  public final ScrollView pointsAsTheyRunTelemetryContainer;

  @NonNull
  public final TickerView pointsAsTheyRunTicker;

  @Nullable
  public final View pointsAsTheyRunVerticalDivider;

  @Nullable
  public final View tickerLine;

  /**
   * Private so that instances come only from bind, which has already checked the required views
   * for null.
   */
  private PointsAsTheyRunFragmentBinding(@NonNull FeatureVisibilityControlView rootView,
      @Nullable CloudinaryImageView homeFeaturesCardBroadcastLogo,
      @NonNull FeatureVisibilityControlView livePartVisibilityControlView,
      @NonNull FeatureVisibilityControlView pointsAsTheyRunFeatureVisibilityControlView,
      @Nullable View pointsAsTheyRunHorizontalDivider, @NonNull RecyclerView pointsAsTheyRunList,
      @Nullable LiveSwitchView pointsAsTheyRunLiveSwitcher,
      @Nullable AspectRatioFrameLayout pointsAsTheyRunLiveSwitcherPart,
      @NonNull ProgressBar pointsAsTheyRunProgressBar,
      @Nullable RelativeLayout pointsAsTheyRunRaceBlock,
      @Nullable TypefacedTextView pointsAsTheyRunRaceInfo,
      @Nullable CloudinaryImageView pointsAsTheyRunRaceLogo,
      @Nullable TypefacedTextView pointsAsTheyRunRaceName,
      @Nullable FrameLayout pointsAsTheyRunTelemetry,
      @Nullable ScrollView pointsAsTheyRunTelemetryContainer,
      @NonNull TickerView pointsAsTheyRunTicker, @Nullable View pointsAsTheyRunVerticalDivider,
      @Nullable View tickerLine) {
    this.rootView = rootView;
    this.homeFeaturesCardBroadcastLogo = homeFeaturesCardBroadcastLogo;
    this.livePartVisibilityControlView = livePartVisibilityControlView;
    this.pointsAsTheyRunFeatureVisibilityControlView = pointsAsTheyRunFeatureVisibilityControlView;
    this.pointsAsTheyRunHorizontalDivider = pointsAsTheyRunHorizontalDivider;
    this.pointsAsTheyRunList = pointsAsTheyRunList;
    this.pointsAsTheyRunLiveSwitcher = pointsAsTheyRunLiveSwitcher;
    this.pointsAsTheyRunLiveSwitcherPart = pointsAsTheyRunLiveSwitcherPart;
    this.pointsAsTheyRunProgressBar = pointsAsTheyRunProgressBar;
    this.pointsAsTheyRunRaceBlock = pointsAsTheyRunRaceBlock;
    this.pointsAsTheyRunRaceInfo = pointsAsTheyRunRaceInfo;
    this.pointsAsTheyRunRaceLogo = pointsAsTheyRunRaceLogo;
    this.pointsAsTheyRunRaceName = pointsAsTheyRunRaceName;
    this.pointsAsTheyRunTelemetry = pointsAsTheyRunTelemetry;
    this.pointsAsTheyRunTelemetryContainer = pointsAsTheyRunTelemetryContainer;
    this.pointsAsTheyRunTicker = pointsAsTheyRunTicker;
    this.pointsAsTheyRunVerticalDivider = pointsAsTheyRunVerticalDivider;
    this.tickerLine = tickerLine;
  }

  @Override
  @NonNull
  public FeatureVisibilityControlView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PointsAsTheyRunFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsAsTheyRunFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and inflate
    // returns the layout's own root rather than the parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.points_as_they_run_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsAsTheyRunFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view; other views may be absent.
    int id;
    // Each lookup first stores its id in id, so when a break leaves this block, id names the view
    // that was missing. Breaks only follow checks of required views, so that name always belongs
    // to a required view.
    missingId: {
      id = R.id.home_features_card_broadcast_logo;
      CloudinaryImageView homeFeaturesCardBroadcastLogo = ViewBindings.findChildViewById(rootView, id);

      // Throws ClassCastException if the layout's root is not a FeatureVisibilityControlView; this
      // happens before any required view is checked.
      FeatureVisibilityControlView livePartVisibilityControlView = (FeatureVisibilityControlView) rootView;

      id = R.id.points_as_they_run_feature_visibility_control_view;
      FeatureVisibilityControlView pointsAsTheyRunFeatureVisibilityControlView = ViewBindings.findChildViewById(rootView, id);
      // Required: if absent, bind stops here and the exception names
      // points_as_they_run_feature_visibility_control_view.
      if (pointsAsTheyRunFeatureVisibilityControlView == null) {
        break missingId;
      }

      id = R.id.points_as_they_run_horizontal_divider;
      View pointsAsTheyRunHorizontalDivider = ViewBindings.findChildViewById(rootView, id);

      // Checks run in this order, so if both the list and the ticker are missing, only the list's
      // id is reported.
      id = R.id.points_as_they_run_list;
      RecyclerView pointsAsTheyRunList = ViewBindings.findChildViewById(rootView, id);
      if (pointsAsTheyRunList == null) {
        break missingId;
      }

      id = R.id.points_as_they_run_live_switcher;
      LiveSwitchView pointsAsTheyRunLiveSwitcher = ViewBindings.findChildViewById(rootView, id);

      id = R.id.points_as_they_run_live_switcher_part;
      AspectRatioFrameLayout pointsAsTheyRunLiveSwitcherPart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.points_as_they_run_progress_bar;
      ProgressBar pointsAsTheyRunProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pointsAsTheyRunProgressBar == null) {
        break missingId;
      }

      id = R.id.points_as_they_run_race_block;
      RelativeLayout pointsAsTheyRunRaceBlock = ViewBindings.findChildViewById(rootView, id);

      id = R.id.points_as_they_run_race_info;
      TypefacedTextView pointsAsTheyRunRaceInfo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.points_as_they_run_race_logo;
      CloudinaryImageView pointsAsTheyRunRaceLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.points_as_they_run_race_name;
      TypefacedTextView pointsAsTheyRunRaceName = ViewBindings.findChildViewById(rootView, id);

      id = R.id.points_as_they_run_telemetry;
      FrameLayout pointsAsTheyRunTelemetry = ViewBindings.findChildViewById(rootView, id);

      id = R.id.points_as_they_run_telemetry_container;
      ScrollView pointsAsTheyRunTelemetryContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.points_as_they_run_ticker;
      TickerView pointsAsTheyRunTicker = ViewBindings.findChildViewById(rootView, id);
      if (pointsAsTheyRunTicker == null) {
        break missingId;
      }

      id = R.id.points_as_they_run_vertical_divider;
      View pointsAsTheyRunVerticalDivider = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ticker_line;
      View tickerLine = ViewBindings.findChildViewById(rootView, id);

      // Reached only when all four required lookups succeeded; the root is passed twice, as
      // rootView and as livePartVisibilityControlView.
      return new PointsAsTheyRunFragmentBinding((FeatureVisibilityControlView) rootView,
          homeFeaturesCardBroadcastLogo, livePartVisibilityControlView,
          pointsAsTheyRunFeatureVisibilityControlView, pointsAsTheyRunHorizontalDivider,
          pointsAsTheyRunList, pointsAsTheyRunLiveSwitcher, pointsAsTheyRunLiveSwitcherPart,
          pointsAsTheyRunProgressBar, pointsAsTheyRunRaceBlock, pointsAsTheyRunRaceInfo,
          pointsAsTheyRunRaceLogo, pointsAsTheyRunRaceName, pointsAsTheyRunTelemetry,
          pointsAsTheyRunTelemetryContainer, pointsAsTheyRunTicker, pointsAsTheyRunVerticalDivider,
          tickerLine);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // ticker yields a name ending in id/points_as_they_run_ticker.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing required views surface as a NullPointerException rather than a null binding, so
    // callers never get a required field left unbound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
