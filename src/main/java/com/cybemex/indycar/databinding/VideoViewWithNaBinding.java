/*
 * Binds the video_view_with_na layout, whose two required children are themselves bound through
 * their own binding classes rather than held as plain views. bind finds each child view by id,
 * hands it to the matching class's bind, and stores the resulting binding objects, so callers
 * reach nested views through notAvailableBlock and videoViewBlock.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class VideoViewWithNaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object, not a view; its own root is the child view found under
   * not_available_block.
   */
  @NonNull
  public final NotAvailableBlockBinding notAvailableBlock;

  @NonNull
  public final BaseVideoViewBinding videoViewBlock;

  private VideoViewWithNaBinding(@NonNull RelativeLayout rootView,
      @NonNull NotAvailableBlockBinding notAvailableBlock,
      @NonNull BaseVideoViewBinding videoViewBlock) {
    this.rootView = rootView;
    this.notAvailableBlock = notAvailableBlock;
    this.videoViewBlock = videoViewBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewWithNaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewWithNaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_view_with_na, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewWithNaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.not_available_block;
      // Looked up as a plain View because only its existence is checked here; its contents are
      // left to NotAvailableBlockBinding.bind.
      View notAvailableBlock = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableBlock == null) {
        break missingId;
      }
      // The not-available block is bound before the video block is even looked up.
      NotAvailableBlockBinding binding_notAvailableBlock = NotAvailableBlockBinding.bind(notAvailableBlock);

      id = R.id.video_view_block;
      View videoViewBlock = ViewBindings.findChildViewById(rootView, id);
      if (videoViewBlock == null) {
        break missingId;
      }
      BaseVideoViewBinding binding_videoViewBlock = BaseVideoViewBinding.bind(videoViewBlock);

      // Only the nested binding objects are kept; the child views found above are not stored
      // directly, and rootView must be a RelativeLayout for this cast.
      return new VideoViewWithNaBinding((RelativeLayout) rootView, binding_notAvailableBlock,
          binding_videoViewBlock);
    }
    // When either child is absent, id holds that child's id and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
