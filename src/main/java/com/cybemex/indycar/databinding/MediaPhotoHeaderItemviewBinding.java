/*
 * Binds a photo header row whose LinearLayout root holds two text views and a source image view.
 * inflate builds the tree and calls bind, which finds contentxt, dateTxt and imgSource in that
 * order. If one is absent, bind throws a NullPointerException with that view's resource name, so a
 * returned binding always has all three set.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class MediaPhotoHeaderItemviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentxt;

  @NonNull
  public final AppCompatTextView dateTxt;

  @NonNull
  public final AppCompatImageView imgSource;

  private MediaPhotoHeaderItemviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentxt, @NonNull AppCompatTextView dateTxt,
      @NonNull AppCompatImageView imgSource) {
    this.rootView = rootView;
    this.contentxt = contentxt;
    this.dateTxt = dateTxt;
    this.imgSource = imgSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPhotoHeaderItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPhotoHeaderItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params. The no-parent overload passes
    // null and false, leaving attachment to the caller.
    View root = inflater.inflate(R.layout.media_photo_header_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPhotoHeaderItemviewBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view's id. The code past the block runs
    // only on failure and turns id into a readable name.
    missingId: {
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

      return new MediaPhotoHeaderItemviewBinding((LinearLayout) rootView, contentxt, dateTxt,
          imgSource);
    }
    // getResourceName resolves against rootView's resources, giving a name of the form
    // package:id/dateTxt when dateTxt is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
