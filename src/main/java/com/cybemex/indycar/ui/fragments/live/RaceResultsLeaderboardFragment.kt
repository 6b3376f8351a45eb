/*
 * Shows a session's results leaderboard, or an empty-result panel with the session's status text
 * and tappable broadcast network logos. onViewCreated shows a loading dialog and subscribes to
 * activity-scoped view models: one supplies user favorites to the adapter and caches a driver
 * feed, the other holds the leaderboard column settings and seeds defaults when that list is
 * empty. onTabSelected takes a session's entries, fills in missing driver headshots from the
 * cached feed, maps the session type to a leaderboard type and hands everything to
 * updateHeaderColumns. showEmptyResult is the other path, for sessions without results. Whichever
 * of onResume, showEmptyResult or onTabSelected runs first dismisses the loading dialog.
 */
package com.cybemex.indycar.ui.fragments.live

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.EntryModel
import com.jalnenix.mobile.vzw.indycar.data.nano.SessionModel
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.model.AgendaEntity
import com.cybemex.indycar.model.enums.SessionType
import com.cybemex.indycar.model.enums.TrackType
import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting
import com.cybemex.indycar.ui.adapters.alldata.viewmodel.LeaderboardSettingViewModel
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.fragments.live.mock.ErpOverallResults
import com.cybemex.indycar.ui.raceresults.RaceBaseLeaderboardFragment
import com.cybemex.indycar.ui.raceresults.RaceResultLeaderboardType
import com.cybemex.indycar.utils.LeaderboardColumnData
import com.cybemex.indycar.utils.SharedPreferencesUtils

import org.zuzuk.providers.ListProvider

class RaceResultsLeaderboardFragment : RaceBaseLeaderboardFragment() {

    /**
     * Non-cancelable loading dialog created in onViewCreated. It is null before that, which is why
     * every dismissal checks for null and for isShowing first.
     */
    private var progressDialog: AlertDialog? = null

    private var showEmptyResult = false

    /**
     * Holds the last non-empty settings list emitted by the view model. It stays null while the
     * stored list is empty.
     */
    private var leaderboardSettings: List<LeaderboardSetting>? = null
    private var leaderboardSettingViewModel: LeaderboardSettingViewModel? = null
    private var currentEngineSelection = 0

    /**
     * Assigned only in onTabSelected from the session type. Until the first selection it keeps the
     * PRACTICE_1 default.
     */
    private var currentScreen = RaceResultLeaderboardType.PRACTICE_1

    /**
     * Latest feed from whichever LiveData onViewCreated picked. onTabSelected reads it to fill
     * headshots, so entries handled before the first emission keep an empty URL.
     */
    private var driverFeed: DriverFeedModel.DriverFeed? = null

    private var userFavoriteViewModel: UserFavoriteViewModel?  = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls cast the host to HomeActivity. Catching Exception keeps a different host
        // activity from crashing the fragment on a failed cast.
        try {
            (requireActivity() as HomeActivity).blackToolbar()
            (requireActivity() as HomeActivity).showBottomToolBar(true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user cannot dismiss the dialog. The transparent window background leaves only the
        // loading layout visible. Because onResume follows onViewCreated in the fragment
        // lifecycle, the dialog is normally dismissed there soon after it is shown.
        val builder = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setView(R.layout.layout_loading_dialog)
        progressDialog = builder.create()
        progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog?.show()

        // Both view models are scoped to the activity, so other fragments in the same activity get
        // the same instances and the same LiveData.
        userFavoriteViewModel = ViewModelProvider(requireActivity())[UserFavoriteViewModel::class.java]
        leaderboardSettingViewModel =
            ViewModelProvider(requireActivity())[LeaderboardSettingViewModel::class.java]

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed. Each emission replaces the adapter's favorites.
        userFavoriteViewModel?.userFavoriteList?.observe(viewLifecycleOwner) {
            leaderboardAdapter.setUserFavorites(it)
        }

        // Series 56 (Indy NXT) has its own driver feed
        if (SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries") == 56) {
            userFavoriteViewModel?.indyNxtDriverFeed?.observe(
                viewLifecycleOwner
            ) {
                driverFeed = it
            }
        }else{
            userFavoriteViewModel?.driverFeed?.observe(
                viewLifecycleOwner
            ) {
                driverFeed = it
            }
        }

        // An empty emission triggers insertion of the default column list. leaderboardSettings is
        // assigned only from a non-empty emission, so that empty emission never overwrites it.
        leaderboardSettingViewModel?.leaderboardSettings?.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                leaderboardSettingViewModel?.insertAll(LeaderboardColumnData.leaderboardListDB)
            } else {
                leaderboardSettings = it
            }
        }

        // The adapter reads its rows from leaderboardData, not directly from the entries passed to
        // onTabSelected.
        leaderboardAdapter.setProvider(leaderboardData)
    }

    override fun onResume() {
        super.onResume()
        // Dismisses the loading dialog if it is still up when the fragment becomes visible.
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onItemSelected(position: Int, isDefaultSelection: Boolean) {

    }

    /**
     * Shows the empty-results layout, the network logos and the status text. It leaves the
     * leaderboard header and list visibility untouched; hideLeaderboard handles that.
     */
    fun showEmptyResult(selectedAgenda: AgendaEntity?,
                        raceDate: String?,
                        raceTime: String?,
                        tvChannelLogo: String?,
                        channelLogo: String?,
                        networks: Array<SessionModel.TrackNetwork>?) {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        findViewById<View>(R.id.empty_results_layout).visibility = View.VISIBLE
        val logo1 = findViewById(R.id.logo_1) as ImageView
        val logo2 = findViewById(R.id.logo_2) as ImageView
        val logo3 = findViewById(R.id.logo_3) as ImageView
        val logo4 = findViewById(R.id.logo_4) as ImageView
        val logo5 = findViewById(R.id.logo_5) as ImageView
        val logo6 = findViewById(R.id.logo_6) as ImageView
        // Each index i shows slot i+1 and hides every later slot. With 3 networks, pass 0 hides
        // slots 2 to 6, pass 1 shows slot 2, and pass 2 shows slot 3, leaving slots 1 to 3
        // visible. Networks past the sixth are ignored. A null or empty array leaves every slot as
        // it was.
        if (networks != null) {
            for (i in networks.indices) {
                when (i) {
                    0 -> {
                        logo1.visibility = View.VISIBLE
                        logo2.visibility = View.GONE
                        logo3.visibility = View.GONE
                        logo4.visibility = View.GONE
                        logo5.visibility = View.GONE
                        logo6.visibility = View.GONE
                        Glide.with(logo1.context).load(networks[i].logoimagePositive).into(logo1)
                        // Opens the network's url with ACTION_VIEW. The lambda captures i, so each
                        // logo opens its own network. ActivityNotFoundException is caught, so a
                        // device with no handler for the URL does not crash.
                        logo1.setOnClickListener {
                            try {
                                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(networks[i].url))
                                requireActivity().startActivity(mapIntent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                    1 -> {
                        logo2.visibility = View.VISIBLE
                        logo3.visibility = View.GONE
                        logo4.visibility = View.GONE
                        logo5.visibility = View.GONE
                        logo6.visibility = View.GONE
                        Glide.with(logo2.context).load(networks[i].logoimagePositive).into(logo2)
                        logo2.setOnClickListener {
                            try {
                                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(networks[i].url))
                                requireActivity().startActivity(mapIntent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                    2 -> {
                        logo3.visibility = View.VISIBLE
                        logo4.visibility = View.GONE
                        logo5.visibility = View.GONE
                        logo6.visibility = View.GONE
                        Glide.with(logo3.context).load(networks[i].logoimagePositive).into(logo3)
                        logo3.setOnClickListener {
                            try {
                                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(networks[i].url))
                                requireActivity().startActivity(mapIntent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                    3 -> {
                        logo4.visibility = View.VISIBLE
                        logo5.visibility = View.GONE
                        logo6.visibility = View.GONE
                        Glide.with(logo4.context).load(networks[i].logoimagePositive).into(logo4)
                        logo4.setOnClickListener {
                            try {
                                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(networks[i].url))
                                requireActivity().startActivity(mapIntent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                    4 -> {
                        logo5.visibility = View.VISIBLE
                        logo6.visibility = View.GONE
                        Glide.with(logo5.context).load(networks[i].logoimagePositive).into(logo5)
                        logo5.setOnClickListener {
                            try {
                                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(networks[i].url))
                                requireActivity().startActivity(mapIntent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                    5 -> {
                        logo6.visibility = View.VISIBLE
                        Glide.with(logo5.context).load(networks[i].logoimagePositive).into(logo6)
                        logo6.setOnClickListener {
                            try {
                                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(networks[i].url))
                                requireActivity().startActivity(mapIntent)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                }
            }
        }
        val emptyResultText = findViewById(R.id.empty_result_text) as TextView
        val emptyResultText2 = findViewById(R.id.empty_result_text2) as TextView

        // A null agenda or null status skips the whole block, leaving both texts as they were.
        selectedAgenda?.entityStatus?.let {
            when (it) {
                AgendaEntity.EntityStatus.ACTIVE -> {
                    // The date is cut before its first comma, so "Sunday, May 26" becomes
                    // "Sunday". A date without a comma is used whole.
                    emptyResultText.text = emptyResultText.context.getString(
                        R.string.race_results_empty_format,
                        raceDate?.substringBefore(','),
                        raceTime
                    )
                    emptyResultText2.visibility = View.GONE
                    emptyResultText.visibility = View.VISIBLE
                }
                // Hides every logo the loop above may have shown, so a cancelled session shows
                // only its text.
                AgendaEntity.EntityStatus.CANCELLED -> {
                    emptyResultText2.visibility = View.GONE
                    emptyResultText.visibility = View.VISIBLE
                    emptyResultText.text =
                        "Scheduled Session Cancelled".uppercase()
                    logo1.visibility = View.GONE
                    logo2.visibility = View.GONE
                    logo3.visibility = View.GONE
                    logo4.visibility = View.GONE
                    logo5.visibility = View.GONE
                    logo6.visibility = View.GONE
                }
                AgendaEntity.EntityStatus.DELAYED_NEW_TIME -> {
                    emptyResultText2.visibility = View.VISIBLE
                    emptyResultText.visibility = View.VISIBLE
                    emptyResultText.text =
                        "Scheduled Session Rescheduled For".uppercase()
                    // The second line shows the new date and time in a fixed highlight color, with
                    // the date cut at its first comma as in the ACTIVE branch.
                    val formatedDateTime = emptyResultText.context.getString(
                        R.string.race_results_time,
                        raceDate?.substringBefore(','),
                        raceTime
                    )
                    emptyResultText2.setTextColor(Color.rgb(218, 41, 28))
                    emptyResultText2.text = formatedDateTime
                }
                // Both lines are fixed text, and the second is drawn in the same highlight color
                // as the rescheduled case.
                AgendaEntity.EntityStatus.DELAYED_NO_TIME -> {
                    emptyResultText2.visibility = View.VISIBLE
                    emptyResultText.visibility = View.VISIBLE
                    emptyResultText.text = "Scheduled Session".uppercase()
                    emptyResultText2.text = "Currently Delayed".uppercase()
                    emptyResultText2.setTextColor(Color.rgb(218, 41, 28))
                }
                // Leaves the texts and their visibility exactly as they were before this call.
                AgendaEntity.EntityStatus.TBD -> {
                }
            }
        }
    }

    fun hideEmptyResult() {
        // The ?. lets a failed lookup pass without effect.
        val emptyResultLayout =  findViewById<View>(R.id.empty_results_layout)
        emptyResultLayout?.visibility = View.GONE
    }

    fun showLeaderboard() {
        // Each view is null-checked, so a layout missing either id is skipped rather than
        // crashing.
        val leaderboardHeader = findViewById<View>(R.id.leaderboard_header)
        if (leaderboardHeader != null) {
            leaderboardHeader.visibility = View.VISIBLE
        }
        val leaderboardList = findViewById<View>(R.id.leaderboard_list)
        if (leaderboardList != null) {
            leaderboardList.visibility = View.VISIBLE
        }
    }

    fun hideLeaderboard() {
        // Reuses one variable for both lookups; the second holds the list, not the header.
        var leaderboardHeader = findViewById<View>(R.id.leaderboard_header)
        if (leaderboardHeader != null) {
            leaderboardHeader.visibility = View.GONE
        }
        leaderboardHeader = findViewById(R.id.leaderboard_list)
        if (leaderboardHeader != null) {
            leaderboardHeader.visibility = View.GONE
        }
    }

    /**
     * Entry point when a session's results arrive. An empty provider shows the empty layout and
     * hides the leaderboard; otherwise the leaderboard is prepared and shown.
     */
    fun onTabSelected(
        position: Int,
        selectedAgenda: ListProvider<EntryModel.Entry>,
        sessionType: SessionType?,
        trackType: TrackType?
    ) {
        if (selectedAgenda.isEmpty()) {
            if (progressDialog != null) {
                if (progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                }
            }

            findViewById<View>(R.id.empty_results_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.leaderboard_header).visibility = View.GONE
            findViewById<View>(R.id.leaderboard_list).visibility = View.GONE
        } else {

            // Mutates entries in place. An entry with driverId 12 and an empty URL takes the
            // headshot of feed driver 12. With no feed or no match it is set to "".
            for (i in  0 until selectedAgenda.totalCount) {
                val model = selectedAgenda.getItem(i)
                if (model.driverHeadshotUrl.isEmpty()) {
                    model.driverHeadshotUrl = getDriverHeadshot(model.driverId, driverFeed)
                }
            }

            if (progressDialog != null) {
                if (progressDialog?.isShowing == true) {
                    progressDialog?.dismiss()
                }
            }

            // PRACTICE maps to PRACTICE_1, QUALIFYING to QUALIFICATION_1 and RACE to RACE. A null
            // or any other session type maps to OTHER.
            currentScreen = when(sessionType) {
                SessionType.PRACTICE -> {
                    RaceResultLeaderboardType.PRACTICE_1
                }
                SessionType.QUALIFYING -> {
                    RaceResultLeaderboardType.QUALIFICATION_1
                }
                SessionType.RACE -> {
                    RaceResultLeaderboardType.RACE
                }
                else -> RaceResultLeaderboardType.OTHER
            }

            findViewById<View>(R.id.empty_results_layout).visibility = View.GONE
            findViewById<View>(R.id.leaderboard_header).visibility = View.VISIBLE
            findViewById<View>(R.id.leaderboard_list).visibility = View.VISIBLE

            // Column layout depends on the mapped leaderboard type and on the track type, which
            // may be null.
            updateHeaderColumns(currentScreen, selectedAgenda, trackType)
        }
    }

    /**
     * Scans the feed linearly and returns the first matching driver's URL. The return inside the
     * inline forEach exits the whole function, not just the lambda. Returns "" for a null feed, no
     * match, or an exception, which is printed.
     */
    private fun getDriverHeadshot(driverID: Int, driverFeed: DriverFeedModel.DriverFeed?): String {
        var headShotUrl = ""
        try {
            driverFeed?.let {
                it.drivers.forEach { driver ->
                    if (driver.driverId == driverID) {
                        headShotUrl = driver.headShotUrl
                        return headShotUrl
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return headShotUrl
    }
    companion object {
        private const val IS_MAP_COLLAPSED_EXTRA = "IS_MAP_COLLAPSED_EXTRA"
    }

    private val resultsProvider = ListProvider<ErpOverallResults>()

}
