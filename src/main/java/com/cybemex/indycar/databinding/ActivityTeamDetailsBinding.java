/*
 * Binds the views of the team details layout to typed fields, so callers can reach them without
 * looking them up again. Both inflate overloads lead into bind, and bind can also be called on a
 * view that was inflated elsewhere. bind looks up each of the eighteen required child views by id,
 * in a fixed order. Only when all are found does it pass them, with the root cast to
 * CoordinatorLayout, to the private constructor, so every final field is set once and is non-null.
 * If any child is absent, it throws instead of returning a partly filled binding.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cybemex.indycar.R;

/**
 * The constructor is private, so instances come only from bind. The binding holds references into
 * one inflated hierarchy and keeps no other state.
 */
public final class ActivityTeamDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout
   * rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView carIllustration;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView driverImage;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final LinearLayout driverNameLayout;

  @NonNull
  public final ImageView engine;

  @NonNull
  public final ImageView engineType;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final RelativeLayout socialMediaLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views that bind has already checked for null and stores them as given; it does no
   * lookups itself. Adding a view means adding a parameter here and a matching lookup in bind.
   */
  private ActivityTeamDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull ImageView carIllustration, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout contentFrame, @NonNull ImageView driverImage,
      @NonNull TextView driverName, @NonNull LinearLayout driverNameLayout,
      @NonNull ImageView engine, @NonNull ImageView engineType, @NonNull ImageView facebook, @NonNull RelativeLayout favoriteLayout,
      @NonNull ImageView instagram,@NonNull RelativeLayout socialMediaLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ImageView twitter, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.carIllustration = carIllustration;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.driverImage = driverImage;
    this.driverName = driverName;
    this.driverNameLayout = driverNameLayout;
    this.engine = engine;
    this.engineType = engineType;
    this.facebook = facebook;
    this.favoriteLayout = favoriteLayout;
    this.instagram = instagram;
    this.socialMediaLayout = socialMediaLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.twitter = twitter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root's layout
   * attributes are not resolved against any parent.
   */
  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets the inflater build layout params for the root. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout that lacks a required view throws even though its
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id is assigned before
    // each lookup, so after a break it still holds the id that was not found. For example, if back
    // is absent, id stays R.id.back and the message names that resource.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. A view of another type under that id makes the assignment throw
      // ClassCastException instead of being treated as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.car_illustration;
      ImageView carIllustration = ViewBindings.findChildViewById(rootView, id);
      if (carIllustration == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.driver_image;
      ImageView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_name_layout;
      LinearLayout driverNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverNameLayout == null) {
        break missingId;
      }

      id = R.id.engine;
      ImageView engine = ViewBindings.findChildViewById(rootView, id);
      if (engine == null) {
        break missingId;
      }

      id = R.id.engineType;
      ImageView engineType = ViewBindings.findChildViewById(rootView, id);
      if (engineType == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.social_media_layout;
      RelativeLayout socialMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The arguments must follow the
      // constructor's parameter order: many are ImageViews, so swapping two would still compile
      // but bind the wrong views.
      return new ActivityTeamDetailsBinding((CoordinatorLayout) rootView, appBarLayout, back,
          carIllustration, collapsingToolbar, contentFrame, driverImage, driverName,
          driverNameLayout, engine, engineType, facebook,favoriteLayout, instagram,
          socialMediaLayout, tabLayout, toolbar, twitter, viewPager);
    }
    // Reached only through a break. getResourceName turns the last assigned id into its full name,
    // in the form package:id/entry, so the message tells which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
