/*
 * Gives typed access to the views of one YouTube video list item. Both inflate methods build the
 * item from its layout and pass the root to bind. bind looks up each required child by id, stops
 * at the first one that is absent and throws; otherwise it stores them all, with the root, in a
 * new instance. Nothing is looked up again after construction, so every field keeps pointing at
 * the views found when bind ran.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.cybemex.indycar.R;

public final class LatestTabYoutubeVideosRecyclerViewItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout lImageLogo;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vBorderLine;

  @NonNull
  public final View vBorderLine2;

  @NonNull
  public final RelativeLayout videoHeader;

  /**
   * Like every other field, this is non-null once bind returns, because bind throws rather than
   * build an instance with a gap.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private LatestTabYoutubeVideosRecyclerViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull ImageView imageLogo, @NonNull LinearLayout lImageLogo,
      @NonNull View overlayView, @NonNull TextView title, @NonNull View vBorderLine,
      @NonNull View vBorderLine2, @NonNull RelativeLayout videoHeader,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.date = date;
    this.imageLogo = imageLogo;
    this.lImageLogo = lImageLogo;
    this.overlayView = overlayView;
    this.title = title;
    this.vBorderLine = vBorderLine;
    this.vBorderLine2 = vBorderLine2;
    this.videoHeader = videoHeader;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTabYoutubeVideosRecyclerViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's own layout size attributes are not turned into params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTabYoutubeVideosRecyclerViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so it can build the root's
    // layout params, and attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.latest_tab_youtube_videos_recycler_view_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestTabYoutubeVideosRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and each sets id first, so after a break id holds the first
    // missing view; if date and title are both absent, only date is named.
    missingId: {
      id = R.id.date;
      // A null result means no view with this id was found, and the check below turns that into a
      // break out of the block.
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

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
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

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new LatestTabYoutubeVideosRecyclerViewItemBinding((LinearLayout) rootView, date,
          imageLogo, lImageLogo, overlayView, title, vBorderLine, vBorderLine2, videoHeader,
          youtubePlayerView);
    }
    // Resource names read as package:type/entry. A missing date view gives "Missing required view
    // with ID: com.cybemex.indycar:id/date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
