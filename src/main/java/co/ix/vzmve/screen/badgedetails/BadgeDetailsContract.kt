package co.ix.vzmve.screen.badgedetails

import co.ix.vzmve.model.bootstrap.Redemption

interface BadgeDetailsContract {
    interface View {
        /**
         * Id of the badge this screen was opened for, or null when the arguments lack it.
         */
        fun getBadgeId(): String?

        /**
         * Shows what the claimed badge can be redeemed for.
         */
        fun showRedemption(redemption: Redemption)
    }

    interface Presenter
}
