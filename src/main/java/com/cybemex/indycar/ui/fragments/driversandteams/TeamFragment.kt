/*
 * Shows a team's detail screen, choosing a phone or tablet layout and attaching the media adapter
 * to it. onCreate reads either a serialized team or a team id from the arguments and passes it to
 * the base class. createContentView then inflates the layout, and onViewCreated wires the header
 * and media views. On phones the team header becomes the list's first row, while on tablets the
 * whole view is bound and a grid shows the media. onDestroyView and nullifyAdapterOnList drop view
 * references once the view goes away.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ListView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel.Team
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.thirdparties.ScreenName

import kotlin.jvm.JvmStatic

@ScreenName("Team Detail")
class TeamFragment : BaseTeamFragment() {
    /**
     * Set only on phones and stays null on tablets.
     */
    private var mediaListView: ListView? = null
    private var header: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A full team argument takes precedence over a team id, and with neither key neither
        // setter is called.
        if (arguments!!.containsKey(TEAM_ARG)) {
            val team = arguments!!.getSerializable(TEAM_ARG) as Team?
            setTeam(team!!)
        } else if (arguments!!.containsKey(TEAM_ID_ARG)) {
            setTeamId(arguments!!.getInt(TEAM_ID_ARG))
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            if (!Utils.isDeviceTablet(context)) R.layout.driver_and_team_fragment else R.layout.tablet_team_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!Utils.isDeviceTablet(context)) {
            val inflater = LayoutInflater.from(view.context)
            mediaListView = findViewByType(ListView::class.java, view)
            if (mediaListView != null) {
                // Inflated with the list as parent so it gets the right layout params, but not
                // attached, because addHeaderView adds it.
                header = inflater.inflate(R.layout.team_header, mediaListView, false)
                if (header != null) {
                    // The header is passed as both bind arguments, matching the tablet branch,
                    // which passes the whole view twice.
                    setBindViews(header!!, header!!)
                    mediaListView!!.addHeaderView(header)
                    // The adapter is set after addHeaderView, so the header sits above the media
                    // rows.
                    mediaListView!!.adapter = mediaListAdapter
                }
            }
        } else {
            setBindViews(view, view)
            val mediaGridView = findViewById(R.id.media_grid) as GridView
            mediaGridView.adapter = mediaListAdapter
            // The grid's load-more button comes from the fragment layout rather than from the
            // grid's own rows.
            mediaListAdapter!!.setExternalShowMoreButton(view.findViewById(R.id.loadMoreButton))
        }

        // Asks for the options menu to be rebuilt once the views are bound.
        invalidateOptionsMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the header is cleared here, because the list reference is cleared in
        // nullifyAdapterOnList.
        header = null
    }

    override fun nullifyAdapterOnList() {
        if (mediaListView != null) {
            // Detaching the adapter stops the old list from holding on to it after its view is
            // gone.
            mediaListView!!.adapter = null
        }

        mediaListView = null
    }

    companion object {
        private const val TEAM_ARG = "TEAM_ARG"
        private const val TEAM_ID_ARG = "TEAM_ID_ARG"
        @JvmStatic
        fun createArgs(team: Team): Bundle {
            val args = Bundle()
            // Stores the team's id under the id key, so onCreate takes the id branch for these
            // arguments, not the serialized-team branch.
            args.putSerializable(TEAM_ID_ARG, team.teamId)
            return args
        }

        @JvmStatic
        fun createArgs(teamId: Int): Bundle {
            val args = Bundle()
            args.putInt(TEAM_ID_ARG, teamId)
            return args
        }
    }
}
