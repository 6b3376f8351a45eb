package com.cybemex.indycar.ui.fragments.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cybemex.indycar.R
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import java.io.Serializable

/**
 * Recycler list whose chosen item opens beside it on tablets (in the child frame
 * right_side_content_frame) and is pushed over it on phones. Only the side-pane case keeps a
 * selection, so only there the first item is chosen after loading.
 */
abstract class DeviceDependentRecyclerViewFragment<TSelectedItem : Serializable> : RecyclerViewWithSelectedItemFragment<TSelectedItem>() {

    private fun hasSidePane(): Boolean {
        return Utils.isDeviceTablet(activity) && view?.findViewById<android.view.View>(R.id.right_side_content_frame) != null
    }

    override fun isSelectedItemEnabled(position: Int): Boolean = hasSidePane()

    fun pickFragment(fragmentClass: Class<*>, arguments: Bundle?) {
        if (hasSidePane()) {
            val fragment = Fragment.instantiate(requireActivity(), fragmentClass.name, arguments)
            childFragmentManager.beginTransaction()
                .replace(R.id.right_side_content_frame, fragment, fragmentClass.name)
                .commit()
        } else {
            baseActivity.pushFragment(fragmentClass, arguments)
        }
    }
}
