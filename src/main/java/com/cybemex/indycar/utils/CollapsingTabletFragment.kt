/*
 * Contract for collapsing or expanding an implementer's content on request.
 */
package com.cybemex.indycar.utils

interface CollapsingTabletFragment {
    fun setContentCollapsed(isCollapsed: Boolean)
}
