/*
 * Binds the settings_fragment layout the same way: a LinearLayout root, five required
 * TypefacedTextView children and one optional FrameLayout. bind checks the required views in order
 * and throws a NullPointerException naming the first one that is absent. The optional frame is
 * looked up without any check, so its field is null whenever the inflated layout lacks that ID,
 * and callers must test it before use.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView aboutAppVersion;

  @NonNull
  public final TypefacedTextView deleteAccountBtn;

  @NonNull
  public final TypefacedTextView loginBtn;

  /**
   * Stores whatever the lookup returned, so this is null whenever the bound layout has no
   * right_side_content_frame view.
   */
  @Nullable
  public final FrameLayout rightSideContentFrame;

  @NonNull
  public final TypefacedTextView userName;

  @NonNull
  public final TypefacedTextView versionLabel;

  private SettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView aboutAppVersion, @NonNull TypefacedTextView deleteAccountBtn,
      @NonNull TypefacedTextView loginBtn, @Nullable FrameLayout rightSideContentFrame,
      @NonNull TypefacedTextView userName, @NonNull TypefacedTextView versionLabel) {
    this.rootView = rootView;
    this.aboutAppVersion = aboutAppVersion;
    this.deleteAccountBtn = deleteAccountBtn;
    this.loginBtn = loginBtn;
    this.rightSideContentFrame = rightSideContentFrame;
    this.userName = userName;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so the returned
    // root is the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID kept for the error message.
    int id;
    // The order of lookups decides which ID is reported; if login_btn is absent, the first two
    // lookups succeed and the message names login_btn, even if later views are also missing.
    missingId: {
      id = R.id.about_app_version;
      TypefacedTextView aboutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppVersion == null) {
        break missingId;
      }

      id = R.id.delete_account_btn;
      TypefacedTextView deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TypefacedTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      FrameLayout rightSideContentFrame = ViewBindings.findChildViewById(rootView,
          R.id.right_side_content_frame);

      // id must be set again here because the optional lookup above passes its ID directly and
      // leaves id holding R.id.login_btn.
      id = R.id.user_name;
      TypefacedTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.version_label;
      TypefacedTextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // Reached only when all five required views were found; the root is cast to LinearLayout
      // here, so a root of another type fails with ClassCastException.
      return new SettingsFragmentBinding((LinearLayout) rootView, aboutAppVersion, deleteAccountBtn,
          loginBtn, rightSideContentFrame, userName, versionLabel);
    }
    // getResourceName turns the saved numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
