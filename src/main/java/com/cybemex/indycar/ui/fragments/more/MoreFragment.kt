/*
 * Builds the More tab: it checks the fifth bottom navigation item, fills the account and season
 * headers and builds six vertical lists, each with its own MoreListRecyclerAdapter for one
 * MoreGroup. While the fragment is resumed it holds an ErpManager subscribed to heartbeats. Each
 * heartbeat updates the running series id and the oval qualifying, doubleheader and Indy 500
 * flags. A leaderboard click passes those values as arguments to the leaderboard fragment, a
 * multiview click hands two dialog callbacks to MultiViewStart, and a MAIN_CONFIGURATION_v2
 * broadcast rebuilds all six lists.
 */
package com.cybemex.indycar.ui.fragments.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.activities.IndyBaseActivity
import com.cybemex.indycar.erp.ErpDataHandlers
import com.cybemex.indycar.erp.ErpManager
import com.cybemex.indycar.model.enums.SessionType
import com.cybemex.indycar.model.enums.TrackType
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.live.BaseLeaderboardFragment
import com.cybemex.indycar.utils.MultiViewStart
import com.cybemex.indycar.utils.SharedPreferencesUtils
import com.cybemex.indycar.utils.UIUtils
import java.util.Locale
import org.zuzuk.events.BroadcastEvents
import org.zuzuk.events.EventAnnotation
import org.zuzuk.utils.Lc

@BroadcastEvents(
    EventAnnotation("MAIN_CONFIGURATION_v2"),
    EventAnnotation("GENERAL_CONFIGURATION_v2")
)
class MoreFragment : IndyBaseFragment(), ErpDataHandlers.ErpHeartbeatHandler,
    MoreListRecyclerAdapter.MoreItemClickListener {
    /**
     * For Oval Indy 500 tour data
     */
    private var isIndy500 = false
    /**
     * Handle the Oval qualification data action
     */
    private var isOvalQual = false
    /**
     * Track type is Oval and Qualifying double header check
     *  @see TrackType .OVAL
     */
    private var isDoubleHeader = false
    /**
     * Non-null only from a successful start in onResume until onPause, so at most one manager
     * listens at a time.
     */
    private var erpManager: ErpManager? = null

    /**
     * Recycler View Adapter Init
     */
    private var recyclerAdapter: MoreListRecyclerAdapter? = null
    /**
     * current series Id
     */
    var seriesId: Int? = 56

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false, so the returned view is not yet added to the
        // container.
        return layoutInflater.inflate(
            R.layout.more_fragment,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binNavVie =
            requireActivity().findViewById<View>(R.id.bottomNavigationView) as BottomNavigationView
        // Index 4 is the fifth menu item, marked as checked whenever this view is created.
        binNavVie.menu.getItem(4).isChecked = true

        // Set text for headers
        if (UserSettings.isLogged(context)) {
            (findViewById(R.id.account_header)
                    as TextView).text = getString(R.string.my_account_header) + " - " +
                    UserSettings.getUserName(context).uppercase(Locale.getDefault())
        }

        (findViewById(R.id.current_season_header) as TextView).text =
            Config.UiMessagesConfiguration.getUiMessageByTag(
                context,
                UiMessageInfo.CURRENT_SEASON
            )
        // Seeds the Indy 500 flag from the activity until the first heartbeat replaces it.
        isIndy500 = (activity as HomeActivity).isIndy500
        setRecyclerViews()
    }

    private fun updateErpManagerConnection(tryStart: Boolean) {
        // All three conditions must hold: no manager yet, the fragment resumed and a start
        // requested. A second onResume therefore never creates a second manager.
        if (erpManager == null && isResumed && tryStart) {
            // start listening
            erpManager = ErpManager(getActivity())
            // Subscribing before startListening means heartbeats sent as soon as listening begins
            // already reach onErpHeartbeat.
            erpManager!!.subscribeToHeartbeat(this)
            try {
                erpManager!!.startListening()
            } catch (e: IllegalStateException) {
                // Dropping the failed manager lets the next onResume try again with a fresh one.
                erpManager = null
                Lc.e("error on erpManager.startListening()", e)
            }
        } else if (erpManager != null && !tryStart) {
            // stop listening
            erpManager!!.stopListening()
            // Clearing the field lets the next resume build a new manager instead of reusing the
            // stopped one.
            erpManager = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Any exception here, including a failed cast to HomeActivity, is only printed. The ERP
        // connection is then not started for this resume.
        try {
            if ((requireActivity() as HomeActivity).isCurrentFragmentTop()) {
                (requireActivity() as HomeActivity).showBottomToolBar(true)
            }
            (requireActivity() as HomeActivity).hideToolbar()
            (requireActivity() as HomeActivity).showIndyCarToolbar()

            // Runs after super.onResume, so isResumed is already true and the start condition can
            // pass.
            updateErpManagerConnection(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        (activity!! as HomeActivity).hideToolbar()
    }

    override fun onEvent(
        context: Context?,
        eventName: String,
        intent: Intent?
    ) {
        super.onEvent(context, eventName, intent)
        // Only the two event names declared in the annotation are handled. A new main
        // configuration rebuilds every list so the adapters read the updated config, while
        // GENERAL_CONFIGURATION_v2 changes nothing.
        when (eventName) {
            "GENERAL_CONFIGURATION_v2" -> {
            }
            "MAIN_CONFIGURATION_v2" -> setRecyclerViews()
            else -> {}
        }
    }

    /**
     * Set recycler Views
     */
    private fun setRecyclerViews() {
        // My Account
        var recyclerView =
            findViewById(R.id.my_account_recycler_view) as RecyclerView
        // The recyclerAdapter field is overwritten for each section, so after this method it holds
        // only the Settings adapter.
        recyclerAdapter = MoreListRecyclerAdapter(
            requireContext(),
            (requireActivity() as HomeActivity),
            MoreGroup.MY_ACCOUNT_GROUP
        )
        recyclerView.adapter = recyclerAdapter
        // Vertical and not reversed, so items show top to bottom in adapter order.
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Live Race Center
        recyclerView = findViewById(R.id.live_race_center_recycler_view) as RecyclerView
        recyclerAdapter = MoreListRecyclerAdapter(
            requireContext(),
            (requireActivity() as HomeActivity),
            if (Config.MiscellaneousConfiguration.getMultiViewTout(requireContext())) MoreGroup.LIVE_RACE_CENTER_GROUP else MoreGroup.LIVE_RACE_CENTER_GROUP_WITH_MULTIVIEW
        )
        recyclerView.adapter = recyclerAdapter
        // This is the only adapter given this fragment as click listener. onLeaderboardItemClicked
        // and onMultiViewItemClicked are therefore reached from the Live Race Center list.
        recyclerAdapter!!.setMoreItemClickListener(this)
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Current Season
        recyclerView = findViewById(R.id.current_season_recycler_view) as RecyclerView
        recyclerAdapter = MoreListRecyclerAdapter(
            requireContext(),
            (requireActivity() as HomeActivity),
            MoreGroup.CURRENT_SEASON_GROUP
        )
        recyclerView.adapter = recyclerAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        // IndyNxt
        recyclerView = findViewById(R.id.indy_nxt_recycler_view) as RecyclerView
        recyclerAdapter = MoreListRecyclerAdapter(
            requireContext(),
            (requireActivity() as HomeActivity),
            MoreGroup.INDY_NXT
        )
        recyclerView.adapter = recyclerAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        // Additional features
        recyclerView = findViewById(R.id.additional_features_recycler_view) as RecyclerView
        recyclerAdapter = MoreListRecyclerAdapter(
            requireContext(),
            (requireActivity() as HomeActivity),
            MoreGroup.ADDITIONAL_FEATURES
        )
        recyclerView.adapter = recyclerAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Settings
        recyclerView = findViewById(R.id.settings_recycler_view) as RecyclerView
        recyclerAdapter = MoreListRecyclerAdapter(
            requireContext(),
            (requireActivity() as HomeActivity),
            MoreGroup.SETTINGS
        )
        recyclerView.adapter = recyclerAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases the manager started in onResume, so heartbeats do not arrive while
        // the fragment is paused.
        updateErpManagerConnection(false)
    }

    /**
     * Stores the running series and the oval qualifying / Indy 500 state from the heartbeat
     */
    override fun onErpHeartbeat(erpHeartBeat: ErpMessageModel.ErpHeartBeat) {
        //this is the series id currently running
        seriesId = erpHeartBeat.icerpHeartbeat
        // On an oval qualifying session a doubleheader sets only isDoubleHeader, otherwise only
        // isOvalQual. Both flags are cleared first on every heartbeat.
        isDoubleHeader = false
        isOvalQual = false
        if (TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL && SessionType.getSessionType(
                erpHeartBeat
            ) == SessionType.QUALIFYING
        ) {
            if (erpHeartBeat.isDoubleheader) {
                isDoubleHeader = true
            } else {
                isOvalQual = true
            }
        }
        // Like the qualifying flags, isIndy500 is recomputed on every heartbeat, replacing the
        // value taken from HomeActivity in onViewCreated.
        isIndy500 =
            TrackType.getTrackType(erpHeartBeat) == TrackType.OVAL && SessionType.getSessionType(
                erpHeartBeat
            ) == SessionType.INDY
    }

    override fun onLeaderboardItemClicked() {
        val args = Bundle()
        args.putBoolean("IS_OVAL_QUAL", isOvalQual)
        args.putBoolean("IS_INDY_500", isIndy500)
        args.putBoolean("IS_DOUBLE_HEADER", isDoubleHeader)
        // seriesId starts at 56 and heartbeats overwrite it, so the stored selection is read only
        // when seriesId is null.
        var id: Int? = seriesId
        if (id == null) {
            id = SharedPreferencesUtils.getSelectedIndyCarSeries(
                requireContext(),
                "selectedIndyCarSeries"
            )
        }
        args.putInt("SERIES_ID", id)
        // The leaderboard fragment class is looked up from the context, and the three flags and
        // the series id from the latest heartbeat travel with it as arguments.
        baseActivity.setFragment(
            BaseLeaderboardFragment.getLeaderboardFragmentClass(
                requireContext()
            ), args
        )
    }

    override fun onMultiViewItemClicked() {
        // Logs the click before opening multiview, so it is recorded even if MultiViewStart then
        // shows a restriction dialog.
        FirebaseAnalyticsHelper.trackActionForVerizon(
            "verizon_multiview_link_clicked",
            "More tab",
            "verizon_multiview_link_clicked_morepage"
        )
        // The two dialogs are passed as function references, and MultiViewStart.open decides
        // whether and when to call them.
        MultiViewStart.open(requireActivity(), ::popUpFornotCompatibleMsgWith5G, ::popUpGeoFenceRange)
    }

    /**
     * Ask the user to sign in before using the Multi view
     */
    private fun askForLogin() {
        UIUtils.showDialogWithButtons(
            activity!!, "Not Signed In",
            "You must be signed into the INDYCAR App to access the Verizon 5G Multi-View.",
            "Sign In",
            "Cancel",
            { v: View? -> (activity as IndyBaseActivity).startLogin { isSucess: Boolean? -> } },
            { v: View? -> }
        )
    }

    /**
     * show the 5G restriction dialog for the Multi view
     */
    private fun popUpFornotCompatibleMsgWith5G() {
        // Needs the fragment to be attached when MultiViewStart invokes it, because the activity
        // is dereferenced here.
        UIUtils.geofenceDialog(
            activity!!,
            "You must be on a 5G mobile phone to access the Verizon 5G Multi-View",
            "5G Restriction"
        )
    }

    /**
     * show the geofence for the Multi view
     */
    private fun popUpGeoFenceRange() {
        // Shown through the same geofence dialog helper as the 5G message, differing only in text
        // and title.
        UIUtils.geofenceDialog(
            activity!!,
            "Sorry, you must be at the event to access the Verizon 5G Multi-View",
            "Geofence Restriction"
        )
    }
}
