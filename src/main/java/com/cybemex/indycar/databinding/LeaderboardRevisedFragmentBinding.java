/*
 * Binds the views of the leaderboard_revised_fragment layout to typed final fields, so callers can
 * reach each view without repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or calls bind on a view tree it already holds. bind
 * looks up every required child by resource id in a fixed order and wraps the toolbar and
 * list-header subtrees in their own binding objects. Only after all of that does it call the
 * private constructor, so an instance exists only when every view was found. The first id that
 * cannot be found stops binding with a NullPointerException naming that resource.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenix.mobile.vzw.indycar.ui.map.view.MapView;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;
import com.cybemex.indycar.ui.views.live.TickerView;

/**
 * Holds one reference per bound view plus the root. Every field is final and set once, so an
 * instance describes exactly one inflated tree; if that tree is replaced, a new binding has to be
 * made with bind or inflate.
 */
public final class LeaderboardRevisedFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same LinearLayout object as the public
   * rootView field, because bind passes the one cast root for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final RecyclerView audioStreamRecyclerview;

  @NonNull
  public final LinearLayout collapse;

  @NonNull
  public final RadioButton doubleHeaderRace1InfoSpeed;

  @NonNull
  public final RadioButton doubleHeaderRace1InfoTime;

  @NonNull
  public final RadioGroup doubleHeaderRace1RadioGroup;

  @NonNull
  public final RadioButton doubleHeaderRace2InfoSpeed;

  @NonNull
  public final RadioButton doubleHeaderRace2InfoTime;

  @NonNull
  public final RadioGroup doubleHeaderRace2RadioGroup;

  @NonNull
  public final ImageView engineTypeChevrolet;

  @NonNull
  public final ImageView engineTypeHonda;

  @NonNull
  public final LinearLayout horizontalItemsHolder;

  @NonNull
  public final ImageView imageTrackArrow;

  @NonNull
  public final RadioButton indyQualInfoSpeed;

  @NonNull
  public final RadioButton indyQualInfoTime;

  @NonNull
  public final RadioGroup indyQualRadioGroup;

  @NonNull
  public final ImageView ivLeaderboardFilterAllData;

  @NonNull
  public final ImageView ivSelectEngineType;

  @NonNull
  public final RadioGroup lapInfoRadioGroup;

  @NonNull
  public final RadioButton lapInfoSpeed;

  @NonNull
  public final RadioButton lapInfoTime;

  /**
   * Nested binding for the toolbar subtree. bind builds it by passing the view found under this id
   * to LeaderboardToolbarLayBinding.bind, so the close button and event-name text are reached
   * through this object and are not fields here.
   */
  @NonNull
  public final LeaderboardToolbarLayBinding leaderBoardToolbar;

  @NonNull
  public final TextView leaderboardColumnAudio;

  @NonNull
  public final TextView leaderboardColumnVideo;

  @NonNull
  public final LinearLayout leaderboardEngineFilterDropDown;

  @NonNull
  public final FeatureVisibilityControlView leaderboardFeatureVisibilityControlView;

  @NonNull
  public final LinearLayout leaderboardFilterLayout;

  /**
   * Nested binding for the list header subtree, built the same way as leaderBoardToolbar through
   * LeaderboardListHeaderBinding.bind, which can throw on its own if a view inside the header is
   * missing.
   */
  @NonNull
  public final LeaderboardListHeaderBinding leaderboardHeader;

  @NonNull
  public final RecyclerView leaderboardList;

  @NonNull
  public final MapView leaderboardMap;

  @NonNull
  public final FrameLayout leaderboardMapContainer;

  @NonNull
  public final LinearLayout leaderboardMapSlider;

  @NonNull
  public final LinearLayout leaderboardSelectDropDown;

  @NonNull
  public final TextView leaderboardSelectedText;

  @NonNull
  public final TickerView leaderboardTicker;

  @NonNull
  public final FeatureVisibilityControlView livePartVisibilityControlView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RadioGroup ovalQualInfoRadioGroup;

  @NonNull
  public final RadioButton ovalQualInfoSpeed;

  @NonNull
  public final RadioButton ovalQualInfoTime;

  /**
   * Public alias of the root. bind casts the given root to LinearLayout and passes that object
   * both here and to rootView_, so changing the layout's root type breaks the casts and the type
   * of this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTrack;

  /**
   * Private, so only bind creates instances; it stores each argument unchanged. Since bind checks
   * every lookup for null first, every field of a constructed binding is non-null. The argument
   * order must match the call in bind. Several neighbours share a type, for example the speed and
   * time RadioButton pairs, so a swapped pair would still compile but would point fields at the
   * wrong views.
   */
  private LeaderboardRevisedFragmentBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout audioContainer, @NonNull RecyclerView audioStreamRecyclerview,
      @NonNull LinearLayout collapse, @NonNull RadioButton doubleHeaderRace1InfoSpeed,
      @NonNull RadioButton doubleHeaderRace1InfoTime,
      @NonNull RadioGroup doubleHeaderRace1RadioGroup,
      @NonNull RadioButton doubleHeaderRace2InfoSpeed,
      @NonNull RadioButton doubleHeaderRace2InfoTime,
      @NonNull RadioGroup doubleHeaderRace2RadioGroup, @NonNull ImageView engineTypeChevrolet,
      @NonNull ImageView engineTypeHonda, @NonNull LinearLayout horizontalItemsHolder,
      @NonNull ImageView imageTrackArrow, @NonNull RadioButton indyQualInfoSpeed,
      @NonNull RadioButton indyQualInfoTime, @NonNull RadioGroup indyQualRadioGroup,
      @NonNull ImageView ivLeaderboardFilterAllData, @NonNull ImageView ivSelectEngineType,
      @NonNull RadioGroup lapInfoRadioGroup, @NonNull RadioButton lapInfoSpeed,
      @NonNull RadioButton lapInfoTime, @NonNull LeaderboardToolbarLayBinding leaderBoardToolbar,
      @NonNull TextView leaderboardColumnAudio, @NonNull TextView leaderboardColumnVideo,
      @NonNull LinearLayout leaderboardEngineFilterDropDown,
      @NonNull FeatureVisibilityControlView leaderboardFeatureVisibilityControlView,
      @NonNull LinearLayout leaderboardFilterLayout,
      @NonNull LeaderboardListHeaderBinding leaderboardHeader,
      @NonNull RecyclerView leaderboardList, @NonNull MapView leaderboardMap,
      @NonNull FrameLayout leaderboardMapContainer, @NonNull LinearLayout leaderboardMapSlider,
      @NonNull LinearLayout leaderboardSelectDropDown, @NonNull TextView leaderboardSelectedText,
      @NonNull TickerView leaderboardTicker,
      @NonNull FeatureVisibilityControlView livePartVisibilityControlView,
      @NonNull TextView messageText, @NonNull RadioGroup ovalQualInfoRadioGroup,
      @NonNull RadioButton ovalQualInfoSpeed, @NonNull RadioButton ovalQualInfoTime,
      @NonNull LinearLayout rootView, @NonNull TextView textTrack) {
    this.rootView_ = rootView_;
    this.audioContainer = audioContainer;
    this.audioStreamRecyclerview = audioStreamRecyclerview;
    this.collapse = collapse;
    this.doubleHeaderRace1InfoSpeed = doubleHeaderRace1InfoSpeed;
    this.doubleHeaderRace1InfoTime = doubleHeaderRace1InfoTime;
    this.doubleHeaderRace1RadioGroup = doubleHeaderRace1RadioGroup;
    this.doubleHeaderRace2InfoSpeed = doubleHeaderRace2InfoSpeed;
    this.doubleHeaderRace2InfoTime = doubleHeaderRace2InfoTime;
    this.doubleHeaderRace2RadioGroup = doubleHeaderRace2RadioGroup;
    this.engineTypeChevrolet = engineTypeChevrolet;
    this.engineTypeHonda = engineTypeHonda;
    this.horizontalItemsHolder = horizontalItemsHolder;
    this.imageTrackArrow = imageTrackArrow;
    this.indyQualInfoSpeed = indyQualInfoSpeed;
    this.indyQualInfoTime = indyQualInfoTime;
    this.indyQualRadioGroup = indyQualRadioGroup;
    this.ivLeaderboardFilterAllData = ivLeaderboardFilterAllData;
    this.ivSelectEngineType = ivSelectEngineType;
    this.lapInfoRadioGroup = lapInfoRadioGroup;
    this.lapInfoSpeed = lapInfoSpeed;
    this.lapInfoTime = lapInfoTime;
    this.leaderBoardToolbar = leaderBoardToolbar;
    this.leaderboardColumnAudio = leaderboardColumnAudio;
    this.leaderboardColumnVideo = leaderboardColumnVideo;
    this.leaderboardEngineFilterDropDown = leaderboardEngineFilterDropDown;
    this.leaderboardFeatureVisibilityControlView = leaderboardFeatureVisibilityControlView;
    this.leaderboardFilterLayout = leaderboardFilterLayout;
    this.leaderboardHeader = leaderboardHeader;
    this.leaderboardList = leaderboardList;
    this.leaderboardMap = leaderboardMap;
    this.leaderboardMapContainer = leaderboardMapContainer;
    this.leaderboardMapSlider = leaderboardMapSlider;
    this.leaderboardSelectDropDown = leaderboardSelectDropDown;
    this.leaderboardSelectedText = leaderboardSelectedText;
    this.leaderboardTicker = leaderboardTicker;
    this.livePartVisibilityControlView = livePartVisibilityControlView;
    this.messageText = messageText;
    this.ovalQualInfoRadioGroup = ovalQualInfoRadioGroup;
    this.ovalQualInfoSpeed = ovalQualInfoSpeed;
    this.ovalQualInfoTime = ovalQualInfoTime;
    this.rootView = rootView;
    this.textTrack = textTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind; for a binding made by inflate, that is the view created
    // from leaderboard_revised_fragment.
    return rootView_;
  }

  @NonNull
  public static LeaderboardRevisedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes and attaches
    // nothing, so the caller must add getRoot() to a hierarchy and supply layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardRevisedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root
    // rather than the parent. The parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.leaderboard_revised_fragment, parent, false);
    // Attaching is done by hand instead. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing id throws only after the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LeaderboardRevisedFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and set before each lookup. After a break it still holds
    // the id of the view that was not found, and the error message below reports that id.
    int id;
    // Labelled block used as one exit for every failed lookup: each break skips the return and
    // lands on the throw, so no separate throw is needed per view.
    missingId: {
      id = R.id.audioContainer;
      // ViewBindings.findChildViewById searches through the root's children, not the root itself,
      // and returns null when no view has the id. Assigning the result to a typed local casts it,
      // so a view of another class under this id throws ClassCastException instead of breaking
      // out.
      FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.audioStreamRecyclerview;
      RecyclerView audioStreamRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (audioStreamRecyclerview == null) {
        break missingId;
      }

      id = R.id.collapse;
      LinearLayout collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.double_header_race1_info_speed;
      RadioButton doubleHeaderRace1InfoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (doubleHeaderRace1InfoSpeed == null) {
        break missingId;
      }

      id = R.id.double_header_race1_info_time;
      RadioButton doubleHeaderRace1InfoTime = ViewBindings.findChildViewById(rootView, id);
      if (doubleHeaderRace1InfoTime == null) {
        break missingId;
      }

      id = R.id.double_header_race1_radio_group;
      RadioGroup doubleHeaderRace1RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (doubleHeaderRace1RadioGroup == null) {
        break missingId;
      }

      id = R.id.double_header_race2_info_speed;
      RadioButton doubleHeaderRace2InfoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (doubleHeaderRace2InfoSpeed == null) {
        break missingId;
      }

      id = R.id.double_header_race2_info_time;
      RadioButton doubleHeaderRace2InfoTime = ViewBindings.findChildViewById(rootView, id);
      if (doubleHeaderRace2InfoTime == null) {
        break missingId;
      }

      id = R.id.double_header_race2_radio_group;
      RadioGroup doubleHeaderRace2RadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (doubleHeaderRace2RadioGroup == null) {
        break missingId;
      }

      id = R.id.engine_type_chevrolet;
      ImageView engineTypeChevrolet = ViewBindings.findChildViewById(rootView, id);
      if (engineTypeChevrolet == null) {
        break missingId;
      }

      id = R.id.engine_type_honda;
      ImageView engineTypeHonda = ViewBindings.findChildViewById(rootView, id);
      if (engineTypeHonda == null) {
        break missingId;
      }

      id = R.id.horizontal_items_holder;
      LinearLayout horizontalItemsHolder = ViewBindings.findChildViewById(rootView, id);
      if (horizontalItemsHolder == null) {
        break missingId;
      }

      id = R.id.image_track_arrow;
      ImageView imageTrackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageTrackArrow == null) {
        break missingId;
      }

      id = R.id.indy_qual_info_speed;
      RadioButton indyQualInfoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (indyQualInfoSpeed == null) {
        break missingId;
      }

      id = R.id.indy_qual_info_time;
      RadioButton indyQualInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (indyQualInfoTime == null) {
        break missingId;
      }

      id = R.id.indy_qual_radio_group;
      RadioGroup indyQualRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (indyQualRadioGroup == null) {
        break missingId;
      }

      id = R.id.iv_leaderboard_filter_all_data;
      ImageView ivLeaderboardFilterAllData = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderboardFilterAllData == null) {
        break missingId;
      }

      id = R.id.iv_select_engine_type;
      ImageView ivSelectEngineType = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectEngineType == null) {
        break missingId;
      }

      id = R.id.lap_info_radio_group;
      RadioGroup lapInfoRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lapInfoRadioGroup == null) {
        break missingId;
      }

      id = R.id.lap_info_speed;
      RadioButton lapInfoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lapInfoSpeed == null) {
        break missingId;
      }

      id = R.id.lap_info_time;
      RadioButton lapInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (lapInfoTime == null) {
        break missingId;
      }

      id = R.id.leaderBoardToolbar;
      // Kept as a plain View because it is handed to the nested binding's bind, which looks up its
      // own children and casts this view to RelativeLayout.
      View leaderBoardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardToolbar == null) {
        break missingId;
      }
      // If a view is missing inside the toolbar, the exception comes from this call rather than
      // from a break here, so the reported id is the nested one, such as the close image.
      LeaderboardToolbarLayBinding binding_leaderBoardToolbar = LeaderboardToolbarLayBinding.bind(leaderBoardToolbar);

      id = R.id.leaderboard_column_audio;
      TextView leaderboardColumnAudio = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnAudio == null) {
        break missingId;
      }

      id = R.id.leaderboard_column_video;
      TextView leaderboardColumnVideo = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardColumnVideo == null) {
        break missingId;
      }

      id = R.id.leaderboard_engine_filter_drop_down;
      LinearLayout leaderboardEngineFilterDropDown = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardEngineFilterDropDown == null) {
        break missingId;
      }

      id = R.id.leaderboard_feature_visibility_control_view;
      FeatureVisibilityControlView leaderboardFeatureVisibilityControlView = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardFeatureVisibilityControlView == null) {
        break missingId;
      }

      id = R.id.leaderboard_filter_layout;
      LinearLayout leaderboardFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardFilterLayout == null) {
        break missingId;
      }

      id = R.id.leaderboard_header;
      // Same nested pattern as the toolbar: found as a plain View and then wrapped below.
      View leaderboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeader == null) {
        break missingId;
      }
      // Failures inside the header also come from LeaderboardListHeaderBinding.bind itself, before
      // any later lookup such as leaderboard_list runs.
      LeaderboardListHeaderBinding binding_leaderboardHeader = LeaderboardListHeaderBinding.bind(leaderboardHeader);

      id = R.id.leaderboard_list;
      RecyclerView leaderboardList = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardList == null) {
        break missingId;
      }

      id = R.id.leaderboard_map;
      MapView leaderboardMap = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardMap == null) {
        break missingId;
      }

      id = R.id.leaderboard_map_container;
      FrameLayout leaderboardMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardMapContainer == null) {
        break missingId;
      }

      id = R.id.leaderboard_map_slider;
      LinearLayout leaderboardMapSlider = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardMapSlider == null) {
        break missingId;
      }

      id = R.id.leaderboard_select_drop_down;
      LinearLayout leaderboardSelectDropDown = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardSelectDropDown == null) {
        break missingId;
      }

      id = R.id.leaderboard_selected_text;
      TextView leaderboardSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardSelectedText == null) {
        break missingId;
      }

      id = R.id.leaderboard_ticker;
      TickerView leaderboardTicker = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardTicker == null) {
        break missingId;
      }

      id = R.id.live_part_visibility_control_view;
      FeatureVisibilityControlView livePartVisibilityControlView = ViewBindings.findChildViewById(rootView, id);
      if (livePartVisibilityControlView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.oval_qual_info_radio_group;
      RadioGroup ovalQualInfoRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (ovalQualInfoRadioGroup == null) {
        break missingId;
      }

      id = R.id.oval_qual_info_speed;
      RadioButton ovalQualInfoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ovalQualInfoSpeed == null) {
        break missingId;
      }

      id = R.id.oval_qual_info_time;
      RadioButton ovalQualInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (ovalQualInfoTime == null) {
        break missingId;
      }

      // The root is cast after most lookups. If it is not a LinearLayout, the ClassCastException
      // comes only once every earlier view was found. The same object is cast again as the first
      // constructor argument.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.text_track;
      // Last lookup. Like every other miss, one here breaks out before any binding is created, so
      // a partly filled binding never leaves this method.
      TextView textTrack = ViewBindings.findChildViewById(rootView, id);
      if (textTrack == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast root goes first, for rootView_, and the
      // local rootView_ (the same object) goes into the public rootView slot, in the constructor's
      // declared order.
      return new LeaderboardRevisedFragmentBinding((LinearLayout) rootView, audioContainer,
          audioStreamRecyclerview, collapse, doubleHeaderRace1InfoSpeed, doubleHeaderRace1InfoTime,
          doubleHeaderRace1RadioGroup, doubleHeaderRace2InfoSpeed, doubleHeaderRace2InfoTime,
          doubleHeaderRace2RadioGroup, engineTypeChevrolet, engineTypeHonda, horizontalItemsHolder,
          imageTrackArrow, indyQualInfoSpeed, indyQualInfoTime, indyQualRadioGroup,
          ivLeaderboardFilterAllData, ivSelectEngineType, lapInfoRadioGroup, lapInfoSpeed,
          lapInfoTime, binding_leaderBoardToolbar, leaderboardColumnAudio, leaderboardColumnVideo,
          leaderboardEngineFilterDropDown, leaderboardFeatureVisibilityControlView,
          leaderboardFilterLayout, binding_leaderboardHeader, leaderboardList, leaderboardMap,
          leaderboardMapContainer, leaderboardMapSlider, leaderboardSelectDropDown,
          leaderboardSelectedText, leaderboardTicker, livePartVisibilityControlView, messageText,
          ovalQualInfoRadioGroup, ovalQualInfoSpeed, ovalQualInfoTime, rootView_, textTrack);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view. For example, a layout without text_track fails with a name ending in
    // id/text_track.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract. A caller that wants to
    // allow a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
