/*
 * Binds a FrameLayout item with two ImageViews and a TextView. Both inflate overloads lead into
 * bind, which finds image, position_bg and rank in that order and builds the instance only when
 * all three exist. The first missing one is named in the thrown NullPointerException.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class StandingFavoriteDriverProfileItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView positionBg;

  @NonNull
  public final TextView rank;

  private StandingFavoriteDriverProfileItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image, @NonNull ImageView positionBg, @NonNull TextView rank) {
    this.rootView = rootView;
    this.image = image;
    this.positionBg = positionBg;
    this.rank = rank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingFavoriteDriverProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a parent and the view is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingFavoriteDriverProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the item root that bind needs.
    View root = inflater.inflate(R.layout.standing_favorite_driver_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingFavoriteDriverProfileItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.image;
      // Typed lookup: a view under this id that is not an ImageView throws ClassCastException at
      // the assignment.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.position_bg;
      // If position_bg and rank are both absent, the exception names position_bg, as the block is
      // left at the first miss.
      ImageView positionBg = ViewBindings.findChildViewById(rootView, id);
      if (positionBg == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new StandingFavoriteDriverProfileItemBinding((FrameLayout) rootView, image, positionBg, rank);
    }
    // A name such as com.cybemex.indycar:id/rank ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
