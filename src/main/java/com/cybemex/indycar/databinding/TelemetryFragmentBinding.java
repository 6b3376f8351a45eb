/*
 * Gathers the widgets of the telemetry_fragment layout into typed final fields so callers reach
 * each gauge, label and container without their own findViewById calls. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and then hand the root to bind. bind
 * looks up every id beneath the root, enforces the single required child, and passes everything to
 * the private constructor in a fixed order. The root must itself be a
 * FeatureVisibilityControlView, and it is exposed twice: through getRoot and through a public
 * field. A binding is fixed at creation and reflects the tree only as it was when bind ran.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.live.CircleProgressView;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;
import com.cybemex.indycar.ui.views.live.TelemetryInfoView;
import com.cybemex.indycar.ui.views.speedometer.SpeedGaugeView;
import com.cybemex.indycar.ui.views.speedometer.Speedometer;

/**
 * Each field is final and assigned once by the constructor, so replacing or removing a view after
 * binding leaves the old reference here; bind a fresh view tree to get current references.
 */
public final class TelemetryFragmentBinding implements ViewBinding {
  /**
   * Private layout root returned by getRoot; when built by bind it is the same object as
   * telemetryFeatureVisibilityControlView.
   */
  @NonNull
  private final FeatureVisibilityControlView rootView;

  @Nullable
  public final AppCompatTextView appCompatTextView2;

  @Nullable
  public final AppCompatTextView appCompatTextView3;

  @Nullable
  public final AppCompatTextView appCompatTextView4;

  @Nullable
  public final AppCompatImageView batteryImage;

  @Nullable
  public final AppCompatTextView batteryPercent;

  @Nullable
  public final AppCompatTextView breakingTxt;

  @Nullable
  public final SpeedGaugeView breakingView;

  @Nullable
  public final AppCompatImageView chargingImage;

  @Nullable
  public final ConstraintLayout constraintLayout;

  @Nullable
  public final ConstraintLayout constraintLayout2;

  @Nullable
  public final ConstraintLayout constraintLayout3;

  @Nullable
  public final ConstraintLayout constraintLayout4;

  @Nullable
  public final AppCompatTextView gearCenterTxt;

  @Nullable
  public final AppCompatTextView gearLeftTxt;

  @Nullable
  public final AppCompatTextView gearRightTxt;

  @Nullable
  public final AppCompatTextView gearTxtView;

  @Nullable
  public final AppCompatTextView hybridText;

  @Nullable
  public final LinearLayout meterLayout;

  @Nullable
  public final AppCompatTextView mphTxt;

  @Nullable
  public final AppCompatTextView rpmHolder;

  @Nullable
  public final AppCompatTextView rpmTxt;

  @Nullable
  public final LinearLayout speedLayout;

  @Nullable
  public final Speedometer speedometer;

  @Nullable
  public final FrameLayout speedometerLay;

  @Nullable
  public final AppCompatTextView steeringTxt;

  @Nullable
  public final AppCompatImageView steeringView;

  @Nullable
  public final CircleProgressView telemetryBraking;

  /**
   * Declared as plain View, so only View methods are available without a cast, and any widget
   * class carrying this id binds here without a type error.
   */
  @Nullable
  public final View telemetryCenterGauges;

  @Nullable
  public final RelativeLayout telemetryContent;

  @Nullable
  public final ImageView telemetryDirection;

  /**
   * Not found by a child lookup: bind assigns the root view itself, so this is non-null and
   * identical to getRoot().
   */
  @NonNull
  public final FeatureVisibilityControlView telemetryFeatureVisibilityControlView;

  @Nullable
  public final CircleProgressView telemetryGaugeRpm;

  @Nullable
  public final CircleProgressView telemetryGaugeSpeed;

  @Nullable
  public final CircleProgressView telemetryGaugeSteering;

  @Nullable
  public final TypefacedTextView telemetryGear;

  @Nullable
  public final TelemetryInfoView telemetryInfo;

  @Nullable
  public final TypefacedTextView telemetryNextGear;

  /**
   * The only child field guaranteed non-null, because bind throws instead of returning a binding
   * when this id is missing.
   */
  @NonNull
  public final TypefacedTextView telemetryOffTrackMessage;

  @Nullable
  public final TypefacedTextView telemetryPosition;

  @Nullable
  public final TypefacedTextView telemetryPositionLabel;

  @Nullable
  public final TypefacedTextView telemetryPreviousGear;

  @Nullable
  public final TypefacedTextView telemetryRpm;

  @Nullable
  public final TypefacedTextView telemetryRpmLabel;

  @Nullable
  public final TypefacedTextView telemetrySpeed;

  @Nullable
  public final TypefacedTextView telemetrySpeedLabel;

  @Nullable
  public final TypefacedTextView telemetrySteering;

  @Nullable
  public final TypefacedTextView telemetrySteeringSide;

  @Nullable
  public final CircleProgressView telemetryThrottle;

  @Nullable
  public final AppCompatTextView throttleTxt;

  @Nullable
  public final SpeedGaugeView throttleView;

  private TelemetryFragmentBinding(@NonNull FeatureVisibilityControlView rootView,
      @Nullable AppCompatTextView appCompatTextView2, @Nullable AppCompatTextView appCompatTextView3,
      @Nullable AppCompatTextView appCompatTextView4, @Nullable AppCompatImageView batteryImage,
      @Nullable AppCompatTextView batteryPercent, @Nullable AppCompatTextView breakingTxt,
      @Nullable SpeedGaugeView breakingView, @Nullable AppCompatImageView chargingImage,
      @Nullable ConstraintLayout constraintLayout, @Nullable ConstraintLayout constraintLayout2,
      @Nullable ConstraintLayout constraintLayout3, @Nullable ConstraintLayout constraintLayout4,
      @Nullable AppCompatTextView gearCenterTxt, @Nullable AppCompatTextView gearLeftTxt,
      @Nullable AppCompatTextView gearRightTxt, @Nullable AppCompatTextView gearTxtView,
      @Nullable AppCompatTextView hybridText, @Nullable LinearLayout meterLayout,
      @Nullable AppCompatTextView mphTxt, @Nullable AppCompatTextView rpmHolder,
      @Nullable AppCompatTextView rpmTxt, @Nullable LinearLayout speedLayout,
      @Nullable Speedometer speedometer, @Nullable FrameLayout speedometerLay,
      @Nullable AppCompatTextView steeringTxt, @Nullable AppCompatImageView steeringView,
      @Nullable CircleProgressView telemetryBraking, @Nullable View telemetryCenterGauges,
      @Nullable RelativeLayout telemetryContent, @Nullable ImageView telemetryDirection,
      @NonNull FeatureVisibilityControlView telemetryFeatureVisibilityControlView,
      @Nullable CircleProgressView telemetryGaugeRpm, @Nullable CircleProgressView telemetryGaugeSpeed,
      @Nullable CircleProgressView telemetryGaugeSteering, @Nullable TypefacedTextView telemetryGear,
      @Nullable TelemetryInfoView telemetryInfo, @Nullable TypefacedTextView telemetryNextGear,
      @NonNull TypefacedTextView telemetryOffTrackMessage,
      @Nullable TypefacedTextView telemetryPosition,
      @Nullable TypefacedTextView telemetryPositionLabel,
      @Nullable TypefacedTextView telemetryPreviousGear, @Nullable TypefacedTextView telemetryRpm,
      @Nullable TypefacedTextView telemetryRpmLabel, @Nullable TypefacedTextView telemetrySpeed,
      @Nullable TypefacedTextView telemetrySpeedLabel, @Nullable TypefacedTextView telemetrySteering,
      @Nullable TypefacedTextView telemetrySteeringSide,
      @Nullable CircleProgressView telemetryThrottle, @Nullable AppCompatTextView throttleTxt,
      @Nullable SpeedGaugeView throttleView) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
    this.batteryImage = batteryImage;
    this.batteryPercent = batteryPercent;
    this.breakingTxt = breakingTxt;
    this.breakingView = breakingView;
    this.chargingImage = chargingImage;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.gearCenterTxt = gearCenterTxt;
    this.gearLeftTxt = gearLeftTxt;
    this.gearRightTxt = gearRightTxt;
    this.gearTxtView = gearTxtView;
    this.hybridText = hybridText;
    this.meterLayout = meterLayout;
    this.mphTxt = mphTxt;
    this.rpmHolder = rpmHolder;
    this.rpmTxt = rpmTxt;
    this.speedLayout = speedLayout;
    this.speedometer = speedometer;
    this.speedometerLay = speedometerLay;
    this.steeringTxt = steeringTxt;
    this.steeringView = steeringView;
    this.telemetryBraking = telemetryBraking;
    this.telemetryCenterGauges = telemetryCenterGauges;
    this.telemetryContent = telemetryContent;
    this.telemetryDirection = telemetryDirection;
    // From bind this receives the same reference as rootView, so both names point at one view.
    this.telemetryFeatureVisibilityControlView = telemetryFeatureVisibilityControlView;
    this.telemetryGaugeRpm = telemetryGaugeRpm;
    this.telemetryGaugeSpeed = telemetryGaugeSpeed;
    this.telemetryGaugeSteering = telemetryGaugeSteering;
    this.telemetryGear = telemetryGear;
    this.telemetryInfo = telemetryInfo;
    this.telemetryNextGear = telemetryNextGear;
    this.telemetryOffTrackMessage = telemetryOffTrackMessage;
    this.telemetryPosition = telemetryPosition;
    this.telemetryPositionLabel = telemetryPositionLabel;
    this.telemetryPreviousGear = telemetryPreviousGear;
    this.telemetryRpm = telemetryRpm;
    this.telemetryRpmLabel = telemetryRpmLabel;
    this.telemetrySpeed = telemetrySpeed;
    this.telemetrySpeedLabel = telemetrySpeedLabel;
    this.telemetrySteering = telemetrySteering;
    this.telemetrySteeringSide = telemetrySteeringSide;
    this.telemetryThrottle = telemetryThrottle;
    this.throttleTxt = throttleTxt;
    this.throttleView = throttleView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FeatureVisibilityControlView return type, so
   * callers can use that view's own methods without casting.
   */
  @Override
  @NonNull
  public FeatureVisibilityControlView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container from which to build layout params
   * for the root element and the result is left unattached; use the three-argument form when a
   * container is known.
   */
  @NonNull
  public static TelemetryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static TelemetryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent
    // instead of the inflated view, and bind would then receive the wrong root and fail its cast.
    // Passing parent still lets inflation build layout params suited to that container.
    View root = inflater.inflate(R.layout.telemetry_fragment, parent, false);
    // Attaching manually after inflation adds the root as the parent's last child, carrying the
    // layout params produced against parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound after any attach, but bind reads only this view's own subtree, so
    // attaching does not change which views are found.
    return bind(root);
  }

  /**
   * rootView must be a FeatureVisibilityControlView built from telemetry_fragment or a layout with
   * the same ids; any other root class throws ClassCastException during binding, before a binding
   * object exists.
   */
  @NonNull
  public static TelemetryFragmentBinding bind(@NonNull View rootView) {
    // Only the off-track message is required; every other view may be absent in some layout variants.
    AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView2);
    // ViewBindings.findChildViewById searches beneath the root and returns null on a miss; its
    // generic result is cast to the declared type on assignment, so an id attached to a different
    // widget class throws ClassCastException here rather than at first use.
    AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView3);
    AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, R.id.appCompatTextView4);
    AppCompatImageView batteryImage = ViewBindings.findChildViewById(rootView, R.id.battery_image);
    AppCompatTextView batteryPercent = ViewBindings.findChildViewById(rootView, R.id.battery_percent);
    AppCompatTextView breakingTxt = ViewBindings.findChildViewById(rootView, R.id.breakingTxt);
    SpeedGaugeView breakingView = ViewBindings.findChildViewById(rootView, R.id.breakingView);
    AppCompatImageView chargingImage = ViewBindings.findChildViewById(rootView, R.id.charging_image);
    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);
    ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout3);
    ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout4);
    AppCompatTextView gearCenterTxt = ViewBindings.findChildViewById(rootView, R.id.gearCenterTxt);
    AppCompatTextView gearLeftTxt = ViewBindings.findChildViewById(rootView, R.id.gearLeftTxt);
    AppCompatTextView gearRightTxt = ViewBindings.findChildViewById(rootView, R.id.gearRightTxt);
    AppCompatTextView gearTxtView = ViewBindings.findChildViewById(rootView, R.id.gearTxtView);
    AppCompatTextView hybridText = ViewBindings.findChildViewById(rootView, R.id.hybrid_text);
    LinearLayout meterLayout = ViewBindings.findChildViewById(rootView, R.id.meterLayout);
    AppCompatTextView mphTxt = ViewBindings.findChildViewById(rootView, R.id.mphTxt);
    AppCompatTextView rpmHolder = ViewBindings.findChildViewById(rootView, R.id.rpmHolder);
    AppCompatTextView rpmTxt = ViewBindings.findChildViewById(rootView, R.id.rpmTxt);
    LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, R.id.speedLayout);
    Speedometer speedometer = ViewBindings.findChildViewById(rootView, R.id.speedometer);
    FrameLayout speedometerLay = ViewBindings.findChildViewById(rootView, R.id.speedometerLay);
    AppCompatTextView steeringTxt = ViewBindings.findChildViewById(rootView, R.id.steeringTxt);
    AppCompatImageView steeringView = ViewBindings.findChildViewById(rootView, R.id.steeringView);
    CircleProgressView telemetryBraking = ViewBindings.findChildViewById(rootView, R.id.telemetry_braking);
    View telemetryCenterGauges = ViewBindings.findChildViewById(rootView, R.id.telemetry_center_gauges);
    RelativeLayout telemetryContent = ViewBindings.findChildViewById(rootView, R.id.telemetry_content);
    ImageView telemetryDirection = ViewBindings.findChildViewById(rootView, R.id.telemetry_direction);
    // The root is cast rather than looked up, because findChildViewById only searches below the
    // root and would never return the root itself.
    FeatureVisibilityControlView telemetryFeatureVisibilityControlView = (FeatureVisibilityControlView) rootView;
    CircleProgressView telemetryGaugeRpm = ViewBindings.findChildViewById(rootView, R.id.telemetry_gauge_rpm);
    CircleProgressView telemetryGaugeSpeed = ViewBindings.findChildViewById(rootView, R.id.telemetry_gauge_speed);
    CircleProgressView telemetryGaugeSteering = ViewBindings.findChildViewById(rootView, R.id.telemetry_gauge_steering);
    TypefacedTextView telemetryGear = ViewBindings.findChildViewById(rootView, R.id.telemetry_gear);
    TelemetryInfoView telemetryInfo = ViewBindings.findChildViewById(rootView, R.id.telemetry_info);
    TypefacedTextView telemetryNextGear = ViewBindings.findChildViewById(rootView, R.id.telemetry_next_gear);
    // Unlike the other lookups, a null result here ends binding: the check that follows turns it
    // into an exception, so no binding with this field null is returned.
    TypefacedTextView telemetryOffTrackMessage = ViewBindings.findChildViewById(rootView,
        R.id.telemetry_off_track_message);
    // Lookups have no side effects, so placing this check in the middle of them only decides when
    // the failure happens; the views already found are discarded when it throws.
    if (telemetryOffTrackMessage == null) {
      // getResourceName yields the full package:type/entry name of the id, so the exception
      // message names exactly which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(R.id.telemetry_off_track_message);
      // A NullPointerException with a descriptive message is thrown instead of returning a
      // half-usable binding; callers inflating an unexpected layout variant see this failure at
      // bind time.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TypefacedTextView telemetryPosition = ViewBindings.findChildViewById(rootView, R.id.telemetry_position);
    TypefacedTextView telemetryPositionLabel = ViewBindings.findChildViewById(rootView, R.id.telemetry_position_label);
    TypefacedTextView telemetryPreviousGear = ViewBindings.findChildViewById(rootView, R.id.telemetry_previous_gear);
    TypefacedTextView telemetryRpm = ViewBindings.findChildViewById(rootView, R.id.telemetry_rpm);
    TypefacedTextView telemetryRpmLabel = ViewBindings.findChildViewById(rootView, R.id.telemetry_rpm_label);
    TypefacedTextView telemetrySpeed = ViewBindings.findChildViewById(rootView, R.id.telemetry_speed);
    TypefacedTextView telemetrySpeedLabel = ViewBindings.findChildViewById(rootView, R.id.telemetry_speed_label);
    TypefacedTextView telemetrySteering = ViewBindings.findChildViewById(rootView, R.id.telemetry_steering);
    TypefacedTextView telemetrySteeringSide = ViewBindings.findChildViewById(rootView, R.id.telemetry_steering_side);
    CircleProgressView telemetryThrottle = ViewBindings.findChildViewById(rootView, R.id.telemetry_throttle);
    AppCompatTextView throttleTxt = ViewBindings.findChildViewById(rootView, R.id.throttleTxt);
    SpeedGaugeView throttleView = ViewBindings.findChildViewById(rootView, R.id.throttleView);

    // The root is passed twice, once as rootView and once as
    // telemetryFeatureVisibilityControlView, which is why getRoot() and that field are the same
    // object. Arguments must follow the constructor's parameter order exactly: many neighbouring
    // parameters share a type, so a swap would still compile but would bind views to the wrong
    // fields.
    return new TelemetryFragmentBinding((FeatureVisibilityControlView) rootView,
        appCompatTextView2, appCompatTextView3, appCompatTextView4, batteryImage, batteryPercent,
        breakingTxt, breakingView, chargingImage, constraintLayout, constraintLayout2,
        constraintLayout3, constraintLayout4, gearCenterTxt, gearLeftTxt, gearRightTxt,
        gearTxtView, hybridText, meterLayout, mphTxt, rpmHolder, rpmTxt, speedLayout, speedometer,
        speedometerLay, steeringTxt, steeringView, telemetryBraking, telemetryCenterGauges,
        telemetryContent, telemetryDirection, telemetryFeatureVisibilityControlView,
        telemetryGaugeRpm, telemetryGaugeSpeed, telemetryGaugeSteering, telemetryGear,
        telemetryInfo, telemetryNextGear, telemetryOffTrackMessage, telemetryPosition,
        telemetryPositionLabel, telemetryPreviousGear, telemetryRpm, telemetryRpmLabel,
        telemetrySpeed, telemetrySpeedLabel, telemetrySteering, telemetrySteeringSide,
        telemetryThrottle, throttleTxt, throttleView);
  }
}
