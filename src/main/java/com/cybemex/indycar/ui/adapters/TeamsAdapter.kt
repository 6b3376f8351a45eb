/*
 * Supplies team-specific answers for a favorite-picking list. A team is the favorite only when a
 * favorite id is given and equals the team's id, an unnamed team gives a null name, and no car
 * number image is offered.
 */
package com.cybemex.indycar.ui.adapters

import android.view.View

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.cybemex.indycar.ui.adapters.base.SelectFavoriteAdapter

class TeamsAdapter : SelectFavoriteAdapter<TeamFeedModel.Team, SelectFavoriteAdapter.SelectFavoriteAdapterViewHolder>() {

    /**
     * A null favoriteId returns false before the item is asserted non-null.
     */
    override fun isFavorite(item: TeamFeedModel.Team?, favoriteId: Int?) = favoriteId != null && item!!.hasTeamId() && favoriteId == item.teamId

    override fun getName(item: TeamFeedModel.Team?) = if (item!!.hasName()) item.name else null

    override fun createViewHolder(view: View) = SelectFavoriteAdapter.SelectFavoriteAdapterViewHolder(view)

    override fun getCarNumberUrl(item: TeamFeedModel.Team?): String? = null
}
