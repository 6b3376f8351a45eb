/*
 * Binds the welcome_screen layout, whose views are inflated straight into a parent the caller
 * supplies. It exposes two logo images, the logos container, the sign-in and skip controls and the
 * welcome text. Unlike the standalone bindings, the parent itself becomes the root: inflate
 * attaches the layout to it and then binds the parent, so all lookups search under it. bind throws
 * if any of the six views is missing.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class WelcomeScreenBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed in, and bind applies no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView indyLogoImg;

  @NonNull
  public final LinearLayout launcherLogosLayout;

  @NonNull
  public final TypefacedTextView launcherSignInBtn;

  @NonNull
  public final TextView launcherSkipSignIn;

  @NonNull
  public final TextView launcherWelcomeText;

  @NonNull
  public final ImageView nttLogoImg;

  private WelcomeScreenBinding(@NonNull View rootView, @NonNull ImageView indyLogoImg,
      @NonNull LinearLayout launcherLogosLayout, @NonNull TypefacedTextView launcherSignInBtn,
      @NonNull TextView launcherSkipSignIn, @NonNull TextView launcherWelcomeText,
      @NonNull ImageView nttLogoImg) {
    this.rootView = rootView;
    this.indyLogoImg = indyLogoImg;
    this.launcherLogosLayout = launcherLogosLayout;
    this.launcherSignInBtn = launcherSignInBtn;
    this.launcherSkipSignIn = launcherSkipSignIn;
    this.launcherWelcomeText = launcherWelcomeText;
    this.nttLogoImg = nttLogoImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than somewhere inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent; its return value is not
    // needed because parent is already in hand.
    inflater.inflate(R.layout.welcome_screen, parent);
    // Binding parent rather than an inflated child means getRoot returns the container. The
    // lookups also search any children that parent already had.
    return bind(parent);
  }

  @NonNull
  public static WelcomeScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.indyLogoImg;
      ImageView indyLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (indyLogoImg == null) {
        break missingId;
      }

      id = R.id.launcher_logos_layout;
      LinearLayout launcherLogosLayout = ViewBindings.findChildViewById(rootView, id);
      if (launcherLogosLayout == null) {
        break missingId;
      }

      id = R.id.launcher_sign_in_btn;
      TypefacedTextView launcherSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (launcherSignInBtn == null) {
        break missingId;
      }

      id = R.id.launcher_skip_sign_in;
      TextView launcherSkipSignIn = ViewBindings.findChildViewById(rootView, id);
      if (launcherSkipSignIn == null) {
        break missingId;
      }

      id = R.id.launcher_welcome_text;
      TextView launcherWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (launcherWelcomeText == null) {
        break missingId;
      }

      id = R.id.nttLogoImg;
      ImageView nttLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (nttLogoImg == null) {
        break missingId;
      }

      return new WelcomeScreenBinding(rootView, indyLogoImg, launcherLogosLayout, launcherSignInBtn,
          launcherSkipSignIn, launcherWelcomeText, nttLogoImg);
    }
    // Reports the first missing ID in lookup order. For example, launcher_skip_sign_in is reported
    // when the first three views exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
