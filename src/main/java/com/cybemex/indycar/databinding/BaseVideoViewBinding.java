/*
 * Binds the base video view layout to typed references: a FrameLayout root holding a player, a
 * thumbnail, a slate, subtitle labels, a blocker and a controls bar with seek bar, times and
 * buttons. Both inflate overloads end in bind. bind looks up each required child by id in a fixed
 * order, then either builds the binding through the private constructor or throws on the first
 * absent view, so a binding never holds a null child. Callers keep the binding and reach views
 * through its final fields and getRoot.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class BaseVideoViewBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to FrameLayout there; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final, assigned once in the constructor, and non-null because bind checks
   * it first.
   */
  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final CloudinaryImageView slate;

  @NonNull
  public final TypefacedTextView subtitleSwitch;

  @NonNull
  public final TypefacedTextView subtitleValue;

  @NonNull
  public final CloudinaryImageView videoThumbnail;

  @NonNull
  public final FrameLayout videoThumbnailBlock;

  @NonNull
  public final LinearLayout videoViewBlocker;

  @NonNull
  public final RelativeLayout videoViewControls;

  @NonNull
  public final TextView videoViewDebugInformation;

  @NonNull
  public final TypefacedTextView videoViewElapsedTime;

  @NonNull
  public final ImageView videoViewExpandCollapseBtn;

  @NonNull
  public final TypefacedTextView videoViewMessage;

  @NonNull
  public final ImageView videoViewPlayPauseBtn;

  @NonNull
  public final ProgressBar videoViewProgress;

  @NonNull
  public final TypefacedTextView videoViewRemainingTime;

  @NonNull
  public final SeekBar videoViewSeekBar;

  @NonNull
  public final TypefacedTextView videoViewTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument;
   * each view is stored exactly as given.
   */
  private BaseVideoViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView playIcon,
      @NonNull PlayerView playerView, @NonNull CloudinaryImageView slate,
      @NonNull TypefacedTextView subtitleSwitch, @NonNull TypefacedTextView subtitleValue,
      @NonNull CloudinaryImageView videoThumbnail, @NonNull FrameLayout videoThumbnailBlock,
      @NonNull LinearLayout videoViewBlocker, @NonNull RelativeLayout videoViewControls,
      @NonNull TextView videoViewDebugInformation, @NonNull TypefacedTextView videoViewElapsedTime,
      @NonNull ImageView videoViewExpandCollapseBtn, @NonNull TypefacedTextView videoViewMessage,
      @NonNull ImageView videoViewPlayPauseBtn, @NonNull ProgressBar videoViewProgress,
      @NonNull TypefacedTextView videoViewRemainingTime, @NonNull SeekBar videoViewSeekBar,
      @NonNull TypefacedTextView videoViewTitle) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.playerView = playerView;
    this.slate = slate;
    this.subtitleSwitch = subtitleSwitch;
    this.subtitleValue = subtitleValue;
    this.videoThumbnail = videoThumbnail;
    this.videoThumbnailBlock = videoThumbnailBlock;
    this.videoViewBlocker = videoViewBlocker;
    this.videoViewControls = videoViewControls;
    this.videoViewDebugInformation = videoViewDebugInformation;
    this.videoViewElapsedTime = videoViewElapsedTime;
    this.videoViewExpandCollapseBtn = videoViewExpandCollapseBtn;
    this.videoViewMessage = videoViewMessage;
    this.videoViewPlayPauseBtn = videoViewPlayPauseBtn;
    this.videoViewProgress = videoViewProgress;
    this.videoViewRemainingTime = videoViewRemainingTime;
    this.videoViewSeekBar = videoViewSeekBar;
    this.videoViewTitle = videoViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind must receive; layout params are still generated from parent when it is non-null. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseVideoViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The id variable is set before each lookup, so after a break it holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.play_icon;
      // The result is cast to the declared type at the call, so a view with this id but another
      // class throws ClassCastException instead of being reported as missing.
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        // Leaves the labeled block at once, so later ids are never looked up and only the first
        // gap is named; for example, if slate and video_view_title are both absent, the message
        // names slate.
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.slate;
      CloudinaryImageView slate = ViewBindings.findChildViewById(rootView, id);
      if (slate == null) {
        break missingId;
      }

      id = R.id.subtitle_switch;
      TypefacedTextView subtitleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (subtitleSwitch == null) {
        break missingId;
      }

      id = R.id.subtitle_value;
      TypefacedTextView subtitleValue = ViewBindings.findChildViewById(rootView, id);
      if (subtitleValue == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      CloudinaryImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_block;
      FrameLayout videoThumbnailBlock = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailBlock == null) {
        break missingId;
      }

      id = R.id.video_view_blocker;
      LinearLayout videoViewBlocker = ViewBindings.findChildViewById(rootView, id);
      if (videoViewBlocker == null) {
        break missingId;
      }

      id = R.id.video_view_controls;
      RelativeLayout videoViewControls = ViewBindings.findChildViewById(rootView, id);
      if (videoViewControls == null) {
        break missingId;
      }

      id = R.id.video_view_debug_information;
      TextView videoViewDebugInformation = ViewBindings.findChildViewById(rootView, id);
      if (videoViewDebugInformation == null) {
        break missingId;
      }

      id = R.id.video_view_elapsed_time;
      TypefacedTextView videoViewElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (videoViewElapsedTime == null) {
        break missingId;
      }

      id = R.id.video_view_expand_collapse_btn;
      ImageView videoViewExpandCollapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoViewExpandCollapseBtn == null) {
        break missingId;
      }

      id = R.id.video_view_message;
      TypefacedTextView videoViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (videoViewMessage == null) {
        break missingId;
      }

      id = R.id.video_view_play_pause_btn;
      ImageView videoViewPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.video_view_progress;
      ProgressBar videoViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoViewProgress == null) {
        break missingId;
      }

      id = R.id.video_view_remaining_time;
      TypefacedTextView videoViewRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (videoViewRemainingTime == null) {
        break missingId;
      }

      id = R.id.video_view_seek_bar;
      SeekBar videoViewSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoViewSeekBar == null) {
        break missingId;
      }

      id = R.id.video_view_title;
      TypefacedTextView videoViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoViewTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new BaseVideoViewBinding((FrameLayout) rootView, playIcon, playerView, slate,
          subtitleSwitch, subtitleValue, videoThumbnail, videoThumbnailBlock, videoViewBlocker,
          videoViewControls, videoViewDebugInformation, videoViewElapsedTime,
          videoViewExpandCollapseBtn, videoViewMessage, videoViewPlayPauseBtn, videoViewProgress,
          videoViewRemainingTime, videoViewSeekBar, videoViewTitle);
    }
    // getResourceName yields "package:type/entry", for example "com.cybemex.indycar:id/play_icon" when
    // the first check fails.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, and if inflate already attached the root to a parent it
    // stays attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
