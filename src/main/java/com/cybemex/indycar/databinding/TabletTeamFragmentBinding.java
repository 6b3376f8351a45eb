/*
 * Holds typed references to the views of the tablet_team_fragment layout, whose root is a
 * FrameLayout. Callers get an instance from inflate, which inflates the layout and hands its root
 * to bind, or they call bind on a view tree they already have. bind looks up each of eleven
 * required child ids in a fixed order. It then either builds the object through the private
 * constructor or throws, naming the first id it could not find. Every field is final and set once,
 * so an instance stays tied to the one view tree it was bound to.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.FullHeightGridView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class TabletTeamFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout innerContentFrame;

  @NonNull
  public final FullHeightGridView mediaGrid;

  @NonNull
  public final ScrollView rightSideContentScroll;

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
   * Private, so bind is the only code that creates instances; it receives views that bind has
   * already checked for null and only stores them.
   */
  private TabletTeamFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout innerContentFrame, @NonNull FullHeightGridView mediaGrid,
      @NonNull ScrollView rightSideContentScroll, @NonNull WebView teamDescription,
      @NonNull LinearLayout teamDrivers, @NonNull TypefacedTextView teamErrorDescription,
      @NonNull CloudinaryImageView teamLogo, @NonNull TypefacedTextView teamName,
      @NonNull TypefacedTextView teamNoDriversMessage, @NonNull ProgressBar teamProgressBar,
      @NonNull TypefacedTextView teamRefreshBtn) {
    this.rootView = rootView;
    this.innerContentFrame = innerContentFrame;
    this.mediaGrid = mediaGrid;
    this.rightSideContentScroll = rightSideContentScroll;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes are not turned into layout
   * parameters, and the caller must place getRoot() itself.
   */
  @NonNull
  public static TabletTeamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabletTeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the parent still supplies layout parameters
    // while the inflater returns the layout's own root rather than parent; bind needs that root.
    View root = inflater.inflate(R.layout.tablet_team_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabletTeamFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, and the error message below reads it.
    int id;
    // Labeled block: the first lookup that returns null breaks out at once, so later ids are never
    // checked and only the first missing one in this order is reported.
    missingId: {
      id = R.id.inner_content_frame;
      FrameLayout innerContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (innerContentFrame == null) {
        break missingId;
      }

      id = R.id.media_grid;
      FullHeightGridView mediaGrid = ViewBindings.findChildViewById(rootView, id);
      if (mediaGrid == null) {
        break missingId;
      }

      id = R.id.right_side_content_scroll;
      ScrollView rightSideContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (rightSideContentScroll == null) {
        break missingId;
      }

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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout, for example when bind is given another layout's root.
      return new TabletTeamFragmentBinding((FrameLayout) rootView, innerContentFrame, mediaGrid,
          rightSideContentScroll, teamDescription, teamDrivers, teamErrorDescription, teamLogo,
          teamName, teamNoDriversMessage, teamProgressBar, teamRefreshBtn);
    }
    // Example: if inner_content_frame is found but media_grid is not, id still holds
    // R.id.media_grid, so the message ends with the package-qualified name ending in
    // id/media_grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
