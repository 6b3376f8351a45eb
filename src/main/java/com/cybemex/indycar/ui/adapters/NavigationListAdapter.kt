/*
 * Backs the expandable navigation sidebar: each SidebarGroup enum value becomes a header row, and
 * that group's items become its child rows. The hosting screen passes in state through the
 * selectedFragmentClass setter and through setLive. Each of these calls notifyDataSetChanged, so
 * getGroupView and getChildView run again with the new values. Child rows come in two view types,
 * live and regular, and live rows are also enabled or greyed out by isLiveItemState, which reads
 * feature visibility from FeatureScreenUtils. Only the live-race header shows an expand/collapse
 * icon and can show the upcoming race's green-flag date.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView

import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.ui.util.FontHelper
import com.cybemex.indycar.R
import com.cybemex.indycar.model.utils.RaceUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.ui.fragments.home.SidebarGroup
import com.cybemex.indycar.ui.fragments.home.SidebarItem
import com.cybemex.indycar.utils.FeatureScreenUtils
import com.cybemex.indycar.utils.FeatureScreenUtils.ScreenVisibilityStatus

import org.zuzuk.ui.fragments.BaseFragment
import org.zuzuk.utils.Lc

class NavigationListAdapter(isTablet: Boolean) : BaseExpandableListAdapter() {

    /**
     * The child row whose fragment class equals this value is drawn checked and bold; null leaves
     * every row unchecked, because getChildView also requires a non-null fragment class.
     */
    var selectedFragmentClass: Class<out BaseFragment>? = null
        set(value) {
            field = value
            // Redraws the visible rows so the check mark moves to the new selection.
            notifyDataSetChanged()
        }

    /**
     * Set only through setLive; getGroupView shows the "Available" date only when this is false.
     */
    private var isLive: Boolean = false
    private var upcomingRace: RaceModel.Race? = null
    /**
     * Groups appear in enum declaration order, and that order defines groupPosition everywhere in
     * this adapter.
     */
    private val groups: Array<SidebarGroup> = SidebarGroup.values()

    init {
        // On tablets the fantasy challenge entry is removed from the live race group before any
        // counts are reported, so getChildrenCount and getChild never see it.
        if (isTablet) {
            groups.forEach {
                if (it == SidebarGroup.LIVE_RACE_GROUP) {
                    it.removeItem(SidebarItem.FANTASY_CHALLENGE)
                }
            }
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): SidebarItem {
        // Positions index straight into the group array and that group's item list, so an
        // out-of-range position throws instead of returning null.
        return groups[groupPosition].getItems()[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are only positions within a group, which is consistent with hasStableIds returning
        // false.
        return childPosition.toLong()
    }

    override fun getChildType(groupPosition: Int, childPosition: Int): Int {
        // Type 0 means live and 1 means regular; together with getChildTypeCount this keeps a
        // recycled convertView on the same layout type it was inflated with.
        return if (getChild(groupPosition, childPosition).isLive) 0 else 1
    }

    override fun getChildTypeCount(): Int {
        return 2
    }

    /**
     * Builds a child row: the checked state, font and colour come from the selection, then live
     * items override the colour and icon according to their feature state.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        // The layout is chosen by the same type that getChildType reports, so a reused view
        // already has the matching layout and only its contents are rebound.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(
                if (getChildType(groupPosition, childPosition) == 0) R.layout.navigation_live_item else R.layout.navigation_item, parent, false)
        val sidebarListItem = getChild(groupPosition, childPosition)
        val title = view.findViewById<TextView>(R.id.navigation_item_title)
        val color: Int
        // A row is selected only when its action resolves to a fragment class and that class
        // equals selectedFragmentClass; rows whose action has no fragment class are never checked.
        if (sidebarListItem.onClickAction.getItemFragmentClass(parent.context) != null &&
                sidebarListItem.onClickAction.getItemFragmentClass(parent.context) == selectedFragmentClass) {
            (view as Checkable).isChecked = true
            FontHelper.setFont(title, FontHelper.Font.UNIVERSE_LT_STD_BOLD)
            color = title.context.resources.getColor(R.color.app_primary_color)

        } else {
            (view as Checkable).isChecked = false
            FontHelper.setFont(title, FontHelper.Font.UNIVERSE_LT_STD_LIGHT)
            color = title.context.resources.getColor(R.color.black)
        }
        title.setTextColor(color)
        title.setText(sidebarListItem.titleResId)

        // For live items the colour set above is replaced below with black or the disabled colour,
        // so a selected live row keeps its bold font but not the primary colour.
        if (sidebarListItem.isLive) {
            // Enabled and disabled live rows differ in three ways: the title's enabled state and
            // colour, the enabled or disabled icon, and the live indicator, which is removed from
            // layout when the row is disabled.
            val isLiveItemEnabled = isLiveItemState(view.getContext(), sidebarListItem)
            title.isEnabled = isLiveItemEnabled
            val iconView = view.findViewById<ImageView>(R.id.navigation_live_item_icon)
            iconView.setImageResource(if (isLiveItemEnabled) sidebarListItem.enabledIconResId else sidebarListItem.disabledIconResId)
            val disabledItemColor: Int = title.context.resources.getColor(R.color.nav_disabled)
            title.setTextColor(if (isLiveItemEnabled) Color.BLACK else disabledItemColor)

            val indicator = view.findViewById<View>(R.id.navigation_live_indicator)
            indicator.visibility = if (isLiveItemEnabled) View.VISIBLE else View.GONE
        }
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return groups[groupPosition].getItems().size
    }

    override fun getGroup(groupPosition: Int): String {
        return groups[groupPosition].toString()
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // Every group shares the header layout, so each bind below resets the background, icon
        // visibility and height, because a recycled header may come from another group.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.navigation_header, parent, false)
        val group: SidebarGroup = groups[groupPosition]
        val title = view.findViewById<TextView>(R.id.navigation_header_title)
        val icon = view.findViewById<ImageView>(R.id.navigation_header_icon)
        var titleBuilder = StringBuilder()

        // Starts from the group name; the live branch may append to it and the season branch
        // replaces it.
        titleBuilder.append(view.resources.getString(group.nameResourceId))

        var height: Int = parent.context.resources
                .getDimensionPixelSize(R.dimen.group_menu_item_height)

        when {

            group === SidebarGroup.LIVE_RACE_GROUP -> {
                view.setBackgroundResource(R.drawable.navigation_header_clickable_bg)
                icon.visibility = View.VISIBLE
                icon.setImageResource(if (isExpanded) R.drawable.ic_nav_collapse else R.drawable.ic_nav_expand)

                // The date is added only before the race goes live and only when a race has been
                // supplied; otherwise the header shows just the group name.
                if (!isLive && upcomingRace != null) {
                    if (upcomingRace!!.hasGreenFlag()) {
                        // The green-flag time is reformatted from "yyyy-MM-dd HH:mm:ss" to "MMM d,
                        // yyyy", so the title reads "<group name> - Available <month day, year>";
                        // a null result is logged and the title keeps only the name.
                        val date: String? = RaceUtils.parseRaceDate(upcomingRace!!.greenFlag,
                                "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy")

                        if (date != null) {
                            titleBuilder.append(AVAIL_TEXT).append(date)
                        } else {
                            Lc.e("Error parsing date for race")
                        }
                    } else {
                        title.text = view.resources.getString(group.nameResourceId)
                    }
                } else {
                    title.text = view.resources.getString(group.nameResourceId)
                }
                // The live group always uses the taller live header height, with or without the
                // date.
                height = parent.context.resources.getDimensionPixelSize(R.dimen.group_menu_liveitem_height)
            }

            group === SidebarGroup.SEASON_GROUP -> {
                // The season header shows only the schedule year and the season label
                titleBuilder = StringBuilder()
                // The title becomes "<schedule year> <season label>", with the year read from
                // configuration.
                titleBuilder.append(String.format("%s %s",
                        Config.MiscellaneousConfiguration.getScheduleCardYear(parent.context),
                        view.resources.getString(R.string.nav_season)))
                view.setBackgroundResource(R.drawable.navigation_header_bg)
                icon.visibility = View.GONE

            }

            else -> {
                view.setBackgroundResource(R.drawable.navigation_header_bg)
                icon.visibility = View.GONE
            }
        }
        //Resize the header depend on the content
        val layoutParams = view.layoutParams
        // The height is set on every bind because headers are recycled across groups whose heights
        // differ.
        layoutParams.height = height
        view.layoutParams = layoutParams

        // Applied last, so the builder's text is what the header finally shows in every branch.
        title.text = titleBuilder
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Called by the host when the live state or current race changes; passing null for the race
     * hides the date in the live header.
     */
    fun setLive(isLive: Boolean, currentRace: RaceModel.Race?) {
        this.isLive = isLive
        this.upcomingRace = currentRace
        notifyDataSetChanged()
    }

    /**
     * Returns whether a live sidebar item should look enabled: the five listed features count as
     * enabled when their visibility status is AVAILABLE or BLOCKED_AS_PREMIUM, and any other item,
     * including null, is always enabled.
     */
    fun isLiveItemState(context: Context?, item: SidebarItem?): Boolean {
        return when (item) {
            SidebarItem.LEADERBOARD -> {
                val leaderboardStatus = FeatureScreenUtils.getLeaderboardScreenVisibilityStatus(context)
                leaderboardStatus == ScreenVisibilityStatus.AVAILABLE
                        || leaderboardStatus == ScreenVisibilityStatus.BLOCKED_AS_PREMIUM
            }
            SidebarItem.FANTASY_CHALLENGE -> {
                // This branch needs a non-null context, because the !! throws on null.
                val fantasyChallengeStatus = FeatureScreenUtils.getFantasyScreenVisibilityStatus(context!!)
                fantasyChallengeStatus == ScreenVisibilityStatus.AVAILABLE
                        || fantasyChallengeStatus == ScreenVisibilityStatus.BLOCKED_AS_PREMIUM
            }
            SidebarItem.POINTS_AS_THEY_RUN -> {
                val pointsAsTheyRunStatus = FeatureScreenUtils.getPointsAsTheyRunScreenVisibilityStatus(context)
                pointsAsTheyRunStatus == ScreenVisibilityStatus.AVAILABLE
                        || pointsAsTheyRunStatus == ScreenVisibilityStatus.BLOCKED_AS_PREMIUM
            }
            SidebarItem.LIVE_AUDIO -> {
                val liveAudioStatus = FeatureScreenUtils.getLiveAudiosScreenVisibilityStatus(context)
                liveAudioStatus == ScreenVisibilityStatus.AVAILABLE
                        || liveAudioStatus == ScreenVisibilityStatus.BLOCKED_AS_PREMIUM
            }
            SidebarItem.LIVE_VIDEOS -> {
                val liveVideoStatus = FeatureScreenUtils.getLiveVideosScreenVisibilityStatus(context)
                liveVideoStatus == ScreenVisibilityStatus.AVAILABLE
                        || liveVideoStatus == ScreenVisibilityStatus.BLOCKED_AS_PREMIUM
            }
            else -> true
        }
    }

    companion object {
        private const val AVAIL_TEXT = " - Available "
    }
}
