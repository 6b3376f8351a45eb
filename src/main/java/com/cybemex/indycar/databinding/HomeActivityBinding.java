/*
 * Wraps the home_activity layout, and unlike the other bindings it mixes required and optional
 * views. Nine views are required: the content frame, the drawer layout, the left drawer, the
 * launcher content frame, the expandable navigation list and the four race-header views. bind
 * breaks out with a NullPointerException if any of these is absent. The other fourteen lookups,
 * such as the toolbars, the bottom navigation, the tab layout and the border lines, are stored as
 * they come back, possibly null, with no check. The root is never cast, so any view type can be
 * the root. inflate follows the same inflate, optionally attach, then bind sequence as the other
 * bindings.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class HomeActivityBinding implements ViewBinding {
  /**
   * Holds the bound root and is what getRoot returns; bind passes the same argument for this field
   * and for the public rootView field.
   */
  @NonNull
  private final View rootView_;

  @Nullable
  public final FrameLayout activityAudioPlayerFragment;

  @Nullable
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout contentFrame;

  @Nullable
  public final FrameLayout fullScreenViewContainer;

  @NonNull
  public final DrawerLayout homeDrawerLayout;

  @Nullable
  public final Toolbar homeIndycarToolbar;

  @NonNull
  public final LinearLayout homeLeftDrawer;

  @Nullable
  public final Toolbar homeToolbar;

  @Nullable
  public final ImageView imageLogo;

  @Nullable
  public final ImageView indycarLogoImage;

  @Nullable
  public final LinearLayout lImageLogo;

  /**
   * This field is typed as plain View, so any view type with this id is accepted, and only its
   * presence is checked.
   */
  @NonNull
  public final View launcherContentFrame;

  @Nullable
  public final FrameLayout launcherContentInnerFrame;

  @NonNull
  public final ExpandableListView navigationItems;

  @NonNull
  public final RelativeLayout navigationRaceBlock;

  @NonNull
  public final TypefacedTextView navigationRaceInfo;

  @NonNull
  public final CloudinaryImageView navigationRaceLogo;

  @NonNull
  public final TypefacedTextView navigationRaceName;

  @Nullable
  public final RelativeLayout rToolbar;

  @Nullable
  public final RelativeLayout rToolbara;

  /**
   * This holds the same object as rootView_, because bind passes its one argument twice; it gives
   * public field access to the root alongside getRoot().
   */
  @NonNull
  public final View rootView;

  @Nullable
  public final TabLayout tabLayout1;

  @Nullable
  public final View vBorderLine;

  @Nullable
  public final View vBorderLine2;

  private HomeActivityBinding(@NonNull View rootView_,
      @Nullable FrameLayout activityAudioPlayerFragment,
      @Nullable BottomNavigationView bottomNavigationView, @NonNull FrameLayout contentFrame,
      @Nullable FrameLayout fullScreenViewContainer, @NonNull DrawerLayout homeDrawerLayout,
      @Nullable Toolbar homeIndycarToolbar, @NonNull LinearLayout homeLeftDrawer,
      @Nullable Toolbar homeToolbar, @Nullable ImageView imageLogo, @Nullable ImageView indycarLogoImage,
      @Nullable LinearLayout lImageLogo, @NonNull View launcherContentFrame,
      @Nullable FrameLayout launcherContentInnerFrame, @NonNull ExpandableListView navigationItems,
      @NonNull RelativeLayout navigationRaceBlock, @NonNull TypefacedTextView navigationRaceInfo,
      @NonNull CloudinaryImageView navigationRaceLogo, @NonNull TypefacedTextView navigationRaceName,
      @Nullable RelativeLayout rToolbar, @Nullable RelativeLayout rToolbara, @NonNull View rootView,
      @Nullable TabLayout tabLayout1, @Nullable View vBorderLine, @Nullable View vBorderLine2) {
    this.rootView_ = rootView_;
    this.activityAudioPlayerFragment = activityAudioPlayerFragment;
    this.bottomNavigationView = bottomNavigationView;
    this.contentFrame = contentFrame;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.homeDrawerLayout = homeDrawerLayout;
    this.homeIndycarToolbar = homeIndycarToolbar;
    this.homeLeftDrawer = homeLeftDrawer;
    this.homeToolbar = homeToolbar;
    this.imageLogo = imageLogo;
    this.indycarLogoImage = indycarLogoImage;
    this.lImageLogo = lImageLogo;
    this.launcherContentFrame = launcherContentFrame;
    this.launcherContentInnerFrame = launcherContentInnerFrame;
    this.navigationItems = navigationItems;
    this.navigationRaceBlock = navigationRaceBlock;
    this.navigationRaceInfo = navigationRaceInfo;
    this.navigationRaceLogo = navigationRaceLogo;
    this.navigationRaceName = navigationRaceName;
    this.rToolbar = rToolbar;
    this.rToolbara = rToolbara;
    this.rootView = rootView;
    this.tabLayout1 = tabLayout1;
    this.vBorderLine = vBorderLine;
    this.vBorderLine2 = vBorderLine2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView_;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the call return the activity root rather than the parent, and bind binds to
    // whatever that root is.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    // Attaching needs a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view; the other views are optional.
    int id;
    missingId: {
      // Optional lookups still overwrite id, but they never break, so a later break always happens
      // right after a required id is assigned, and the message names that required view.
      id = R.id.activity_audio_player_fragment;
      FrameLayout activityAudioPlayerFragment = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);

      // A required lookup; for example, if content_frame is missing, the block exits here, and the
      // message names content_frame, even though bottomNavigationView was searched just before.
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.full_screen_view_container;
      FrameLayout fullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_drawer_layout;
      DrawerLayout homeDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayout == null) {
        break missingId;
      }

      id = R.id.home_indycar_toolbar;
      Toolbar homeIndycarToolbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.home_left_drawer;
      LinearLayout homeLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (homeLeftDrawer == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.indycar_logo_image;
      ImageView indycarLogoImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.l_imageLogo;
      LinearLayout lImageLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.launcher_content_frame;
      View launcherContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (launcherContentFrame == null) {
        break missingId;
      }

      id = R.id.launcher_content_inner_frame;
      FrameLayout launcherContentInnerFrame = ViewBindings.findChildViewById(rootView, id);

      // Each of the next five lookups (the list and the four race-header views) is required, and
      // they are checked in this order, so only the first one missing among them is reported.
      id = R.id.navigation_items;
      ExpandableListView navigationItems = ViewBindings.findChildViewById(rootView, id);
      if (navigationItems == null) {
        break missingId;
      }

      id = R.id.navigation_race_block;
      RelativeLayout navigationRaceBlock = ViewBindings.findChildViewById(rootView, id);
      if (navigationRaceBlock == null) {
        break missingId;
      }

      id = R.id.navigation_race_info;
      TypefacedTextView navigationRaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (navigationRaceInfo == null) {
        break missingId;
      }

      id = R.id.navigation_race_logo;
      CloudinaryImageView navigationRaceLogo = ViewBindings.findChildViewById(rootView, id);
      if (navigationRaceLogo == null) {
        break missingId;
      }

      id = R.id.navigation_race_name;
      TypefacedTextView navigationRaceName = ViewBindings.findChildViewById(rootView, id);
      if (navigationRaceName == null) {
        break missingId;
      }

      // From here to the end, every lookup is optional; once navigation_race_name has been found,
      // bind can no longer throw a missing-view exception.
      id = R.id.r_toolbar;
      RelativeLayout rToolbar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.r_toolbara;
      RelativeLayout rToolbara = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tabLayout1;
      TabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_border_line;
      View vBorderLine = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_border_line2;
      View vBorderLine2 = ViewBindings.findChildViewById(rootView, id);

      // rootView is passed both as the first argument, stored in rootView_, and as the later
      // rootView argument, so the two fields always refer to one object.
      return new HomeActivityBinding(rootView, activityAudioPlayerFragment, bottomNavigationView,
          contentFrame, fullScreenViewContainer, homeDrawerLayout, homeIndycarToolbar, homeLeftDrawer,
          homeToolbar, imageLogo, indycarLogoImage, lImageLogo, launcherContentFrame,
          launcherContentInnerFrame, navigationItems, navigationRaceBlock, navigationRaceInfo,
          navigationRaceLogo, navigationRaceName, rToolbar, rToolbara, rootView, tabLayout1,
          vBorderLine, vBorderLine2);
    }
    // This is reached only from a required check, so id is one of the nine required ids, never an
    // optional one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
