/*
 * Binds the past_winner_item layout. inflate inflates it and hands the root to bind, which
 * requires a name and a year TypefacedTextView under it and wraps both with the root. If either is
 * missing, bind throws and names the first absent ID, so a returned binding always has both fields
 * set.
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

public final class PastWinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView pastWinnerItemName;

  @NonNull
  public final TypefacedTextView pastWinnerItemYear;

  private PastWinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView pastWinnerItemName,
      @NonNull TypefacedTextView pastWinnerItemYear) {
    this.rootView = rootView;
    this.pastWinnerItemName = pastWinnerItemName;
    this.pastWinnerItemYear = pastWinnerItemYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastWinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastWinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the item's own root for bind; parent, if given, only lends
    // layout params here.
    View root = inflater.inflate(R.layout.past_winner_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastWinnerItemBinding bind(@NonNull View rootView) {
    // Each required child view must be present; the first missing ID is reported.
    int id;
    // Breaking out of this block jumps to the throw with id set to the ID just searched. If
    // past_winner_item_name is missing, the year lookup is skipped and the name's ID is reported.
    missingId: {
      id = R.id.past_winner_item_name;
      TypefacedTextView pastWinnerItemName = ViewBindings.findChildViewById(rootView, id);
      if (pastWinnerItemName == null) {
        break missingId;
      }

      id = R.id.past_winner_item_year;
      TypefacedTextView pastWinnerItemYear = ViewBindings.findChildViewById(rootView, id);
      if (pastWinnerItemYear == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a LinearLayout.
      return new PastWinnerItemBinding((LinearLayout) rootView, pastWinnerItemName,
          pastWinnerItemYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
