/*
 * Shows a mixed list of favorite drivers and teams in a RecyclerView, choosing one of two row
 * layouts per item from its isDriver flag. setFavoritesList replaces the list and the id list
 * together and redraws every row. A row whose id appears in that id list is drawn at half opacity
 * and made non-clickable. Taps forward the item's id to the listener given to setupClickListeners.
 * Both setFavoritesList with a non-null id list and setupClickListeners must be called before rows
 * are bound or tapped, because binding and clicks dereference them with !!.
 */
package com.cybemex.indycar.ui.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cybemex.indycar.R
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.TextUtils

class FavoriteScrollAdapter(userFavoriteList: List<UserFavorite>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var  userFavoriteList: List<UserFavorite> = userFavoriteList
    /**
     * Ids of favorites to show dimmed and non-clickable; it is replaced only through
     * setFavoritesList and must be non-null before any row is bound, since binding iterates it
     * with !!.
     */
    private var availableIdArray: ArrayList<Int>? = null


    /**
     * Receives row taps; it must be set through setupClickListeners before a row is tapped,
     * because the click handlers dereference it with !!.
     */
    private var listeners: FavoriteItemClickListeners? = null

    companion object {
        /**
         * These are arbitrary distinct values. onCreateViewHolder treats any type other than
         * VIEW_TYPE_DRIVER as a team row, so the two constants must stay different.
         */
        private const val VIEW_TYPE_DRIVER = 1599
        private const val VIEW_TYPE_TEAM = 1710
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_DRIVER) {
            FavoriteDriverVH(
                    LayoutInflater.from(parent.context).inflate(R.layout.favorite_driver_item, parent, false)
            )
        } else {
            FavoriteTeamVH(
                    LayoutInflater.from(parent.context).inflate(R.layout.favorite_team_item, parent, false)
            )

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This branches on the same isDriver flag that getItemViewType used, which is what makes
        // the cast to FavoriteTeamVH or FavoriteDriverVH hold.
        if (!userFavoriteList[position].isDriver) {
            val vh = holder as FavoriteTeamVH
            vh.teamLogo.setImageUrl(userFavoriteList[position].imageUrl)
            holder.itemView.setOnClickListener {
                listeners!!.onFavoriteTeamClick(userFavoriteList[position].id)
            }
            // Opacity is reset to full first because holders are recycled; a row dimmed for an
            // earlier item would otherwise stay dimmed.
            vh.teamLogo.alpha=1.0f
            // This is a linear scan of the id list; the first match halves the opacity, stops the
            // row from being clickable, and ends the search.
            for ( integer in availableIdArray!!.iterator()){
                if(integer == userFavoriteList[position].id){
                   vh.teamLogo.alpha=0.5f
                    holder.itemView.isClickable=false
                    break
                }
            }
        } else {
            val vh = holder as FavoriteDriverVH
            vh.driverName.text = TextUtils.multiLineString(userFavoriteList[position].name)
            // Driver images are set with setImageURI from a parsed Uri, while team logos use
            // setImageUrl on CloudinaryImageView.
            vh.driverImage.setImageURI(Uri.parse(userFavoriteList[position].imageUrl))
            holder.itemView.setOnClickListener {
                listeners!!.onFavoriteDriverClick(userFavoriteList[position].id)
            }
            vh.driverName.alpha=1.0f
            vh.driverImage.alpha=1.0f
            for ( integer in availableIdArray!!.iterator()){
                if(integer == userFavoriteList[position].id){
                    vh.driverName.alpha=0.5f
                    vh.driverImage.alpha=0.5f
                    holder.itemView.isClickable=false
                    break
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The result equals the list size, and an empty list yields 0.
        return if (!userFavoriteList.isEmpty()){
            userFavoriteList.size
        }else{
            0
        }

    }

    override fun getItemViewType(position: Int): Int {
        return if (userFavoriteList[position].isDriver) {
            VIEW_TYPE_DRIVER
        } else {
            VIEW_TYPE_TEAM
        }
    }


    /**
     * Set favorites list to show
     * update adapter
     */
    fun setFavoritesList(driverList: List<UserFavorite>, availableIds: ArrayList<Int>?) {
        // The list and ids are swapped together, and notifyDataSetChanged rebinds every row, so
        // each row's dimmed state is recomputed against the new ids.
        this.userFavoriteList = driverList
        this.availableIdArray = availableIds
        notifyDataSetChanged()
    }

    /**
     * ViewHolder for a favorite team
     */
    inner class FavoriteTeamVH(view: View) : RecyclerView.ViewHolder(view) {
        var teamLogo: CloudinaryImageView
        init {
            view.setBackgroundResource(R.drawable.favorites_carousel_container_background)
            teamLogo = view.findViewById(R.id.fav_team_logo)

        }
    }

    inner class FavoriteDriverVH(view: View) : RecyclerView.ViewHolder(view) {
        var driverName: TextView
        var driverImage: ImageView
        init {
            view.setBackgroundResource(R.drawable.favorites_carousel_container_background)
            driverName=view.findViewById(R.id.fav_driver_name)
            driverImage=view.findViewById<CloudinaryImageView>(R.id.fav_driver_image)
        }
    }


    /**
     * Setup up click listeners
     */
    fun setupClickListeners(listeners: FavoriteItemClickListeners?) {
        this.listeners = listeners
    }

    /**
     * To handle click events on item
     */
    interface FavoriteItemClickListeners {
        fun onFavoriteDriverClick(driverId:Int)
        fun onFavoriteTeamClick(teamId:Int)
    }

}
