/*
 * Gives typed, final references to the views in the race hub layout, so other code can use them
 * without looking each one up. Both inflate overloads inflate R.layout.race_hub_fragment and pass
 * the root to bind. bind finds every required child by id in a fixed order and creates the
 * instance only after all of them are found. Three included layouts (noDataSocial,
 * showMoreButtonMedia and showMoreButtonSocial) are wrapped in their own binding classes. If any
 * id is absent, bind throws, so no partly filled binding is ever returned.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.NestedScrollView;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.live.TickerView;

/**
 * Instances come only from bind, which checks every view before calling the private constructor,
 * so each field is non-null once set and is never reassigned.
 */
public final class RaceHubFragmentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton firstTab;

  @NonNull
  public final LinearLayout horizontalDivider;

  /**
   * Holds the wrapper over the included layout, not the raw view that was found under
   * R.id.no_data_social.
   */
  @NonNull
  public final ItemNoDataBinding noDataSocial;

  @NonNull
  public final ListView raceHubLeftList;

  @NonNull
  public final TickerView raceHubTicker;

  @NonNull
  public final View racehubVerticalDivider;

  @NonNull
  public final FrameLayout rightSideContentFrame;

  @NonNull
  public final NestedScrollView rightSideContentScroll;

  @NonNull
  public final TypefacedTextView rightSideContentTitle;

  @NonNull
  public final LinearLayout rightSideMediaContainer;

  @NonNull
  public final RadioGroup rightSideRaceHubMediaListTitle;

  @NonNull
  public final RecyclerView rightSideRecentMediaList;

  @NonNull
  public final LinearLayout rightSideSocialContainer;

  @NonNull
  public final GridView rightSideSocialMediaList;

  @NonNull
  public final WebView rightSideWebContent;

  @NonNull
  public final LinearLayout rightSideWebContentContainer;

  @NonNull
  public final TypefacedTextView rightSideWebContentTitle;

  @NonNull
  public final RadioButton secondTab;

  /**
   * This field and showMoreButtonSocial share a type but wrap two different views, found under two
   * different ids.
   */
  @NonNull
  public final ShowMoreButtonBinding showMoreButtonMedia;

  @NonNull
  public final ShowMoreButtonBinding showMoreButtonSocial;

  /**
   * Private, so a binding can only be built by bind after every lookup has passed. The argument
   * order must match the single call in bind.
   */
  private RaceHubFragmentBinding(@NonNull LinearLayout rootView, @NonNull RadioButton firstTab,
      @NonNull LinearLayout horizontalDivider, @NonNull ItemNoDataBinding noDataSocial,
      @NonNull ListView raceHubLeftList, @NonNull TickerView raceHubTicker,
      @NonNull View racehubVerticalDivider, @NonNull FrameLayout rightSideContentFrame,
      @NonNull NestedScrollView rightSideContentScroll,
      @NonNull TypefacedTextView rightSideContentTitle,
      @NonNull LinearLayout rightSideMediaContainer,
      @NonNull RadioGroup rightSideRaceHubMediaListTitle,
      @NonNull RecyclerView rightSideRecentMediaList,
      @NonNull LinearLayout rightSideSocialContainer,
      @NonNull GridView rightSideSocialMediaList, @NonNull WebView rightSideWebContent,
      @NonNull LinearLayout rightSideWebContentContainer,
      @NonNull TypefacedTextView rightSideWebContentTitle, @NonNull RadioButton secondTab,
      @NonNull ShowMoreButtonBinding showMoreButtonMedia,
      @NonNull ShowMoreButtonBinding showMoreButtonSocial) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.horizontalDivider = horizontalDivider;
    this.noDataSocial = noDataSocial;
    this.raceHubLeftList = raceHubLeftList;
    this.raceHubTicker = raceHubTicker;
    this.racehubVerticalDivider = racehubVerticalDivider;
    this.rightSideContentFrame = rightSideContentFrame;
    this.rightSideContentScroll = rightSideContentScroll;
    this.rightSideContentTitle = rightSideContentTitle;
    this.rightSideMediaContainer = rightSideMediaContainer;
    this.rightSideRaceHubMediaListTitle = rightSideRaceHubMediaListTitle;
    this.rightSideRecentMediaList = rightSideRecentMediaList;
    this.rightSideSocialContainer = rightSideSocialContainer;
    this.rightSideSocialMediaList = rightSideSocialMediaList;
    this.rightSideWebContent = rightSideWebContent;
    this.rightSideWebContentContainer = rightSideWebContentContainer;
    this.rightSideWebContentTitle = rightSideWebContentTitle;
    this.secondTab = secondTab;
    this.showMoreButtonMedia = showMoreButtonMedia;
    this.showMoreButtonSocial = showMoreButtonSocial;
  }

  /**
   * Satisfies ViewBinding and returns the same LinearLayout object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceHubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The inflater then has no parent to turn the root's
    // layout attributes into layout params, so the caller sets them when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceHubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand below. Passing the parent still lets the
    // inflater build fitting layout params, while the returned value stays the layout's own root
    // instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.race_hub_fragment, parent, false);
    // A true attachToParent needs a non-null parent. With a null parent, the addView call below
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so lookups search the same root either way.
    return bind(root);
  }

  /**
   * Walks the layout's required ids one by one and returns a binding holding every view. It throws
   * NullPointerException naming the first id that cannot be found.
   */
  @NonNull
  public static RaceHubFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of this block to the exception below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Example: if first_tab is found but horizontal_divider is not, id equals
    // R.id.horizontal_divider at the break, and the message names horizontal_divider.
    missingId: {
      id = R.id.first_tab;
      // findChildViewById searches the root's children and their descendants by id. Its generic
      // return is cast to the variable's type, so a view with the right id but a different class
      // throws ClassCastException here instead of breaking out.
      RadioButton firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      LinearLayout horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.no_data_social;
      // The included layout is fetched as a plain View and wrapped on the next step.
      View noDataSocial = ViewBindings.findChildViewById(rootView, id);
      if (noDataSocial == null) {
        break missingId;
      }
      // Wrapping happens right away, so the constructor receives the binding object, not the raw
      // view.
      ItemNoDataBinding binding_noDataSocial = ItemNoDataBinding.bind(noDataSocial);

      id = R.id.race_hub_left_list;
      ListView raceHubLeftList = ViewBindings.findChildViewById(rootView, id);
      if (raceHubLeftList == null) {
        break missingId;
      }

      id = R.id.race_hub_ticker;
      TickerView raceHubTicker = ViewBindings.findChildViewById(rootView, id);
      if (raceHubTicker == null) {
        break missingId;
      }

      id = R.id.racehub_vertical_divider;
      // Typed as plain View, so a view of any class under this id passes the check.
      View racehubVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (racehubVerticalDivider == null) {
        break missingId;
      }

      id = R.id.right_side_content_frame;
      FrameLayout rightSideContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightSideContentFrame == null) {
        break missingId;
      }

      id = R.id.right_side_content_scroll;
      NestedScrollView rightSideContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (rightSideContentScroll == null) {
        break missingId;
      }

      id = R.id.right_side_content_title;
      TypefacedTextView rightSideContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightSideContentTitle == null) {
        break missingId;
      }

      id = R.id.right_side_media_container;
      LinearLayout rightSideMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightSideMediaContainer == null) {
        break missingId;
      }

      id = R.id.right_side_race_hub_media_list_title;
      // The RadioGroup is bound under the name given by its id. Its field name and id still have
      // to match if either one changes.
      RadioGroup rightSideRaceHubMediaListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightSideRaceHubMediaListTitle == null) {
        break missingId;
      }

      id = R.id.right_side_recent_media_list;
      RecyclerView rightSideRecentMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rightSideRecentMediaList == null) {
        break missingId;
      }

      id = R.id.right_side_social_container;
      LinearLayout rightSideSocialContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightSideSocialContainer == null) {
        break missingId;
      }

      id = R.id.right_side_social_media_list;
      GridView rightSideSocialMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rightSideSocialMediaList == null) {
        break missingId;
      }

      id = R.id.right_side_web_content;
      WebView rightSideWebContent = ViewBindings.findChildViewById(rootView, id);
      if (rightSideWebContent == null) {
        break missingId;
      }

      id = R.id.right_side_web_content_container;
      LinearLayout rightSideWebContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightSideWebContentContainer == null) {
        break missingId;
      }

      id = R.id.right_side_web_content_title;
      TypefacedTextView rightSideWebContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightSideWebContentTitle == null) {
        break missingId;
      }

      id = R.id.second_tab;
      RadioButton secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.show_more_button_media;
      View showMoreButtonMedia = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButtonMedia == null) {
        break missingId;
      }
      // The same binding class is applied to each of the two show-more views on its own. A change
      // to one included view does not affect the other.
      ShowMoreButtonBinding binding_showMoreButtonMedia = ShowMoreButtonBinding.bind(showMoreButtonMedia);

      id = R.id.show_more_button_social;
      View showMoreButtonSocial = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButtonSocial == null) {
        break missingId;
      }
      ShowMoreButtonBinding binding_showMoreButtonSocial = ShowMoreButtonBinding.bind(showMoreButtonSocial);

      // The cast of rootView happens only after every child is found. A root of a class other than
      // LinearLayout throws ClassCastException here.
      return new RaceHubFragmentBinding((LinearLayout) rootView, firstTab, horizontalDivider,
          binding_noDataSocial, raceHubLeftList, raceHubTicker, racehubVerticalDivider,
          rightSideContentFrame, rightSideContentScroll, rightSideContentTitle,
          rightSideMediaContainer, rightSideRaceHubMediaListTitle, rightSideRecentMediaList,
          rightSideSocialContainer, rightSideSocialMediaList, rightSideWebContent,
          rightSideWebContentContainer, rightSideWebContentTitle, secondTab,
          binding_showMoreButtonMedia, binding_showMoreButtonSocial);
    }
    // Gives the full resource name of the id that was not found, in the form
    // "com.cybemex.indycar:id/first_tab". An id that does not exist in these resources makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because a complete lookup returns inside the block. Throwing
    // instead of returning null means callers never hold a binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
