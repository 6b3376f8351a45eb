/*
 * Binds the promotional_interstitial_fragment layout to four non-null fields: a campaign image, a
 * close button, a do-not-show-again check box and a progress bar, all under a RelativeLayout root.
 * inflate builds the view tree and passes its root to bind. bind looks up the four ids in that
 * order and throws on the first one missing, so a returned binding never holds a null view.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

public final class PromotionalInterstitialFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts the given view to RelativeLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CloudinaryImageView promotionalInterstitialCampaignImage;

  @NonNull
  public final ImageView promotionalInterstitialCloseBtn;

  @NonNull
  public final CheckBox promotionalInterstitialDoNotShowMessageAgain;

  @NonNull
  public final ProgressBar promotionalInterstitialProgressBar;

  /**
   * Private so that instances come only from bind, after all four lookups succeed.
   */
  private PromotionalInterstitialFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CloudinaryImageView promotionalInterstitialCampaignImage,
      @NonNull ImageView promotionalInterstitialCloseBtn,
      @NonNull CheckBox promotionalInterstitialDoNotShowMessageAgain,
      @NonNull ProgressBar promotionalInterstitialProgressBar) {
    this.rootView = rootView;
    this.promotionalInterstitialCampaignImage = promotionalInterstitialCampaignImage;
    this.promotionalInterstitialCloseBtn = promotionalInterstitialCloseBtn;
    this.promotionalInterstitialDoNotShowMessageAgain = promotionalInterstitialDoNotShowMessageAgain;
    this.promotionalInterstitialProgressBar = promotionalInterstitialProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionalInterstitialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionalInterstitialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so the parent only supplies layout params. The
    // addView below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promotional_interstitial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionalInterstitialFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view. For example,
    // with no check box present, id is promotional_interstitial_do_not_show_message_again, and the
    // image and close button were already found.
    missingId: {
      id = R.id.promotional_interstitial_campaign_image;
      CloudinaryImageView promotionalInterstitialCampaignImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionalInterstitialCampaignImage == null) {
        break missingId;
      }

      id = R.id.promotional_interstitial_close_btn;
      ImageView promotionalInterstitialCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionalInterstitialCloseBtn == null) {
        break missingId;
      }

      id = R.id.promotional_interstitial_do_not_show_message_again;
      CheckBox promotionalInterstitialDoNotShowMessageAgain = ViewBindings.findChildViewById(rootView, id);
      if (promotionalInterstitialDoNotShowMessageAgain == null) {
        break missingId;
      }

      id = R.id.promotional_interstitial_progress_bar;
      ProgressBar promotionalInterstitialProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (promotionalInterstitialProgressBar == null) {
        break missingId;
      }

      return new PromotionalInterstitialFragmentBinding((RelativeLayout) rootView,
          promotionalInterstitialCampaignImage, promotionalInterstitialCloseBtn,
          promotionalInterstitialDoNotShowMessageAgain, promotionalInterstitialProgressBar);
    }
    // Resolves the numeric id to its resource name for the message; the NullPointerException takes
    // the place of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
