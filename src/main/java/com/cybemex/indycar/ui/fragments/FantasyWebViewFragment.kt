/*
 * Hosts the Fantasy web page and keeps it in step with the user's login state and the current
 * race's feature settings. While the fragment is resumed it listens to the host activity for race
 * and feature changes. Both kinds of change go to one method, which reloads the page if the login
 * state differs from the stored one and then refreshes the visibility control view for the fantasy
 * feature. The view reference lives only between onViewCreated and onDestroyView.
 */
package com.cybemex.indycar.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.cybemex.indycar.R
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature
import com.cybemex.indycar.preferences.usersettings.UserSettings
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener

@ScreenName("Fantasy")
class FantasyWebViewFragment : WebViewFragment(),
    OnRaceAndFeaturesChangedListener {
    private var visibilityControlView: FeatureVisibilityControlView? = null
    /**
     * Login state as of creation or the last reload, compared on each race or feature update to
     * decide whether the page must reload.
     */
    private var wasLoggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The snapshot is taken before any listener is registered, so the first callback reloads
        // only if the login state changed after creation.
        wasLoggedIn = UserSettings.isLogged(context)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fantasy_web_view_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visibilityControlView = findViewById(R.id.fantasy_visibility_control_view)
        // The !! requires the inflated layout to contain this view id.
        setOnRationaleClickListener(visibilityControlView!!)
    }

    override fun onResume() {
        super.onResume()
        // If indyActivity is null, no updates arrive while resumed. Removing the listener in
        // onPause limits callbacks to the visible period.
        indyActivity?.addRaceAndFeaturesListener(this)
    }

    override fun onPause() {
        indyActivity?.removeRaceAndFeaturesListener(this)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        visibilityControlView = null
    }

    override fun onRaceStateChanged(currentRace: RaceModel.Race?) {
        subscribeAndSetViewState(currentRace)
    }

    override fun onFeaturesConfigurationChanged(currentRace: RaceModel.Race?) {
        subscribeAndSetViewState(currentRace)
    }

    /**
     * Example: wasLoggedIn is false and the user logs in, so isLogged returns true. The flag flips
     * to true and the page reloads once. Later callbacks see equal values and do not reload.
     */
    private fun subscribeAndSetViewState(currentRace: RaceModel.Race?) {
        // When the fragment is detached the context is null, and the whole update, including the
        // reload check, is skipped.
        context?.let { context ->
            if (wasLoggedIn != UserSettings.isLogged(context)) {
                // Because login is a boolean, negating the flag gives it the same value as the
                // isLogged result just compared.
                wasLoggedIn = !wasLoggedIn
                reloadPage()
            }
            visibilityControlView?.setVisibilityStatusAndTrackContent(
                HandsetAndPremiumFeature.FANTASY_CHALLENGE,
                currentRace
            )
        }
    }
}
