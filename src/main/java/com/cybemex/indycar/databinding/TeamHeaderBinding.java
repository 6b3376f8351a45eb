/*
 * Holds typed references to the team_header layout: a LinearLayout root and eight required
 * children. These use the same ids and view types as the matching fields of
 * TabletTeamFragmentBinding. inflate inflates the layout and passes its root to bind, and bind can
 * also be called on a tree that is already inflated. Either way, bind checks every id before any
 * instance exists, so a constructed binding never holds a null field.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class TeamHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView teamDescription;

  @NonNull
  public final LinearLayout teamDrivers;

  @NonNull
  public final TypefacedTextView teamErrorDescription;

  @NonNull
  public final CloudinaryImageView teamLogo;

  @NonNull
  public final TypefacedTextView teamName;

  @NonNull
  public final TypefacedTextView teamNoDriversMessage;

  @NonNull
  public final ProgressBar teamProgressBar;

  @NonNull
  public final TypefacedTextView teamRefreshBtn;

  /**
   * Private and called only from bind once all eight children have been found; it just stores
   * them.
   */
  private TeamHeaderBinding(@NonNull LinearLayout rootView, @NonNull WebView teamDescription,
      @NonNull LinearLayout teamDrivers, @NonNull TypefacedTextView teamErrorDescription,
      @NonNull CloudinaryImageView teamLogo, @NonNull TypefacedTextView teamName,
      @NonNull TypefacedTextView teamNoDriversMessage, @NonNull ProgressBar teamProgressBar,
      @NonNull TypefacedTextView teamRefreshBtn) {
    this.rootView = rootView;
    this.teamDescription = teamDescription;
    this.teamDrivers = teamDrivers;
    this.teamErrorDescription = teamErrorDescription;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.teamNoDriversMessage = teamNoDriversMessage;
    this.teamProgressBar = teamProgressBar;
    this.teamRefreshBtn = teamRefreshBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so bind receives the header root and not parent; the manual addView
    // that follows throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out immediately, so the order below decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.team_description;
      WebView teamDescription = ViewBindings.findChildViewById(rootView, id);
      if (teamDescription == null) {
        break missingId;
      }

      id = R.id.team_drivers;
      LinearLayout teamDrivers = ViewBindings.findChildViewById(rootView, id);
      if (teamDrivers == null) {
        break missingId;
      }

      id = R.id.team_error_description;
      TypefacedTextView teamErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (teamErrorDescription == null) {
        break missingId;
      }

      id = R.id.team_logo;
      CloudinaryImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      TypefacedTextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_no_drivers_message;
      TypefacedTextView teamNoDriversMessage = ViewBindings.findChildViewById(rootView, id);
      if (teamNoDriversMessage == null) {
        break missingId;
      }

      id = R.id.team_progress_bar;
      ProgressBar teamProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (teamProgressBar == null) {
        break missingId;
      }

      id = R.id.team_refresh_btn;
      TypefacedTextView teamRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (teamRefreshBtn == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; a rootView that is not a LinearLayout throws
      // ClassCastException here.
      return new TeamHeaderBinding((LinearLayout) rootView, teamDescription, teamDrivers,
          teamErrorDescription, teamLogo, teamName, teamNoDriversMessage, teamProgressBar,
          teamRefreshBtn);
    }
    // Example: if team_logo is absent, the checks of team_description, team_drivers and
    // team_error_description have passed, id holds R.id.team_logo, and the message ends with
    // id/team_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
