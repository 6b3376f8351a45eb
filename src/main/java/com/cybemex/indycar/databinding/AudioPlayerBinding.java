/*
 * Binds the audio player layout, whose root is a RelativeLayout, to typed final fields for its
 * play button, seek container, time labels, two seek bars, message and title texts, sound buttons
 * and timestamp. inflate creates the view tree from the audio_player layout and passes it to bind.
 * bind resolves the eleven required children in a fixed order and either returns a binding in
 * which none of them is null or throws a NullPointerException naming the first id it could not
 * find. Since every field is final, a binding stays tied to the one view tree it was built from.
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

public final class AudioPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton audioPlayButton;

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

  /**
   * A second SeekBar, found under its own id seekBar, separate from audioTimeSeek; the two are
   * distinct views.
   */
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
   * Private, so only bind creates instances, and it does so only after all eleven lookups have
   * returned a view.
   */
  private AudioPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton audioPlayButton, @NonNull LinearLayout audioSeek,
      @NonNull TextView audioTimeLeft, @NonNull TextView audioTimePosition,
      @NonNull SeekBar audioTimeSeek, @NonNull TextView message, @NonNull SeekBar seekBar,
      @NonNull ImageButton soundOff, @NonNull ImageButton soundOnMax,
      @NonNull TextView titleAudioTxt, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.audioPlayButton = audioPlayButton;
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
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; attaching
    // happens below when asked, which means attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path with id still set.
    missingId: {
      id = R.id.audio_play_button;
      // Lookups run in field order, so when several children are missing, only the first one in
      // this sequence is reported.
      ImageButton audioPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayButton == null) {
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

      // Casting requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new AudioPlayerBinding((RelativeLayout) rootView, audioPlayButton, audioSeek,
          audioTimeLeft, audioTimePosition, audioTimeSeek, message, seekBar, soundOff, soundOnMax,
          titleAudioTxt, tvTimestamp);
    }
    // Reached only through a break; if tvTimestamp alone were absent, id would still hold the
    // tvTimestamp id and its full resource name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
