/*
 * Binds a stream list item layout, whose root is a ConstraintLayout, to typed final fields for its
 * name text, column row, broadcaster icon and two frame columns. inflate builds the view tree from
 * the audio_stream_item_view layout and passes it to bind. bind resolves the five required
 * children in order and either returns a binding in which none of them is null or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class AudioStreamItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The AppCompat view types here must match the actual classes in the layout, since the lookups
   * below assign each result straight to these types.
   */
  @NonNull
  public final AppCompatTextView audioStreamName;

  @NonNull
  public final LinearLayout columnsLayout;

  @NonNull
  public final AppCompatImageView iconRadioBroadcasters;

  @NonNull
  public final FrameLayout leaderboardColumnAudio;

  @NonNull
  public final FrameLayout leaderboardColumnVideo;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private AudioStreamItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView audioStreamName, @NonNull LinearLayout columnsLayout,
      @NonNull AppCompatImageView iconRadioBroadcasters,
      @NonNull FrameLayout leaderboardColumnAudio,
      @NonNull FrameLayout leaderboardColumnVideo) {
    this.rootView = rootView;
    this.audioStreamName = audioStreamName;
    this.columnsLayout = columnsLayout;
    this.iconRadioBroadcasters = iconRadioBroadcasters;
    this.leaderboardColumnAudio = leaderboardColumnAudio;
    this.leaderboardColumnVideo = leaderboardColumnVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioStreamItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioStreamItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, attachToRoot false lets it supply layout params without attaching; the
    // explicit addView below then runs only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.audio_stream_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioStreamItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, so the constructor is never reached with
    // a null child.
    missingId: {
      id = R.id.audioStreamName;
      AppCompatTextView audioStreamName = ViewBindings.findChildViewById(rootView, id);
      if (audioStreamName == null) {
        break missingId;
      }

      id = R.id.columns_layout;
      LinearLayout columnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (columnsLayout == null) {
        break missingId;
      }

      id = R.id.icon_radio_broadcasters;
      AppCompatImageView iconRadioBroadcasters = ViewBindings.findChildViewById(rootView, id);
      if (iconRadioBroadcasters == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_audio;
      FrameLayout leaderboardColumnAudio = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnAudio == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_video;
      FrameLayout leaderboardColumnVideo = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnVideo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with a ClassCastException.
      return new AudioStreamItemViewBinding((ConstraintLayout) rootView, audioStreamName,
          columnsLayout, iconRadioBroadcasters, leaderboardColumnAudio, leaderboardColumnVideo);
    }
    // Reached only through a break; if both frame columns were missing, id would hold
    // leaderboard_column_audio, the first of the two to be looked up, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
