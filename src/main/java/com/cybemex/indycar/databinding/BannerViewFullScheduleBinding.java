/*
 * Binds the schedule banner layout, whose root is a CardView, to its back and forward image views
 * and its view-all text as final fields. inflate builds the view tree from the
 * banner_view_full_schedule layout and passes it to bind. bind looks up the three required
 * children in order and either returns a binding in which none of them is null or throws a
 * NullPointerException naming the first missing id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class BannerViewFullScheduleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bannerPagerBackBtn;

  @NonNull
  public final ImageView bannerPagerForwardBtn;

  @NonNull
  public final TextView bannerPagerViewAllSchedule;

  /**
   * Private, so only bind creates instances, and only after all three lookups succeed.
   */
  private BannerViewFullScheduleBinding(@NonNull CardView rootView,
      @NonNull ImageView bannerPagerBackBtn, @NonNull ImageView bannerPagerForwardBtn,
      @NonNull TextView bannerPagerViewAllSchedule) {
    this.rootView = rootView;
    this.bannerPagerBackBtn = bannerPagerBackBtn;
    this.bannerPagerForwardBtn = bannerPagerForwardBtn;
    this.bannerPagerViewAllSchedule = bannerPagerViewAllSchedule;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewFullScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewFullScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only shapes layout params; attaching happens below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_view_full_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewFullScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block with id still naming that child,
    // skipping the constructor.
    missingId: {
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

      id = R.id.banner_pager_view_all_schedule;
      TextView bannerPagerViewAllSchedule = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerViewAllSchedule == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws a
      // ClassCastException here.
      return new BannerViewFullScheduleBinding((CardView) rootView, bannerPagerBackBtn,
          bannerPagerForwardBtn, bannerPagerViewAllSchedule);
    }
    // Reached only through a break; a banner lacking the view-all text is reported with the full
    // resource name of banner_pager_view_all_schedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
