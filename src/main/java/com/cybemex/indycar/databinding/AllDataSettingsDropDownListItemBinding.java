/*
 * Binds one row of the data settings drop-down list, whose ConstraintLayout root is also exposed
 * as dragForegroundContainer. bind casts the root first, then looks up the image, the switch and
 * the type label by id. Any one that is missing stops the lookups and raises an exception naming
 * its id, so a returned binding has all four public fields non-null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class AllDataSettingsDropDownListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dragForegroundContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchCompat switchCompatSettings;

  @NonNull
  public final TextView textViewType;

  private AllDataSettingsDropDownListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dragForegroundContainer, @NonNull ImageView imageView,
      @NonNull SwitchCompat switchCompatSettings, @NonNull TextView textViewType) {
    this.rootView = rootView;
    this.dragForegroundContainer = dragForegroundContainer;
    this.imageView = imageView;
    this.switchCompatSettings = switchCompatSettings;
    this.textViewType = textViewType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllDataSettingsDropDownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllDataSettingsDropDownListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_data_settings_drop_down_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of rootView, so the container is taken from
   * the root by a cast instead of by id. A root that is not a ConstraintLayout throws
   * ClassCastException before any lookup runs.
   */
  @NonNull
  public static AllDataSettingsDropDownListItemBinding bind(@NonNull View rootView) {
    // The root view doubles as the drag foreground container.
    ConstraintLayout dragForegroundContainer = (ConstraintLayout) rootView;

    int id;
    // A missing view breaks here with id still set to its id. For example, with no switch in the
    // layout, id stays R.id.switch_compat_settings, and the text label is never looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.switch_compat_settings;
      SwitchCompat switchCompatSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatSettings == null) {
        break missingId;
      }

      id = R.id.text_view_type;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      // rootView and dragForegroundContainer are the same object, passed twice: once as the
      // private root and once as the public field.
      return new AllDataSettingsDropDownListItemBinding((ConstraintLayout) rootView,
          dragForegroundContainer, imageView, switchCompatSettings, textViewType);
    }
    // Reached only through a break; it turns the last assigned id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
