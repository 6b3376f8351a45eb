/*
 * Holds typed references to a photo pager layout: a ViewPager2, two FrameLayouts named leftBtn and
 * rightBtn, and an image view named closBtn. inflate builds the tree from
 * R.layout.fragment_full_pager_photo and hands its root to bind. bind looks up all four children
 * and fails with a NullPointerException that names the first id it cannot find.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cybemex.indycar.R;

public final class FragmentFullPagerPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closBtn;

  @NonNull
  public final FrameLayout leftBtn;

  @NonNull
  public final ViewPager2 photoViewPager;

  @NonNull
  public final FrameLayout rightBtn;

  private FragmentFullPagerPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closBtn, @NonNull FrameLayout leftBtn,
      @NonNull ViewPager2 photoViewPager, @NonNull FrameLayout rightBtn) {
    this.rootView = rootView;
    this.closBtn = closBtn;
    this.leftBtn = leftBtn;
    this.photoViewPager = photoViewPager;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullPagerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation itself never attaches, so the
   * returned view is the new root, and it is added to parent by hand when asked.
   */
  @NonNull
  public static FragmentFullPagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_pager_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order closBtn, leftBtn, photo_view_pager, rightBtn, so a layout missing
   * several of them reports only the first.
   */
  @NonNull
  public static FragmentFullPagerPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closBtn;
      AppCompatImageView closBtn = ViewBindings.findChildViewById(rootView, id);
      if (closBtn == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      FrameLayout leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.photo_view_pager;
      ViewPager2 photoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      FrameLayout rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; otherwise this cast throws ClassCastException, after all
      // four lookups have succeeded.
      return new FragmentFullPagerPhotoBinding((FrameLayout) rootView, closBtn, leftBtn,
          photoViewPager, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
