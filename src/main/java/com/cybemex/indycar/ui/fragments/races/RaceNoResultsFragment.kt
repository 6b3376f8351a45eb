/*
 * Shows a results screen whose only content is a configured no-results message. The title comes
 * from a string resource, and the message text is looked up by tag in the UI message configuration
 * when the content view is built.
 */
package com.cybemex.indycar.ui.fragments.races

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cybemex.indycar.R
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment

class RaceNoResultsFragment : IndyBaseFragment() {
    override fun getTitle(): String {
        return  getString(R.string.result)
    }
    override fun createContentView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the root is returned to the caller of
        // createContentView.
        val root = inflater.inflate(R.layout.race_no_results_fragment,container,false)
        var no_results = root.findViewById<TextView>(R.id.no_results)
        no_results.setText(Config.UiMessagesConfiguration.getUiMessageByTag(activity, UiMessageInfo.NO_RESULTS_MESSAGE))
        return root
    }
}
