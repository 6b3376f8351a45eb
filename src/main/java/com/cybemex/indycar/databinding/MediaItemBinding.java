/*
 * Binds a media list item whose root is an AspectRatioFrameLayout, exposing a checkable area, a
 * thumbnail image, a title text and a play icon. inflate creates the tree and passes it to bind,
 * which checks the four children in a fixed order. bind throws a NullPointerException naming the
 * first missing id, and the root cast happens only after all four are found.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

import org.zuzuk.ui.views.AspectRatioFrameLayout;
import org.zuzuk.ui.views.CheckableFrameLayout;

public final class MediaItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the AspectRatioFrameLayout type so
   * callers can use its own methods without casting.
   */
  @NonNull
  private final AspectRatioFrameLayout rootView;

  @NonNull
  public final CheckableFrameLayout itemCheckArea;

  @NonNull
  public final CloudinaryImageView mediaItemThumbnail;

  @NonNull
  public final TypefacedTextView mediaItemTitle;

  @NonNull
  public final ImageView playIcon;

  private MediaItemBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull CheckableFrameLayout itemCheckArea,
      @NonNull CloudinaryImageView mediaItemThumbnail, @NonNull TypefacedTextView mediaItemTitle,
      @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.itemCheckArea = itemCheckArea;
    this.mediaItemThumbnail = mediaItemThumbnail;
    this.mediaItemTitle = mediaItemTitle;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent afterwards only when attachToParent is
    // true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found. For example, a missing play_icon yields a message ending in its resource
    // name.
    missingId: {
      id = R.id.item_check_area;
      CheckableFrameLayout itemCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckArea == null) {
        break missingId;
      }

      id = R.id.media_item_thumbnail;
      CloudinaryImageView mediaItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemThumbnail == null) {
        break missingId;
      }

      id = R.id.media_item_title;
      TypefacedTextView mediaItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaItemTitle == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      return new MediaItemBinding((AspectRatioFrameLayout) rootView, itemCheckArea,
          mediaItemThumbnail, mediaItemTitle, playIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
