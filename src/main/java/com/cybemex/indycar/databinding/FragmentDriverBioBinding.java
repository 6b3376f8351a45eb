/*
 * Binds the fragment_driver_bio layout, whose androidx NestedScrollView root must hold a WebView
 * with id driver_bio_webview. inflate builds the view tree, and bind resolves that one child or
 * throws.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class FragmentDriverBioBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView driverBioWebview;

  private FragmentDriverBioBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView driverBioWebview) {
    this.rootView = rootView;
    this.driverBioWebview = driverBioWebview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_driver_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverBioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.driver_bio_webview;
      WebView driverBioWebview = ViewBindings.findChildViewById(rootView, id);
      // A missing WebView leaves id at driver_bio_webview, so the exception below names that
      // resource.
      if (driverBioWebview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an androidx NestedScrollView, even though the
      // WebView was found.
      return new FragmentDriverBioBinding((NestedScrollView) rootView, driverBioWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
