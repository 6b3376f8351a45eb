/*
 * Binds the settings_item layout, whose root is a CheckableFrameLayout that is stored twice, as
 * rootView and as itemCheckArea. bind looks up only the title view and throws a
 * NullPointerException naming its ID when that view is absent.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.CheckableFrameLayout;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final CheckableFrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  public final CheckableFrameLayout itemCheckArea;

  @NonNull
  public final TypefacedTextView settingsItemTitle;

  private SettingsItemBinding(@NonNull CheckableFrameLayout rootView,
      @NonNull CheckableFrameLayout itemCheckArea, @NonNull TypefacedTextView settingsItemTitle) {
    this.rootView = rootView;
    this.itemCheckArea = itemCheckArea;
    this.settingsItemTitle = settingsItemTitle;
  }

  @Override
  @NonNull
  public CheckableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    // The cast runs before the title lookup, so a root of another type fails with
    // ClassCastException before the missing-view check.
    CheckableFrameLayout itemCheckArea = (CheckableFrameLayout) rootView;

    // With only one required lookup, the check throws directly instead of breaking out of a
    // labeled block.
    int id = R.id.settings_item_title;
    TypefacedTextView settingsItemTitle = ViewBindings.findChildViewById(rootView, id);
    if (settingsItemTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SettingsItemBinding((CheckableFrameLayout) rootView, itemCheckArea, settingsItemTitle
    );
  }
}
