/*
 * Wraps the view tree of the photo_pager_fragment layout in one object whose final fields point at
 * the pager, the grid, the thumbnail, and the title, date and details views. Callers can use
 * either inflate overload, both of which end in bind, or they can pass an already inflated root
 * straight to bind. bind resolves every child once up front, so later code reads fields instead of
 * searching the tree again.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class PhotoPagerFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout so
   * callers get the concrete root type without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout photoDetailsBlock;

  @NonNull
  public final GridView photoGrid;

  @NonNull
  public final TypefacedTextView photoPublished;

  @NonNull
  public final CloudinaryImageView photoThumbnail;

  @NonNull
  public final TypefacedTextView photoTitle;

  @NonNull
  public final ViewPager photoViewPager;

  private PhotoPagerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout photoDetailsBlock, @NonNull GridView photoGrid,
      @NonNull TypefacedTextView photoPublished, @NonNull CloudinaryImageView photoThumbnail,
      @NonNull TypefacedTextView photoTitle, @NonNull ViewPager photoViewPager) {
    this.rootView = rootView;
    this.photoDetailsBlock = photoDetailsBlock;
    this.photoGrid = photoGrid;
    this.photoPublished = photoPublished;
    this.photoThumbnail = photoThumbnail;
    this.photoTitle = photoTitle;
    this.photoViewPager = photoViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The parent only supplies layout params for the root, so
    // inflate returns the layout root rather than the parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.photo_pager_fragment, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the root is already a child of parent. parent
      // must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPagerFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. A break leaves it set to the ID that failed, so the
    // error after the block can name it.
    int id;
    // Children are looked up in a fixed order, and the first one absent ends the search. For
    // example, if both photo_grid and photo_title are missing, only photo_grid is reported.
    missingId: {
      id = R.id.photo_details_block;
      LinearLayout photoDetailsBlock = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailsBlock == null) {
        break missingId;
      }

      id = R.id.photo_grid;
      GridView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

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

      id = R.id.photo_view_pager;
      ViewPager photoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPager == null) {
        break missingId;
      }

      // The cast runs only after all six children are found, and it throws ClassCastException if
      // the root is not a FrameLayout.
      return new PhotoPagerFragmentBinding((FrameLayout) rootView, photoDetailsBlock, photoGrid,
          photoPublished, photoThumbnail, photoTitle, photoViewPager);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, so a missing grid yields a message ending in id/photo_grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
