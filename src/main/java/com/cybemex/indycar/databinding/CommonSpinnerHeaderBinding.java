/*
 * Binds the common spinner header layout: a LinearLayout root holding a primary and a secondary
 * TypefacedTextView. inflate builds the layout and hands its root to bind, which finds the primary
 * view first, then the secondary. It builds the binding only when both exist and otherwise throws
 * naming the first one absent.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class CommonSpinnerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView commonSpinnerPrimaryText;

  @NonNull
  public final TypefacedTextView commonSpinnerSecondaryText;

  /**
   * Private; bind supplies both text views after checking neither is null.
   */
  private CommonSpinnerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView commonSpinnerPrimaryText,
      @NonNull TypefacedTextView commonSpinnerSecondaryText) {
    this.rootView = rootView;
    this.commonSpinnerPrimaryText = commonSpinnerPrimaryText;
    this.commonSpinnerSecondaryText = commonSpinnerSecondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSpinnerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSpinnerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; with attachToParent true
    // the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.common_spinner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSpinnerHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Shares this id with the drop-down item layout, so an adapter can address the primary text
      // the same way in both, though each binding looks only under its own root.
      id = R.id.common_spinner_primary_text;
      TypefacedTextView commonSpinnerPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (commonSpinnerPrimaryText == null) {
        break missingId;
      }

      // Checked only after the primary view was found; if both are missing, the message names the
      // primary id.
      id = R.id.common_spinner_secondary_text;
      TypefacedTextView commonSpinnerSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (commonSpinnerSecondaryText == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root throws ClassCastException only after
      // both children were found.
      return new CommonSpinnerHeaderBinding((LinearLayout) rootView, commonSpinnerPrimaryText,
          commonSpinnerSecondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, and a root that inflate already added to a parent stays
    // attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
