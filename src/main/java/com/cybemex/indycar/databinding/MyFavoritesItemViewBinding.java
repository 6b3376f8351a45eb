/*
 * Binds the my_favorites_item_view layout, whose root is a CardView, to an object exposing its
 * image view and its constraint layout child. inflate creates the layout without attaching it and
 * then calls bind. bind resolves imgSource and then parentContsraint by id, and builds the binding
 * only if both are found. Either lookup failing ends in a NullPointerException that names the
 * missing id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class MyFavoritesItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgSource;

  @NonNull
  public final ConstraintLayout parentContsraint;

  private MyFavoritesItemViewBinding(@NonNull CardView rootView, @NonNull ImageView imgSource,
      @NonNull ConstraintLayout parentContsraint) {
    this.rootView = rootView;
    this.imgSource = imgSource;
    this.parentContsraint = parentContsraint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFavoritesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFavoritesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_favorites_item_view, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflating keeps root as the CardView itself, which bind
      // needs. Parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFavoritesItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgSource;
      ImageView imgSource = ViewBindings.findChildViewById(rootView, id);
      if (imgSource == null) {
        break missingId;
      }

      id = R.id.parentContsraint;
      ConstraintLayout parentContsraint = ViewBindings.findChildViewById(rootView, id);
      if (parentContsraint == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null. The cast fails with ClassCastException if
      // the root is not a CardView.
      return new MyFavoritesItemViewBinding((CardView) rootView, imgSource, parentContsraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
