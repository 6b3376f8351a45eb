/*
 * Provides typed handles to the more_fragment layout. inflate creates the view tree and passes its
 * root to bind. bind looks up 21 descendants by ID in a fixed order and stops at the first one
 * missing with a NullPointerException that names it. By name, most fields form sets of a header
 * TextView, an items LinearLayout and a RecyclerView, alongside a background, a list layout and an
 * image. The root also fills moreScrollView, so that field and getRoot() hold one view.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.NestedScrollView;

/**
 * Typed handles to more_fragment. The root is a NestedScrollView from com.cybemex.indycar.ui.views,
 * and all 22 child views below it are required.
 */
public final class MoreFragmentBinding implements ViewBinding {
  /**
   * Also stored in moreScrollView; both are set from the same root object in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView accountHeader;

  @NonNull
  public final LinearLayout accountItems;

  @NonNull
  public final TextView additionalFeaturesHeader;

  @NonNull
  public final LinearLayout additionalFeaturesItems;

  /**
   * The binding only holds this RecyclerView and attaches no adapter or layout manager. The code
   * using it must supply both before any items can be shown.
   */
  @NonNull
  public final RecyclerView additionalFeaturesRecyclerView;

  /**
   * Found by ID below the root, so this ConstraintLayout is a descendant, not the root itself.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView currentSeasonHeader;

  @NonNull
  public final LinearLayout currentSeasonItems;

  @NonNull
  public final RecyclerView currentSeasonRecyclerView;

  @NonNull
  public final TextView indyNxtHeader;

  @NonNull
  public final LinearLayout indyNxtItems;

  @NonNull
  public final RecyclerView indyNxtRecyclerView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView liveRaceCenterHeader;

  @NonNull
  public final LinearLayout liveRaceCenterItems;

  @NonNull
  public final RecyclerView liveRaceCenterRecyclerView;

  /**
   * This is the only public field not looked up by ID. bind casts the root for it, so it is the
   * same object as rootView.
   */
  @NonNull
  public final NestedScrollView moreScrollView;

  /**
   * Named with the account views but looked up after the live race center ones. If both
   * account_header and this view are missing, account_header is the one reported.
   */
  @NonNull
  public final RecyclerView myAccountRecyclerView;

  /**
   * Must be an ImageView or a subclass; a view of any other type with this ID throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView nttIndycarSeriesImage;

  @NonNull
  public final TextView settingsHeader;

  @NonNull
  public final LinearLayout settingsItems;

  @NonNull
  public final RecyclerView settingsRecyclerView;

  /**
   * Private and called only from bind, with every argument already checked. Several parameters
   * share a type, such as the six RecyclerViews and six LinearLayouts. Swapping two of them in the
   * call from bind would still compile but would put views in the wrong fields.
   */
  private MoreFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView accountHeader,
      @NonNull LinearLayout accountItems, @NonNull TextView additionalFeaturesHeader,
      @NonNull LinearLayout additionalFeaturesItems,
      @NonNull RecyclerView additionalFeaturesRecyclerView, @NonNull ConstraintLayout background,
      @NonNull TextView currentSeasonHeader, @NonNull LinearLayout currentSeasonItems,
      @NonNull RecyclerView currentSeasonRecyclerView, @NonNull TextView indyNxtHeader,
      @NonNull LinearLayout indyNxtItems, @NonNull RecyclerView indyNxtRecyclerView,
      @NonNull LinearLayout listLayout, @NonNull TextView liveRaceCenterHeader,
      @NonNull LinearLayout liveRaceCenterItems,
      @NonNull RecyclerView liveRaceCenterRecyclerView, @NonNull NestedScrollView moreScrollView,
      @NonNull RecyclerView myAccountRecyclerView, @NonNull ImageView nttIndycarSeriesImage,
      @NonNull TextView settingsHeader, @NonNull LinearLayout settingsItems,
      @NonNull RecyclerView settingsRecyclerView) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.accountItems = accountItems;
    this.additionalFeaturesHeader = additionalFeaturesHeader;
    this.additionalFeaturesItems = additionalFeaturesItems;
    this.additionalFeaturesRecyclerView = additionalFeaturesRecyclerView;
    this.background = background;
    this.currentSeasonHeader = currentSeasonHeader;
    this.currentSeasonItems = currentSeasonItems;
    this.currentSeasonRecyclerView = currentSeasonRecyclerView;
    this.indyNxtHeader = indyNxtHeader;
    this.indyNxtItems = indyNxtItems;
    this.indyNxtRecyclerView = indyNxtRecyclerView;
    this.listLayout = listLayout;
    this.liveRaceCenterHeader = liveRaceCenterHeader;
    this.liveRaceCenterItems = liveRaceCenterItems;
    this.liveRaceCenterRecyclerView = liveRaceCenterRecyclerView;
    this.moreScrollView = moreScrollView;
    this.myAccountRecyclerView = myAccountRecyclerView;
    this.nttIndycarSeriesImage = nttIndycarSeriesImage;
    this.settingsHeader = settingsHeader;
    this.settingsItems = settingsItems;
    this.settingsRecyclerView = settingsRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout params come from the layout alone and the view is returned
   * detached.
   */
  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. Attaching is a separate addView call,
   * so attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind below expects this layout's IDs, so binding a view tree inflated from another layout
    // stops at the first ID it lacks.
    View root = inflater.inflate(R.layout.more_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order. When several views are absent, only the first in
      // this order is reported; for example, account_header wins over settings_items.
      id = R.id.account_header;
      TextView accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.account_items;
      LinearLayout accountItems = ViewBindings.findChildViewById(rootView, id);
      if (accountItems == null) {
        break missingId;
      }

      id = R.id.additional_features_header;
      TextView additionalFeaturesHeader = ViewBindings.findChildViewById(rootView, id);
      if (additionalFeaturesHeader == null) {
        break missingId;
      }

      id = R.id.additional_features_items;
      LinearLayout additionalFeaturesItems = ViewBindings.findChildViewById(rootView, id);
      if (additionalFeaturesItems == null) {
        break missingId;
      }

      id = R.id.additional_features_recycler_view;
      // Each result is cast on assignment to its declared type. An ID that is present but bound to
      // a view of another class throws ClassCastException instead of breaking out.
      RecyclerView additionalFeaturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionalFeaturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.current_season_header;
      TextView currentSeasonHeader = ViewBindings.findChildViewById(rootView, id);
      if (currentSeasonHeader == null) {
        break missingId;
      }

      id = R.id.current_season_items;
      LinearLayout currentSeasonItems = ViewBindings.findChildViewById(rootView, id);
      if (currentSeasonItems == null) {
        break missingId;
      }

      id = R.id.current_season_recycler_view;
      RecyclerView currentSeasonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currentSeasonRecyclerView == null) {
        break missingId;
      }

      id = R.id.indy_nxt_header;
      TextView indyNxtHeader = ViewBindings.findChildViewById(rootView, id);
      if (indyNxtHeader == null) {
        break missingId;
      }

      id = R.id.indy_nxt_items;
      LinearLayout indyNxtItems = ViewBindings.findChildViewById(rootView, id);
      if (indyNxtItems == null) {
        break missingId;
      }

      id = R.id.indy_nxt_recycler_view;
      RecyclerView indyNxtRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (indyNxtRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.live_race_center_header;
      TextView liveRaceCenterHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveRaceCenterHeader == null) {
        break missingId;
      }

      id = R.id.live_race_center_items;
      LinearLayout liveRaceCenterItems = ViewBindings.findChildViewById(rootView, id);
      if (liveRaceCenterItems == null) {
        break missingId;
      }

      id = R.id.live_race_center_recycler_view;
      RecyclerView liveRaceCenterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveRaceCenterRecyclerView == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence, so a root of the wrong type is
      // caught only after the first 16 lookups succeed.
      NestedScrollView moreScrollView = (NestedScrollView) rootView;

      id = R.id.my_account_recycler_view;
      RecyclerView myAccountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myAccountRecyclerView == null) {
        break missingId;
      }

      id = R.id.ntt_indycar_series_image;
      ImageView nttIndycarSeriesImage = ViewBindings.findChildViewById(rootView, id);
      if (nttIndycarSeriesImage == null) {
        break missingId;
      }

      id = R.id.settings_header;
      TextView settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.settings_items;
      LinearLayout settingsItems = ViewBindings.findChildViewById(rootView, id);
      if (settingsItems == null) {
        break missingId;
      }

      id = R.id.settings_recycler_view;
      RecyclerView settingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecyclerView == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object already held in
      // moreScrollView.
      return new MoreFragmentBinding((NestedScrollView) rootView, accountHeader, accountItems,
          additionalFeaturesHeader, additionalFeaturesItems, additionalFeaturesRecyclerView,
          background, currentSeasonHeader, currentSeasonItems, currentSeasonRecyclerView,
          indyNxtHeader, indyNxtItems, indyNxtRecyclerView, listLayout, liveRaceCenterHeader,
          liveRaceCenterItems, liveRaceCenterRecyclerView, moreScrollView, myAccountRecyclerView,
          nttIndycarSeriesImage, settingsHeader, settingsItems, settingsRecyclerView);
    }
    // id still holds the last ID assigned before the break, which is the missing view, e.g.
    // "com.cybemex.indycar:id/settings_recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a binding with any field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
