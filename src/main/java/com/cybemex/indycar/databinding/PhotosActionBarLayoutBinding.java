/*
 * Binds the photos_action_bar_layout view tree, a LinearLayout root holding a title TextView and a
 * back icon. inflate creates the tree detached and passes it to bind. bind finds the two children
 * by ID, reuses the root for the third field, and reports the first missing ID through a
 * NullPointerException.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class PhotosActionBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarLauncherScreenTitle;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * The same object as rootView. It is bound to the root itself rather than searched for among its
   * children.
   */
  @NonNull
  public final LinearLayout customStandingsActionBarView;

  private PhotosActionBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarLauncherScreenTitle, @NonNull AppCompatImageView backIcon,
      @NonNull LinearLayout customStandingsActionBarView) {
    this.rootView = rootView;
    this.actionBarLauncherScreenTitle = actionBarLauncherScreenTitle;
    this.backIcon = backIcon;
    this.customStandingsActionBarView = customStandingsActionBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens by hand below, before bind
    // runs.
    View root = inflater.inflate(R.layout.photos_action_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosActionBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only the title and the back icon are searched for. If the title is absent, id still holds
    // its ID at the break, and the back icon is never looked up.
    missingId: {
      id = R.id.action_bar_launcher_screen_title;
      TextView actionBarLauncherScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLauncherScreenTitle == null) {
        break missingId;
      }

      id = R.id.backIcon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // No lookup and no null check: the root view fills this field. A root that is not a
      // LinearLayout therefore fails here with ClassCastException rather than with the missing-ID
      // error.
      LinearLayout customStandingsActionBarView = (LinearLayout) rootView;

      return new PhotosActionBarLayoutBinding((LinearLayout) rootView,
          actionBarLauncherScreenTitle, backIcon, customStandingsActionBarView);
    }
    // Converts the failed ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
