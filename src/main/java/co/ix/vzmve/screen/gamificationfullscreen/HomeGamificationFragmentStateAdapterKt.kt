@file:JvmName("HomeGamificationFragmentStateAdapterKt")

package co.ix.vzmve.screen.gamificationfullscreen

/**
 * This is the page count of the pager, and createFragment maps only 0 and 1.
 */
internal const val NUM_TABS = 2
