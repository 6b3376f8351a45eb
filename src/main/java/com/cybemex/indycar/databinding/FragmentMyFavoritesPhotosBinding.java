/*
 * Holds final references to the six required children of the fragment_my_favorites_photos view
 * tree, rooted at a ConstraintLayout, so callers can use fields instead of repeated id lookups.
 * inflate builds the tree and hands its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind either returns an instance with every field set or throws, so no field
 * is ever null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cybemex.indycar.R;

public final class FragmentMyFavoritesPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout countLay;

  @NonNull
  public final AppCompatTextView dateTxt;

  @NonNull
  public final AppCompatTextView headerTxt;

  @NonNull
  public final AppCompatTextView imagesCount;

  @NonNull
  public final RecyclerView photosRecyclerview;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private FragmentMyFavoritesPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout countLay, @NonNull AppCompatTextView dateTxt,
      @NonNull AppCompatTextView headerTxt, @NonNull AppCompatTextView imagesCount,
      @NonNull RecyclerView photosRecyclerview, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.countLay = countLay;
    this.dateTxt = dateTxt;
    this.headerTxt = headerTxt;
    this.imagesCount = imagesCount;
    this.photosRecyclerview = photosRecyclerview;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavoritesPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached, so the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavoritesPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the root's layout params come
    // from it, and the addView below does the attaching. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_my_favorites_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavoritesPhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves the block with id naming the first
    // child not found. For example, if countLay and dateTxt are found but headerTxt is not, the
    // break happens with id set to R.id.headerTxt and the later lookups never run.
    missingId: {
      id = R.id.countLay;
      FrameLayout countLay = ViewBindings.findChildViewById(rootView, id);
      if (countLay == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      AppCompatTextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.headerTxt;
      AppCompatTextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.imagesCount;
      AppCompatTextView imagesCount = ViewBindings.findChildViewById(rootView, id);
      if (imagesCount == null) {
        break missingId;
      }

      id = R.id.photosRecyclerview;
      RecyclerView photosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerview == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentMyFavoritesPhotosBinding((ConstraintLayout) rootView, countLay, dateTxt,
          headerTxt, imagesCount, photosRecyclerview, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
