/*
 * Binds the custom_launcher_news_action_bar layout: a LinearLayout root holding a TextView and two
 * RelativeLayouts. inflate builds the tree and passes its root to bind. bind looks up the three
 * child views by id and stores the root itself as customStandingsActionBarView, so that field and
 * getRoot return one object. The first child it cannot find ends the process with a
 * NullPointerException naming that id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class CustomLauncherNewsActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarLauncherScreenTitle;

  @NonNull
  public final RelativeLayout backArrow;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout customStandingsActionBarView;

  @NonNull
  public final RelativeLayout icShare;

  private CustomLauncherNewsActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarLauncherScreenTitle, @NonNull RelativeLayout backArrow,
      @NonNull LinearLayout customStandingsActionBarView, @NonNull RelativeLayout icShare) {
    this.rootView = rootView;
    this.actionBarLauncherScreenTitle = actionBarLauncherScreenTitle;
    this.backArrow = backArrow;
    this.customStandingsActionBarView = customStandingsActionBarView;
    this.icShare = icShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLauncherNewsActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLauncherNewsActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only shapes the layout params; the addView below
    // attaches when asked, and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.custom_launcher_news_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLauncherNewsActionBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Lookups run title, back_arrow, ic_share; the root assignment sits between the second and
    // third and leaves id untouched.
    missingId: {
      id = R.id.action_bar_launcher_screen_title;
      TextView actionBarLauncherScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLauncherScreenTitle == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      RelativeLayout backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // A direct cast with no null check, since the root is the view that was passed in; a root of
      // another type throws ClassCastException here, before ic_share is looked up.
      LinearLayout customStandingsActionBarView = (LinearLayout) rootView;

      id = R.id.ic_share;
      RelativeLayout icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      return new CustomLauncherNewsActionBarBinding((LinearLayout) rootView,
          actionBarLauncherScreenTitle, backArrow, customStandingsActionBarView, icShare);
    }
    // Example: if the title and back_arrow exist but ic_share does not, id was last set to
    // R.id.ic_share, so the message names ic_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
