/*
 * Binds a LinearLayout with a TypefacedTextView and a second child kept only as a View. bind finds
 * both by id, the text view first, and throws naming whichever is missing first; otherwise it
 * returns the binding.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class SocialFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView socialNoTweetsMessage;

  /**
   * Typed as plain View, so any view class with this id is accepted. Callers must cast it to use
   * anything beyond View.
   */
  @NonNull
  public final View socialTweets;

  private SocialFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefacedTextView socialNoTweetsMessage, @NonNull View socialTweets) {
    this.rootView = rootView;
    this.socialNoTweetsMessage = socialNoTweetsMessage;
    this.socialTweets = socialTweets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand below, so the inflater returns the fragment's root and
    // never the parent.
    View root = inflater.inflate(R.layout.social_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.social_no_tweets_message;
      // Assigning to TypefacedTextView casts the found view. A view of another class under this id
      // throws ClassCastException, not the missing-view exception.
      TypefacedTextView socialNoTweetsMessage = ViewBindings.findChildViewById(rootView, id);
      if (socialNoTweetsMessage == null) {
        break missingId;
      }

      id = R.id.social_tweets;
      View socialTweets = ViewBindings.findChildViewById(rootView, id);
      if (socialTweets == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SocialFragmentBinding((LinearLayout) rootView, socialNoTweetsMessage,
          socialTweets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
