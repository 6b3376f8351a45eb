/*
 * Binds a LinearLayout holding a Button and two EditTexts. Callers either inflate the layout or
 * pass an existing root to bind. bind finds button_accept, creator_name and snapshot_name in that
 * order and throws NullPointerException naming the first one absent. The instance only holds
 * references: this class reads no text and sets no listeners.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class SnapshotDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so a layout without this view fails before either edit text is looked
   * up.
   */
  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final EditText creatorName;

  @NonNull
  public final EditText snapshotName;

  private SnapshotDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAccept,
      @NonNull EditText creatorName, @NonNull EditText snapshotName) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.creatorName = creatorName;
    this.snapshotName = snapshotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params and stays unattached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog root itself. The manual addView
    // below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.snapshot_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.creator_name;
      // Assigning to EditText casts the found view. A view with this id of another class throws
      // ClassCastException rather than the missing-view exception.
      EditText creatorName = ViewBindings.findChildViewById(rootView, id);
      if (creatorName == null) {
        break missingId;
      }

      id = R.id.snapshot_name;
      EditText snapshotName = ViewBindings.findChildViewById(rootView, id);
      if (snapshotName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The root must be a LinearLayout.
      return new SnapshotDialogBinding((LinearLayout) rootView, buttonAccept, creatorName,
          snapshotName);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.cybemex.indycar:id/creator_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
