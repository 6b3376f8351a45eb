package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/**
 * A view binding class for the views in layout file <code>dialog_standings.xml</code>. To get an
 * instance of the binding class, use the {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(android.view.View)} static
 * methods.
 */
public final class DialogStandingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerviewStandings;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from inflate or bind, which first check that close, the list
   * and the title all exist.
   */
  private DialogStandingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recyclerviewStandings, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerviewStandings = recyclerviewStandings;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the binding class for a view layout file represented by the passed
   * inflater instance.
   * @param inflater The inflater object to inflate the new layout file instance for binding.
   * @return A new instance of the binding class for <code>dialog_standings.xml</code>.
   */
  @NonNull
  public static DialogStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the binding class for a view layout file represented by {@code
   * inflater} and attach the layout to the parent {@code root} based on {@code attachToRoot}. For
   * more details, see the documentation on
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)}
   * @param inflater The inflater instance to use for layout inflation.
   * @param root The root parent node of the inflated view hierarchy.
   * @param attachToRoot Whether to attach the inflated view hierarchy to its parent.
   * @return A new instance of the binding class for <code>dialog_standings.xml</code>.
   */
  @NonNull
  public static DialogStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching; root only provides layout params. Attaching happens afterwards
    // through addView, which needs a non-null root when attachToRoot is true.
    View view = inflater.inflate(R.layout.dialog_standings, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind an existing view hierarchy to a new instance of the binding class based on the views
   * present in the layout representation.
   * @param view The root parent node of the view hierarchy corresponding to the layout
   * file associated with the binding class.
   * @return A new instance of the binding class for <code>dialog_standings.xml</code>.
   */
  @NonNull
  public static DialogStandingsBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the order close, recyclerview_standings, title. The first one missing stops
    // the block, and later ids are not checked.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(view, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerview_standings;
      // The result is cast to RecyclerView at this call. A view with this id of another class
      // throws ClassCastException rather than being reported as missing.
      RecyclerView recyclerviewStandings = ViewBindings.findChildViewById(view, id);
      if (recyclerviewStandings == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given hierarchy is not a RelativeLayout.
      return new DialogStandingsBinding((RelativeLayout) view, close, recyclerviewStandings, title);
    }
    // id names the lookup that broke out of the block, so the message points at the first absent
    // view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
