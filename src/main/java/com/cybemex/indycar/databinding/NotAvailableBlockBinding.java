/*
 * Gives typed access to the nine child views of the not_available_block layout, whose root is a
 * LinearLayout. The children are text views, a logo ImageView, a LinearLayout, a ProgressBar and a
 * TickerView, and every one of them is required. bind looks them up one at a time in field order.
 * At the first id that returns null, it abandons the rest and throws a NullPointerException naming
 * that id; the private constructor is called only when all nine are found. inflate creates the
 * layout detached and then delegates to bind.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;
import com.cybemex.indycar.ui.views.live.TickerView;

public final class NotAvailableBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView loginBtn;

  @NonNull
  public final LinearLayout notAvailableIcnLogo;

  @NonNull
  public final ImageView notAvailableLogo;

  @NonNull
  public final TypefacedTextView notAvailableMessage;

  @NonNull
  public final TypefacedTextView notAvailableNextRaceInfo;

  @NonNull
  public final ProgressBar notAvailableProgressBar;

  @NonNull
  public final TickerView notAvailableTicker;

  @NonNull
  public final TypefacedTextView notAvailableTitle;

  @NonNull
  public final TypefacedTextView signinRationaleLink;

  private NotAvailableBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView loginBtn, @NonNull LinearLayout notAvailableIcnLogo,
      @NonNull ImageView notAvailableLogo, @NonNull TypefacedTextView notAvailableMessage,
      @NonNull TypefacedTextView notAvailableNextRaceInfo,
      @NonNull ProgressBar notAvailableProgressBar, @NonNull TickerView notAvailableTicker,
      @NonNull TypefacedTextView notAvailableTitle,
      @NonNull TypefacedTextView signinRationaleLink) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.notAvailableIcnLogo = notAvailableIcnLogo;
    this.notAvailableLogo = notAvailableLogo;
    this.notAvailableMessage = notAvailableMessage;
    this.notAvailableNextRaceInfo = notAvailableNextRaceInfo;
    this.notAvailableProgressBar = notAvailableProgressBar;
    this.notAvailableTicker = notAvailableTicker;
    this.notAvailableTitle = notAvailableTitle;
    this.signinRationaleLink = signinRationaleLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotAvailableBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotAvailableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params because attachToRoot is false, and the view
    // returned is the layout's LinearLayout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.not_available_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotAvailableBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. Each step overwrites id first
      // so the failure message can name it.
      id = R.id.login_btn;
      TypefacedTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.not_available_icn_logo;
      LinearLayout notAvailableIcnLogo = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableIcnLogo == null) {
        break missingId;
      }

      id = R.id.not_available_logo;
      ImageView notAvailableLogo = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableLogo == null) {
        break missingId;
      }

      id = R.id.not_available_message;
      TypefacedTextView notAvailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableMessage == null) {
        break missingId;
      }

      id = R.id.not_available_next_race_info;
      TypefacedTextView notAvailableNextRaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableNextRaceInfo == null) {
        break missingId;
      }

      id = R.id.not_available_progress_bar;
      ProgressBar notAvailableProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableProgressBar == null) {
        break missingId;
      }

      id = R.id.not_available_ticker;
      // findChildViewById is generic, so the TickerView type comes from this assignment. A view
      // with this id but of another class causes a ClassCastException here rather than a null.
      TickerView notAvailableTicker = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableTicker == null) {
        break missingId;
      }

      id = R.id.not_available_title;
      TypefacedTextView notAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableTitle == null) {
        break missingId;
      }

      id = R.id.signin_rationale_link;
      TypefacedTextView signinRationaleLink = ViewBindings.findChildViewById(rootView, id);
      if (signinRationaleLink == null) {
        break missingId;
      }

      // Reached only when all nine checks pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new NotAvailableBlockBinding((LinearLayout) rootView, loginBtn, notAvailableIcnLogo,
          notAvailableLogo, notAvailableMessage, notAvailableNextRaceInfo, notAvailableProgressBar,
          notAvailableTicker, notAvailableTitle, signinRationaleLink);
    }
    // For example, when only the progress bar is missing, the five earlier lookups succeed and the
    // message names not_available_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
