/*
 * Wraps the views of the license_fragment layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves each child by ID and creates the holder, and it can also be called directly on a
 * tree inflated elsewhere. The two text views are required, and bind throws if either is missing.
 * The back button, the scroll container and the inner layout are optional and may be null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class LicenseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null whenever bind found no view with this ID, so callers must test it before use.
   */
  @Nullable
  public final TypefacedTextView licenseBackBtn;

  @Nullable
  public final ScrollView licenseContent;

  @NonNull
  public final TypefacedTextView licenseHeader;

  @Nullable
  public final LinearLayout licenseLayout;

  @NonNull
  public final TypefacedTextView licenseText;

  private LicenseFragmentBinding(@NonNull LinearLayout rootView,
      @Nullable TypefacedTextView licenseBackBtn, @Nullable ScrollView licenseContent,
      @NonNull TypefacedTextView licenseHeader, @Nullable LinearLayout licenseLayout,
      @NonNull TypefacedTextView licenseText) {
    this.rootView = rootView;
    this.licenseBackBtn = licenseBackBtn;
    this.licenseContent = licenseContent;
    this.licenseHeader = licenseHeader;
    this.licenseLayout = licenseLayout;
    this.licenseText = licenseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done separately below, so bind gets the inflated root
    // either way.
    View root = inflater.inflate(R.layout.license_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. At that
    // point id still holds the required ID whose lookup just failed.
    missingId: {
      // Optional view, may be null
      TypefacedTextView licenseBackBtn = ViewBindings.findChildViewById(rootView, R.id.license_back_btn);

      // Optional view, may be null
      ScrollView licenseContent = ViewBindings.findChildViewById(rootView, R.id.license_content);

      id = R.id.license_header;
      TypefacedTextView licenseHeader = ViewBindings.findChildViewById(rootView, id);
      if (licenseHeader == null) {
        break missingId;
      }

      // Optional view, may be null
      LinearLayout licenseLayout = ViewBindings.findChildViewById(rootView, R.id.license_layout);

      id = R.id.license_text;
      TypefacedTextView licenseText = ViewBindings.findChildViewById(rootView, id);
      if (licenseText == null) {
        break missingId;
      }

      // The cast needs the root of the bound tree to be a LinearLayout; any other type raises
      // ClassCastException here.
      return new LicenseFragmentBinding((LinearLayout) rootView, licenseBackBtn, licenseContent,
          licenseHeader, licenseLayout, licenseText);
    }
    // getResourceName turns the numeric ID into a readable name for the message, such as
    // package:id/license_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
