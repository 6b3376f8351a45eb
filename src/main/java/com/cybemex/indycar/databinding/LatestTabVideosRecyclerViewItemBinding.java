/*
 * Binds the video list item layout that contains a WebView and a YouTubePlayerView, exposing ten
 * required child views on a LinearLayout root. Its ids date, image_logo, l_imageLogo, title,
 * v_border_line, v_border_line2 and videoHeader match those in
 * LatestTabJwVideosRecyclerViewItemBinding; this layout adds overlay_view, webView and
 * youtube_player_view and has no webViewContainer. Callers inflate through either inflate overload
 * or hand an existing root to bind. bind checks every id and constructs the binding only when all
 * ten are found, so callers can use each field without a null check.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class LatestTabVideosRecyclerViewItemBinding implements ViewBinding {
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

  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * The only constructor; bind calls it once all ten views are resolved, and the fields are never
   * reassigned afterwards.
   */
  private LatestTabVideosRecyclerViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView date, @NonNull ImageView imageLogo, @NonNull LinearLayout lImageLogo,
      @NonNull View overlayView, @NonNull TextView title, @NonNull View vBorderLine,
      @NonNull View vBorderLine2, @NonNull RelativeLayout videoHeader, @NonNull WebView webView,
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
    this.webView = webView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTabVideosRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; whoever attaches getRoot
    // later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTabVideosRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is left to the branch
    // below so the item root is what gets returned.
    View root = inflater.inflate(R.layout.latest_tab_videos_recycler_view_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestTabVideosRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow a fixed order, and each one stores its id before searching, so the break
    // reports the earliest missing view. For example, with the first seven present but webView
    // missing, the message names webView and youtube_player_view is not searched.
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

      id = R.id.webView;
      // Each lookup returns a view of the type it is assigned to, so a view with this id that is
      // not a WebView fails with ClassCastException instead of the missing-view error.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Runs only after all ten checks pass; the cast requires the layout root to be a
      // LinearLayout.
      return new LatestTabVideosRecyclerViewItemBinding((LinearLayout) rootView, date, imageLogo,
          lImageLogo, overlayView, title, vBorderLine, vBorderLine2, videoHeader, webView,
          youtubePlayerView);
    }
    // Reached only through a break; the resource name identifies the first absent view in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
