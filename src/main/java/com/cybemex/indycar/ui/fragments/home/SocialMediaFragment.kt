/*
 * Shows the home social media card. It inflates the card layout, wires each platform button to
 * open that platform's profile page in whatever app handles a view intent, and loads the full logo
 * into the card's image. The binding is assigned in createContentView and read in onViewCreated,
 * so that order is required.
 */
package com.cybemex.indycar.ui.fragments.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cybemex.indycar.R
import com.cybemex.indycar.databinding.HomeSocialMediaCardBinding
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.utils.loadImage

class SocialMediaFragment : IndyBaseFragment() {
    /**
     * Reading this before createContentView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeSocialMediaCardBinding
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeSocialMediaCardBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mInsta.setOnClickListener({
            // ACTION_VIEW with an http Uri lets the system pick a browser or the platform's own
            // app; with no handler, startActivity throws ActivityNotFoundException.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.instagram.com/exampleracing")
                )
            )
        })
        binding.mYouTube.setOnClickListener({
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.youtube.com/exampleracing")
                )
            )
        })
        binding.mTwiter.setOnClickListener({
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.twitter.com/exampleracing")
                )
            )
        })
        binding.mTicktok.setOnClickListener({
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.tiktok.com/@exampleracing")
                )
            )
        })
        binding.mFacebook.setOnClickListener({
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.facebook.com/exampleracing")
                )
            )
        })
        // Skips loading the logo when the fragment has no context.
        context?.let {
            binding.indyImage.loadImage(it, R.drawable.indycar_full_logo, 500f)
        }
    }
}
