/*
 * Binds the data settings drop-down panel: a heading, a reset label, an exit icon, a divider, and
 * the RecyclerView that lists its rows. Both inflate overloads build
 * all_data_settings_drop_down_view and pass its LinearLayout root to bind. bind finds the five
 * children by id, in order, and builds the binding only when all are present; otherwise it throws
 * and names the first missing id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.AutoSizeTextView;

public final class AllDataSettingsDropDownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AutoSizeTextView dropdownHeading;

  @NonNull
  public final RecyclerView dropdownRecyclerList;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final TextView resetText;

  private AllDataSettingsDropDownViewBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull AutoSizeTextView dropdownHeading,
      @NonNull RecyclerView dropdownRecyclerList, @NonNull ImageView exitButton,
      @NonNull TextView resetText) {
    this.rootView = rootView;
    this.divider = divider;
    this.dropdownHeading = dropdownHeading;
    this.dropdownRecyclerList = dropdownRecyclerList;
    this.exitButton = exitButton;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllDataSettingsDropDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. Attaching happens afterwards
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static AllDataSettingsDropDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_data_settings_drop_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllDataSettingsDropDownViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if reset_text is absent, the four earlier lookups succeed and the error names reset_text.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropdown_heading;
      AutoSizeTextView dropdownHeading = ViewBindings.findChildViewById(rootView, id);
      if (dropdownHeading == null) {
        break missingId;
      }

      id = R.id.dropdown_recycler_list;
      // A view under this id that is not a RecyclerView makes the assignment throw
      // ClassCastException instead of being reported as missing.
      RecyclerView dropdownRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (dropdownRecyclerList == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.reset_text;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new AllDataSettingsDropDownViewBinding((LinearLayout) rootView, divider,
          dropdownHeading, dropdownRecyclerList, exitButton, resetText);
    }
    // Resolves the failing id to its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
