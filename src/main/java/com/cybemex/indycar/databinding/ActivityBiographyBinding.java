/*
 * Wraps the inflated activity_biography layout and holds a typed reference to each of its fourteen
 * child views plus the root. The inflate overloads create the view tree and pass it to bind, which
 * looks up each id in turn and either builds the binding or throws with the name of the first id
 * it could not find. Callers use getRoot as the content view and then the public fields.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cybemex.indycar.R;

/**
 * Binding for activity_biography, the driver biography screen, in the form of the other committed
 * binding classes: every bound child is required and the root is a CoordinatorLayout.
 */
public final class ActivityBiographyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to CoordinatorLayout, so the layout's
   * root must be that type or bind throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView carIllustration;

  @NonNull
  public final ImageView country;

  @NonNull
  public final ImageView driverImage;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView engine;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final RelativeLayout favoriteLayout;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView rank;

  /**
   * This id and viewPager's are camelCase in the layout, unlike the snake_case ids of the other
   * views, so their R.id names equal the field names.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityBiographyBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ImageView carIllustration, @NonNull ImageView country,
      @NonNull ImageView driverImage, @NonNull TextView driverName, @NonNull ImageView engine,
      @NonNull ImageView facebook, @NonNull RelativeLayout favoriteLayout,
      @NonNull ImageView instagram, @NonNull ImageView rank, @NonNull TabLayout tabLayout,
      @NonNull TextView teamName, @NonNull ImageView twitter, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.carIllustration = carIllustration;
    this.country = country;
    this.driverImage = driverImage;
    this.driverName = driverName;
    this.engine = engine;
    this.facebook = facebook;
    this.favoriteLayout = favoriteLayout;
    this.instagram = instagram;
    this.rank = rank;
    this.tabLayout = tabLayout;
    this.teamName = teamName;
    this.twitter = twitter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiographyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view itself, so the returned root is the
    // inflated view and not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_biography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiographyBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the view that was missing.
    int id;
    // Any break jumps past the return to the throw below; lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.back;
      // Returns null when no view with this id exists under the root; the result is typed by the
      // variable it is assigned to.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.car_illustration;
      ImageView carIllustration = ViewBindings.findChildViewById(rootView, id);
      if (carIllustration == null) {
        break missingId;
      }

      id = R.id.country;
      ImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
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

      id = R.id.engine;
      ImageView engine = ViewBindings.findChildViewById(rootView, id);
      if (engine == null) {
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

      id = R.id.rank;
      ImageView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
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

      // Every lookup succeeded. The argument order must match the constructor's parameter order:
      // most are ImageViews, so a swap would still compile but bind the wrong views.
      return new ActivityBiographyBinding((CoordinatorLayout) rootView, back, carIllustration,
          country, driverImage, driverName, engine, facebook, favoriteLayout, instagram, rank,
          tabLayout, teamName, twitter, viewPager);
    }
    // getResourceName gives the full name, for example "com.cybemex.indycar:id/rank" when rank was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required id fails here with the view's name, not later through a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
