@file:JvmName("RaceWidgetViewKt")

package co.ix.vzmve.screen.videos.racewidget

/**
 * In here we add 2 paddings, one coming from the left, and other coming from the right
 */
internal const val TWICE = 2
