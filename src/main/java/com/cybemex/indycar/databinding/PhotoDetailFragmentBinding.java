/*
 * Binds the photo_detail_fragment layout. inflate inflates it and passes the root to bind, which
 * first reads an optional author view and then requires a published TypefacedTextView, a
 * CloudinaryImageView thumbnail and a title view. The root is kept as a plain View, so bind casts
 * nothing and the layout's root may be of any view type. Only photoAuthor can be null in a
 * returned binding.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class PhotoDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the layout has no photo_author child; it is the only nullable field.
   */
  @Nullable
  public final TypefacedTextView photoAuthor;

  @NonNull
  public final TypefacedTextView photoPublished;

  @NonNull
  public final CloudinaryImageView photoThumbnail;

  /**
   * Typed as plain View, so using anything beyond the View API needs a cast.
   */
  @NonNull
  public final View photoTitle;

  private PhotoDetailFragmentBinding(@NonNull View rootView, @Nullable TypefacedTextView photoAuthor,
      @NonNull TypefacedTextView photoPublished, @NonNull CloudinaryImageView photoThumbnail,
      @NonNull View photoTitle) {
    this.rootView = rootView;
    this.photoAuthor = photoAuthor;
    this.photoPublished = photoPublished;
    this.photoThumbnail = photoThumbnail;
    this.photoTitle = photoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's own root; parent only lends layout params.
    View root = inflater.inflate(R.layout.photo_detail_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDetailFragmentBinding bind(@NonNull View rootView) {
    // The author view is optional; the others are required and the first missing ID is reported.
    TypefacedTextView photoAuthor = ViewBindings.findChildViewById(rootView, R.id.photo_author);

    int id;
    // A break skips to the throw with id still set to the failing ID. For example, a missing
    // photo_thumbnail is reported and photo_title is never searched.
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
      View photoTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoTitle == null) {
        break missingId;
      }

      // No cast is made here: rootView is stored as the View it was given.
      return new PhotoDetailFragmentBinding(rootView, photoAuthor, photoPublished, photoThumbnail,
          photoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
