/*
 * Shows a driver's statistics in two tabs, current season and career, filled from the fragment
 * arguments and from the shared standings feed. onCreateView inflates the binding. onViewCreated
 * then reads the arguments, picks the series, wires both tab labels to switchData and opens the
 * season tab. switchData swaps the visible layout and fills it through setSeasonData or
 * setCareerData, then removes the shimmer placeholder. Series 56 gets red icons, different labels
 * and no career tab; season position, points and gap come from DriverStandingFeed, while wins,
 * poles and top finishes come from the passed-in Stats.
 */
package com.cybemex.indycar.ui.fragments.driversandteams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.facebook.shimmer.ShimmerFrameLayout
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.DriverDetailsStatsFragmentBinding
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.ui.fragments.base.DriverStandingFeed
import com.cybemex.indycar.utils.SharedPreferencesUtils

class DriverDetailsStatsFragment : Fragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is created.
     */
    lateinit var binding:DriverDetailsStatsFragmentBinding
    private lateinit var driverStats: DriverModel.Stats
    private lateinit var driverCareer: DriverModel.CareerStats
    /**
     * Replaced in onViewCreated before any data is bound. Only 56 selects the red, season-only
     * variant; every other value uses the default icons and labels.
     */
    var selectedSeriesId: Int = 55
    /**
     * Is 0 when the argument is absent, which makes onViewCreated fall back to the stored series
     * preference.
     */
    private var driverSeriesId: Int = 0
    private var driverId: Int = 0
    private var driver: DriverModel.Driver? = null
    /**
     * Filled by setSeasonData from the standings feed. It stays null when that feed is not
     * initialised, so position, points and gap all display as 0.
     */
    private var seasonStatsPoint: DriverModel.Point? = null
    private var shimmerFrameLayout: ShimmerFrameLayout? = null
    private var seasonStats: DriverModel.Stats? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding=DriverDetailsStatsFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer runs while nothing is bound; the first switchData call stops and hides it.
        shimmerFrameLayout = view.findViewById(R.id.shimmerLayout_stats)!!
        shimmerFrameLayout!!.startShimmer()
        // These bundle keys must match the ones the caller used when building the arguments; both
        // models are read once here and reused on every tab switch.
        driverStats = arguments?.getSerializable("Driver_Feed_Stats") as DriverModel.Stats
        driverCareer = arguments?.getSerializable("Driver_Feed_Career") as DriverModel.CareerStats
        driverSeriesId = arguments?.getInt("DRIVER_SERIES_ID") ?: 0
        driverId = arguments?.getInt("Driver_Id") ?: 0
        // Only the literal series 55 or 56 is taken from the argument. For example, driverSeriesId
        // 0 or 99 uses the saved preference instead.
        selectedSeriesId = if (driverSeriesId == 55) {
            55
        } else if (driverSeriesId == 56) {
            56
        } else {
            SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries")
        }
        binding.currentSeason.setText(
            Config.UiMessagesConfiguration.getUiMessageByTag(
                requireContext(),
                UiMessageInfo.CURRENT_SEASON
            )
        )
        // For series 56 only the season view applies, so the career tab and divider are removed
        // and the alternate season label is shown in place of currentSeason.
        if (selectedSeriesId == 56) {
            binding.career.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.currentSeason.visibility = View.GONE
            binding.currentSeasonNxt.visibility = View.VISIBLE
            binding.currentSeasonNxt.setText(
                Config.UiMessagesConfiguration.getUiMessageByTag(
                    requireContext(),
                    UiMessageInfo.CURRENT_SEASON
                )
            )
        }

        binding.currentSeason.setOnClickListener {
            switchData(0)
        }

        binding.career.setOnClickListener {
            switchData(1)
        }
        // Opens on the season tab, which also ends the loading shimmer.
        switchData(0)

    }

    /**
     * 0 selects the season tab and 1 the career tab, by swapping the label colours and layout
     * visibility before binding. Any other value changes nothing but still reaches the shimmer
     * check.
     */
    fun switchData(type: Int) {
        when (type) {
            0 -> {
                binding.currentSeason.setTextColor(resources.getColor(R.color.dark_grey))
                binding.career.setTextColor(resources.getColor(R.color.warm_grey))
                binding.careerLayout.visibility = View.GONE
                binding.seasonLayout.visibility = View.VISIBLE
                setSeasonData()
            }

            1 ->      {
                             binding.currentSeason.setTextColor(resources.getColor(R.color.warm_grey))
                             binding.career.setTextColor(resources.getColor(R.color.dark_grey))
                             binding.careerLayout.visibility = View.VISIBLE
                             binding.seasonLayout.visibility = View.GONE
                             setCareerData()
                    }
        }
        // Only the first call finds the shimmer visible. Later tab switches skip this block.
        if (shimmerFrameLayout!!.isShimmerVisible) {
            shimmerFrameLayout!!.stopShimmer()
            shimmerFrameLayout!!.visibility = View.GONE
        }
    }

    /**
     * The whole body sits in a try whose catch is empty. An exception therefore stops binding at
     * that point, and the views not yet set keep their previous content.
     */
    private fun setSeasonData(){
        try {
            if (selectedSeriesId == 56) {
                // The lazy delegate defers reading the feed property until after the initialised
                // check below, so an uninitialised feed is never touched.
                val standingsFeedIndyNxt: StandingFeedModel.StandingFeed by lazy {
                    DriverStandingFeed.standingsFeedIndyNxt }
                // The helper returns a pair: first is the driver's Stats and second is their Point
                // entry. When the feed isn't ready, both end up null.
                val driverStandingsInfoPair = if (DriverStandingFeed.isStandingsFeedIndyNxtInitialised()) {
                    DriversAndTeamsUtils.getDriverStandingsInfo(standingsFeedIndyNxt, driverId)
                } else null

                seasonStats = driverStandingsInfoPair?.first
                seasonStatsPoint = driverStandingsInfoPair?.second
            } else {
                val standingsFeed: StandingFeedModel.StandingFeed by lazy {
                    DriverStandingFeed.standingsFeed }
                val driverStandingsInfoPair = if (DriverStandingFeed.isStandingsFeedInitialised()) {
                    DriversAndTeamsUtils.getDriverStandingsInfo(standingsFeed, driverId)
                } else null

                seasonStats = driverStandingsInfoPair?.first
                seasonStatsPoint = driverStandingsInfoPair?.second
            }
          binding.apply {
              if(selectedSeriesId == 56){
                  CleftImage.setImageResource(R.drawable.current_standing_cup_red)
              }else{
                  CleftImage.setImageResource(R.drawable.current_standing_cup)
              }

              CleftLabel.text = "CURRENT STANDING"
                  // A null or 0 overallPosition shows "0"; a position of 3 shows "3".
                  CleftValue.text =
                      if (seasonStatsPoint?.overallPosition ?: 0 == 0) "0" else seasonStatsPoint?.overallPosition.toString()


              // Each row layout shares
              // leftImage/rightmage/leftLabel/rightLabel/leftValue/rightValue, so only icons and
              // texts differ per row.
              pointLay.apply {
                  if(selectedSeriesId == 56){
                      pointLay.leftImage.setImageResource(R.drawable.season_points_red)
                      pointLay.rightmage.setImageResource(R.drawable.points_image_red)
                  }else{
                      pointLay.leftImage.setImageResource(R.drawable.points_image)
                      pointLay.rightmage.setImageResource(R.drawable.points_image)
                  }

                  leftLabel.text = "POINTS"
                      rightLabel.text = "BEHIND"
                          // A missing Point shows 0 points rather than an empty field.
                          leftValue.text = (seasonStatsPoint?.overallPoints ?: 0).toString()
                          // The gap to the leader is shown as a negative. For example,
                          // overallBehind 12 gives "-12", and null or 0 gives "0".
                          rightValue.text = if (seasonStatsPoint?.overallBehind ?: 0 == 0) "0" else "-" + seasonStatsPoint?.overallBehind.toString()




              }

              raceLay.apply {

                  if(selectedSeriesId == 56){
                      raceLay.leftImage.setImageResource(R.drawable.race_win_icon_red)
                      raceLay.rightmage.setImageResource(R.drawable.season_poles_red)
                  }else{
                      raceLay.leftImage.setImageResource(R.drawable.race_win_icon)
                      raceLay.rightmage.setImageResource(R.drawable.ntt_award_icon)
                  }



                  leftLabel.text = "RACE \nWINS"
                      // Only the label depends on the series; the value below is driverStats.poles
                      // in both cases.
                      if(selectedSeriesId == 56)  rightLabel.text = "SEASON \nPOLES" else rightLabel.text = "NTT P1 \nAWARD"
                          // Wins, poles and top finishes come from the Stats argument, not from
                          // the standings pair fetched above.
                          leftValue.text = driverStats.wins.toString()
                          rightValue.text = driverStats.poles.toString()

              }
                top5s.apply {

                    if(selectedSeriesId == 56){
                        top5s.leftImage.setImageResource(R.drawable.top_5s_red)
                        top5s.rightmage.setImageResource(R.drawable.top_10s_red)
                    }else{
                        top5s.leftImage.setImageResource(R.drawable.top_5s)
                        top5s.rightmage.setImageResource(R.drawable.top_10s)
                    }




                    leftLabel.text = "TOP 5'S"
                    rightLabel.text = "TOP 10'S"
                    leftValue.text = driverStats.top5.toString()
                    rightValue.text = driverStats.top10.toString()
                }
            }

        }catch (e:Exception){}

    }

    /**
     * Reads only the career argument and ignores the series. Unlike setSeasonData, no try block
     * surrounds it, so an exception here propagates to the click handler.
     */
    private fun setCareerData(){
        driverCareer.apply {

            binding.champLay.apply {
                leftImage.setImageResource(R.drawable.champion_icon)
                rightmage.setImageResource(R.drawable.indy_career_icon)
                leftLabel.text="CHAMPION\nTITLES"
                rightLabel.text="INDY 500 \nWINS"
                leftValue.text = driverCareer.championships.toString()
                rightValue.text = driverCareer.indy500Wins.toString()
            }
            binding.totalStartLay.apply {
                leftImage.setImageResource(R.drawable.total_starts_icon)
                rightmage.setImageResource(R.drawable.total_wins_icon)
                leftLabel.text="TOTAL \nSTARTS"
                rightLabel.text="TOTAL \nWINS"
                leftValue.text = driverCareer.starts.toString()
                rightValue.text = driverCareer.wins.toString()
            }
            binding.totalPolesLay.apply {
                leftImage.setImageResource(R.drawable.poles_icon)
                rightmage.setImageResource(R.drawable.podium_icon)
                leftLabel.text="TOTAL \nPOLES"
                rightLabel.text="TOTAL \nPODIUMS"
                leftValue.text = driverCareer.poles.toString()
                // The podium count is taken from top3.
                rightValue.text = driverCareer.top3.toString()
            }
            binding.totalTopsLay.apply {
                leftImage.setImageResource(R.drawable.top_5s)
                rightmage.setImageResource(R.drawable.top_10s)
                leftLabel.text="TOTAL \nTOP 5'S"
                rightLabel.text="TOTAL \nTOP 10'S"
                leftValue.text = driverCareer.top5.toString()
                rightValue.text = driverCareer.top10.toString()
            }
            binding.averageLay.apply {
                leftImage.setImageResource(R.drawable.average_icon)
                rightmage.setImageResource(R.drawable.average_finish_icon)
                leftLabel.text="AVERAGE\nSTART"
                rightLabel.text="AVERAGE\nFINISH"
                // Averages are shown through toString, so their formatting follows the numeric
                // type held by the model.
                leftValue.text = driverCareer.avgStart.toString()
                rightValue.text = driverCareer.avgFinish.toString()
            }
        }
    }



}
