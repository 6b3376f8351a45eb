/*
 * Shows the driver biography HTML passed in the arguments under KEY_DRIVER_FEED_BIO.
 * createContentView inflates and stores the binding. onViewCreated relies on that binding, wraps
 * the text in html tags and loads it into a WebView with JavaScript enabled.
 */
package com.cybemex.indycar.biography

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cybemex.indycar.databinding.FragmentDriverBioBinding
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment

class DriverBiographyFragment : IndyBaseFragment() {
    private lateinit var binding: FragmentDriverBioBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast to non-null String throws if the argument is missing or the arguments are null.
        val htmlString = arguments?.getString(DriverBioTabLayoutAdapter.KEY_DRIVER_FEED_BIO) as String
        binding.driverBioWebview.settings.javaScriptEnabled = true
        binding.driverBioWebview.loadDataWithBaseURL(null, "<html>$htmlString</html>", "text/html", "utf-8", null)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDriverBioBinding.inflate(inflater, container, false)
        return binding.root
    }
}
