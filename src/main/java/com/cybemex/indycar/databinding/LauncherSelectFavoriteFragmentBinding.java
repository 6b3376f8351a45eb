/*
 * Binds the favorite-selection screen: inflate builds the layout, and bind collects a list, two
 * header includes, one item include and two optional text views. Each included view is found by id
 * and then wrapped in its own binding class through that class's bind, so those fields expose
 * nested bindings rather than raw views. Required views are checked in order, and the first one
 * that is absent ends in an exception. The optional views are stored even when null.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.TypefacedTextView;

public final class LauncherSelectFavoriteFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * listHeader and selectFavoriteListHeader share one binding type but are built from two
   * different ids.
   */
  @NonNull
  public final FavoriteListHeaderBinding listHeader;

  /**
   * Null when the layout has no view with this id, so callers must check before using it.
   */
  @Nullable
  public final TypefacedTextView selectFavoriteHeader;

  @NonNull
  public final FavouriteListItemBinding selectFavoriteItem;

  @NonNull
  public final RecyclerView selectFavoriteList;

  @NonNull
  public final FavoriteListHeaderBinding selectFavoriteListHeader;

  /**
   * May be null for the same reason as selectFavoriteHeader; callers check before use.
   */
  @Nullable
  public final TypefacedTextView selectFavoriteNextBtn;

  private LauncherSelectFavoriteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FavoriteListHeaderBinding listHeader,
      @Nullable TypefacedTextView selectFavoriteHeader,
      @NonNull FavouriteListItemBinding selectFavoriteItem,
      @NonNull RecyclerView selectFavoriteList,
      @NonNull FavoriteListHeaderBinding selectFavoriteListHeader,
      @Nullable TypefacedTextView selectFavoriteNextBtn) {
    this.rootView = rootView;
    this.listHeader = listHeader;
    this.selectFavoriteHeader = selectFavoriteHeader;
    this.selectFavoriteItem = selectFavoriteItem;
    this.selectFavoriteList = selectFavoriteList;
    this.selectFavoriteListHeader = selectFavoriteListHeader;
    this.selectFavoriteNextBtn = selectFavoriteNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherSelectFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherSelectFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root while leaving
    // attaching to the addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.launcher_select_favorite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherSelectFavoriteFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_header;
      View listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }
      // The included root is checked for null before its binding is built, so a missing include is
      // reported under this screen's id.
      FavoriteListHeaderBinding binding_listHeader = FavoriteListHeaderBinding.bind(listHeader);

      // Optional view, may be absent from the layout.
      TypefacedTextView selectFavoriteHeader = ViewBindings.findChildViewById(rootView, R.id.select_favorite_header);

      id = R.id.select_favorite_item;
      View selectFavoriteItem = ViewBindings.findChildViewById(rootView, id);
      if (selectFavoriteItem == null) {
        break missingId;
      }
      FavouriteListItemBinding binding_selectFavoriteItem = FavouriteListItemBinding.bind(selectFavoriteItem);

      id = R.id.select_favorite_list;
      RecyclerView selectFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (selectFavoriteList == null) {
        break missingId;
      }

      id = R.id.select_favorite_list_header;
      View selectFavoriteListHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectFavoriteListHeader == null) {
        break missingId;
      }
      FavoriteListHeaderBinding binding_selectFavoriteListHeader = FavoriteListHeaderBinding.bind(selectFavoriteListHeader);

      // Optional view, may be absent from the layout.
      TypefacedTextView selectFavoriteNextBtn = ViewBindings.findChildViewById(rootView, R.id.select_favorite_next_btn);

      // The root is cast to LinearLayout; a different top-level type throws ClassCastException.
      return new LauncherSelectFavoriteFragmentBinding((LinearLayout) rootView, binding_listHeader,
          selectFavoriteHeader, binding_selectFavoriteItem, selectFavoriteList,
          binding_selectFavoriteListHeader, selectFavoriteNextBtn);
    }
    // A missing list_header, for example, is reported as "com.cybemex.indycar:id/list_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
