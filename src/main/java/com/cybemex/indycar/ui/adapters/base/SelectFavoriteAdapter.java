/*
 * Backs a list of rows, each with a name, an optional car number image and a favorite checkbox.
 * Each bind sets the box from isFavorite against the stored favorite id. Only when a listener is
 * registered does the box become clickable and forward user toggles together with the bound item.
 * Setting either the listener or the favorite id redraws all rows.
 */
package com.cybemex.indycar.ui.adapters.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.CloudinaryImageView;

import java.io.Serializable;

import org.zuzuk.providers.ListProvider;

public abstract class SelectFavoriteAdapter<TItem extends Serializable, TViewHolder extends
        SelectFavoriteAdapter.SelectFavoriteAdapterViewHolder> extends CheckableProviderRecyclerAdapter<TItem, ListProvider<TItem>, TViewHolder> {

    private Integer favoriteId;
    private OnIsFavoriteChangedListener<TItem> onIsFavoriteChangedListener;

    public void setOnIsFavoriteChangedListener(OnIsFavoriteChangedListener<TItem> onIsFavoriteChangedListener) {
        this.onIsFavoriteChangedListener = onIsFavoriteChangedListener;
        notifyDataSetChanged();
    }

    public void setFavoriteId(Integer favoriteId) {
        this.favoriteId = favoriteId;
        notifyDataSetChanged();
    }

    @Override
    public TViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TViewHolder holder = createViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favourite_list_item, parent, false));

        // Becomes clickable in onBindViewHolder once a listener is set
        holder.isFavoriteView.setClickable(false);

        return holder;
    }

    /**
     * Subclasses wrap the inflated favorite row in their own holder type. The holder constructor
     * looks up the name, car number and checkbox views from that row.
     */
    protected abstract TViewHolder createViewHolder(View view);

    @Override
    public void onBindViewHolder(TViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final TItem item = getItem(position);

        holder.favoriteNameView.setText(getName(item));
        // A recycled checkbox may still carry the listener of a previously bound item, so it is
        // detached before setChecked. Otherwise setting the state would report a change for the
        // wrong item.
        holder.isFavoriteView.setOnCheckedChangeListener(null);
        holder.isFavoriteView.setChecked(isFavorite(item, favoriteId));
        String carNumberUrl = getCarNumberUrl(item);
        // A null URL hides the image entirely instead of leaving an empty slot.
        if(carNumberUrl == null){
            holder.carNumber.setVisibility(View.GONE);
        }else {
            holder.carNumber.setImageUrl(carNumberUrl);
            holder.carNumber.setVisibility(View.VISIBLE);
        }
        if (onIsFavoriteChangedListener != null) {
            holder.isFavoriteView.setClickable(true);
            holder.isFavoriteView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // item is captured at bind time, so the callback reports the item this holder
                    // showed when the box was toggled.
                    onIsFavoriteChangedListener.onIsFavoriteChanged(item, isChecked);
                }
            });
        } else {
            // Without a listener the box only shows state and the user can't toggle it.
            holder.isFavoriteView.setClickable(false);
            holder.isFavoriteView.setOnCheckedChangeListener(null);
        }
    }

    protected abstract boolean isFavorite(TItem item, Integer favoriteId);

    protected abstract String getCarNumberUrl(TItem item);
    protected abstract String getName(TItem item);
    public static class SelectFavoriteAdapterViewHolder extends RecyclerView.ViewHolder {
        protected final TextView favoriteNameView;
        protected final CloudinaryImageView carNumber;
        protected final CheckBox isFavoriteView;
        public SelectFavoriteAdapterViewHolder(View view) {
            super(view);
            // The row layout must hold a CheckBox with this id, or the cast fails.
            isFavoriteView = (CheckBox) view.findViewById(R.id.is_favorite);
            favoriteNameView = view.findViewById(R.id.favorite_name);
            carNumber = view.findViewById(R.id.car_number);
        }
    }

    public interface OnIsFavoriteChangedListener<TItem> {
        void onIsFavoriteChanged(TItem item, boolean isFavorite);
    }
}
