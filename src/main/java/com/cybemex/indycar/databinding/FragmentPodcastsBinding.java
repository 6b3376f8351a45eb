/*
 * Holds final references to the fragment_podcasts view tree, whose root is the app's
 * FeatureVisibilityControlView, and to six required children: a FrameLayout, a TickerView, a
 * TypefacedTextView, a CustomListView, a ProgressBar and a container typed only as View. The root
 * is stored twice, as the private rootView and as the public livePartVisibilityControlView, which
 * bind takes from the root instead of looking it up. inflate builds the tree and passes its root
 * to bind, which returns an instance only when every lookup succeeds.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;
import com.cybemex.indycar.ui.views.live.TickerView;

import org.zuzuk.ui.views.hacked.CustomListView;

public final class FragmentPodcastsBinding implements ViewBinding {
  @NonNull
  private final FeatureVisibilityControlView rootView;

  @NonNull
  public final FrameLayout audioPlayerFragment;

  @NonNull
  public final TickerView latestEventFrame;

  /**
   * The same object as rootView and getRoot(), so changes made through either reach the same view.
   */
  @NonNull
  public final FeatureVisibilityControlView livePartVisibilityControlView;

  @NonNull
  public final TypefacedTextView messageText;

  /**
   * Comes from org.zuzuk.ui.views.hacked. The view at podcast_list must be a CustomListView or a
   * subclass.
   */
  @NonNull
  public final CustomListView podcastList;

  /**
   * Typed as View, so any view class at podcast_list_container binds without a narrower type
   * check.
   */
  @NonNull
  public final View podcastListContainer;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPodcastsBinding(@NonNull FeatureVisibilityControlView rootView,
      @NonNull FrameLayout audioPlayerFragment, @NonNull TickerView latestEventFrame,
      @NonNull FeatureVisibilityControlView livePartVisibilityControlView,
      @NonNull TypefacedTextView messageText, @NonNull CustomListView podcastList,
      @NonNull View podcastListContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.audioPlayerFragment = audioPlayerFragment;
    this.latestEventFrame = latestEventFrame;
    this.livePartVisibilityControlView = livePartVisibilityControlView;
    this.messageText = messageText;
    this.podcastList = podcastList;
    this.podcastListContainer = podcastListContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FeatureVisibilityControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate followed by a manual addView. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_podcasts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the current lookup's id, so a break reports the first missing view. The root cast
    // below is not an id lookup and never sets id.
    missingId: {
      id = R.id.audio_player_fragment;
      FrameLayout audioPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerFragment == null) {
        break missingId;
      }

      id = R.id.latest_event_frame;
      TickerView latestEventFrame = ViewBindings.findChildViewById(rootView, id);
      if (latestEventFrame == null) {
        break missingId;
      }

      // The root itself, cast rather than found by id. If rootView is not a
      // FeatureVisibilityControlView, this throws ClassCastException before message_text is
      // checked, even when later ids are also missing.
      FeatureVisibilityControlView livePartVisibilityControlView = (FeatureVisibilityControlView) rootView;

      id = R.id.message_text;
      TypefacedTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.podcast_list;
      CustomListView podcastList = ViewBindings.findChildViewById(rootView, id);
      if (podcastList == null) {
        break missingId;
      }

      id = R.id.podcast_list_container;
      View podcastListContainer = ViewBindings.findChildViewById(rootView, id);
      if (podcastListContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as livePartVisibilityControlView.
      return new FragmentPodcastsBinding((FeatureVisibilityControlView) rootView, audioPlayerFragment,
          latestEventFrame, livePartVisibilityControlView, messageText, podcastList,
          podcastListContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
