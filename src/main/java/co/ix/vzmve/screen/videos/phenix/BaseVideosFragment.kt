package co.ix.vzmve.screen.videos.phenix

/**
 * Milliseconds before auto-hiding, so 5000 is five seconds.
 */
private const val AUTO_HIDE_DELAY_MS: Long = 5000
