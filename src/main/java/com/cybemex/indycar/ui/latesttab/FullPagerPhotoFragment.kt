/*
 * Shows a shared list of photos full-screen in a swipeable pager and lets the user step through
 * them with left and right buttons, close the screen, or share a photo. The photo list and
 * starting index come from a PhotosViewModel scoped to the hosting activity. init() wires the
 * adapter and buttons, so it must run after the binding is inflated and the view model is fetched
 * in onViewCreated. On opening, and on each button step, the photo at the new index is reported to
 * FirebaseAnalyticsHelper.
 */
package com.cybemex.indycar.ui.latesttab

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.databinding.FragmentFullPagerPhotoBinding
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.latesttab.adapter.FullPhotoPagerAdapter

class FullPagerPhotoFragment : IndyBaseFragment() {

    lateinit var binding: FragmentFullPagerPhotoBinding

    lateinit var viewModel: PhotosViewModel

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFullPagerPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        // Scoped to the activity, so this fragment gets the same PhotosViewModel instance as other
        // fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(PhotosViewModel::class.java)
        init()
    }

    fun init() {
        // Safe cast yields null when the fragment is detached, so the toolbar calls are then
        // skipped.
        val baseActivity = activity as HomeActivity?
        if (baseActivity != null) {
            baseActivity.hideToolbar()
            baseActivity.showBottomToolBar(false)
        }


        val adapter = FullPhotoPagerAdapter()
        // The adapter passes back the URL and caption of the photo whose share control was tapped.
        adapter.onShareClick = { url, caption ->
            shareImageUrl(url, caption)
        }
        binding.photoViewPager.adapter = adapter
        adapter.setData(viewModel.favoritesPhotosProvider)
        // Posted to the pager's message queue, so the start index is applied after the adapter and
        // its data are attached.
        binding.photoViewPager.post {
            binding.photoViewPager.currentItem = viewModel.pagerItemPosition
        }


        binding.leftBtn.setOnClickListener {
            moveItemPosition(Direction.LEFT)
        }

        binding.rightBtn.setOnClickListener {
            moveItemPosition(Direction.RIGHT)
        }

        binding.closBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The item is cast to MediaItem, and any exception from the lookup or cast is swallowed,
        // so a tracking failure never stops the viewer opening.
        try {
            FirebaseAnalyticsHelper.trackContentViewed(
                viewModel.favoritesPhotosProvider.getItem(viewModel.pagerItemPosition) as MediaItem,
                (viewModel.favoritesPhotosProvider.getItem(viewModel.pagerItemPosition) as MediaItem).title,
                isLandscape
            )
        } catch (_: Exception) {
        }
    }

    private fun moveItemPosition(direction: Direction) {

        val currentItemPosition = binding.photoViewPager.currentItem
        val adapter = binding.photoViewPager.adapter
        val itemCount = adapter?.itemCount ?: 0

        // Steps wrap at the ends, for example with 5 items RIGHT from index 4 gives 0 and LEFT
        // from 0 gives 4.
        val position = when (direction) {
            Direction.RIGHT -> {
                if (currentItemPosition < itemCount - 1) {
                    currentItemPosition + 1
                } else 0
            }

            Direction.LEFT -> {
                if (currentItemPosition > 0) {
                    currentItemPosition - 1
                } else itemCount - 1
            }
        }

        // Only wrap-around jumps skip the scroll animation, so the pager does not visibly sweep
        // across every page.
        if (position == 0 && direction == Direction.RIGHT || position == itemCount - 1 && direction == Direction.LEFT) {
            binding.photoViewPager.setCurrentItem(position, false)
        } else {
            binding.photoViewPager.setCurrentItem(position, true)
        }

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        try {
            FirebaseAnalyticsHelper.trackContentViewed(
                viewModel.favoritesPhotosProvider.getItem(position) as MediaItem,
                (viewModel.favoritesPhotosProvider.getItem(position) as MediaItem).title,
                isLandscape
            )
        } catch (_: Exception) {
        }
    }


    private fun shareImageUrl(url: String, caption: String) {
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            // The caption and URL are joined by a space, two tabs and a space into one text extra.
            share.putExtra(Intent.EXTRA_TEXT, caption + " \t\t " + url)
            // The chooser makes the user pick a target app. If starting it throws, the error is
            // ignored.
            startActivity(Intent.createChooser(share, "Share link!"))
        } catch (ex: Exception) {
        }
    }

    enum class Direction {
        LEFT,
        RIGHT
    }


    companion object {
        @JvmStatic
        fun newInstance(): FullPagerPhotoFragment = FullPagerPhotoFragment()
    }
}
