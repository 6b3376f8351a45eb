/*
 * Decides superfan status by combining a flavor check on the bootstrap, its entitlement status and
 * a location flag the caller supplies, then logs the outcome.
 */
package co.ix.vzmve.util

import android.content.Context
import co.ix.vzmve.model.bootstrap.Bootstrap
import co.ix.vzmve.model.bootstrap.Status
import co.ix.vzmve.model.bootstrap.isSuperfanGame
import timber.log.Timber

object EntitlementsUtils {
    fun isSuperfan(context: Context, bootstrap: Bootstrap, isSupportedLocation: Boolean): Boolean {
        val isFlavorAllowed = bootstrap.isSuperfanGame(context.resources)
        // A null entitlement makes the status comparison false, so all three conditions must hold;
        // the flavor check still runs before this.
        val isEntitled = (bootstrap.entitlement?.status == Status.SUCCESS
                            && isFlavorAllowed
                            && isSupportedLocation)
        Timber.d("Superfan = $isEntitled; ${bootstrap.entitlement?.reason} ")
        return isEntitled
    }
}
