/*
 * Binds the videos card layout: a RelativeLayout header holding two TextViews and a RecyclerView
 * for the video list, all under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves the four ids in order and builds the binding only once every one is present. It throws
 * with the first missing id's name otherwise.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class LatestTabVideosCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView newsType;

  @NonNull
  public final RecyclerView videoListRecyclerView;

  private LatestTabVideosCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoryLayout, @NonNull TextView categoryText,
      @NonNull TextView newsType, @NonNull RecyclerView videoListRecyclerView) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.newsType = newsType;
    this.videoListRecyclerView = videoListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTabVideosCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the caller must attach the returned root and supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTabVideosCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the card root itself, which is what bind
    // expects to search.
    View root = inflater.inflate(R.layout.latest_tab_videos_card, parent, false);
    if (attachToParent) {
      // Valid only when parent is non-null, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestTabVideosCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Uses the same category_layout id as LatestTabNewsCardBinding, but here the view must be a
    // RelativeLayout, because the found view is assigned to a RelativeLayout variable.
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

      // If category_layout and category_text resolve but this id does not, the exception names
      // news_type and the recycler view is never looked up.
      id = R.id.news_type;
      TextView newsType = ViewBindings.findChildViewById(rootView, id);
      if (newsType == null) {
        break missingId;
      }

      id = R.id.video_list_recycler_view;
      RecyclerView videoListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoListRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast requires a LinearLayout root.
      return new LatestTabVideosCardBinding((LinearLayout) rootView, categoryLayout, categoryText,
          newsType, videoListRecyclerView);
    }
    // Turns the id left by the break into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
