/*
 * Binds the driver_off_track_layout layout: a LinearLayout root plus one required TextView found
 * under offtrack_message_tv. inflate creates the tree and hands the root to bind. bind either
 * returns a binding with both fields non-null or throws a NullPointerException naming the missing
 * id.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class DriverOffTrackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView offtrackMessageTv;

  private DriverOffTrackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView offtrackMessageTv) {
    this.rootView = rootView;
    this.offtrackMessageTv = offtrackMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverOffTrackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverOffTrackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root the inflated view. The explicit addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.driver_off_track_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverOffTrackLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.offtrack_message_tv;
      TextView offtrackMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (offtrackMessageTv == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; any other root type makes bind throw
      // ClassCastException.
      return new DriverOffTrackLayoutBinding((LinearLayout) rootView, offtrackMessageTv);
    }
    // id can only hold R.id.offtrack_message_tv here, since that is the sole required lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
