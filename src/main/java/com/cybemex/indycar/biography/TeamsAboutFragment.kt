/*
 * Shows a team's about text as HTML in a web view. The text comes from the
 * "Teams_Feed_Description" argument. The binding is inflated in createContentView before
 * onViewCreated reads it.
 */
package com.cybemex.indycar.biography

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cybemex.indycar.databinding.FragmentDriverBioBinding
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment

class TeamsAboutFragment : IndyBaseFragment() {

    private lateinit var binding: FragmentDriverBioBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments or the key are missing.
        val description = arguments?.getString("Teams_Feed_Description") as String
        with(binding){
            driverBioWebview.settings.javaScriptEnabled = true
            // Wraps the description in html tags and loads it with no base URL or history entry.
            driverBioWebview.loadDataWithBaseURL(
                null,
                "<html>$description</html>",
                "text/html",
                "utf-8",
                null
            )
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentDriverBioBinding.inflate(inflater, container, false)
        return binding.root
    }

}
