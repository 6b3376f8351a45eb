/*
 * Shows a bottom sheet where columns can be ticked on or off, dragged into a new order or reset,
 * and saves each change through an activity-scoped view model. The list passed in as settings is
 * the one shared working list. The reset handler and the drag callback change its entries in
 * place, and the adapter's item callback changes the setting it is given; each then sends the
 * changed settings to the view model. The touch helper and reset handler read leaderboardSettings,
 * which is assigned only in onViewCreated. Closing the sheet tells the optional listener.
 */
package com.cybemex.indycar.ui.adapters.alldata

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.AllDataSettingsDropDownViewBinding
import com.cybemex.indycar.ui.adapters.SettingsTypeAdapter
import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting
import com.cybemex.indycar.ui.adapters.alldata.viewmodel.LeaderboardSettingViewModel
import java.util.Collections
import java.util.Comparator

/**
 * The values default only so that the framework can recreate the sheet; a recreated sheet has lost
 * them and its listener, and closes.
 */
class SettingsBottomSheet(
    context: Context? = null,
    var settings: List<LeaderboardSetting> = emptyList(),
    val listener: Listener? = null,
    val seriesId : Int = 0
) : BottomSheetDialogFragment(), SettingsTypeAdapter.Listener {
    private lateinit var binding: AllDataSettingsDropDownViewBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var exitImageView: ImageView
    private lateinit var resetTextView: TextView
    private lateinit var settingsTypeAdapter: SettingsTypeAdapter
    private lateinit var leaderboardSettingViewModel : LeaderboardSettingViewModel
    /**
     * Same object as settings, not a copy; sorting and swapping it in place need the given list to
     * be mutable at runtime even though it is typed List.
     */
    private lateinit var leaderboardSettings: List<LeaderboardSetting>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        binding = AllDataSettingsDropDownViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = binding.dropdownRecyclerList
        exitImageView = binding.exitButton
        resetTextView = binding.resetText
        settingsTypeAdapter = SettingsTypeAdapter(context, seriesId)
        val linearLayoutManager = LinearLayoutManager(context)
        // Scoped to the activity, so this view model outlives the sheet and is the same instance
        // other screens of that activity get.
        leaderboardSettingViewModel = ViewModelProvider(requireActivity())[LeaderboardSettingViewModel::class.java]
        leaderboardSettings = settings

        settingsTypeAdapter.setListener(this)

        exitImageView.setOnClickListener {
            dismiss()
        }

        // The adapter receives this same list object twice, so the in-place edits made later are
        // edits to what the adapter holds; the explicit notify calls redraw the rows.
        settingsTypeAdapter.differ.submitList(leaderboardSettings)
        settingsTypeAdapter.updateCurrentSettings(leaderboardSettings)

        recyclerView.apply {
            adapter = settingsTypeAdapter
            layoutManager = linearLayoutManager
        }

        // Restores the default order and makes every column visible again
        resetTextView.setOnClickListener {
            // Ascending id is the default order, so ids 3, 1, 2 become 1, 2, 3.
            Collections.sort(leaderboardSettings, Comparator.comparingInt(LeaderboardSetting::id))
            settingsTypeAdapter.notifyDataSetChanged()
            for (i in leaderboardSettings.indices) {
                val (id, name, width, isChecked, position) = leaderboardSettings[i]
                // Built from the destructured values, so it already carries the reset state of
                // checked true and position equal to id.
                val newSetting = LeaderboardSetting(id, name , width, true, id)
                // Only settings that differ from the default are saved: a hidden id 4 at position
                // 2 is saved as checked at position 4, while a checked id 5 at position 5 is
                // skipped. Every row is still redrawn.
                if (!isChecked || position != id) {
                    leaderboardSettings[i].position = id
                    leaderboardSettings[i].isChecked = true
                    leaderboardSettingViewModel.update(newSetting)
                }
                settingsTypeAdapter.notifyItemChanged(i)
            }
            recyclerView.smoothScrollToPosition(0)
            // Hands the sorted list back to the adapter once the view has scrolled to the first
            // row.
            settingsTypeAdapter.differ.submitList(leaderboardSettings)
            settingsTypeAdapter.updateCurrentSettings(leaderboardSettings)
        }

        setUpItemTouchHelper()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether it comes from the exit button, a swipe down or the
        // automatic close in onCreate.
        listener?.onDismissDialog()
    }

    /**
     * Called by the adapter when a column is ticked or unticked. The saved position is looked up
     * by id in the working list, so it reflects drags already made in this sheet, or is -1 if the
     * id is absent.
     */
    override fun onItemSelected(setting: LeaderboardSetting, isChecked: Boolean) {
        setting.isChecked = isChecked
        setting.position = getSettingCurrentPosition(setting)
        leaderboardSettingViewModel.update(setting)
    }

    interface Listener {
        fun onDismissDialog()
    }

    private fun setUpItemTouchHelper() {
        // Vertical drag only; swipe flags of 0 turn swiping off, so onSwiped stays empty.
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            // Called each time the dragged row passes another, so a long drag becomes a chain of
            // adjacent swaps, each saved on its own.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {

                val adapter = recyclerView.adapter as SettingsTypeAdapter?
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                val (id1, name1, width1, isChecked1) = leaderboardSettings[from]
                val (id2, name2, width2, isChecked2) = leaderboardSettings[to]
                // The copies carry the positions the rows will have after the swap: dragging index
                // 2 onto 3 saves the first with position 3 and the second with position 2.
                val oldSetting1 = LeaderboardSetting(id1, name1, width1, isChecked1, to)
                val oldSetting2 = LeaderboardSetting(id2, name2, width2, isChecked2, from)

                // Positions are set before the swap, so each entry's position names the index it
                // moves to; both copies are then saved in one update call.
                leaderboardSettings[from].position = to
                leaderboardSettings[to].position = from
                Collections.swap(leaderboardSettings, from, to)
                adapter!!.notifyItemMoved(from, to)
                leaderboardSettingViewModel.update(oldSetting1, oldSetting2)

                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Dims the dragged row; clearView restores full opacity when the drag ends or is
                // cancelled.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder!!.itemView.alpha = 0.5f
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.alpha = 1.0f
            }
        })
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Linear search by id over the working list; the first match wins.
     */
    private fun getSettingCurrentPosition(setting: LeaderboardSetting): Int {
        leaderboardSettings.forEach {
            if (it.id == setting.id) {
                return it.position
            }
        }
        return -1
    }
}
