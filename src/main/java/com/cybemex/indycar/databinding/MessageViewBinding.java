/*
 * Holds typed handles to the message_view layout: a LinearLayout root with a TextView and a
 * TypefacedTextView below it. inflate creates the tree, and bind looks up the two children in that
 * order. bind throws a NullPointerException that names the first one missing.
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
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class MessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Declared as TypefacedTextView, so the view with ID textNotAvailable must be of that type. Any
   * other type throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final TypefacedTextView textNotAvailable;

  private MessageViewBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull TypefacedTextView textNotAvailable) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.textNotAvailable = textNotAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. Attaching is done by addView,
   * which needs parent non-null when attachToParent is true.
   */
  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.textNotAvailable;
      TypefacedTextView textNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textNotAvailable == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a wrong root type surfaces only once
      // both children have been found.
      return new MessageViewBinding((LinearLayout) rootView, messageText, textNotAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
