/*
 * Declares what a playable video exposes: an orientation flag, two role flags, and play and pause.
 */
package co.ix.vzmve.phenix

interface Video {
    val isPortrait: Boolean

    val isHero: Boolean
    val isBackground: Boolean

    fun play()
    fun pause()
}
