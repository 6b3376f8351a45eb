/*
 * Shows a bottom sheet dialog that lists a race's broadcast entries and links to the international
 * viewing page. Callers create it through newInstance, which packs the broadcast data, channel
 * icon URL and TBD flag into the arguments Bundle. onCreate reads them back into fields, and
 * onViewCreated hands them to a BroadcastInfoAdapter on a vertical RecyclerView and wires the
 * close and international buttons.
 */
package com.cybemex.indycar.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.databinding.BroadcastInfoBottomSheetBinding
import com.cybemex.indycar.ui.newadapters.BroadcastInfoAdapter

class BottomSheetFragment : BottomSheetDialogFragment() {
    private var raceEvent: RaceModel.Broadcasts? = null
    private lateinit var binding: BroadcastInfoBottomSheetBinding
    private var tvChannelIconUrl: String = ""
    private var greenFlagTbdTime: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // The safe cast leaves raceEvent null when the argument is missing or of another type; in
        // that case no adapter is attached and the list stays empty.
        raceEvent = arguments?.getSerializable(ARG_RACE) as? RaceModel.Broadcasts
        // Bundle.getString with a default also returns "" when newInstance stored a null URL, and
        // the Elvis covers a missing arguments Bundle.
        tvChannelIconUrl = arguments?.getString(ARG_TV_CHANNEL_ICON_URL, "") ?: ""
        greenFlagTbdTime = arguments?.getBoolean(ARG_GREEN_FLAG_TBD_TIME, false) ?: false

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is assigned only here, so onViewCreated must run after this,
        // which the fragment lifecycle ensures.
        binding = BroadcastInfoBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Not reversed, so the first broadcast is at the top, with a divider drawn between
            // rows along the same vertical orientation.
            val layoutManager = LinearLayoutManager(activity as Context, RecyclerView.VERTICAL, false)
            binding.recyclerview.layoutManager = layoutManager
            binding.recyclerview.addItemDecoration(
                DividerItemDecoration(
                    activity as Context,
                    layoutManager.orientation
                )
            )
            // The adapter is created only when a broadcast collection exists; it receives a List
            // copy built by toList.
            raceEvent?.broadcast?.let {
                // The host must be a HomeActivity; any other activity makes this cast throw before
                // the click listeners below are set.
                val adapter = BroadcastInfoAdapter(
                    requireContext(), requireActivity() as HomeActivity,
                    tvChannelIconUrl, greenFlagTbdTime, it.toList()
                )
                binding.recyclerview.adapter = adapter
            }
            binding.close.setOnClickListener { dismiss() }
            binding.internationalBroadcast.setOnClickListener {
                // ACTION_VIEW leaves it to whichever installed app handles web URLs to open the
                // page.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.indycar.com/ways-to-watch/international")))
            }
        }catch (ex: Exception){}}
    companion object {
        private const val ARG_RACE = "arg_race"
        private const val ARG_GREEN_FLAG_TBD_TIME = "greenFlagTbdTime"
        private const val ARG_TV_CHANNEL_ICON_URL = "tvChannelIconUrl"
        /**
         * Use this instead of the constructor so that onCreate finds all three argument keys; all
         * three are nullable-safe on the reading side.
         */
        fun newInstance(broadcast: RaceModel.Broadcasts?, tvChannelIconUrl: String?, greenFlagTbdTime: Boolean): BottomSheetFragment {
            val fragment = BottomSheetFragment()
            val args = Bundle()
            args.putSerializable(ARG_RACE, broadcast)
            args.putString(ARG_TV_CHANNEL_ICON_URL, tvChannelIconUrl)
            args.putBoolean(ARG_GREEN_FLAG_TBD_TIME, greenFlagTbdTime)
            fragment.arguments = args
            return fragment
        }
    }
}
