/*
 * Gives typed access to the views of one item of the home banner pager, such as its background,
 * navigation arrows, race texts and two buttons. The inflate overloads inflate the item layout and
 * pass the root to bind; bind can also be used on a tree that was inflated elsewhere. Every view
 * here is required: bind checks twelve ids in declaration order and throws on the first one that
 * is missing, so a successful binding never holds a null field. The root is a ConstraintLayout,
 * and getRoot returns it with that type.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class HomeBannerPagerItemBinding implements ViewBinding {
  /**
   * Stored as the ConstraintLayout cast performed in bind, which is why getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerBackground;

  @NonNull
  public final ImageView bannerPagerBackBtn;

  @NonNull
  public final ImageView bannerPagerForwardBtn;

  /**
   * A nested ConstraintLayout found below the root, distinct from rootView; bannerPagerRaceItem is
   * another such container.
   */
  @NonNull
  public final ConstraintLayout bannerPagerItemViewFullSchedule;

  @NonNull
  public final ImageView bannerPagerRaceBroadcastLogo;

  @NonNull
  public final Button bannerPagerRaceBtnDetails;

  @NonNull
  public final Button bannerPagerRaceBtnTickets;

  @NonNull
  public final TextView bannerPagerRaceGreenFlag;

  @NonNull
  public final ConstraintLayout bannerPagerRaceItem;

  @NonNull
  public final TextView bannerPagerRaceStatus;

  @NonNull
  public final TextView bannerPagerRaceTitle;

  @NonNull
  public final TextView bannerPagerViewAllSchedule;

  private HomeBannerPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerBackground, @NonNull ImageView bannerPagerBackBtn,
      @NonNull ImageView bannerPagerForwardBtn,
      @NonNull ConstraintLayout bannerPagerItemViewFullSchedule,
      @NonNull ImageView bannerPagerRaceBroadcastLogo, @NonNull Button bannerPagerRaceBtnDetails,
      @NonNull Button bannerPagerRaceBtnTickets, @NonNull TextView bannerPagerRaceGreenFlag,
      @NonNull ConstraintLayout bannerPagerRaceItem, @NonNull TextView bannerPagerRaceStatus,
      @NonNull TextView bannerPagerRaceTitle, @NonNull TextView bannerPagerViewAllSchedule) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.bannerPagerBackBtn = bannerPagerBackBtn;
    this.bannerPagerForwardBtn = bannerPagerForwardBtn;
    this.bannerPagerItemViewFullSchedule = bannerPagerItemViewFullSchedule;
    this.bannerPagerRaceBroadcastLogo = bannerPagerRaceBroadcastLogo;
    this.bannerPagerRaceBtnDetails = bannerPagerRaceBtnDetails;
    this.bannerPagerRaceBtnTickets = bannerPagerRaceBtnTickets;
    this.bannerPagerRaceGreenFlag = bannerPagerRaceGreenFlag;
    this.bannerPagerRaceItem = bannerPagerRaceItem;
    this.bannerPagerRaceStatus = bannerPagerRaceStatus;
    this.bannerPagerRaceTitle = bannerPagerRaceTitle;
    this.bannerPagerViewAllSchedule = bannerPagerViewAllSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater because with attaching it returns the parent, and
    // bind must receive the item root.
    View root = inflater.inflate(R.layout.home_banner_pager_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerPagerItemBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id set to the view that was looked for, so the throw
    // below can name it.
    missingId: {
      id = R.id.banner_background;
      ImageView bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.banner_pager_back_btn;
      ImageView bannerPagerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerBackBtn == null) {
        break missingId;
      }

      id = R.id.banner_pager_forward_btn;
      ImageView bannerPagerForwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerForwardBtn == null) {
        break missingId;
      }

      // The lookup searches the whole subtree under rootView, so this view may sit at any depth
      // inside the item.
      id = R.id.banner_pager_item_view_full_schedule;
      ConstraintLayout bannerPagerItemViewFullSchedule = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerItemViewFullSchedule == null) {
        break missingId;
      }

      id = R.id.banner_pager_race_broadcast_logo;
      ImageView bannerPagerRaceBroadcastLogo = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerRaceBroadcastLogo == null) {
        break missingId;
      }

      id = R.id.banner_pager_race_btn_details;
      Button bannerPagerRaceBtnDetails = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerRaceBtnDetails == null) {
        break missingId;
      }

      id = R.id.banner_pager_race_btn_tickets;
      Button bannerPagerRaceBtnTickets = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerRaceBtnTickets == null) {
        break missingId;
      }

      id = R.id.banner_pager_race_green_flag;
      TextView bannerPagerRaceGreenFlag = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerRaceGreenFlag == null) {
        break missingId;
      }

      id = R.id.banner_pager_race_item;
      ConstraintLayout bannerPagerRaceItem = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerRaceItem == null) {
        break missingId;
      }

      id = R.id.banner_pager_race_status;
      TextView bannerPagerRaceStatus = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerRaceStatus == null) {
        break missingId;
      }

      id = R.id.banner_pager_race_title;
      TextView bannerPagerRaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerRaceTitle == null) {
        break missingId;
      }

      id = R.id.banner_pager_view_all_schedule;
      TextView bannerPagerViewAllSchedule = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerViewAllSchedule == null) {
        break missingId;
      }

      // The constructor runs only after all twelve checks pass; a root of another type makes the
      // cast throw ClassCastException.
      return new HomeBannerPagerItemBinding((ConstraintLayout) rootView, bannerBackground,
          bannerPagerBackBtn, bannerPagerForwardBtn, bannerPagerItemViewFullSchedule,
          bannerPagerRaceBroadcastLogo, bannerPagerRaceBtnDetails, bannerPagerRaceBtnTickets,
          bannerPagerRaceGreenFlag, bannerPagerRaceItem, bannerPagerRaceStatus, bannerPagerRaceTitle,
          bannerPagerViewAllSchedule);
    }
    // For example, a layout without the tickets button stops at that check, id equals
    // R.id.banner_pager_race_btn_tickets, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
