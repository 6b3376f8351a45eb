/*
 * Binds R.layout.shammer_my_favorites: inflate builds the tree and passes it to bind, which needs
 * a ConstraintLayout root with children whose ids are item1 and item2, and throws if either is
 * absent.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class ShammerMyFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same R.id.item1 constant as ShammerLayoutAllPhotosBinding; the lookup in bind
   * searches only under the view passed to it, so the two bindings do not see each other's views.
   */
  @NonNull
  public final View item1;

  @NonNull
  public final View item2;

  private ShammerMyFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull View item1,
      @NonNull View item2) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShammerMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShammerMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned tree's root is this layout's root and not parent.
    View root = inflater.inflate(R.layout.shammer_my_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShammerMyFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; the cast requires the given view to be a
      // ConstraintLayout.
      return new ShammerMyFavoritesBinding((ConstraintLayout) rootView, item1, item2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
