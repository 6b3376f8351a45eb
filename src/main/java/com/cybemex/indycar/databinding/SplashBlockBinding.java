/*
 * Binds a RelativeLayout root holding image views, a progress bar and a spacer view, three of
 * which may be absent. bind looks up every id in order but breaks out only for the required ones.
 * The nullable fields end up null when their views are missing, while any missing required view
 * still throws. The root is also exposed as a second field, taken without a lookup.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class SplashBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Null when the layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final ImageView breedLogo;

  @Nullable
  public final View center;

  @NonNull
  public final ImageView indyLogo;

  /**
   * Same object as rootView, taken from the root itself rather than found by id.
   */
  @NonNull
  public final RelativeLayout launcherSplashBlock;

  @NonNull
  public final ImageView launcherSplashImage;

  @Nullable
  public final ImageView nttLogo;

  @NonNull
  public final ProgressBar progress;

  private SplashBlockBinding(@NonNull RelativeLayout rootView, @Nullable ImageView breedLogo,
      @Nullable View center, @NonNull ImageView indyLogo,
      @NonNull RelativeLayout launcherSplashBlock, @NonNull ImageView launcherSplashImage,
      @Nullable ImageView nttLogo, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.breedLogo = breedLogo;
    this.center = center;
    this.indyLogo = indyLogo;
    this.launcherSplashBlock = launcherSplashBlock;
    this.launcherSplashImage = launcherSplashImage;
    this.nttLogo = nttLogo;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added below only when attachToParent is true. Either way bind gets the splash
    // root, not the parent.
    View root = inflater.inflate(R.layout.splash_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBlockBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    // breed_logo, center and ntt_logo are optional and may be null.
    int id;
    missingId: {
      // No break follows, so a missing view leaves breedLogo null and the lookups go on. id is
      // reassigned before the next required check, so the exception never names an optional view.
      id = R.id.breed_logo;
      ImageView breedLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);

      id = R.id.indy_logo;
      ImageView indyLogo = ViewBindings.findChildViewById(rootView, id);
      if (indyLogo == null) {
        break missingId;
      }

      // No lookup and no id change here. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      RelativeLayout launcherSplashBlock = (RelativeLayout) rootView;

      id = R.id.launcher_splash_image;
      ImageView launcherSplashImage = ViewBindings.findChildViewById(rootView, id);
      if (launcherSplashImage == null) {
        break missingId;
      }

      id = R.id.ntt_logo;
      ImageView nttLogo = ViewBindings.findChildViewById(rootView, id);

      // With ntt_logo and progress both absent, nttLogo stays null and the exception names
      // progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only with indyLogo, launcherSplashImage and progress non-null. The optional three
      // may be null here.
      return new SplashBlockBinding((RelativeLayout) rootView, breedLogo, center, indyLogo,
          launcherSplashBlock, launcherSplashImage, nttLogo, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
