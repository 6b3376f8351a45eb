/*
 * Binds the views of the home_features_card layout so callers reach each child as a typed field
 * instead of doing repeated lookups. The inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds every child by id, throws at the first required one that
 * is missing, and otherwise passes the results to the private constructor. Six views may be absent
 * and are then held as null; the other thirteen are always non-null once an instance exists.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;
import com.cybemex.indycar.ui.views.TypefacedTextView;

/**
 * Provides direct access to all the views for a single home feature card.
 */
public final class HomeFeaturesCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so a root of any other type fails
   * with ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioLiveIcon;

  @NonNull
  public final ImageView cameraLiveIcon;

  @NonNull
  public final LinearLayout homeFeaturesCardAudio;

  @NonNull
  public final TypefacedTextView homeFeaturesCardAudioTitle;

  @Nullable
  public final CloudinaryImageView homeFeaturesCardBroadcastLogo;

  @NonNull
  public final TypefacedTextView homeFeaturesCardDescription;

  @Nullable
  public final TypefacedTextView homeFeaturesCardFooter;

  @NonNull
  public final LinearLayout homeFeaturesCardLeaderboard;

  @NonNull
  public final TypefacedTextView homeFeaturesCardLeaderboardTitle;

  @NonNull
  public final LinearLayout homeFeaturesCardPointsAsTheyRun;

  @NonNull
  public final TypefacedTextView homeFeaturesCardPointsAsTheyRunTitle;

  /**
   * Like the race info, logo and name fields below, left null rather than failing the bind when
   * the layout lacks it.
   */
  @Nullable
  public final RelativeLayout homeFeaturesCardRaceBlock;

  @Nullable
  public final TypefacedTextView homeFeaturesCardRaceInfo;

  @Nullable
  public final CloudinaryImageView homeFeaturesCardRaceLogo;

  @Nullable
  public final TextView homeFeaturesCardRaceName;

  @NonNull
  public final LinearLayout homeFeaturesCardVideo;

  @NonNull
  public final TypefacedTextView homeFeaturesCardVideoTitle;

  @NonNull
  public final ImageView lbLiveIcon;

  @NonNull
  public final ImageView pointsLiveIcon;

  private HomeFeaturesCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioLiveIcon,
      @NonNull ImageView cameraLiveIcon, @NonNull LinearLayout homeFeaturesCardAudio,
      @NonNull TypefacedTextView homeFeaturesCardAudioTitle,
      @Nullable CloudinaryImageView homeFeaturesCardBroadcastLogo,
      @NonNull TypefacedTextView homeFeaturesCardDescription,
      @Nullable TypefacedTextView homeFeaturesCardFooter,
      @NonNull LinearLayout homeFeaturesCardLeaderboard,
      @NonNull TypefacedTextView homeFeaturesCardLeaderboardTitle,
      @NonNull LinearLayout homeFeaturesCardPointsAsTheyRun,
      @NonNull TypefacedTextView homeFeaturesCardPointsAsTheyRunTitle,
      @Nullable RelativeLayout homeFeaturesCardRaceBlock,
      @Nullable TypefacedTextView homeFeaturesCardRaceInfo,
      @Nullable CloudinaryImageView homeFeaturesCardRaceLogo, @Nullable TextView homeFeaturesCardRaceName,
      @NonNull LinearLayout homeFeaturesCardVideo,
      @NonNull TypefacedTextView homeFeaturesCardVideoTitle, @NonNull ImageView lbLiveIcon,
      @NonNull ImageView pointsLiveIcon) {
    this.rootView = rootView;
    this.audioLiveIcon = audioLiveIcon;
    this.cameraLiveIcon = cameraLiveIcon;
    this.homeFeaturesCardAudio = homeFeaturesCardAudio;
    this.homeFeaturesCardAudioTitle = homeFeaturesCardAudioTitle;
    this.homeFeaturesCardBroadcastLogo = homeFeaturesCardBroadcastLogo;
    this.homeFeaturesCardDescription = homeFeaturesCardDescription;
    this.homeFeaturesCardFooter = homeFeaturesCardFooter;
    this.homeFeaturesCardLeaderboard = homeFeaturesCardLeaderboard;
    this.homeFeaturesCardLeaderboardTitle = homeFeaturesCardLeaderboardTitle;
    this.homeFeaturesCardPointsAsTheyRun = homeFeaturesCardPointsAsTheyRun;
    this.homeFeaturesCardPointsAsTheyRunTitle = homeFeaturesCardPointsAsTheyRunTitle;
    this.homeFeaturesCardRaceBlock = homeFeaturesCardRaceBlock;
    this.homeFeaturesCardRaceInfo = homeFeaturesCardRaceInfo;
    this.homeFeaturesCardRaceLogo = homeFeaturesCardRaceLogo;
    this.homeFeaturesCardRaceName = homeFeaturesCardRaceName;
    this.homeFeaturesCardVideo = homeFeaturesCardVideo;
    this.homeFeaturesCardVideoTitle = homeFeaturesCardVideoTitle;
    this.lbLiveIcon = lbLiveIcon;
    this.pointsLiveIcon = pointsLiveIcon;
  }

  /**
   * Satisfies ViewBinding with the same root view bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static HomeFeaturesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static HomeFeaturesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for the root's layout params while leaving
    // attachment to the step below, so the returned view is the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.home_features_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated tree makes bind throw here.
    return bind(root);
  }

  @NonNull
  public static HomeFeaturesCardBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first required view
    // that was not found.
    int id;
    // Each break leaves this labeled block and falls through to the throw below; only a complete
    // set of required views reaches the return inside it.
    missingId: {
      id = R.id.audio_live_icon;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches.
      ImageView audioLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioLiveIcon == null) {
        break missingId;
      }

      // Worked case: if the audio icon is found but this one is not, the break happens with id
      // still equal to R.id.camera_live_icon, and the exception text names camera_live_icon.
      id = R.id.camera_live_icon;
      ImageView cameraLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraLiveIcon == null) {
        break missingId;
      }

      id = R.id.home_features_card_audio;
      LinearLayout homeFeaturesCardAudio = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturesCardAudio == null) {
        break missingId;
      }

      id = R.id.home_features_card_audio_title;
      TypefacedTextView homeFeaturesCardAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturesCardAudioTitle == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      CloudinaryImageView homeFeaturesCardBroadcastLogo = ViewBindings.findChildViewById(rootView,
          R.id.home_features_card_broadcast_logo);

      id = R.id.home_features_card_description;
      TypefacedTextView homeFeaturesCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturesCardDescription == null) {
        break missingId;
      }

      // The footer is also optional and skips the id bookkeeping, since its absence never reaches
      // the throw.
      TypefacedTextView homeFeaturesCardFooter = ViewBindings.findChildViewById(rootView,
          R.id.home_features_card_footer);

      id = R.id.home_features_card_leaderboard;
      LinearLayout homeFeaturesCardLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturesCardLeaderboard == null) {
        break missingId;
      }

      id = R.id.home_features_card_leaderboard_title;
      TypefacedTextView homeFeaturesCardLeaderboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturesCardLeaderboardTitle == null) {
        break missingId;
      }

      id = R.id.home_features_card_points_as_they_run;
      LinearLayout homeFeaturesCardPointsAsTheyRun = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturesCardPointsAsTheyRun == null) {
        break missingId;
      }

      id = R.id.home_features_card_points_as_they_run_title;
      TypefacedTextView homeFeaturesCardPointsAsTheyRunTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturesCardPointsAsTheyRunTitle == null) {
        break missingId;
      }

      // The race block and its info, logo and name views are looked up the same optional way, each
      // becoming null independently when absent.
      RelativeLayout homeFeaturesCardRaceBlock = ViewBindings.findChildViewById(rootView,
          R.id.home_features_card_race_block);

      TypefacedTextView homeFeaturesCardRaceInfo = ViewBindings.findChildViewById(rootView,
          R.id.home_features_card_race_info);

      CloudinaryImageView homeFeaturesCardRaceLogo = ViewBindings.findChildViewById(rootView,
          R.id.home_features_card_race_logo);

      TextView homeFeaturesCardRaceName = ViewBindings.findChildViewById(rootView,
          R.id.home_features_card_race_name);

      id = R.id.home_features_card_video;
      LinearLayout homeFeaturesCardVideo = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturesCardVideo == null) {
        break missingId;
      }

      id = R.id.home_features_card_video_title;
      TypefacedTextView homeFeaturesCardVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeFeaturesCardVideoTitle == null) {
        break missingId;
      }

      id = R.id.lb_live_icon;
      ImageView lbLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (lbLiveIcon == null) {
        break missingId;
      }

      id = R.id.points_live_icon;
      ImageView pointsLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsLiveIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen required views were found; the optional ones are passed
      // through as found, possibly null.
      return new HomeFeaturesCardBinding((LinearLayout) rootView, audioLiveIcon, cameraLiveIcon,
          homeFeaturesCardAudio, homeFeaturesCardAudioTitle, homeFeaturesCardBroadcastLogo,
          homeFeaturesCardDescription, homeFeaturesCardFooter, homeFeaturesCardLeaderboard,
          homeFeaturesCardLeaderboardTitle, homeFeaturesCardPointsAsTheyRun,
          homeFeaturesCardPointsAsTheyRunTitle, homeFeaturesCardRaceBlock, homeFeaturesCardRaceInfo,
          homeFeaturesCardRaceLogo, homeFeaturesCardRaceName, homeFeaturesCardVideo,
          homeFeaturesCardVideoTitle, lbLiveIcon, pointsLiveIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the missing view's name, so the failing layout id
    // shows in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
