/*
 * Binds the wifi_notice_fragment layout, a LinearLayout with the notice text, a continue button, a
 * do-not-show-again checkbox inside its container, and an optional header. The inflate overloads
 * build the tree and pass it to bind. bind requires five views and throws on the first missing
 * one, while the header may be absent and is then stored as null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class WifiNoticeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView wifiNoticeContinueBtn;

  @NonNull
  public final CheckBox wifiNoticeDoNotShowMessageAgain;

  @NonNull
  public final LinearLayout wifiNoticeDoNotShowMessageAgainContainer;

  /**
   * The only nullable field: bind stores whatever the header lookup returns, so callers must check
   * it for null before use.
   */
  @Nullable
  public final TypefacedTextView wifiNoticeHeader;

  @NonNull
  public final TypefacedTextView wifiNoticeText;

  private WifiNoticeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView wifiNoticeContinueBtn,
      @NonNull CheckBox wifiNoticeDoNotShowMessageAgain,
      @NonNull LinearLayout wifiNoticeDoNotShowMessageAgainContainer,
      @Nullable TypefacedTextView wifiNoticeHeader, @NonNull TypefacedTextView wifiNoticeText) {
    this.rootView = rootView;
    this.wifiNoticeContinueBtn = wifiNoticeContinueBtn;
    this.wifiNoticeDoNotShowMessageAgain = wifiNoticeDoNotShowMessageAgain;
    this.wifiNoticeDoNotShowMessageAgainContainer = wifiNoticeDoNotShowMessageAgainContainer;
    this.wifiNoticeHeader = wifiNoticeHeader;
    this.wifiNoticeText = wifiNoticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since root is added to it directly; root, not
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.wifi_notice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiNoticeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks only the required lookups. The header lookup passes its ID directly, so a missing
    // header never changes id or takes the error path.
    missingId: {
      id = R.id.wifi_notice_continue_btn;
      TypefacedTextView wifiNoticeContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifiNoticeContinueBtn == null) {
        break missingId;
      }

      id = R.id.wifi_notice_do_not_show_message_again;
      CheckBox wifiNoticeDoNotShowMessageAgain = ViewBindings.findChildViewById(rootView, id);
      if (wifiNoticeDoNotShowMessageAgain == null) {
        break missingId;
      }

      id = R.id.wifi_notice_do_not_show_message_again_container;
      LinearLayout wifiNoticeDoNotShowMessageAgainContainer = ViewBindings.findChildViewById(rootView, id);
      if (wifiNoticeDoNotShowMessageAgainContainer == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      TypefacedTextView wifiNoticeHeader = ViewBindings.findChildViewById(rootView, R.id.wifi_notice_header);

      // Runs after the header lookup, so a missing wifi_notice_text is reported by its own name,
      // not the header's.
      id = R.id.wifi_notice_text;
      TypefacedTextView wifiNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (wifiNoticeText == null) {
        break missingId;
      }

      // Reached with wifiNoticeHeader possibly null and every other view non-null; the cast needs
      // rootView to be a LinearLayout.
      return new WifiNoticeFragmentBinding((LinearLayout) rootView, wifiNoticeContinueBtn,
          wifiNoticeDoNotShowMessageAgain, wifiNoticeDoNotShowMessageAgainContainer,
          wifiNoticeHeader, wifiNoticeText);
    }
    // Example: a layout missing the checkbox breaks at the second lookup, so the message names
    // wifi_notice_do_not_show_message_again even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
