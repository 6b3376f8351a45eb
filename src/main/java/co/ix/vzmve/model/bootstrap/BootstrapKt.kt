@file:JvmName("BootstrapKt")

package co.ix.vzmve.model.bootstrap

import android.content.res.Resources

import co.ix.vzmve.R

/**
 * Falls back to the resource default when the receiver or its flag is null.
 */
fun Bootstrap?.isSuperfanGame(resources: Resources): Boolean {
    return (this?.isSuperfanGame ?: resources.getBoolean(R.bool.default_is_superfan_game))
}

fun Bootstrap?.isVerizon(resources: Resources): Boolean {
    return (this?.isVerizon ?: resources.getBoolean(R.bool.default_is_verizon))
}

/**
 * False when the receiver or its realtimeConfig is null.
 */
fun Bootstrap?.isRealtimeWidgetAvailable(): Boolean {
    return this?.realtimeConfig?.isAvailable() ?: false
}
