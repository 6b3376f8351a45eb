/*
 * Binds the live_audio_list_header layout, whose root is itself the single TypefacedTextView, so
 * the binding holds only that view and does no child lookup.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class LiveAudioListHeaderBinding implements ViewBinding {
  @NonNull
  private final TypefacedTextView rootView;

  private LiveAudioListHeaderBinding(@NonNull TypefacedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TypefacedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAudioListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAudioListHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View view = inflater.inflate(R.layout.live_audio_list_header, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LiveAudioListHeaderBinding bind(@NonNull View view) {
    // Rejects null explicitly, since the @NonNull annotation alone does not stop a null at
    // runtime.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    return new LiveAudioListHeaderBinding((TypefacedTextView) view);
  }
}
