/*
 * Creates the video player fragment; bootstrap and playerOption are ignored, so every call returns
 * a new VideosFragment.
 */
package co.ix.vzmve.screen.videos

import androidx.fragment.app.Fragment
import co.ix.vzmve.model.VidepPlayerOption
import co.ix.vzmve.model.bootstrap.Bootstrap
import co.ix.vzmve.screen.videos.phenix.VideosFragment

/**
 * VideoFragmentFactory creates the video player fragment
 */
object VideoFragmentFactory {

    @Suppress("UNUSED_PARAMETER")
    internal fun newInstance(bootstrap: Bootstrap, playerOption: VidepPlayerOption): Fragment {
        return VideosFragment()
    }

}
