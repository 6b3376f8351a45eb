package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

/**
 * A view binding class for the views in layout file <code>dialog_message.xml</code>. To get an
 * instance of the binding class, use the {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(android.view.View)} static
 * methods.
 */
public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from inflate or bind, which first check that all three text
   * views exist.
   */
  private DialogMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView okBtn,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the binding class for a view layout file represented by the passed
   * inflater instance.
   * @param inflater The inflater object to inflate the new layout file instance for binding.
   * @return A new instance of the binding class for <code>dialog_message.xml</code>.
   */
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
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
   * @return A new instance of the binding class for <code>dialog_message.xml</code>.
   */
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching; root only supplies layout params. attachToRoot set to true with
    // a null root fails at addView with NullPointerException.
    View view = inflater.inflate(R.layout.dialog_message, root, false);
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
   * @return A new instance of the binding class for <code>dialog_message.xml</code>.
   */
  @NonNull
  public static DialogMessageBinding bind(@NonNull View view) {
    int id;
    // Lookups run in the order ok_btn, text, title. Only the first missing one is reported, so a
    // layout lacking both text and title names text.
    missingId: {
      id = R.id.ok_btn;
      // The generic lookup is cast to TextView at this call. A view with this id of another class
      // throws ClassCastException here instead of yielding null.
      TextView okBtn = ViewBindings.findChildViewById(view, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(view, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given hierarchy is not a FrameLayout.
      return new DialogMessageBinding((FrameLayout) view, okBtn, text, title);
    }
    // id was last set to the lookup that failed. getResourceName throws
    // Resources.NotFoundException if that id is not a known resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
