/*
 * Holds final references to four required children of the fragment_podcast view tree under a
 * RelativeLayout root: a nested RelativeLayout, two TextViews and a RecyclerView. inflate builds
 * the tree and passes its root to bind. bind returns an instance only when all four ids are found,
 * and otherwise it throws, naming the first missing one.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FragmentPodcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own id inside the tree rather than taken from rootView, although both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView podcastType;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentPodcastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryLayout, @NonNull TextView categoryText,
      @NonNull TextView podcastType, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.podcastType = podcastType;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. parent only supplies layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first miss. Because the id entries are snake_case, a missing
    // categoryText is reported as category_text in the message.
    missingId: {
      id = R.id.category_layout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.podcast_type;
      TextView podcastType = ViewBindings.findChildViewById(rootView, id);
      if (podcastType == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentPodcastBinding((RelativeLayout) rootView, categoryLayout, categoryText,
          podcastType, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
