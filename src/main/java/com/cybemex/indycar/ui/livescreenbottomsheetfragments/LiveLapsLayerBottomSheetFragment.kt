/*
 * Shows a bottom sheet where the user turns three leaderboard map layers (favorites, following and
 * lap behind) on or off, and stores the choices in the shared LeaderboardColumnData only when Save
 * is pressed. The three local flags take their values from that shared object when the fragment is
 * constructed. Each row click flips its own flag and repaints only that row. Save copies all three
 * flags back, notifies the optional listener and dismisses the sheet. Close dismisses without
 * copying anything.
 */
package com.cybemex.indycar.ui.livescreenbottomsheetfragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.LiveLeaderMapLayerSheetBinding
import com.cybemex.indycar.utils.LeaderboardColumnData

/**
 * The listener is held for the fragment's lifetime. The save button calls it once per save, before
 * the sheet is dismissed. A sheet the framework recreates has none and only saves the selection.
 */
class LiveLapsLayerBottomSheetFragment(val onSaveFilterListners: SaveFilterListeners? = null) :
    BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so the row painters and click handlers may run only after that.
     */
    private lateinit var binding: LiveLeaderMapLayerSheetBinding

    // Pending selections, written back to LeaderboardColumnData only on save
    private var isFavoriteSelected: Boolean = LeaderboardColumnData.isFavSelected
    private var isFollowingSelected: Boolean = LeaderboardColumnData.isFollowingSelected
    private var isLapBehindSelected: Boolean = LeaderboardColumnData.isLapBehindSelected



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog is built, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = LiveLeaderMapLayerSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        // Paints every row from its starting flag before any click, so a stored isFavSelected of
        // true opens with the favorites row highlighted.
        intiLayoutFavorites()
        intiLayoutFollowing()
        intiLayoutLapBehind()

        binding.btnLayerSave.setOnClickListener {
            // The shared flags are written before the listener runs, so the listener reads the new
            // values.
            LeaderboardColumnData.isFavSelected = isFavoriteSelected
            LeaderboardColumnData.isFollowingSelected = isFollowingSelected
            LeaderboardColumnData.isLapBehindSelected = isLapBehindSelected
            onSaveFilterListners?.onSaveLayerFilter()
            dismiss()
        }
        
        binding.favoritesMapLayer.setOnClickListener {
            // Only the pending copy changes; LeaderboardColumnData stays as it was until Save.
            isFavoriteSelected = !isFavoriteSelected
            intiLayoutFavorites()
        }


        binding.followingMapLayer.setOnClickListener {
            isFollowingSelected = !isFollowingSelected
            intiLayoutFollowing()
        }
        binding.lapBehindMapLayer.setOnClickListener {
            isLapBehindSelected = !isLapBehindSelected
            intiLayoutLapBehind()

        }


        // Skips the write-back, so toggles made in this sheet are lost; a new sheet reads the
        // stored values again.
        binding.close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Selected shows the normal background, a black icon tint and the title colour for the text.
     * Unselected shows the grey background with warm grey for both the icon and the text.
     */
    private fun intiLayoutFavorites() {
        if (isFavoriteSelected) {
            binding.favoritesMapLayer.setBackgroundResource(R.drawable.new_live_layer_type_bg)
            binding.favMapImg.setColorFilter(requireContext().getColor(R.color.black))
            binding.favText.setTextColor(requireContext().getColor(R.color.broadcast_info_title_color))
        } else {
            binding.favoritesMapLayer.setBackgroundResource(R.drawable.new_live_layer_type_grey_bg)
            binding.favMapImg.setColorFilter(requireContext().getColor(R.color.warm_grey))
            binding.favText.setTextColor(requireContext().resources.getColor(R.color.warm_grey))

        }
    }

    /**
     * Has the same two states as the favorites row, but colours the icon's background instead of
     * tinting the icon.
     */
    private fun intiLayoutFollowing() {
        if (isFollowingSelected) {
            binding.followingMapLayer.setBackgroundResource(R.drawable.new_live_layer_type_bg)
            binding.followingMapImg.setBackgroundColor(requireContext().getColor(R.color.black))
            binding.followingText.setTextColor(requireContext().resources.getColor(R.color.broadcast_info_title_color))

        } else {
            binding.followingMapLayer.setBackgroundResource(R.drawable.new_live_layer_type_grey_bg)
            binding.followingMapImg.setBackgroundColor(requireContext().getColor(R.color.warm_grey))
            binding.followingText.setTextColor(requireContext().resources.getColor(R.color.warm_grey))

        }
    }

    private fun intiLayoutLapBehind() {
        if (isLapBehindSelected) {
            binding.lapBehindMapLayer.setBackgroundResource(R.drawable.new_live_layer_type_bg)
            binding.lapMapImg.setBackgroundColor(requireContext().getColor(R.color.black))
            binding.lapBehindText.setTextColor(requireContext().resources.getColor(R.color.broadcast_info_title_color))

        } else {
            binding.lapBehindMapLayer.setBackgroundResource(R.drawable.new_live_layer_type_grey_bg)
            binding.lapMapImg.setBackgroundColor(requireContext().getColor(R.color.warm_grey))
            binding.lapBehindText.setTextColor(requireContext().resources.getColor(R.color.warm_grey))
        }
    }

    /**
     * Only calls super, so any dismissal other than Save also leaves the shared flags unchanged.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * The host implements this; it is called once per Save, after the three shared flags are
     * updated.
     */
    interface SaveFilterListeners {
        fun onSaveLayerFilter()
    }

}
