/*
 * Binds the stats_career_layout layout, whose root is a ConstraintLayout, into one object with
 * typed fields for eight views, four prefixed left and four prefixed right. inflate creates the
 * views and passes the root to bind, which fetches the eight children by id and stops at the first
 * one it cannot find with a NullPointerException naming it.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class StatsCareerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatTextView leftLabel;

  /**
   * leftLay and rightLay are ConstraintLayouts found among rootView's descendants, separate from
   * the root ConstraintLayout itself, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout leftLay;

  @NonNull
  public final AppCompatTextView leftValue;

  @NonNull
  public final AppCompatTextView rightLabel;

  @NonNull
  public final ConstraintLayout rightLay;

  @NonNull
  public final AppCompatTextView rightValue;

  /**
   * The field keeps the exact id name rightmage, as do the others; renaming the id in the layout
   * without changing R.id.rightmage in bind breaks compilation rather than failing at run time.
   */
  @NonNull
  public final AppCompatImageView rightmage;

  private StatsCareerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftImage, @NonNull AppCompatTextView leftLabel,
      @NonNull ConstraintLayout leftLay, @NonNull AppCompatTextView leftValue,
      @NonNull AppCompatTextView rightLabel, @NonNull ConstraintLayout rightLay,
      @NonNull AppCompatTextView rightValue, @NonNull AppCompatImageView rightmage) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.leftLabel = leftLabel;
    this.leftLay = leftLay;
    this.leftValue = leftValue;
    this.rightLabel = rightLabel;
    this.rightLay = rightLay;
    this.rightValue = rightValue;
    this.rightmage = rightmage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsCareerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsCareerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without being attached, then added by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stats_career_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsCareerLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name below.
    int id;
    missingId: {
      // These ids are camelCase in the layout, so R.id names equal the field names; lookups run
      // alphabetically, leftImage first and rightmage last.
      id = R.id.leftImage;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      AppCompatTextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.leftLay;
      ConstraintLayout leftLay = ViewBindings.findChildViewById(rootView, id);
      if (leftLay == null) {
        break missingId;
      }

      id = R.id.leftValue;
      AppCompatTextView leftValue = ViewBindings.findChildViewById(rootView, id);
      if (leftValue == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      AppCompatTextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.rightLay;
      ConstraintLayout rightLay = ViewBindings.findChildViewById(rootView, id);
      if (rightLay == null) {
        break missingId;
      }

      id = R.id.rightValue;
      AppCompatTextView rightValue = ViewBindings.findChildViewById(rootView, id);
      if (rightValue == null) {
        break missingId;
      }

      id = R.id.rightmage;
      AppCompatImageView rightmage = ViewBindings.findChildViewById(rootView, id);
      if (rightmage == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView must be a ConstraintLayout here or
      // the cast throws ClassCastException.
      return new StatsCareerLayoutBinding((ConstraintLayout) rootView, leftImage, leftLabel,
          leftLay, leftValue, rightLabel, rightLay, rightValue, rightmage);
    }
    // id still holds the value from the failed step, so if leftValue were absent, after three
    // successful lookups, the message would name leftValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
