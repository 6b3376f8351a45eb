/*
 * Binds the podcast player layout, whose root is a RelativeLayout, to typed final fields. It has
 * the same children under the same ids as the audio player binding, plus forward and rewind
 * buttons. inflate builds the view tree from the audio_podcast_player layout and passes it to
 * bind. bind looks up the thirteen required children in a fixed order and either returns a binding
 * in which none of them is null or throws a NullPointerException naming the first id it failed to
 * find. The fields are final, so the binding cannot be pointed at another view tree after it is
 * built.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class AudioPodcastPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton audioForwardButton;

  @NonNull
  public final ImageButton audioPlayButton;

  @NonNull
  public final ImageButton audioRewindButton;

  @NonNull
  public final LinearLayout audioSeek;

  @NonNull
  public final TextView audioTimeLeft;

  @NonNull
  public final TextView audioTimePosition;

  @NonNull
  public final SeekBar audioTimeSeek;

  @NonNull
  public final TextView message;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageButton soundOff;

  @NonNull
  public final ImageButton soundOnMax;

  @NonNull
  public final TextView titleAudioTxt;

  @NonNull
  public final TextView tvTimestamp;

  /**
   * Private, so bind is the only caller, and it passes only views that every lookup has already
   * confirmed as present.
   */
  private AudioPodcastPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton audioForwardButton, @NonNull ImageButton audioPlayButton,
      @NonNull ImageButton audioRewindButton, @NonNull LinearLayout audioSeek,
      @NonNull TextView audioTimeLeft, @NonNull TextView audioTimePosition,
      @NonNull SeekBar audioTimeSeek, @NonNull TextView message, @NonNull SeekBar seekBar,
      @NonNull ImageButton soundOff, @NonNull ImageButton soundOnMax,
      @NonNull TextView titleAudioTxt, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.audioForwardButton = audioForwardButton;
    this.audioPlayButton = audioPlayButton;
    this.audioRewindButton = audioRewindButton;
    this.audioSeek = audioSeek;
    this.audioTimeLeft = audioTimeLeft;
    this.audioTimePosition = audioTimePosition;
    this.audioTimeSeek = audioTimeSeek;
    this.message = message;
    this.seekBar = seekBar;
    this.soundOff = soundOff;
    this.soundOnMax = soundOnMax;
    this.titleAudioTxt = titleAudioTxt;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPodcastPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params because attachToRoot is false; attaching
    // is done explicitly below, so attachToParent true requires a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.audio_podcast_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPodcastPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor, leaving id
    // set to the lookup that failed.
    missingId: {
      id = R.id.audio_forward_button;
      // The forward button is checked first, so a layout missing it is reported under
      // audio_forward_button even if later children are also absent.
      ImageButton audioForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (audioForwardButton == null) {
        break missingId;
      }

      id = R.id.audio_play_button;
      ImageButton audioPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayButton == null) {
        break missingId;
      }

      id = R.id.audio_rewind_button;
      ImageButton audioRewindButton = ViewBindings.findChildViewById(rootView, id);
      if (audioRewindButton == null) {
        break missingId;
      }

      id = R.id.audio_seek;
      LinearLayout audioSeek = ViewBindings.findChildViewById(rootView, id);
      if (audioSeek == null) {
        break missingId;
      }

      id = R.id.audio_time_left;
      TextView audioTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeLeft == null) {
        break missingId;
      }

      id = R.id.audio_time_position;
      TextView audioTimePosition = ViewBindings.findChildViewById(rootView, id);
      if (audioTimePosition == null) {
        break missingId;
      }

      id = R.id.audio_time_seek;
      SeekBar audioTimeSeek = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeSeek == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sound_off;
      ImageButton soundOff = ViewBindings.findChildViewById(rootView, id);
      if (soundOff == null) {
        break missingId;
      }

      id = R.id.sound_on_max;
      ImageButton soundOnMax = ViewBindings.findChildViewById(rootView, id);
      if (soundOnMax == null) {
        break missingId;
      }

      id = R.id.title_audio_txt;
      TextView titleAudioTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleAudioTxt == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws a
      // ClassCastException here rather than the missing-view error.
      return new AudioPodcastPlayerBinding((RelativeLayout) rootView, audioForwardButton,
          audioPlayButton, audioRewindButton, audioSeek, audioTimeLeft, audioTimePosition,
          audioTimeSeek, message, seekBar, soundOff, soundOnMax, titleAudioTxt, tvTimestamp);
    }
    // Reached only through a break; with the rewind button missing, for example, id holds
    // audio_rewind_button and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
