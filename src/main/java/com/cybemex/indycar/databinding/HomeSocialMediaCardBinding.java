/*
 * Gives typed access to the six image views of the home_social_media_card layout: indyImage and
 * five social-network icons. inflate creates the view tree and passes it to bind. bind resolves
 * each id in a fixed order and stops at the first absent one. All six views are required, so a
 * returned binding never holds a null field. A broken layout surfaces as a NullPointerException
 * carrying the resource name of the missing view.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class HomeSocialMediaCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indyImage;

  @NonNull
  public final ImageView mFacebook;

  @NonNull
  public final ImageView mInsta;

  @NonNull
  public final ImageView mTicktok;

  @NonNull
  public final ImageView mTwiter;

  @NonNull
  public final ImageView mYouTube;

  private HomeSocialMediaCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView indyImage,
      @NonNull ImageView mFacebook, @NonNull ImageView mInsta, @NonNull ImageView mTicktok,
      @NonNull ImageView mTwiter, @NonNull ImageView mYouTube) {
    this.rootView = rootView;
    this.indyImage = indyImage;
    this.mFacebook = mFacebook;
    this.mInsta = mInsta;
    this.mTicktok = mTicktok;
    this.mTwiter = mTwiter;
    this.mYouTube = mYouTube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSocialMediaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSocialMediaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so inflate returns the card's own root
    // rather than the parent. The optional attach then follows through addView.
    View root = inflater.inflate(R.layout.home_social_media_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSocialMediaCardBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if mInsta and mYouTube are both missing, the message names
      // mInsta because it is checked earlier.
      id = R.id.indyImage;
      ImageView indyImage = ViewBindings.findChildViewById(rootView, id);
      if (indyImage == null) {
        break missingId;
      }

      id = R.id.mFacebook;
      ImageView mFacebook = ViewBindings.findChildViewById(rootView, id);
      if (mFacebook == null) {
        break missingId;
      }

      id = R.id.mInsta;
      ImageView mInsta = ViewBindings.findChildViewById(rootView, id);
      if (mInsta == null) {
        break missingId;
      }

      id = R.id.mTicktok;
      ImageView mTicktok = ViewBindings.findChildViewById(rootView, id);
      if (mTicktok == null) {
        break missingId;
      }

      id = R.id.mTwiter;
      ImageView mTwiter = ViewBindings.findChildViewById(rootView, id);
      if (mTwiter == null) {
        break missingId;
      }

      id = R.id.mYouTube;
      ImageView mYouTube = ViewBindings.findChildViewById(rootView, id);
      if (mYouTube == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded.
      return new HomeSocialMediaCardBinding((LinearLayout) rootView, indyImage, mFacebook, mInsta,
          mTicktok, mTwiter, mYouTube);
    }
    // getResourceName turns the integer id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
