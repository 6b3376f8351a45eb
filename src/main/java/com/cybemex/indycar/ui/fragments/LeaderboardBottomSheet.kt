/*
 * Shows a bottom-sheet menu of leaderboard views and reports the tapped entry to a ClickListener
 * as an integer code. The constructor flags choose either the double-header item group or the
 * standard group. onViewCreated wires each item to its code, then calls updateCurrentLeaderboard
 * to hide the entry for the screen already shown and set the header text. It then hides entries
 * whose feature is not live or whose flag is false. The listener sits in a nullable field set by
 * setOnItemClickListener, so taps before it is set do nothing.
 */
package com.cybemex.indycar.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.LeaderboardBottomSheetLayoutBinding
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.Feature
import com.cybemex.indycar.ui.views.home.LeaderboardType

/**
 * The values default only so that the framework can recreate the sheet; a recreated sheet has lost
 * them and its listener, and closes.
 */
class LeaderboardBottomSheet(
    private val currentScreen: LeaderboardType = LeaderboardType.LEADERBOARD_DEFAULT,
    private val isIndyQual500: Boolean = false,
    private val isOvalQual: Boolean = false,
    private val isSessionRace: Boolean = false,
    private val isShowDoubleHeader: Boolean = false,
    private val seriesId: Int = 0
) :
    BottomSheetDialogFragment() {

    /**
     * Receives the code of the tapped item: the standard group sends 0, 1, 2, 3, 6, 7, 8, 9, 10,
     * 12 or 15, and the double-header group sends 18, 19 or 9, so code 9 comes from both groups.
     */
    interface ClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Null until setOnItemClickListener runs; every click handler uses a safe call, so a missing
     * listener turns taps into no-ops rather than crashes.
     */
    private var itemClickListener: ClickListener? = null
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, and nothing here clears it when the view is destroyed.
     */
    private lateinit var binding: LeaderboardBottomSheetLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = LeaderboardBottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            dismiss()
        }
        // Only one of the two groups is visible; the other is set GONE, so its items take no taps.
        if (isShowDoubleHeader) {
            binding.bottomSheet2.visibility = View.VISIBLE
            binding.bottomSheet1.visibility = View.GONE


            binding.itemRace1.setOnClickListener {
                itemClickListener?.onItemClick(18)
            }
            binding.itemRace2.setOnClickListener {
                itemClickListener?.onItemClick(19)
            }
            binding.itemDoubleHeaderLiveAudioAndVideo.setOnClickListener {
                itemClickListener?.onItemClick(9)
            }


        } else {
            binding.bottomSheet1.visibility = View.VISIBLE
            binding.bottomSheet2.visibility = View.GONE


            // Each standard code matches the LeaderboardType.values() index that
            // updateCurrentLeaderboard uses for the same screen, except 15; for example, Diff and
            // Gap sends 2, and that screen's header reads values()[2].type.
            binding.itemLeaderboard.setOnClickListener {
                itemClickListener?.onItemClick(0)
            }
            binding.itemVisualLeaderboard.setOnClickListener {
                itemClickListener?.onItemClick(1)
            }
            binding.itemDiffAndGap.setOnClickListener {
                itemClickListener?.onItemClick(2)
            }
            binding.itemLapInfo.setOnClickListener {
                itemClickListener?.onItemClick(3)
            }
            // For series 56 the hybrid item is hidden; its click handler is still attached below,
            // but a GONE view takes no taps.
            if (seriesId == 56) {
                binding.itemHybridInfo.visibility = View.GONE
            }
            binding.itemHybridInfo.setOnClickListener {
                itemClickListener?.onItemClick(6)
            }
            binding.itemPitAndStatus.setOnClickListener {
                itemClickListener?.onItemClick(7)
            }
            binding.itemPointsAsTheyRun.setOnClickListener {
                itemClickListener?.onItemClick(8)
            }
            binding.itemLiveAudioAndVideo.setOnClickListener {
                itemClickListener?.onItemClick(9)
            }
            binding.itemAllData.setOnClickListener {
                itemClickListener?.onItemClick(10)
            }
            binding.itemOvalQualInfo.setOnClickListener {
                itemClickListener?.onItemClick(12)
            }

            binding.itemIndyInfo.setOnClickListener {
                itemClickListener?.onItemClick(15)
            }
        }

        // Runs after the group is chosen and before the feature checks; every step from here only
        // sets GONE, so an item hidden for the current screen stays hidden, and the checks can
        // hide more items but never bring one back.
        updateCurrentLeaderboard()

        // Points-as-they-run stays only when the feature is live and the session is a race; a live
        // feature with isSessionRace false still hides it.
        if (!Config.LiveFeatureConfiguration.isFeatureLive(
                requireContext(),
                Feature.POINTS_AS_THEY_RUN
            ) || !isSessionRace
        ) {
            binding.itemPointsAsTheyRun.visibility = View.GONE
        }

        val liveAudioParent =
            Config.LiveFeatureConfiguration.isFeatureLive(requireContext(), Feature.LIVE_AUDIO)
        val liveVideoParent =
            Config.LiveFeatureConfiguration.isFeatureLive(requireContext(), Feature.LIVE_VIDEO)


        // The combined audio/video item needs only one of the two features: audio live with video
        // off keeps it visible. Only the standard-group item is checked here.
        if (!liveAudioParent && !liveVideoParent) {
            binding.itemLiveAudioAndVideo.visibility = View.GONE
        }
        if (!isOvalQual) {
            binding.itemOvalQualInfo.visibility = View.GONE
        }
        if (!isIndyQual500) {
            binding.itemIndyInfo.visibility = View.GONE
        }
    }

    /**
     * Hides the menu entry for the screen already shown so it can't be picked again, and writes
     * that screen's title into currentLeaderboard from the enum's type field. The speed, time and
     * race-time entries have empty branches, which leave the header as the layout sets it and hide
     * nothing.
     */
    private fun updateCurrentLeaderboard() {
        when (currentScreen) {
            LeaderboardType.LEADERBOARD_DEFAULT -> {
                binding.itemLeaderboard.visibility = View.GONE
                // Only the default screen appends " Leaderboard" to its type.
                binding.currentLeaderboard.text =
                    LeaderboardType.values()[0].type + " Leaderboard"
            }

            LeaderboardType.LAP_INFO_SPEED -> {
            }

            LeaderboardType.LAP_INFO_TIME -> {
            }

            LeaderboardType.VISUAL_LEADERBOARD -> {
                binding.itemVisualLeaderboard.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.values()[1].type
            }

            LeaderboardType.DIFF_AND_GAP -> {
                binding.itemDiffAndGap.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.values()[2].type
            }

            LeaderboardType.LAP_INFO -> {
                binding.itemLapInfo.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.values()[3].type
            }

            LeaderboardType.HYBRID_INFO -> {
                binding.itemHybridInfo.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.values()[6].type
            }

            LeaderboardType.PIT_AND_STATUS -> {
                binding.itemPitAndStatus.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.values()[7].type
            }

            LeaderboardType.POINTS_AS_THEY_RUN -> {
                binding.itemPointsAsTheyRun.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.values()[8].type
            }

            LeaderboardType.LIVE_AUDIO_VIDEO -> {
                binding.itemLiveAudioAndVideo.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.values()[9].type
            }

            LeaderboardType.ALL_DATA -> {
                binding.itemAllData.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.values()[10].type
            }

            // The filtered view is handled like ALL_DATA: the same item is hidden and the header
            // comes from the same index, 10.
            LeaderboardType.ALL_DATA_FILTERED -> {
                binding.itemAllData.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.values()[10].type
            }

            LeaderboardType.OVAL_QUAL_SPEED -> {
            }

            LeaderboardType.OVAL_QUAL_TIME -> {
            }

            LeaderboardType.OVAL_QUAL -> {
                binding.itemOvalQualInfo.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.values()[12].type
            }

            LeaderboardType.INDY_500_SPEED -> {
            }

            LeaderboardType.INDY_500_TIME -> {
            }

            LeaderboardType.INDY_500 -> {
                binding.itemIndyInfo.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.INDY_500.type
            }

            LeaderboardType.OVAL_QUAL_RACE1_TIME -> {}
            LeaderboardType.OVAL_QUAL_RACE2_TIME -> {}
            // Both race entries hide the Indy info item and take their header from their own type,
            // as INDY_500 does.
            LeaderboardType.OVAL_QUAL_RACE_1 -> {
                binding.itemIndyInfo.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.OVAL_QUAL_RACE_1.type
            }
            LeaderboardType.OVAL_QUAL_RACE_2 -> {
                binding.itemIndyInfo.visibility = View.GONE
                binding.currentLeaderboard.text =
                    LeaderboardType.OVAL_QUAL_RACE_2.type
            }
        }
    }

    /**
     * Can be called before or after the sheet is shown, because handlers read the field only when
     * tapped; a second call replaces the earlier listener.
     */
    fun setOnItemClickListener(clickListener: ClickListener) {
        itemClickListener = clickListener
    }
}
