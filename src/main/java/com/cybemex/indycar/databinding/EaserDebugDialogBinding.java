/*
 * Binds the easer_debug_dialog layout: a LinearLayout root with one required EditText under
 * debug_dialog_password. The inflate overloads create the tree and defer to bind. bind returns a
 * complete binding or throws a NullPointerException naming that id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class EaserDebugDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the EditText itself; nothing here reads, checks or stores its text.
   */
  @NonNull
  public final EditText debugDialogPassword;

  private EaserDebugDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText debugDialogPassword) {
    this.rootView = rootView;
    this.debugDialogPassword = debugDialogPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaserDebugDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaserDebugDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned root stays the inflated view. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.easer_debug_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaserDebugDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.debug_dialog_password;
      EditText debugDialogPassword = ViewBindings.findChildViewById(rootView, id);
      if (debugDialogPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new EaserDebugDialogBinding((LinearLayout) rootView, debugDialogPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
