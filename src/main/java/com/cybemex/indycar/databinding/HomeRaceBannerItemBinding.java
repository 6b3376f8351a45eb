/*
 * Binds a layout whose root is a FrameLayout. It exposes two buttons, three linear layouts, four
 * text views, an ImageView, one CloudinaryImageView and four fields typed only as View. The
 * inflate overloads create the tree and pass its root to bind, which looks up fifteen children in
 * order and stops at the first absent one with a NullPointerException naming it. Instances come
 * only from bind through the private constructor, so every field of a returned binding is
 * non-null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

public final class HomeRaceBannerItemBinding implements ViewBinding {
  /**
   * This root is a FrameLayout rather than a ConstraintLayout, so getRoot() returns that type and
   * bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button raceBtnDetails;

  @NonNull
  public final Button raceBtnTicket;

  @NonNull
  public final LinearLayout raceCardButtonsLayout;

  @NonNull
  public final TextView raceCardFullSchedule;

  @NonNull
  public final LinearLayout raceCardParentLayout;

  @NonNull
  public final LinearLayout raceCardTimingLayout;

  @NonNull
  public final ImageView raceItemBackgroundImage;

  @NonNull
  public final CloudinaryImageView raceItemBroadcasterLogo;

  @NonNull
  public final TextView raceItemName;

  @NonNull
  public final TextView raceItemStatusLabel;

  @NonNull
  public final TextView raceItemTiming;

  /**
   * These four are typed only as View, so the layout may use any view class for these ids and bind
   * still accepts them.
   */
  @NonNull
  public final View spaceBtnBetween;

  @NonNull
  public final View spaceButtonsAbove;

  @NonNull
  public final View spaceEventLogoBelow;

  @NonNull
  public final View spaceTimingRight;

  private HomeRaceBannerItemBinding(@NonNull FrameLayout rootView, @NonNull Button raceBtnDetails,
      @NonNull Button raceBtnTicket, @NonNull LinearLayout raceCardButtonsLayout,
      @NonNull TextView raceCardFullSchedule, @NonNull LinearLayout raceCardParentLayout,
      @NonNull LinearLayout raceCardTimingLayout, @NonNull ImageView raceItemBackgroundImage,
      @NonNull CloudinaryImageView raceItemBroadcasterLogo, @NonNull TextView raceItemName,
      @NonNull TextView raceItemStatusLabel, @NonNull TextView raceItemTiming,
      @NonNull View spaceBtnBetween, @NonNull View spaceButtonsAbove,
      @NonNull View spaceEventLogoBelow, @NonNull View spaceTimingRight) {
    this.rootView = rootView;
    this.raceBtnDetails = raceBtnDetails;
    this.raceBtnTicket = raceBtnTicket;
    this.raceCardButtonsLayout = raceCardButtonsLayout;
    this.raceCardFullSchedule = raceCardFullSchedule;
    this.raceCardParentLayout = raceCardParentLayout;
    this.raceCardTimingLayout = raceCardTimingLayout;
    this.raceItemBackgroundImage = raceItemBackgroundImage;
    this.raceItemBroadcasterLogo = raceItemBroadcasterLogo;
    this.raceItemName = raceItemName;
    this.raceItemStatusLabel = raceItemStatusLabel;
    this.raceItemTiming = raceItemTiming;
    this.spaceBtnBetween = spaceBtnBetween;
    this.spaceButtonsAbove = spaceButtonsAbove;
    this.spaceEventLogoBelow = spaceEventLogoBelow;
    this.spaceTimingRight = spaceTimingRight;
  }

  /**
   * A covariant override: ViewBinding declares View, and this narrows it to FrameLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRaceBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not resolved against one, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRaceBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the call returns the inflated root; joining parent is left
    // to the explicit addView.
    View root = inflater.inflate(R.layout.home_race_banner_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null. If bind
      // later throws, the root remains inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRaceBannerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the current lookup, so a break reports that exact view. For example, a layout
    // lacking race_btn_ticket fails with that name even if later views are also missing.
    missingId: {
      id = R.id.race_btn_details;
      Button raceBtnDetails = ViewBindings.findChildViewById(rootView, id);
      if (raceBtnDetails == null) {
        break missingId;
      }

      id = R.id.race_btn_ticket;
      Button raceBtnTicket = ViewBindings.findChildViewById(rootView, id);
      if (raceBtnTicket == null) {
        break missingId;
      }

      id = R.id.race_card_buttons_layout;
      LinearLayout raceCardButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceCardButtonsLayout == null) {
        break missingId;
      }

      id = R.id.race_card_full_schedule;
      TextView raceCardFullSchedule = ViewBindings.findChildViewById(rootView, id);
      if (raceCardFullSchedule == null) {
        break missingId;
      }

      id = R.id.race_card_parent_layout;
      LinearLayout raceCardParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceCardParentLayout == null) {
        break missingId;
      }

      id = R.id.race_card_timing_layout;
      LinearLayout raceCardTimingLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceCardTimingLayout == null) {
        break missingId;
      }

      id = R.id.race_item_background_image;
      ImageView raceItemBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (raceItemBackgroundImage == null) {
        break missingId;
      }

      id = R.id.race_item_broadcaster_logo;
      // The lookup is generic, so if a view with this id has another class, the assignment fails
      // with ClassCastException rather than taking the null branch.
      CloudinaryImageView raceItemBroadcasterLogo = ViewBindings.findChildViewById(rootView, id);
      if (raceItemBroadcasterLogo == null) {
        break missingId;
      }

      id = R.id.race_item_name;
      TextView raceItemName = ViewBindings.findChildViewById(rootView, id);
      if (raceItemName == null) {
        break missingId;
      }

      id = R.id.race_item_status_label;
      TextView raceItemStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (raceItemStatusLabel == null) {
        break missingId;
      }

      id = R.id.race_item_timing;
      TextView raceItemTiming = ViewBindings.findChildViewById(rootView, id);
      if (raceItemTiming == null) {
        break missingId;
      }

      id = R.id.space_btn_between;
      View spaceBtnBetween = ViewBindings.findChildViewById(rootView, id);
      if (spaceBtnBetween == null) {
        break missingId;
      }

      id = R.id.space_buttons_above;
      View spaceButtonsAbove = ViewBindings.findChildViewById(rootView, id);
      if (spaceButtonsAbove == null) {
        break missingId;
      }

      id = R.id.space_event_logo_below;
      View spaceEventLogoBelow = ViewBindings.findChildViewById(rootView, id);
      if (spaceEventLogoBelow == null) {
        break missingId;
      }

      id = R.id.space_timing_right;
      View spaceTimingRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceTimingRight == null) {
        break missingId;
      }

      // Reached after all fifteen lookups succeed. Casting rootView to FrameLayout is the last
      // check and fails with ClassCastException for any other root type.
      return new HomeRaceBannerItemBinding((FrameLayout) rootView, raceBtnDetails, raceBtnTicket,
          raceCardButtonsLayout, raceCardFullSchedule, raceCardParentLayout, raceCardTimingLayout,
          raceItemBackgroundImage, raceItemBroadcasterLogo, raceItemName, raceItemStatusLabel,
          raceItemTiming, spaceBtnBetween, spaceButtonsAbove, spaceEventLogoBelow, spaceTimingRight);
    }
    // Converts the id to a name such as "com.cybemex.indycar:id/race_btn_ticket" for the message
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw ends every failing path, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
