/*
 * Binds the live_audio_player layout, a RelativeLayout root holding a play ImageButton, a state
 * TextView and a title TextView. inflate builds the tree and delegates to bind, which looks up the
 * three children by ID in a fixed order. It either returns a binding holding them or throws an
 * error naming the first one absent.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class LiveAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton audioPlayButton;

  @NonNull
  public final TextView audioStateText;

  @NonNull
  public final TextView titleAudioTxt;

  private LiveAudioPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton audioPlayButton, @NonNull TextView audioStateText,
      @NonNull TextView titleAudioTxt) {
    this.rootView = rootView;
    this.audioPlayButton = audioPlayButton;
    this.audioStateText = audioStateText;
    this.titleAudioTxt = titleAudioTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached but against the parent so the layout params match it; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it still identifies the view that was
    // not found.
    missingId: {
      id = R.id.audio_play_button;
      ImageButton audioPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayButton == null) {
        break missingId;
      }

      id = R.id.audio_state_text;
      TextView audioStateText = ViewBindings.findChildViewById(rootView, id);
      if (audioStateText == null) {
        break missingId;
      }

      id = R.id.title_audio_txt;
      TextView titleAudioTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleAudioTxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new LiveAudioPlayerBinding((RelativeLayout) rootView, audioPlayButton, audioStateText,
          titleAudioTxt);
    }
    // getResourceName turns the integer ID into its package:id/name form, so a missing
    // title_audio_txt is reported by that name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
