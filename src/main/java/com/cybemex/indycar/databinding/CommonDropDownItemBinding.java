/*
 * Binds the common drop-down item layout: a LinearLayout root with one TypefacedTextView found by
 * the common_spinner_primary_text id, the same id the spinner header layout uses. inflate builds
 * the layout and passes its root to bind, which returns the binding or throws naming the missing
 * id.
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

public final class CommonDropDownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView commonSpinnerPrimaryText;

  /**
   * Private; reached only from bind after the single child was found.
   */
  private CommonDropDownItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView commonSpinnerPrimaryText) {
    this.rootView = rootView;
    this.commonSpinnerPrimaryText = commonSpinnerPrimaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root instead of parent is why attachToRoot is false; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.common_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDropDownItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The spinner header binding uses this id too; each bind searches only under the root it is
      // given, so the two never pick up each other's views.
      id = R.id.common_spinner_primary_text;
      TypefacedTextView commonSpinnerPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (commonSpinnerPrimaryText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CommonDropDownItemBinding((LinearLayout) rootView, commonSpinnerPrimaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name of the one required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
