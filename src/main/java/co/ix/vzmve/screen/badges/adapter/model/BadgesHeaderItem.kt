/*
 * Header row model whose headerRes is its title's string resource.
 */
package co.ix.vzmve.screen.badges.adapter.model

import androidx.annotation.StringRes

data class BadgesHeaderItem(@StringRes val headerRes: Int)
