/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose rows report clicks on enabled items to an {@link OnItemClickListener}.
 */
public abstract class ItemsRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onClick(T item, int position);
    }

    private OnItemClickListener<T> onItemClickListener;

    public abstract T getItem(int position);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected boolean isItemEnabled(T item, int position) {
        return true;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener == null || adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                T item = getItem(adapterPosition);
                if (isItemEnabled(item, adapterPosition)) {
                    onItemClickListener.onClick(item, adapterPosition);
                }
            }
        });
    }
}
