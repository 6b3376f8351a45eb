/*
 * Binds a fragment layout whose root is a FeatureVisibilityControlView to its audio content
 * container, player frame, RecyclerView list and message text. The inflate overloads inflate
 * live_audio_fragment and hand the root to bind. bind checks the four child ids in order, reuses
 * the root as livePartVisibilityControlView, and throws a NullPointerException naming the first id
 * it cannot find. Callers reach the root through getRoot, typed as FeatureVisibilityControlView.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;

public final class LiveAudioFragmentBinding implements ViewBinding {
  @NonNull
  private final FeatureVisibilityControlView rootView;

  @NonNull
  public final LinearLayout audioContentContainer;

  @NonNull
  public final FrameLayout audioPlayerFragment;

  @NonNull
  public final RecyclerView liveAudioList;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final FeatureVisibilityControlView livePartVisibilityControlView;

  @NonNull
  public final TypefacedTextView messageText;

  private LiveAudioFragmentBinding(@NonNull FeatureVisibilityControlView rootView,
      @NonNull LinearLayout audioContentContainer, @NonNull FrameLayout audioPlayerFragment,
      @NonNull RecyclerView liveAudioList,
      @NonNull FeatureVisibilityControlView livePartVisibilityControlView,
      @NonNull TypefacedTextView messageText) {
    this.rootView = rootView;
    this.audioContentContainer = audioContentContainer;
    this.audioPlayerFragment = audioPlayerFragment;
    this.liveAudioList = liveAudioList;
    this.livePartVisibilityControlView = livePartVisibilityControlView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FeatureVisibilityControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the fragment root; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.live_audio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAudioFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if message_text is missing but the other three children exist, the block is left
    // with id set to message_text, and that name appears in the exception.
    missingId: {
      id = R.id.audio_content_container;
      LinearLayout audioContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContentContainer == null) {
        break missingId;
      }

      id = R.id.audio_player_fragment;
      FrameLayout audioPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerFragment == null) {
        break missingId;
      }

      id = R.id.live_audio_list;
      // Declared as RecyclerView; a view with this id of another class makes the generic
      // assignment throw ClassCastException.
      RecyclerView liveAudioList = ViewBindings.findChildViewById(rootView, id);
      if (liveAudioList == null) {
        break missingId;
      }

      // Taken from the root by cast, since the child lookup never matches the root. It runs after
      // three successful lookups, so a root of another type fails with ClassCastException only
      // once those three are found.
      FeatureVisibilityControlView livePartVisibilityControlView = (FeatureVisibilityControlView) rootView;

      id = R.id.message_text;
      TypefacedTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LiveAudioFragmentBinding((FeatureVisibilityControlView) rootView,
          audioContentContainer, audioPlayerFragment, liveAudioList, livePartVisibilityControlView,
          messageText);
    }
    // Only breaks reach here, so id is always one of the four looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
