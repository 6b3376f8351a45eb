/*
 * Wraps the header_info_view layout, whose root is a LinearLayout. It exposes a date text view, a
 * CloudinaryImageView logo and a name text view, all required. inflate always inflates without
 * attaching, adds the root to the parent only when attachToParent is true, and returns bind's
 * result. bind searches for the three ids in order and builds the binding only when all three are
 * found. Otherwise it throws a NullPointerException that carries the resource name of the first id
 * that was not found.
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
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class HeaderInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView headerDate;

  @NonNull
  public final CloudinaryImageView headerLogo;

  @NonNull
  public final TypefacedTextView headerName;

  private HeaderInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView headerDate, @NonNull CloudinaryImageView headerLogo,
      @NonNull TypefacedTextView headerName) {
    this.rootView = rootView;
    this.headerDate = headerDate;
    this.headerLogo = headerLogo;
    this.headerName = headerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the header root itself, which bind then casts to LinearLayout; passing
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.header_info_view, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Checks run as header_date, header_logo, header_name; for example, if header_logo is
      // missing, the break happens before header_name is searched, so only header_logo appears in
      // the message.
      id = R.id.header_date;
      TypefacedTextView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.header_logo;
      CloudinaryImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_name;
      TypefacedTextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, even when all
      // three children were found.
      return new HeaderInfoViewBinding((LinearLayout) rootView, headerDate, headerLogo, headerName);
    }
    // id was assigned just before the failed search, so the resource name looked up here is the
    // missing child's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
