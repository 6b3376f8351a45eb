/*
 * Binds the indy_101_detail_fragment layout, whose FrameLayout root hosts a WebView for content.
 * inflate creates the tree and passes it to bind, which requires the WebView. bind then exposes
 * the root under two names, getRoot and indy101ContentContainer, which are the same object.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class Indy101DetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView indy101Content;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child.
   */
  @NonNull
  public final FrameLayout indy101ContentContainer;

  private Indy101DetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull WebView indy101Content, @NonNull FrameLayout indy101ContentContainer) {
    this.rootView = rootView;
    this.indy101Content = indy101Content;
    this.indy101ContentContainer = indy101ContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Indy101DetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Indy101DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.indy_101_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Indy101DetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indy_101_content;
      WebView indy101Content = ViewBindings.findChildViewById(rootView, id);
      // The WebView is the only id looked up, so it is the only name the exception can carry.
      if (indy101Content == null) {
        break missingId;
      }

      // The root view itself is the content container.
      FrameLayout indy101ContentContainer = (FrameLayout) rootView;

      // The root is cast twice, once for each field. A root that is not a FrameLayout throws
      // ClassCastException.
      return new Indy101DetailFragmentBinding((FrameLayout) rootView, indy101Content,
          indy101ContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
