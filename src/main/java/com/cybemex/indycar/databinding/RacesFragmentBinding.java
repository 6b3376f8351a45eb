/*
 * Binds the races screen layout. Its CoordinatorLayout root holds an app bar with a collapsing
 * toolbar, banner images, race name and time labels, and a countdown timer. It also holds details
 * and tickets buttons, an error text and a refresh control, two separators, and a TabLayout
 * alongside a ViewPager2. inflate inflates races_fragment and hands it to bind, or callers bind an
 * existing view themselves. bind resolves all nineteen children by id in a fixed order and throws
 * naming the first missing one, so every field of a returned instance is non-null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.home.RaceTimerView;

public final class RacesFragmentBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root; getRoot returns it typed, so no cast is needed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as ImageView although named as a layout; bind looks it up with that type.
   */
  @NonNull
  public final ImageView bannerLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final Button raceBtnDetails;

  @NonNull
  public final Button raceBtnTickets;

  /**
   * A RaceTimerView; bind finds it like any other child and sets no state on it.
   */
  @NonNull
  public final RaceTimerView raceCountdownTimer;

  @NonNull
  public final LinearLayout raceTimeLayout;

  @NonNull
  public final TextView scheduleBannerNextRaceLabel;

  @NonNull
  public final ImageView scheduleBannerPeacockLogo;

  @NonNull
  public final ImageView scheduleBannerRaceLogo;

  @NonNull
  public final TextView scheduleBannerRaceName;

  @NonNull
  public final TextView scheduleBannerRaceTime;

  @NonNull
  public final TypefacedTextView scheduleErrorDescription;

  /**
   * A LinearLayout, not a Button, so code using it gets only LinearLayout methods.
   */
  @NonNull
  public final LinearLayout scheduleRefreshBtn;

  /**
   * Declared as plain View, so no subtype is assumed for either separator.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Like every field here, it is set once in the constructor and never replaced.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: instances are made only by bind, after all nineteen lookups have returned non-null
   * views.
   */
  private RacesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bannerLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView logo1,
      @NonNull Button raceBtnDetails, @NonNull Button raceBtnTickets,
      @NonNull RaceTimerView raceCountdownTimer, @NonNull LinearLayout raceTimeLayout,
      @NonNull TextView scheduleBannerNextRaceLabel, @NonNull ImageView scheduleBannerPeacockLogo,
      @NonNull ImageView scheduleBannerRaceLogo, @NonNull TextView scheduleBannerRaceName,
      @NonNull TextView scheduleBannerRaceTime, @NonNull TypefacedTextView scheduleErrorDescription,
      @NonNull LinearLayout scheduleRefreshBtn, @NonNull View separator1, @NonNull View separator2,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerLayout = bannerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.logo1 = logo1;
    this.raceBtnDetails = raceBtnDetails;
    this.raceBtnTickets = raceBtnTickets;
    this.raceCountdownTimer = raceCountdownTimer;
    this.raceTimeLayout = raceTimeLayout;
    this.scheduleBannerNextRaceLabel = scheduleBannerNextRaceLabel;
    this.scheduleBannerPeacockLogo = scheduleBannerPeacockLogo;
    this.scheduleBannerRaceLogo = scheduleBannerRaceLogo;
    this.scheduleBannerRaceName = scheduleBannerRaceName;
    this.scheduleBannerRaceTime = scheduleBannerRaceTime;
    this.scheduleErrorDescription = scheduleErrorDescription;
    this.scheduleRefreshBtn = scheduleRefreshBtn;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RacesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RacesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false makes the inflater build layout params from
    // parent and return the root itself. addView then attaches the root only when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.races_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RacesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break out of this labeled block leaves id equal
    // to the first missing view's id, and later lookups are skipped. For example, if the layout
    // lacks separator_2, the first sixteen lookups succeed and the exception names separator_2.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ImageView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.logo_1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.race_btn_details;
      Button raceBtnDetails = ViewBindings.findChildViewById(rootView, id);
      if (raceBtnDetails == null) {
        break missingId;
      }

      id = R.id.race_btn_tickets;
      Button raceBtnTickets = ViewBindings.findChildViewById(rootView, id);
      if (raceBtnTickets == null) {
        break missingId;
      }

      id = R.id.race_countdown_timer;
      // The result is assigned as RaceTimerView, so a view of another type under this id fails
      // with ClassCastException rather than yielding null.
      RaceTimerView raceCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (raceCountdownTimer == null) {
        break missingId;
      }

      id = R.id.race_time_layout;
      LinearLayout raceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (raceTimeLayout == null) {
        break missingId;
      }

      id = R.id.schedule_banner_next_race_label;
      TextView scheduleBannerNextRaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBannerNextRaceLabel == null) {
        break missingId;
      }

      id = R.id.schedule_banner_peacock_logo;
      ImageView scheduleBannerPeacockLogo = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBannerPeacockLogo == null) {
        break missingId;
      }

      id = R.id.schedule_banner_race_logo;
      ImageView scheduleBannerRaceLogo = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBannerRaceLogo == null) {
        break missingId;
      }

      id = R.id.schedule_banner_race_name;
      TextView scheduleBannerRaceName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBannerRaceName == null) {
        break missingId;
      }

      id = R.id.schedule_banner_race_time;
      TextView scheduleBannerRaceTime = ViewBindings.findChildViewById(rootView, id);
      if (scheduleBannerRaceTime == null) {
        break missingId;
      }

      id = R.id.schedule_error_description;
      TypefacedTextView scheduleErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (scheduleErrorDescription == null) {
        break missingId;
      }

      id = R.id.schedule_refresh_btn;
      LinearLayout scheduleRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRefreshBtn == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if all nineteen views were found; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new RacesFragmentBinding((CoordinatorLayout) rootView, appBarLayout, bannerLayout,
          collapsingToolbar, logo1, raceBtnDetails, raceBtnTickets, raceCountdownTimer,
          raceTimeLayout, scheduleBannerNextRaceLabel, scheduleBannerPeacockLogo,
          scheduleBannerRaceLogo, scheduleBannerRaceName, scheduleBannerRaceTime,
          scheduleErrorDescription, scheduleRefreshBtn, separator1, separator2, tabLayout,
          viewPager);
    }
    // getResourceName maps the id back to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
