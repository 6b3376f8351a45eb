/*
 * Gives typed access to the item_podcast layout: a CardView root holding a play/pause image, a
 * background image, elapsed, total, date, name and time text views, and a WaveformSeekbar. bind
 * checks eight child ids in order and casts the root both as listItemImageFrame and as the root,
 * so those two fields refer to the same CardView. Any missing child stops binding with a
 * NullPointerException naming it. The inflate overloads only create the tree and optionally attach
 * it before calling bind.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.WaveformSeekbar;

public final class ItemPodcastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView audioPlayPauseButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView elapsedTime;

  /**
   * Same CardView object that getRoot returns.
   */
  @NonNull
  public final CardView listItemImageFrame;

  @NonNull
  public final TextView podcastDate;

  @NonNull
  public final TextView podcastName;

  @NonNull
  public final TextView podcastTime;

  @NonNull
  public final WaveformSeekbar podcastWaveformSeekbar;

  @NonNull
  public final TextView totalTime;

  private ItemPodcastBinding(@NonNull CardView rootView, @NonNull ImageView audioPlayPauseButton,
      @NonNull ImageView background, @NonNull TextView elapsedTime,
      @NonNull CardView listItemImageFrame, @NonNull TextView podcastDate,
      @NonNull TextView podcastName, @NonNull TextView podcastTime,
      @NonNull WaveformSeekbar podcastWaveformSeekbar, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.audioPlayPauseButton = audioPlayPauseButton;
    this.background = background;
    this.elapsedTime = elapsedTime;
    this.listItemImageFrame = listItemImageFrame;
    this.podcastDate = podcastDate;
    this.podcastName = podcastName;
    this.podcastTime = podcastTime;
    this.podcastWaveformSeekbar = podcastWaveformSeekbar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached unless attachToParent is true, in which case parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The eight lookups run in field order, so audio_play_pause_button is reported first when it
      // is missing, ahead of any later id.
      id = R.id.audio_play_pause_button;
      ImageView audioPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.elapsed_time;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      // The root is listItemImageFrame, so it is cast rather than searched for; this cast sits
      // between lookups, so a root that is not a CardView throws ClassCastException before
      // podcast_date and the later ids are checked.
      CardView listItemImageFrame = (CardView) rootView;

      id = R.id.podcast_date;
      TextView podcastDate = ViewBindings.findChildViewById(rootView, id);
      if (podcastDate == null) {
        break missingId;
      }

      id = R.id.podcast_name;
      TextView podcastName = ViewBindings.findChildViewById(rootView, id);
      if (podcastName == null) {
        break missingId;
      }

      id = R.id.podcast_time;
      TextView podcastTime = ViewBindings.findChildViewById(rootView, id);
      if (podcastTime == null) {
        break missingId;
      }

      id = R.id.podcast_waveform_seekbar;
      // findChildViewById returns the type the variable asks for, so a view with this id that is
      // not a WaveformSeekbar throws ClassCastException on assignment.
      WaveformSeekbar podcastWaveformSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (podcastWaveformSeekbar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // rootView is passed once as the root and once more through listItemImageFrame, so both
      // fields hold the same card.
      return new ItemPodcastBinding((CardView) rootView, audioPlayPauseButton, background,
          elapsedTime, listItemImageFrame, podcastDate, podcastName, podcastTime,
          podcastWaveformSeekbar, totalTime);
    }
    // Example: if podcast_time and total_time are both missing, the block exits at podcast_time,
    // and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
