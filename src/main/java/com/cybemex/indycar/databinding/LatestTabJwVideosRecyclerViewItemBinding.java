/*
 * Binds the video list item layout and exposes its eight required child views, including a
 * FrameLayout named webViewContainer, as final typed fields on a LinearLayout root. Both inflate
 * overloads inflate the layout without attaching, optionally add it to the parent, and then
 * delegate to bind. bind is the only place the private constructor is called, and it calls it only
 * after every lookup has returned a view, so the fields are never null. If any id cannot be found,
 * bind throws instead of returning a partial binding.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class LatestTabJwVideosRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout lImageLogo;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vBorderLine;

  @NonNull
  public final View vBorderLine2;

  @NonNull
  public final RelativeLayout videoHeader;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Only assigns; all validation has already happened in bind, so callers cannot reach this
   * constructor with unchecked views.
   */
  private LatestTabJwVideosRecyclerViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull ImageView imageLogo, @NonNull LinearLayout lImageLogo,
      @NonNull TextView title, @NonNull View vBorderLine, @NonNull View vBorderLine2,
      @NonNull RelativeLayout videoHeader, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.date = date;
    this.imageLogo = imageLogo;
    this.lImageLogo = lImageLogo;
    this.title = title;
    this.vBorderLine = vBorderLine;
    this.vBorderLine2 = vBorderLine2;
    this.videoHeader = videoHeader;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTabJwVideosRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item is inflated standalone and must be attached and given layout
    // params by whoever uses getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTabJwVideosRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the layout's root layout attributes
    // against that parent while still returning the item's own root view.
    View root = inflater.inflate(R.layout.latest_tab_jw_videos_recycler_view_item, parent, false);
    // attachToParent may only be true together with a non-null parent, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestTabJwVideosRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break always leaves id naming the view that
    // failed. For example, if date, image_logo and l_imageLogo resolve but title does not, the
    // exception reports title.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.l_imageLogo;
      LinearLayout lImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (lImageLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_border_line;
      View vBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (vBorderLine == null) {
        break missingId;
      }

      id = R.id.v_border_line2;
      View vBorderLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vBorderLine2 == null) {
        break missingId;
      }

      id = R.id.videoHeader;
      RelativeLayout videoHeader = ViewBindings.findChildViewById(rootView, id);
      if (videoHeader == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all eight views were found.
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; another root type throws
      // ClassCastException.
      return new LatestTabJwVideosRecyclerViewItemBinding((LinearLayout) rootView, date, imageLogo,
          lImageLogo, title, vBorderLine, vBorderLine2, videoHeader, webViewContainer);
    }
    // Only runs after a break; the resource name makes the error message readable instead of
    // showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
