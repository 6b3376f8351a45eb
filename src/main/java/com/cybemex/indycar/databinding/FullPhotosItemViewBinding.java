/*
 * Wraps the full_photos_item_view layout, whose root is a CardView with two AppCompatTextView
 * children and one AppCompatImageView child. inflate creates the layout without attaching it, adds
 * it to a parent when asked, and then calls bind. bind resolves the three children in order and
 * returns a binding only when all of them exist. Otherwise it throws a NullPointerException that
 * names the first id it could not resolve.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FullPhotosItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView contentxt;

  @NonNull
  public final AppCompatTextView dateTxt;

  @NonNull
  public final AppCompatImageView imgSource;

  private FullPhotosItemViewBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView contentxt, @NonNull AppCompatTextView dateTxt,
      @NonNull AppCompatImageView imgSource) {
    this.rootView = rootView;
    this.contentxt = contentxt;
    this.dateTxt = dateTxt;
    this.imgSource = imgSource;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPhotosItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPhotosItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the CardView root rather than the parent, so bind gets the
    // layout it casts.
    View root = inflater.inflate(R.layout.full_photos_item_view, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPhotosItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The order is contentxt, dateTxt, imgSource; if dateTxt is missing, the block exits before
      // imgSource is searched, and only dateTxt is named.
      id = R.id.contentxt;
      AppCompatTextView contentxt = ViewBindings.findChildViewById(rootView, id);
      if (contentxt == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      AppCompatTextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.imgSource;
      AppCompatImageView imgSource = ViewBindings.findChildViewById(rootView, id);
      if (imgSource == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; another root type throws a
      // ClassCastException here.
      return new FullPhotosItemViewBinding((CardView) rootView, contentxt, dateTxt, imgSource);
    }
    // Because id was set just before the failed search, getResourceName turns that numeric id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
