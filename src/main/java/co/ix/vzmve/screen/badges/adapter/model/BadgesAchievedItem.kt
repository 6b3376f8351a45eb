/*
 * Row model for an achieved badge and its claim action.
 */
package co.ix.vzmve.screen.badges.adapter.model

import co.ix.vzmve.realtimemessaging.model.Badge

data class BadgesAchievedItem(val badge: Badge, val onClaim: () -> Unit)
