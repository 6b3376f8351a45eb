package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.FavoriteListItemBinding
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.utils.TextUtils

/**
 * The user's favourite drivers and teams in their stored order. The list is handed over through
 * differ. Favourites whose id is in notParticipatingIds are marked as not taking part; the colour
 * strip tells the series apart (56 red, others blue). Unchecking the box removes the favourite
 * through the listener; the row itself opens the driver or team.
 */
class FavoritesAdapter(
    private val ctx: Context,
    private val listeners: Listeners,
    private val notParticipatingIds: ArrayList<Int>
) : RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder>() {

    interface Listeners {
        fun onFavoriteUnchecked(userFavorite: UserFavorite)
        fun onItemClicked(position: Int, driverId: Int, seriesId: Int)
        fun onTeamItemClicked(position: Int, teamId: Int)
    }

    private val diffCallback = object : DiffUtil.ItemCallback<UserFavorite>() {
        // A driver and a team may share an id, so the kind is part of the identity.
        override fun areItemsTheSame(oldItem: UserFavorite, newItem: UserFavorite): Boolean =
            oldItem.id == newItem.id && oldItem.isDriver == newItem.isDriver

        override fun areContentsTheSame(oldItem: UserFavorite, newItem: UserFavorite): Boolean =
            oldItem == newItem
    }

    val differ = AsyncListDiffer(this, diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        return FavoriteViewHolder(FavoriteListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val favorite = differ.currentList[position]
        val binding = holder.binding
        binding.favoriteDriverName.text = TextUtils.multiLineString(favorite.name)
        Glide.with(ctx).load(favorite.imageUrl).into(binding.favoriteDriverHeroShot)
        binding.colorRedBlue.setBackgroundColor(
            ContextCompat.getColor(ctx, if (favorite.seriesId == 56) R.color.red_indy_nxt else R.color.text_blue)
        )
        binding.favoriteNotParticipating.visibility =
            if (notParticipatingIds.contains(favorite.id)) View.VISIBLE else View.GONE

        // The listener of a recycled holder is dropped first so that setting the state fires
        // nothing.
        binding.isFavorite.setOnCheckedChangeListener(null)
        binding.isFavorite.isChecked = true
        binding.isFavorite.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                listeners.onFavoriteUnchecked(favorite)
            }
        }
        binding.parentLayout.setOnClickListener {
            if (favorite.isDriver) {
                listeners.onItemClicked(holder.adapterPosition, favorite.id, favorite.seriesId)
            } else {
                listeners.onTeamItemClicked(holder.adapterPosition, favorite.id)
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    class FavoriteViewHolder(val binding: FavoriteListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
