/*
 * Personalization step of the launcher which, for a logged-in user, also fetches the saved
 * favorite drivers and teams from the server and copies them into the local favorites store.
 * onViewCreated binds the views and starts a coroutine. The blocking request runs on the IO
 * dispatcher, and the work then returns to the main thread. There it observes the view model's
 * driver, Indy NXT driver and team feeds and inserts favorites for the entries whose ids match.
 * The lifecycle callbacks hide the host activity's toolbars and record the launcher status.
 * Finishing personalization reports back to the launcher controller, which must already have been
 * set.
 */
package com.cybemex.indycar.ui.fragments.launcher

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.ListenableWorker
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.base.RetrofitApiService
import com.cybemex.indycar.api.requests.base.RetrofitClient
import com.cybemex.indycar.application.AppLauncherStatus
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
import com.cybemex.indycar.preferences.AppLocalPreferences
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.ui.fragments.base.DriverStandingFeed
import com.cybemex.indycar.ui.fragments.driversandteams.data.FavoriteResponse
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.ui.fragments.settings.PersonalizationFragment
import com.cybemex.indycar.utils.SharedPreferencesUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.time.LocalDateTime
import java.util.Arrays

class LauncherPersonalizationFragment : PersonalizationFragment(), BaseLauncherFragment {

    /**
     * Set through setLauncherController. onPersonalizationFinished dereferences it with !!, so it
     * must be assigned before personalization finishes.
     */
    private var launcherController: LauncherController? = null

    /**
     * Scratch values that each matching driver overwrites inside the feed observers. Both series
     * observers share them, so they only hold the stats of the last driver processed.
     */
    private var seasonStats: DriverModel.Stats? = null
    private var seasonStatsPoint: DriverModel.Point? = null
    /**
     * Obtained from the activity-scoped provider, so its feeds and inserts are shared with other
     * fragments of the same activity. Every use is a safe call, so while it is null nothing is
     * observed or inserted.
     */
    private var userFavoriteViewModel: UserFavoriteViewModel? = null

    override fun setLauncherController(launcherController: LauncherController) {
        this.launcherController = launcherController
    }

    /**
     * On tablets the base action bar setup is skipped entirely.
     */
    override fun configureActionBar() {
        if (!Utils.isDeviceTablet(activity)) {
            super.configureActionBar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the radio group, buttons and progress overlay from this layout into this class's
        // fields.
        this.rgActionLayout = view.findViewById(R.id.rg_personalization_action)
        this.rbAccept = view.findViewById(R.id.rb_personalization_accept)
        this.rbDecline = view.findViewById(R.id.rb_personalization_decline)
        this.submit = view.findViewById(R.id.btn_personalization_submit)
        this.personalizationProgress = view.findViewById(R.id.personalization_progress)

        // Only a logged-in user has a stored login uid to request favorites for. Other users just
        // see the personalization screen.
        if (UserSettings.isLogged(requireContext())){
            personalizationProgress?.visibility = View.VISIBLE
            // lifecycleScope follows the fragment's lifecycle, so the fetch is cancelled if the
            // fragment is destroyed.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    getFavoriteDriversAndTeams()
                }
                // Runs after the fetch returns, whether it succeeded or failed, because
                // getFavoriteDriversAndTeams catches its own exceptions. It is skipped if the
                // fragment has lost its context.
                context?.let { SharedPreferencesUtils.setFirstTime(it, "firstTime", 3) }
            }
        }
        userFavoriteViewModel = ViewModelProvider(requireActivity()).get(UserFavoriteViewModel::class.java)
    }

    /**
     * Casts the activity to HomeActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        (activity as HomeActivity).hideToolbar()
        super.onAttach(context)

    }

    /**
     * Both toolbars are hidden again on every resume, because other screens may have shown them.
     */
    override fun onResume() {
        (activity as HomeActivity).hideToolbar()
        (activity as HomeActivity).hideIndyCarToolbar()
        super.onResume()
    }

    override fun onStart() {
        (activity as HomeActivity).hideToolbar()
        (activity as HomeActivity).hideIndyCarToolbar()
        // Persists that the launcher is currently at the personalization step.
        AppLocalPreferences.AppLauncherStatus.set(activity, AppLauncherStatus.AT_PERSONALIZATION)
        super.onStart()
    }

    /**
     * Restores the toolbar that onAttach, onStart and onResume hid.
     */
    override fun onDestroyView() {
        (activity as HomeActivity).showToolbar()
        super.onDestroyView()
    }

    /**
     * Passes its own class so the controller can tell which launcher step completed.
     */
    override fun onPersonalizationFinished() {
        super.onPersonalizationFinished()
        launcherController!!.onLauncherFragmentCompleted(this.javaClass)
    }

    /**
     * Overlay shown while favorites are fetched. It is hidden on failure or once getFavorites has
     * registered its observers.
     */
    private var personalizationProgress : FrameLayout? = null
    private var rgActionLayout: RadioGroup? = null
    private var rbAccept: RadioButton? = null
    private var rbDecline: RadioButton? = null
    private var submit: TextView? = null

    /**
     * Uses the blocking execute(), so the caller must run it off the main thread, as onViewCreated
     * does with Dispatchers.IO. View changes are switched back to Dispatchers.Main. Any failure,
     * including a missing login uid, a non-success response or an exception thrown inside
     * getFavorites, ends by hiding the overlay.
     */
    internal suspend fun getFavoriteDriversAndTeams() {
        try {
            val retrofitService = RetrofitClient.getInstance().create(RetrofitApiService::class.java)
            // A missing uid throws here. The catch below handles it and hides the overlay.
            val loginUid = SharedPreferencesUtils.getLoginUnique(requireContext(), "login_uid")!!

            val call = retrofitService.getFavorites(loginUid)
            val response = call.execute()

            // Handle the response
            if (response.isSuccessful) {
                // getFavorites touches views and calls LiveData.observe, and both must happen on
                // the main thread.
                withContext(Dispatchers.Main) {
                    getFavorites(response)
                }
            } else {
                withContext(Dispatchers.Main) {
                    personalizationProgress?.visibility = View.GONE
                }
                ListenableWorker.Result.retry()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                personalizationProgress?.visibility = View.GONE
            }
            ListenableWorker.Result.retry()
        }
    }

    /**
     * Registers observers rather than inserting directly. Each favorite driver gets one observer
     * on the main driver feed and one on the Indy NXT feed, and each favorite team gets one on the
     * team feed. With 2 drivers and 1 team, that makes 5 observers. Every emission of a feed
     * repeats the inserts for its matching entries. checkNotNull throws IllegalStateException on
     * an empty body, and the caller's catch handles it.
     */
    private fun getFavorites(response: Response<FavoriteResponse>) {
        val driverList = checkNotNull(response.body())
        for (driver in driverList.favoriteDrivers) {

            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
            userFavoriteViewModel?.driverFeed?.observe(viewLifecycleOwner) { userDriverFeed ->
                Arrays.stream(userDriverFeed?.drivers).filter { it.driverId == driver.driverId }.forEach { item ->
                    val driverSeasonStatsSoFar = if (DriverStandingFeed.isStandingsFeedInitialised()) {
                        // The returned pair holds the season Stats first and the standings Point
                        // second. If the standings have not loaded, both stay null and every
                        // numeric field below falls back to 0.
                        DriversAndTeamsUtils.getDriverStandingsInfo(DriverStandingFeed.standingsFeed!!, item.driverId)
                    } else {
                        null
                    }
                    seasonStats = driverSeasonStatsSoFar?.first
                    seasonStatsPoint = driverSeasonStatsSoFar?.second

                    // Main driver feed entries are stored with seriesId 55. Entries from the Indy
                    // NXT feed below use 56.
                    userFavoriteViewModel?.insertFavorite(
                        UserFavorite(
                            id = item.driverId,
                            name = item.name,
                            imageUrl = item.headShotUrl,
                            isDriver = true,
                            createdAt = LocalDateTime.now().toString(),
                            seriesId = 55,
                            position = 1
                        )
                    )

                    // Stores the per-driver detail record alongside the favorite. The laps column
                    // takes the running count from the season stats.
                    userFavoriteViewModel?.insertFavorite(
                        DriverDetail(
                            driverId = item.driverId,
                            rcDriverId = item.rcDriverId,
                            heroShotURL = item.heroShotUrl,
                            endPlateURL = item.endPlateSmallUrl,
                            countryFlagURL = item.flagUrl,
                            overallPositon = seasonStatsPoint?.overallPosition ?: 0,
                            overallPoints = seasonStatsPoint?.overallPoints ?: 0,
                            overallBehind = seasonStatsPoint?.overallBehind ?: 0,
                            wins = seasonStats?.wins ?: 0,
                            poles = seasonStats?.poles ?: 0,
                            lapsLed = seasonStats?.lapsLed ?: 0,
                            laps = seasonStats?.running ?: 0,
                            carNumber = item.number
                        )
                    )
                }
            }

            // Same flow as the main driver feed, but it reads the Indy NXT feed and its own
            // standings.
            userFavoriteViewModel?.indyNxtDriverFeed?.observe(viewLifecycleOwner) { userDriverFeed ->
                Arrays.stream(userDriverFeed?.drivers).filter { it.driverId == driver.driverId }.forEach { item ->
                    val driverSeasonStatsSoFar = if (DriverStandingFeed.isStandingsFeedIndyNxtInitialised()) {
                        // Uses the Indy NXT standings, which are checked for initialisation
                        // separately from the main standings.
                        DriversAndTeamsUtils.getDriverStandingsInfo(DriverStandingFeed.standingsFeedIndyNxt!!, item.driverId)
                    } else {
                        null
                    }
                    seasonStats = driverSeasonStatsSoFar?.first
                    seasonStatsPoint = driverSeasonStatsSoFar?.second

                    userFavoriteViewModel?.insertFavorite(
                        UserFavorite(
                            id = item.driverId,
                            name = item.name,
                            imageUrl = item.headShotUrl,
                            isDriver = true,
                            createdAt = LocalDateTime.now().toString(),
                            seriesId = 56,
                            position = 1
                        )
                    )

                    userFavoriteViewModel?.insertFavorite(
                        DriverDetail(
                            driverId = item.driverId,
                            rcDriverId = item.rcDriverId,
                            heroShotURL = item.heroShotUrl,
                            endPlateURL = item.endPlateSmallUrl,
                            countryFlagURL = item.flagUrl,
                            overallPositon = seasonStatsPoint?.overallPosition ?: 0,
                            overallPoints = seasonStatsPoint?.overallPoints ?: 0,
                            overallBehind = seasonStatsPoint?.overallBehind ?: 0,
                            wins = seasonStats?.wins ?: 0,
                            poles = seasonStats?.poles ?: 0,
                            lapsLed = seasonStats?.lapsLed ?: 0,
                            laps = seasonStats?.running ?: 0,
                            carNumber = item.number
                        )
                    )
                }
            }
        }

        // favoriteTeams holds team ids that are compared directly with teamId. Team entries are
        // stored with isDriver false and seriesId 55, and get no DriverDetail.
        driverList.favoriteTeams.forEach { team->
            userFavoriteViewModel?.teamsFeed?.observe(viewLifecycleOwner) { userTeamsFeed->
                Arrays.stream(userTeamsFeed?.teams).filter { it.teamId == team }.forEach { item->
                    userFavoriteViewModel?.insertFavorite(
                        UserFavorite(
                            id = item.teamId,
                            name = item.name,
                            imageUrl = item.logo,
                            isDriver = false,
                            createdAt = LocalDateTime.now().toString(),
                            seriesId = 55,
                            position = 1
                        )
                    )
                }
            }

        }
        // Hidden as soon as the observers are registered, which can happen before any feed has
        // emitted or any insert has run.
        personalizationProgress?.visibility = View.GONE
    }
}
