/*
 * Binds the live_leader_map_layer_sheet layout, a LinearLayout sheet with a title, a close icon, a
 * save button, a results text and three layer rows (favorites, following, lap behind), each with
 * its own image and label. inflate builds the tree and passes it to bind, which resolves thirteen
 * children by ID in a fixed order and stops at the first one absent. The root is exposed twice,
 * through getRoot() and as bottomSheet, and both refer to the same object. Two image slots are
 * typed only as View, so callers get no ImageView methods on them.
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

public final class LiveLeaderMapLayerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final RelativeLayout btnLayerSave;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView favMapImg;

  @NonNull
  public final TextView favText;

  @NonNull
  public final LinearLayout favoritesMapLayer;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View followingMapImg;

  @NonNull
  public final LinearLayout followingMapLayer;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final LinearLayout lapBehindMapLayer;

  @NonNull
  public final TextView lapBehindText;

  @NonNull
  public final View lapMapImg;

  @NonNull
  public final TextView moreRaceResultsText;

  @NonNull
  public final TextView title;

  /**
   * Takes the root and each resolved child; it is private, so instances come only from bind.
   */
  private LiveLeaderMapLayerSheetBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout bottomSheet, @NonNull RelativeLayout btnLayerSave,
                                         @NonNull ImageView close, @NonNull ImageView favMapImg, @NonNull TextView favText,
                                         @NonNull LinearLayout favoritesMapLayer, @NonNull View followingMapImg,
                                         @NonNull LinearLayout followingMapLayer, @NonNull TextView followingText,
                                         @NonNull LinearLayout lapBehindMapLayer, @NonNull TextView lapBehindText,
                                         @NonNull View lapMapImg, @NonNull TextView moreRaceResultsText, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnLayerSave = btnLayerSave;
    this.close = close;
    this.favMapImg = favMapImg;
    this.favText = favText;
    this.favoritesMapLayer = favoritesMapLayer;
    this.followingMapImg = followingMapImg;
    this.followingMapLayer = followingMapLayer;
    this.followingText = followingText;
    this.lapBehindMapLayer = lapBehindMapLayer;
    this.lapBehindText = lapBehindText;
    this.lapMapImg = lapMapImg;
    this.moreRaceResultsText = moreRaceResultsText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLeaderMapLayerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLeaderMapLayerSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the view is attached by hand below, which needs a
    // non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.live_leader_map_layer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LiveLeaderMapLayerSheetBinding bind(@NonNull View view) {
    int id;
    // Each step writes id before its search, so a break carries the ID of the first missing child
    // out of the block to the error code after it.
    missingId: {
      // The root doubles as bottomSheet; this cast throws ClassCastException when the layout root
      // is not a LinearLayout, before any child is searched.
      LinearLayout bottomSheet = (LinearLayout) view;
      id = R.id.btn_layer_save;
      RelativeLayout btnLayerSave = ViewBindings.findChildViewById(view, id);
      if (btnLayerSave == null) {
        break missingId;
      }
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(view, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.fav_map_img;
      ImageView favMapImg = ViewBindings.findChildViewById(view, id);
      if (favMapImg == null) {
        break missingId;
      }
      id = R.id.fav_text;
      TextView favText = ViewBindings.findChildViewById(view, id);
      if (favText == null) {
        break missingId;
      }
      id = R.id.favorites_map_layer;
      LinearLayout favoritesMapLayer = ViewBindings.findChildViewById(view, id);
      if (favoritesMapLayer == null) {
        break missingId;
      }
      id = R.id.following_map_img;
      // Looked up as View, so a view of any type under this ID passes.
      View followingMapImg = ViewBindings.findChildViewById(view, id);
      if (followingMapImg == null) {
        break missingId;
      }
      id = R.id.following_map_layer;
      LinearLayout followingMapLayer = ViewBindings.findChildViewById(view, id);
      if (followingMapLayer == null) {
        break missingId;
      }
      id = R.id.following_text;
      TextView followingText = ViewBindings.findChildViewById(view, id);
      if (followingText == null) {
        break missingId;
      }
      id = R.id.lap_behind_map_layer;
      LinearLayout lapBehindMapLayer = ViewBindings.findChildViewById(view, id);
      if (lapBehindMapLayer == null) {
        break missingId;
      }
      id = R.id.lap_behind_text;
      TextView lapBehindText = ViewBindings.findChildViewById(view, id);
      if (lapBehindText == null) {
        break missingId;
      }
      id = R.id.lap_map_img;
      View lapMapImg = ViewBindings.findChildViewById(view, id);
      if (lapMapImg == null) {
        break missingId;
      }
      id = R.id.more_race_results_text;
      TextView moreRaceResultsText = ViewBindings.findChildViewById(view, id);
      if (moreRaceResultsText == null) {
        break missingId;
      }
      // title is searched last, so it is reported only when every earlier child is present.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root is cast again here and passed as rootView
      // alongside bottomSheet.
      return new LiveLeaderMapLayerSheetBinding((LinearLayout) view, bottomSheet, btnLayerSave,
              close, favMapImg, favText, favoritesMapLayer, followingMapImg, followingMapLayer,
              followingText, lapBehindMapLayer, lapBehindText, lapMapImg, moreRaceResultsText, title);
    }
    // Reached only through a break; the ID is resolved to its resource name, so a layout lacking
    // close yields a message ending in id/close.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
