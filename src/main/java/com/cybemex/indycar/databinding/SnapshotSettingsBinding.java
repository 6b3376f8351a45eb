/*
 * Binds a LinearLayout holding three Buttons and a ToggleButton. inflate leads into bind, which
 * checks each id in declaration order and builds the binding only when all four are present. The
 * first missing id ends the lookups and is named in the thrown NullPointerException. The fields
 * are final, so a binding stays tied to the views of the root it was built from.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class SnapshotSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearCachedData;

  @NonNull
  public final Button exportSnapshot;

  @NonNull
  public final Button importSnapshot;

  /**
   * A ToggleButton rather than a plain Button. The lookup is typed by assignment, so a view with
   * this id of another class fails with ClassCastException.
   */
  @NonNull
  public final ToggleButton snapshotUsage;

  private SnapshotSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearCachedData, @NonNull Button exportSnapshot,
      @NonNull Button importSnapshot, @NonNull ToggleButton snapshotUsage) {
    this.rootView = rootView;
    this.clearCachedData = clearCachedData;
    this.exportSnapshot = exportSnapshot;
    this.importSnapshot = importSnapshot;
    this.snapshotUsage = snapshotUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view the parent's layout params but returns
    // the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.snapshot_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotSettingsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      // If clear_cached_data and snapshot_usage are both absent, only clear_cached_data is
      // reported, because the block is left at the first miss.
      id = R.id.clear_cached_data;
      Button clearCachedData = ViewBindings.findChildViewById(rootView, id);
      if (clearCachedData == null) {
        break missingId;
      }

      id = R.id.export_snapshot;
      Button exportSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (exportSnapshot == null) {
        break missingId;
      }

      id = R.id.import_snapshot;
      Button importSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (importSnapshot == null) {
        break missingId;
      }

      id = R.id.snapshot_usage;
      ToggleButton snapshotUsage = ViewBindings.findChildViewById(rootView, id);
      if (snapshotUsage == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new SnapshotSettingsBinding((LinearLayout) rootView, clearCachedData, exportSnapshot,
          importSnapshot, snapshotUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
