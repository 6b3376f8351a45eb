/*
 * Wraps the fragment_vod_video layout, whose root is a LinearLayout, and exposes three
 * TypefacedTextView children and one FrameLayout child as final fields. Both inflate overloads end
 * in bind. bind looks up each child by id and either returns a binding or throws an exception that
 * names the first child it could not find. The binding holds no other state than these view
 * references, which the private constructor sets once.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class FragmentVodVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView videoDescription;

  @NonNull
  public final TypefacedTextView videoPublishedDate;

  @NonNull
  public final TypefacedTextView videoTitle;

  @NonNull
  public final FrameLayout videoViewContainer;

  private FragmentVodVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView videoDescription, @NonNull TypefacedTextView videoPublishedDate,
      @NonNull TypefacedTextView videoTitle, @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.videoDescription = videoDescription;
    this.videoPublishedDate = videoPublishedDate;
    this.videoTitle = videoTitle;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVodVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVodVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when a parent is given, so the call returns the inflated layout itself
    // rather than the parent, and bind receives the right root; the parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.fragment_vod_video, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly; the one-argument inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVodVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and each one overwrites id before the search, so id always
      // names the view being looked for when the break happens.
      id = R.id.video_description;
      TypefacedTextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_published_date;
      TypefacedTextView videoPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (videoPublishedDate == null) {
        break missingId;
      }

      id = R.id.video_title;
      TypefacedTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_view_container;
      FrameLayout videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view message.
      return new FragmentVodVideoBinding((LinearLayout) rootView, videoDescription,
          videoPublishedDate, videoTitle, videoViewContainer);
    }
    // This is reached only by a break, so id is the failed lookup; for example, if video_title is
    // absent, the message ends with that id's full resource name, including package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
