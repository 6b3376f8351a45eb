/*
 * Binds the feedback_spinner_header layout, a FrameLayout root with one required styled text view
 * for the issue type. inflate builds the tree unattached, adds it to the parent when requested,
 * and passes it to bind. bind returns the binding if feedback_issue_type_text is found and
 * otherwise throws a NullPointerException naming that ID.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class FeedbackSpinnerHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypefacedTextView feedbackIssueTypeText;

  private FeedbackSpinnerHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TypefacedTextView feedbackIssueTypeText) {
    this.rootView = rootView;
    this.feedbackIssueTypeText = feedbackIssueTypeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSpinnerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSpinnerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The root joins the parent solely
    // through the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_spinner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSpinnerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_issue_type_text;
      TypefacedTextView feedbackIssueTypeText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIssueTypeText == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the child is found, so a missing child is always reported
      // first.
      return new FeedbackSpinnerHeaderBinding((FrameLayout) rootView, feedbackIssueTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
