/*
 * Binds the team_list_item layout: a LinearLayout root holding a required CheckBox and TextView.
 * inflate passes the inflated root to bind, which looks both up and throws, naming the first id
 * that is absent.
 */
package com.cybemex.indycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.indycar.R;

public final class TeamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isFavorite;

  @NonNull
  public final TextView listItemTeamName;

  private TeamListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isFavorite,
      @NonNull TextView listItemTeamName) {
    this.rootView = rootView;
    this.isFavorite = isFavorite;
    this.listItemTeamName = listItemTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, so bind gets the row root itself; attaching, when asked for,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.team_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListItemBinding bind(@NonNull View rootView) {
    int id;
    // is_favorite is checked before list_item_team_name, so if both are missing only is_favorite
    // is reported.
    missingId: {
      id = R.id.is_favorite;
      CheckBox isFavorite = ViewBindings.findChildViewById(rootView, id);
      if (isFavorite == null) {
        break missingId;
      }

      id = R.id.list_item_team_name;
      TextView listItemTeamName = ViewBindings.findChildViewById(rootView, id);
      if (listItemTeamName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new TeamListItemBinding((LinearLayout) rootView, isFavorite, listItemTeamName);
    }
    // id still holds the id of the lookup that failed, so its resource name identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
