/*
 * Binds a CardView item holding two AppCompatTextViews and one AppCompatImageView. inflate leads
 * into bind, which looks up the three children by id in order and throws on the first one that is
 * absent. Only when all three are found does it build the instance, whose final fields then keep
 * those views.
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

public final class SinglePhotosItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView contentxt;

  @NonNull
  public final AppCompatTextView dateTxt;

  @NonNull
  public final AppCompatImageView imgSource;

  private SinglePhotosItemViewBinding(@NonNull CardView rootView,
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
  public static SinglePhotosItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePhotosItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below when attachToParent is
    // true, and bind receives the card root either way.
    View root = inflater.inflate(R.layout.single_photos_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePhotosItemViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      // Looked up first. When it is absent, the exception names contentxt even if dateTxt and
      // imgSource are missing too.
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
      // StaggeredPhotosItemViewBinding uses this same imgSource id. Each bind searches only under
      // its own root, so the two layouts do not clash.
      AppCompatImageView imgSource = ViewBindings.findChildViewById(rootView, id);
      if (imgSource == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new SinglePhotosItemViewBinding((CardView) rootView, contentxt, dateTxt, imgSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
