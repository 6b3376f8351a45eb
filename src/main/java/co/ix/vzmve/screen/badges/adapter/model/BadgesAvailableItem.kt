/*
 * Row model for an available badge, with no actions.
 */
package co.ix.vzmve.screen.badges.adapter.model

import co.ix.vzmve.realtimemessaging.model.Badge

data class BadgesAvailableItem(val badge: Badge)
