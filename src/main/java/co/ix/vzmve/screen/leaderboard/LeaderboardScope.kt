/*
 * Runtime-retained scope annotation for leaderboard-screen dependencies.
 */
package co.ix.vzmve.screen.leaderboard

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LeaderboardScope
