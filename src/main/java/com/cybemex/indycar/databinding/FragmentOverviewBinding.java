/*
 * Holds final references to the fifteen required children of the fragment_overview view tree under
 * a ScrollView root: AppCompat image and text views, two plain ImageView markers, two
 * LinearLayouts and the app's TelemetryInfoView. inflate builds the tree and passes its root to
 * bind, and bind can also take a tree inflated elsewhere. bind looks up all fifteen ids in a fixed
 * order and returns an instance only when every one is found, so no field is null and one absent
 * view fails the whole binding.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.live.TelemetryInfoView;

public final class FragmentOverviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView carImage;

  @NonNull
  public final AppCompatImageView driverImage;

  @NonNull
  public final AppCompatTextView driverNameTxt;

  @NonNull
  public final AppCompatImageView flagIcon;

  /**
   * This field and liveMarkerImproved are typed as plain ImageView, unlike the AppCompatImageView
   * fields, so any ImageView subclass at those ids binds. The AppCompat fields need an
   * AppCompatImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView liveMarkerDeclined;

  @NonNull
  public final ImageView liveMarkerImproved;

  @NonNull
  public final AppCompatImageView liveOverviewEngineType;

  @NonNull
  public final AppCompatTextView liveOverviewP2pRemaining;

  @NonNull
  public final AppCompatImageView liveOverviewTireType;

  @NonNull
  public final LinearLayout livePositionMarker;

  @NonNull
  public final AppCompatImageView rank;

  @NonNull
  public final AppCompatTextView rtxt;

  @NonNull
  public final AppCompatTextView teamName;

  /**
   * This is the app's own view class. The view at telemetry_info must be a TelemetryInfoView or a
   * subclass, otherwise bind fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final TelemetryInfoView telemetryInfo;

  @NonNull
  public final LinearLayout titleLay;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private FragmentOverviewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView carImage, @NonNull AppCompatImageView driverImage,
      @NonNull AppCompatTextView driverNameTxt, @NonNull AppCompatImageView flagIcon,
      @NonNull ImageView liveMarkerDeclined, @NonNull ImageView liveMarkerImproved,
      @NonNull AppCompatImageView liveOverviewEngineType,
      @NonNull AppCompatTextView liveOverviewP2pRemaining,
      @NonNull AppCompatImageView liveOverviewTireType, @NonNull LinearLayout livePositionMarker,
      @NonNull AppCompatImageView rank, @NonNull AppCompatTextView rtxt,
      @NonNull AppCompatTextView teamName, @NonNull TelemetryInfoView telemetryInfo,
      @NonNull LinearLayout titleLay) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.driverImage = driverImage;
    this.driverNameTxt = driverNameTxt;
    this.flagIcon = flagIcon;
    this.liveMarkerDeclined = liveMarkerDeclined;
    this.liveMarkerImproved = liveMarkerImproved;
    this.liveOverviewEngineType = liveOverviewEngineType;
    this.liveOverviewP2pRemaining = liveOverviewP2pRemaining;
    this.liveOverviewTireType = liveOverviewTireType;
    this.livePositionMarker = livePositionMarker;
    this.rank = rank;
    this.rtxt = rtxt;
    this.teamName = teamName;
    this.telemetryInfo = telemetryInfo;
    this.titleLay = titleLay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, so the caller adds getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. parent only supplies layout params, and addView does the
    // attaching. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still set to the id being looked up, so the message below
    // names the first missing view. For example, if carImage through flagIcon are found but both
    // live_marker_declined and rank are missing, the break happens at live_marker_declined and
    // rank is never checked.
    missingId: {
      id = R.id.carImage;
      AppCompatImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      // Id entry names mix snake_case and camelCase. The error message uses the resource entry, so
      // a missing driverImage is reported as driver_image.
      id = R.id.driver_image;
      AppCompatImageView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.driverNameTxt;
      AppCompatTextView driverNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTxt == null) {
        break missingId;
      }

      id = R.id.flagIcon;
      AppCompatImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.live_marker_declined;
      ImageView liveMarkerDeclined = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkerDeclined == null) {
        break missingId;
      }

      id = R.id.live_marker_improved;
      ImageView liveMarkerImproved = ViewBindings.findChildViewById(rootView, id);
      if (liveMarkerImproved == null) {
        break missingId;
      }

      id = R.id.live_overview_engine_type;
      AppCompatImageView liveOverviewEngineType = ViewBindings.findChildViewById(rootView, id);
      if (liveOverviewEngineType == null) {
        break missingId;
      }

      id = R.id.live_overview_p2p_remaining;
      AppCompatTextView liveOverviewP2pRemaining = ViewBindings.findChildViewById(rootView, id);
      if (liveOverviewP2pRemaining == null) {
        break missingId;
      }

      id = R.id.live_overview_tire_type;
      AppCompatImageView liveOverviewTireType = ViewBindings.findChildViewById(rootView, id);
      if (liveOverviewTireType == null) {
        break missingId;
      }

      id = R.id.live_position_marker;
      LinearLayout livePositionMarker = ViewBindings.findChildViewById(rootView, id);
      if (livePositionMarker == null) {
        break missingId;
      }

      id = R.id.rank;
      AppCompatImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rtxt;
      AppCompatTextView rtxt = ViewBindings.findChildViewById(rootView, id);
      if (rtxt == null) {
        break missingId;
      }

      id = R.id.teamName;
      AppCompatTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.telemetry_info;
      TelemetryInfoView telemetryInfo = ViewBindings.findChildViewById(rootView, id);
      if (telemetryInfo == null) {
        break missingId;
      }

      id = R.id.titleLay;
      LinearLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ScrollView, for example when a
      // child of the layout is passed instead of its root.
      return new FragmentOverviewBinding((ScrollView) rootView, carImage, driverImage, driverNameTxt,
          flagIcon, liveMarkerDeclined, liveMarkerImproved, liveOverviewEngineType,
          liveOverviewP2pRemaining, liveOverviewTireType, livePositionMarker, rank, rtxt, teamName,
          telemetryInfo, titleLay);
    }
    // getResourceName yields the package:type/entry form of the id, which the next line appends to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
