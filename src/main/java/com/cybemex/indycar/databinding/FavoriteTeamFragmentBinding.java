/*
 * Binds the favorite_team_fragment layout, looking up twelve child views by ID under a root of
 * plain View type. Unlike the required-view bindings here, bind never throws for an absent child:
 * each lookup may yield null and that field simply stays null. Callers must therefore null-check
 * every field before using it. inflate creates the tree without attaching it, optionally adds it
 * to the parent, and delegates to bind.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class FavoriteTeamFragmentBinding implements ViewBinding {
  /**
   * The root is typed as View rather than a concrete layout class, so bind performs no cast on it
   * and accepts any root type.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final View favoriteDivider;

  @Nullable
  public final FrameLayout innerContentFrame;

  @Nullable
  public final WebView teamDescription;

  @Nullable
  public final LinearLayout teamDrivers;

  @Nullable
  public final TypefacedTextView teamErrorDescription;

  @Nullable
  public final LinearLayout teamInfoContainer;

  @Nullable
  public final LinearLayout teamListContainer;

  @Nullable
  public final CloudinaryImageView teamLogo;

  @Nullable
  public final TypefacedTextView teamName;

  @Nullable
  public final TypefacedTextView teamNoDriversMessage;

  @Nullable
  public final ProgressBar teamProgressBar;

  @Nullable
  public final TypefacedTextView teamRefreshBtn;

  /**
   * Takes the lookup results as they are; any argument after rootView may be null.
   */
  private FavoriteTeamFragmentBinding(@NonNull View rootView, @Nullable View favoriteDivider,
      @Nullable FrameLayout innerContentFrame, @Nullable WebView teamDescription,
      @Nullable LinearLayout teamDrivers, @Nullable TypefacedTextView teamErrorDescription,
      @Nullable LinearLayout teamInfoContainer, @Nullable LinearLayout teamListContainer,
      @Nullable CloudinaryImageView teamLogo, @Nullable TypefacedTextView teamName,
      @Nullable TypefacedTextView teamNoDriversMessage, @Nullable ProgressBar teamProgressBar,
      @Nullable TypefacedTextView teamRefreshBtn) {
    this.rootView = rootView;
    this.favoriteDivider = favoriteDivider;
    this.innerContentFrame = innerContentFrame;
    this.teamDescription = teamDescription;
    this.teamDrivers = teamDrivers;
    this.teamErrorDescription = teamErrorDescription;
    this.teamInfoContainer = teamInfoContainer;
    this.teamListContainer = teamListContainer;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.teamNoDriversMessage = teamNoDriversMessage;
    this.teamProgressBar = teamProgressBar;
    this.teamRefreshBtn = teamRefreshBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteTeamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteTeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToParent false yields layout params from that
    // parent without adding the root to it.
    View root = inflater.inflate(R.layout.favorite_team_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteTeamFragmentBinding bind(@NonNull View rootView) {
    // Every child view here is optional; a missing one stays null.
    View favoriteDivider = ViewBindings.findChildViewById(rootView, R.id.favorite_divider);
    // findChildViewById's generic result is cast to the declared type. A view under this ID of a
    // different class therefore fails with ClassCastException rather than becoming null.
    FrameLayout innerContentFrame = ViewBindings.findChildViewById(rootView, R.id.inner_content_frame);
    WebView teamDescription = ViewBindings.findChildViewById(rootView, R.id.team_description);
    LinearLayout teamDrivers = ViewBindings.findChildViewById(rootView, R.id.team_drivers);
    TypefacedTextView teamErrorDescription = ViewBindings.findChildViewById(rootView,
        R.id.team_error_description);
    LinearLayout teamInfoContainer = ViewBindings.findChildViewById(rootView, R.id.team_info_container);
    LinearLayout teamListContainer = ViewBindings.findChildViewById(rootView, R.id.team_list_container);
    // teamLogo uses the project's custom image view type, so the view under team_logo must be that
    // class or a subclass.
    CloudinaryImageView teamLogo = ViewBindings.findChildViewById(rootView, R.id.team_logo);
    TypefacedTextView teamName = ViewBindings.findChildViewById(rootView, R.id.team_name);
    TypefacedTextView teamNoDriversMessage = ViewBindings.findChildViewById(rootView,
        R.id.team_no_drivers_message);
    ProgressBar teamProgressBar = ViewBindings.findChildViewById(rootView, R.id.team_progress_bar);
    TypefacedTextView teamRefreshBtn = ViewBindings.findChildViewById(rootView, R.id.team_refresh_btn);

    // Arguments follow the field declaration order. Several arguments share a type
    // (TypefacedTextView, LinearLayout), so swapping them would still compile but would bind views
    // to the wrong fields.
    return new FavoriteTeamFragmentBinding(rootView, favoriteDivider, innerContentFrame,
        teamDescription, teamDrivers, teamErrorDescription, teamInfoContainer, teamListContainer,
        teamLogo, teamName, teamNoDriversMessage, teamProgressBar, teamRefreshBtn);
  }
}
