/*
 * Immutable description of one notification option: its name, tag and default state.
 */
package com.cybemex.indycar.model

data class Notification(
        val name: String,
        val tag: String,
        val defaultOn: Boolean
) {
}
