/*
 * Binds the web_view_fragment layout, rooted in a FrameLayout, and exposes its WebView and the
 * loading views: the error description text, a progress container and a refresh button container.
 * The inflate overloads create the tree and delegate to bind. bind resolves the four children by
 * ID in a fixed order and throws on the first one it cannot find.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class WebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView inAppWebview;

  @NonNull
  public final TypefacedTextView loadingErrorDescription;

  /**
   * Typed as FrameLayout rather than a progress widget, and the refresh button below as
   * LinearLayout, so code using them gets container views.
   */
  @NonNull
  public final FrameLayout loadingProgressBar;

  @NonNull
  public final LinearLayout loadingRefreshButton;

  private WebViewFragmentBinding(@NonNull FrameLayout rootView, @NonNull WebView inAppWebview,
      @NonNull TypefacedTextView loadingErrorDescription,
      @NonNull FrameLayout loadingProgressBar, @NonNull LinearLayout loadingRefreshButton) {
    this.rootView = rootView;
    this.inAppWebview = inAppWebview;
    this.loadingErrorDescription = loadingErrorDescription;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingRefreshButton = loadingRefreshButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is bound. attachToParent true needs a non-null parent because
    // root is added to it directly.
    View root = inflater.inflate(R.layout.web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.in_app_webview;
      WebView inAppWebview = ViewBindings.findChildViewById(rootView, id);
      if (inAppWebview == null) {
        break missingId;
      }

      // These three IDs are camelCase while in_app_webview is snake_case. Each must match the
      // layout's android:id exactly, or bind throws.
      id = R.id.loadingErrorDescription;
      TypefacedTextView loadingErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorDescription == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      FrameLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingRefreshButton;
      LinearLayout loadingRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingRefreshButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a FrameLayout makes this
      // cast throw ClassCastException.
      return new WebViewFragmentBinding((FrameLayout) rootView, inAppWebview,
          loadingErrorDescription, loadingProgressBar, loadingRefreshButton);
    }
    // Example: without in_app_webview the first lookup fails, id still holds R.id.in_app_webview,
    // and the message ends with its package:id/in_app_webview name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
