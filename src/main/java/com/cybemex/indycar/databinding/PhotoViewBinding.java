/*
 * Binds the photo_view layout, whose root may be any View type, to fields for the thumbnail, the
 * title and date text views, and their LinearLayout container. Both inflate overloads inflate the
 * layout detached, optionally add it to the parent, and then hand the root to bind, which looks up
 * the four children and fails on the first one absent.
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

public final class PhotoViewBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind stores whatever root it is given with no cast, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TypefacedTextView photoPublished;

  @NonNull
  public final CloudinaryImageView photoThumbnail;

  @NonNull
  public final TypefacedTextView photoTitle;

  @NonNull
  public final LinearLayout textContainer;

  private PhotoViewBinding(@NonNull View rootView, @NonNull TypefacedTextView photoPublished,
      @NonNull CloudinaryImageView photoThumbnail, @NonNull TypefacedTextView photoTitle,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.photoPublished = photoPublished;
    this.photoThumbnail = photoThumbnail;
    this.photoTitle = photoTitle;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // the parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order published, thumbnail, title, container. id names the first one not
    // found, and the rest are not tried.
    missingId: {
      id = R.id.photo_published;
      TypefacedTextView photoPublished = ViewBindings.findChildViewById(rootView, id);
      if (photoPublished == null) {
        break missingId;
      }

      id = R.id.photo_thumbnail;
      CloudinaryImageView photoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (photoThumbnail == null) {
        break missingId;
      }

      id = R.id.photo_title;
      TypefacedTextView photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // rootView is passed without a cast, so once the four children exist this return cannot fail
      // on the root's type.
      return new PhotoViewBinding(rootView, photoPublished, photoThumbnail, photoTitle,
          textContainer);
    }
    // The NullPointerException carries the full resource name of the missing child. For example,
    // it ends in id/text_container when only the container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
