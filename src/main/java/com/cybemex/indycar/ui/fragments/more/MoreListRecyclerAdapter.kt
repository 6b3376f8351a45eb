/*
 * Binds one MoreGroup's entries to RecyclerView rows. At construction it picks the logged-in or
 * logged-out item list and derives a live-race flag from configuration, and neither is refreshed
 * afterwards. Each bound row gets a top or bottom background by position, a title from a string
 * resource, and a click action. In the two live race center groups, the first rows are checked
 * against feature flags: unavailable rows are faded and lose their arrow, and available ones call
 * the listener or the item's own action.
 */
package com.cybemex.indycar.ui.fragments.more

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.Feature
import com.cybemex.indycar.preferences.usersettings.UserSettings
import java.util.Objects

/**
 * context supplies resources, colors and configuration lookups, while activity is only handed to
 * each item's onClickAction.
 */
class MoreListRecyclerAdapter(
    val context: Context,
    val activity: HomeActivity,
    private val moreGroup: MoreGroup
) : RecyclerView.Adapter<MoreListRecyclerAdapter.MoreViewHolder>() {

    /**
     * Assigned in init before any binding, which is what the !! accesses below rely on; a later
     * login change needs a new adapter.
     */
    private var usableItems: List<MoreItem>? = null
    /**
     * While null, a multi-view tap does nothing and a leaderboard tap falls through the elvis to
     * the item's own action, because the listener call returns Unit (non-null) only when a
     * listener exists.
     */
    private var moreItemClickListener: MoreItemClickListener? = null
    /**
     * The initial value is always overwritten in init.
     */
    private var liveTrackActivity = true

    interface MoreItemClickListener {
        fun onLeaderboardItemClicked()
        fun onMultiViewItemClicked()
    }

    init {
        usableItems = if (UserSettings.isLogged(context)) moreGroup.loggedInItems else moreGroup.loggedOutItems
        // A race is considered live if either configuration source reports it
        if (Objects.equals(Config.MiscellaneousConfiguration.getIndynxtAppState(context), "LIVE-RACE")) {
            liveTrackActivity = true
        } else if (Objects.equals((Config.ApplicationState.get(context) as MainConfigurationModel.MainConfiguration).appState, MainConfigurationModel.MainConfiguration.AppState.LIVE)) {
            liveTrackActivity = true
        } else {
            liveTrackActivity = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.more_list_recycler_item, parent, false)
        return MoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: MoreViewHolder, position: Int) {
        // Holders are recycled, so color, arrow and listener are reset to their inflated defaults;
        // otherwise a row faded earlier would stay faded under a new position.
        holder.title.setTextColor(holder.defaultTextColors)
        holder.selectorArrows.visibility = holder.defaultArrowVisibility
        holder.constraintLayout.setOnClickListener(null)

        // Position 0 wins, so a one-item list gets only the top shape; with 5 items, 0 is top, 4
        // is bottom and 1–3 keep the default.
        if (position == 0) {
            holder.constraintLayout.background = context.getDrawable(R.drawable.more_list_item_top)
        } else if (position == usableItems!!.size - 1) {
            holder.constraintLayout.background =
                context.getDrawable(R.drawable.more_list_item_bottom)
        } else {
            holder.constraintLayout.background = holder.defaultBackground
        }

        holder.title.text = context.resources.getString(usableItems!![position].title)

        // Only rows 0–4 are gated; in this group a row at position 5 or later falls to the final
        // else and gets a plain click.
        if (moreGroup.nameResourceId == R.string.nav_live_race_center && position < 5) {
            // Items whose feature is unavailable are faded and left without a click action
            val grayOut = when {
                // While live, row 2 fades only when both audio and video are off, but row 3 fades
                // when either audio or broadcast is off.
                liveTrackActivity -> {
                    when (position) {
                        0 -> !Config.MiscellaneousConfiguration.getMultiViewTout(context)
                        1 -> !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LEADERBOARD)
                        2 -> !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) &&
                            !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_VIDEO)
                        3 -> !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) ||
                            !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.RACE_BROADCAST)
                        4 -> !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.POINTS_AS_THEY_RUN)
                        else -> false
                    }
                }
                else -> {
                    // Outside a live race only rows 0 and 3 can stay active; rows 1, 2 and 4 are
                    // always faded.
                    when (position) {
                        0 -> !Config.MiscellaneousConfiguration.getMultiViewTout(context)
                        3 -> !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) ||
                            !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.RACE_BROADCAST)
                        else -> true
                    }
                }
            }

            if (grayOut) {
                holder.title.setTextColor(context.getColor(R.color.more_fragment_faded_text))
                holder.selectorArrows.visibility = View.GONE
            } else {
                when (position) {
                    0 -> holder.constraintLayout.setOnClickListener {
                        moreItemClickListener?.onMultiViewItemClicked()
                    }
                    1 -> holder.constraintLayout.setOnClickListener {
                        // Uses the listener when one is registered, otherwise the item's own
                        // action.
                        moreItemClickListener?.onLeaderboardItemClicked() ?: usableItems!![position].onClickAction.onClick(activity)
                    }
                    else -> holder.constraintLayout.setOnClickListener {
                        usableItems!![position].onClickAction.onClick(activity)
                    }
                }
            }

        } else if (moreGroup.nameResourceId == R.string.nav_live_race_center_with_multiview && position < 4) {
            val grayOut = when {
                liveTrackActivity -> {
                    when (position) {
                        0 -> !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LEADERBOARD)
                        1 -> !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) &&
                            !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_VIDEO)
                        2 -> !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) ||
                            !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.RACE_BROADCAST)
                        3 -> !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.POINTS_AS_THEY_RUN)
                        else -> false
                    }
                }
                else -> {
                    // Outside a live race only row 2 can stay active.
                    when (position) {
                        2 -> !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_AUDIO) ||
                            !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.RACE_BROADCAST)
                        else -> true
                    }
                }
            }

            if (grayOut) {
                holder.title.setTextColor(context.getColor(R.color.more_fragment_faded_text))
                holder.selectorArrows.visibility = View.GONE
            } else {
                when (position) {
                    0 -> holder.constraintLayout.setOnClickListener {
                        moreItemClickListener?.onLeaderboardItemClicked() ?: usableItems!![position].onClickAction.onClick(activity)
                    }
                    else -> holder.constraintLayout.setOnClickListener {
                        usableItems!![position].onClickAction.onClick(activity)
                    }
                }
            }

        } else {
            // Rows outside the gated ranges, and every row of other groups, always get their
            // item's action.
            holder.constraintLayout.setOnClickListener {
                usableItems!![position].onClickAction.onClick(activity)
            }
        }
    }

    override fun getItemCount(): Int {
        // Fixed for the adapter's lifetime, since usableItems is set only in init.
        return usableItems!!.size
    }

    /**
     * The default fields are read at construction, before any bind changes the views, so they hold
     * the layout's inflated look that onBindViewHolder restores.
     */
    class MoreViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraint_layout)
        val selectorArrows: ImageView = itemView.findViewById(R.id.selector_arrows)
        val defaultBackground = constraintLayout.background
        val defaultTextColors = title.textColors
        val defaultArrowVisibility = selectorArrows.visibility
    }

    /**
     * Call this before users can tap, since click lambdas read the field at tap time; a later call
     * still reaches rows that are already bound.
     */
    fun setMoreItemClickListener(listener: MoreItemClickListener) {
        moreItemClickListener = listener
    }
}
