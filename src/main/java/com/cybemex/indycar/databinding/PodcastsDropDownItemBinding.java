/*
 * Binds the podcasts_drop_down_item layout, a LinearLayout holding a podcast logo image and a name
 * text, into one holder. The inflate overloads inflate the layout detached, add it to the parent
 * only when asked, and then call bind. bind finds both children or throws an error naming the
 * first missing ID.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class PodcastsDropDownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CloudinaryImageView podcastLogo;

  @NonNull
  public final TypefacedTextView podcastName;

  private PodcastsDropDownItemBinding(@NonNull LinearLayout rootView,
      @NonNull CloudinaryImageView podcastLogo, @NonNull TypefacedTextView podcastName) {
    this.rootView = rootView;
    this.podcastLogo = podcastLogo;
    this.podcastName = podcastName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastsDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastsDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the item root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.podcasts_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastsDropDownItemBinding bind(@NonNull View rootView) {
    int id;
    // The logo is looked up before the name, so when both are absent the error names podcast_logo.
    missingId: {
      id = R.id.podcast_logo;
      CloudinaryImageView podcastLogo = ViewBindings.findChildViewById(rootView, id);
      if (podcastLogo == null) {
        break missingId;
      }

      id = R.id.podcast_name;
      TypefacedTextView podcastName = ViewBindings.findChildViewById(rootView, id);
      if (podcastName == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step and throws ClassCastException for any other root
      // type.
      return new PodcastsDropDownItemBinding((LinearLayout) rootView, podcastLogo, podcastName);
    }
    // id still holds the lookup that broke out of the block, so its resource name identifies the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
