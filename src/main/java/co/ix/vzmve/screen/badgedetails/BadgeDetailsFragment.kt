/*
 * Shows a badge's title, description and redemption offer. newInstance stores the badge id, title
 * and description as fragment arguments. bindViews reads the title and description back to fill
 * the header area, and getBadgeId reads the id. showRedemption later fills the image, the
 * redemption text and the call-to-action button from a Redemption. The header's close button asks
 * the parent fragment to close the screen.
 */
package co.ix.vzmve.screen.badgedetails

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.ix.vzmve.R
import co.ix.vzmve.extension.getImageByWidth
import co.ix.vzmve.model.bootstrap.Redemption
import co.ix.vzmve.screen.base.BaseFragment
import co.ix.vzmve.screen.gamificationfullscreen.GamificationNavigationController
import co.ix.vzmve.shared.util.UiUtils
import co.ix.vzmve.util.LinkUtils
import co.ix.vzmve.view.ScreenHeaderLayout
import com.jalnenix.common.image.FrescoModelLoadingImageView

class BadgeDetailsFragment :
    BaseFragment<BadgeDetailsContract.Presenter>(R.layout.fragment_badge_details),
    BadgeDetailsContract.View {

    override fun bindViews() {
        super.bindViews()
        val header = requireView().findViewById<ScreenHeaderLayout>(R.id.badge_details_header)
        // The notch adjustment is skipped while the fragment has no activity.
        activity?.window?.let { UiUtils.adjustToolbarMarginForNotch(it, header) }
        // If the parent is not a GamificationNavigationController, the close button does nothing.
        header.enableRightButton {
            (parentFragment as? GamificationNavigationController)?.closeCurrentScreen()
        }
        requireView().findViewById<TextView>(R.id.badge_details_title).text =
            arguments?.getString(KEY_BADGE_TITLE)
        requireView().findViewById<TextView>(R.id.badge_details_description).text =
            arguments?.getString(KEY_BADGE_DESCRIPTION)
    }

    override fun getBadgeId(): String? = arguments?.getString(KEY_BADGE_ID)

    override fun showRedemption(redemption: Redemption) {
        val image = requireView().findViewById<FrescoModelLoadingImageView>(R.id.badge_details_image)
        // Picks the image variant for the screen's pixel width. The url is null when the
        // redemption has no image, and then the view is hidden.
        val imageUrl = redemption.image?.getImageByWidth(resources.displayMetrics.widthPixels)?.url
        image.visibility = if (imageUrl != null) View.VISIBLE else View.GONE
        image.loadImage(imageUrl)
        requireView().findViewById<TextView>(R.id.badge_details_redemption).text = redemption.description
        val ctaLink = redemption.ctaLink
        with(requireView().findViewById<Button>(R.id.badge_details_cta)) {
            // The button is hidden when there is no link. Its label falls back to the default
            // string when no CTA text is given.
            visibility = if (ctaLink != null) View.VISIBLE else View.GONE
            text = redemption.ctaText ?: getString(R.string.badge_details_cta_default)
            // The link is checked again on click, so a click with no link opens nothing.
            setOnClickListener { ctaLink?.let { LinkUtils.openURL(it, requireContext()) } }
        }
    }

    companion object {
        private const val KEY_BADGE_ID = "badgeId"
        private const val KEY_BADGE_TITLE = "badgeTitle"
        private const val KEY_BADGE_DESCRIPTION = "badgeDescription"

        /**
         * Null arguments are stored as null and read back as null, so getBadgeId and the text
         * views then get null.
         */
        fun newInstance(badgeId: String?, badgeTitle: String?, badgeDescription: String?) =
            BadgeDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_BADGE_ID, badgeId)
                    putString(KEY_BADGE_TITLE, badgeTitle)
                    putString(KEY_BADGE_DESCRIPTION, badgeDescription)
                }
            }
    }
}
