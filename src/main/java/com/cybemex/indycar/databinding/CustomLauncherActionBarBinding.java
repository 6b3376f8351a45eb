/*
 * Binds the custom_launcher_action_bar layout: a RelativeLayout root with two required TextViews.
 * inflate builds the tree and hands its root to bind. bind looks up the two text views by id and,
 * unlike the other views, fills customStandingsActionBarView with the root itself, so that field
 * and getRoot return the same object. A missing text view ends in a NullPointerException naming
 * its id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class CustomLauncherActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBarLauncherScreenNext;

  @NonNull
  public final TextView actionBarLauncherScreenTitle;

  /**
   * Refers to the same object as rootView: bind fills it with the root itself, so the root is
   * exposed under this name as well.
   */
  @NonNull
  public final RelativeLayout customStandingsActionBarView;

  private CustomLauncherActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBarLauncherScreenNext,
      @NonNull TextView actionBarLauncherScreenTitle,
      @NonNull RelativeLayout customStandingsActionBarView) {
    this.rootView = rootView;
    this.actionBarLauncherScreenNext = actionBarLauncherScreenNext;
    this.actionBarLauncherScreenTitle = actionBarLauncherScreenTitle;
    this.customStandingsActionBarView = customStandingsActionBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLauncherActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLauncherActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params; attaching is done by the addView
    // below, which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_launcher_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLauncherActionBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // Only the two TextViews are looked up; findChildViewById searches below the root, so it could
    // never return the root itself.
    missingId: {
      id = R.id.action_bar_launcher_screen_next;
      TextView actionBarLauncherScreenNext = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLauncherScreenNext == null) {
        break missingId;
      }

      id = R.id.action_bar_launcher_screen_title;
      TextView actionBarLauncherScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLauncherScreenTitle == null) {
        break missingId;
      }

      // No lookup or null check happens here: the root is cast directly, so this step cannot break
      // out of the block, though a root of another type throws ClassCastException.
      RelativeLayout customStandingsActionBarView = (RelativeLayout) rootView;

      return new CustomLauncherActionBarBinding((RelativeLayout) rootView,
          actionBarLauncherScreenNext, actionBarLauncherScreenTitle, customStandingsActionBarView);
    }
    // Example: if the next view is missing, id is still R.id.action_bar_launcher_screen_next, the
    // title is never looked up, and the message names the next view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
