/*
 * Gives typed access to the navigation_live_item layout: a CheckableFrameLayout root with a title
 * label, a live indicator image and an icon image. Creation runs through inflate, which builds the
 * layout unattached and calls bind, or directly through bind on an existing view. bind checks the
 * three children in a fixed order: title, indicator, icon. It stops at the first one it cannot
 * find and throws a NullPointerException that names it; otherwise every field is non-null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.CheckableFrameLayout;

public final class NavigationLiveItemBinding implements ViewBinding {
  @NonNull
  private final CheckableFrameLayout rootView;

  @NonNull
  public final TypefacedTextView navigationItemTitle;

  @NonNull
  public final ImageView navigationLiveIndicator;

  @NonNull
  public final ImageView navigationLiveItemIcon;

  private NavigationLiveItemBinding(@NonNull CheckableFrameLayout rootView,
      @NonNull TypefacedTextView navigationItemTitle,
      @NonNull ImageView navigationLiveIndicator, @NonNull ImageView navigationLiveItemIcon) {
    this.rootView = rootView;
    this.navigationItemTitle = navigationItemTitle;
    this.navigationLiveIndicator = navigationLiveIndicator;
    this.navigationLiveItemIcon = navigationLiveItemIcon;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the CheckableFrameLayout root. The parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.navigation_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLiveItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The title uses the same id, navigation_item_title, as the title in NavigationItemBinding.
      // Each binding searches only under its own root, so the shared id does not clash.
      id = R.id.navigation_item_title;
      TypefacedTextView navigationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemTitle == null) {
        break missingId;
      }

      id = R.id.navigation_live_indicator;
      ImageView navigationLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (navigationLiveIndicator == null) {
        break missingId;
      }

      id = R.id.navigation_live_item_icon;
      ImageView navigationLiveItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationLiveItemIcon == null) {
        break missingId;
      }

      return new NavigationLiveItemBinding((CheckableFrameLayout) rootView, navigationItemTitle,
          navigationLiveIndicator, navigationLiveItemIcon);
    }
    // With both images missing, the checks stop at the indicator, so only
    // navigation_live_indicator is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
