package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.AllDataSettingsDropDownListItemBinding
import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting

/**
 * Rows of the "All data" column chooser: each column's name with a switch that shows or hides it.
 * The rows are read from the list given to updateCurrentSettings, which the sheet reorders in
 * place (drag, reset), so a resubmit of the same list still shows the new order. The switch takes
 * the series colour (56 Indy NXT red, otherwise blue).
 */
class SettingsTypeAdapter(private val context: Context?, private val seriesId: Int) :
    RecyclerView.Adapter<SettingsTypeAdapter.SettingViewHolder>() {

    interface Listener {
        fun onItemSelected(setting: LeaderboardSetting, isChecked: Boolean)
    }

    private var listener: Listener? = null
    private var currentSettings: List<LeaderboardSetting>? = null

    private val diffCallback = object : DiffUtil.ItemCallback<LeaderboardSetting>() {
        override fun areItemsTheSame(oldItem: LeaderboardSetting, newItem: LeaderboardSetting): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: LeaderboardSetting, newItem: LeaderboardSetting): Boolean =
            oldItem == newItem
    }

    val differ = AsyncListDiffer(this, diffCallback)

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun updateCurrentSettings(settings: List<LeaderboardSetting>) {
        currentSettings = settings
        notifyDataSetChanged()
    }

    private fun settings(): List<LeaderboardSetting> = currentSettings ?: differ.currentList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val binding = AllDataSettingsDropDownListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val ctx = context ?: parent.context
        val color = ContextCompat.getColor(ctx, if (seriesId == 56) R.color.red_indy_nxt else R.color.text_blue)
        binding.switchCompatSettings.thumbTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(color, Color.LTGRAY))
        return SettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val setting = settings()[position]
        holder.binding.textViewType.text = setting.name
        // The listener is dropped while the state is set, so binding does not report a change.
        holder.binding.switchCompatSettings.setOnCheckedChangeListener(null)
        holder.binding.switchCompatSettings.isChecked = setting.isChecked
        holder.binding.switchCompatSettings.setOnCheckedChangeListener { _, isChecked ->
            listener?.onItemSelected(setting, isChecked)
        }
    }

    override fun getItemCount(): Int = settings().size

    class SettingViewHolder(val binding: AllDataSettingsDropDownListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
