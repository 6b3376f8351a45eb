/*
 * Displays a score board for a two-team game, with each team's logo, score, ball possession marker
 * and remaining timeouts. A subclass inflates its layout and passes it to initView, which binds
 * the child views and must run before any update, or the lateinit fields throw. Each
 * updateEventState with a GameState redraws only the values that differ from the stored state,
 * then stores the new state for the next comparison. Other response types are ignored.
 */
package co.ix.vzmve.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.ix.vzmve.R
import co.ix.vzmve.image.TeamLogoUrlBuilder
import co.ix.vzmve.model.EventStateResponse
import co.ix.vzmve.model.GameState
import co.ix.vzmve.model.Team
import com.jalnenix.common.image.FrescoModelLoadingImageView

/**
 * Represents a view that contains an event state for an event (two teams state).
 */
abstract class BaseEventStateLayout : ConstraintLayout, EventStateView {

    /**
     * One builder instance is shared by the image loading managers of both logo views.
     */
    private val teamLogoUrlBuilder = TeamLogoUrlBuilder()

    /**
     * The last applied state. It stays null until the first GameState arrives, and while it is
     * null the score, possession and timeout views are drawn without any comparison.
     */
    protected var eventState: GameState? = null

    /** UI elements **/
    private lateinit var homeTeamLogo: FrescoModelLoadingImageView
    private lateinit var awayTeamLogo: FrescoModelLoadingImageView

    private lateinit var homeTeamScore: TextView
    private lateinit var awayTeamScore: TextView

    private lateinit var homeTeamBallPossession: ImageView
    private lateinit var awayTeamBallPossession: ImageView

    private lateinit var homeTeamTimeouts: TimeoutsIndicatorView
    private lateinit var awayTeamTimeouts: TimeoutsIndicatorView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    protected fun initView(containerView: View) {
        with(containerView) {
            homeTeamLogo = findViewById(R.id.home_team_logo)
            awayTeamLogo = findViewById(R.id.away_team_logo)

            homeTeamScore = findViewById(R.id.home_team_score)
            awayTeamScore = findViewById(R.id.away_team_score)

            homeTeamBallPossession = findViewById(R.id.home_team_ball_possession)
            awayTeamBallPossession = findViewById(R.id.away_team_ball_possession)

            homeTeamTimeouts = findViewById(R.id.home_team_timeouts)
            awayTeamTimeouts = findViewById(R.id.away_team_timeouts)
        }

        homeTeamLogo.imageModelLoadingManager.imageUrlBuilder = teamLogoUrlBuilder
        awayTeamLogo.imageModelLoadingManager.imageUrlBuilder = teamLogoUrlBuilder
    }

    /**
     * The diff must run before the assignment, because the update helpers compare against the
     * state stored here; storing first would make every value look unchanged.
     */
    override fun updateEventState(eventState: EventStateResponse, isGameClockEnabled: Boolean) {
        if (eventState is GameState) {
            updateChangedData(eventState, isGameClockEnabled)
            this.eventState = eventState
        }
    }

    /**
     * Subclasses can override this to draw extra fields, and must call super to keep the team
     * updates.
     */
    protected open fun updateChangedData(newGameState: GameState, isGameClockEnabled: Boolean) {

        updateDataForHomeTeam(newGameState.homeTeam)
        updateDataForAwayTeam(newGameState.awayTeam)
    }

    private fun updateDataForHomeTeam(homeTeam: Team) {
        // Unlike the other checks, this one has no null guard: with no previous state the old URL
        // reads as null, so the logo loads unless the new URL is also null.
        if (eventState?.homeTeam?.logoUrl != homeTeam.logoUrl) {
            homeTeamLogo.load(homeTeam.logoUrl)
        }
        // For example, a stored score of 7 and a new score of 14 set the text to "14", while an
        // equal score skips the write.
        if (eventState == null || eventState?.homeTeam?.score != homeTeam.score) {
            homeTeamScore.text = homeTeam.score.toString()
        }
        if (eventState == null || eventState?.homeTeam?.possessionTeam != homeTeam.possessionTeam) {
            homeTeamBallPossession.visibility = if (homeTeam.possessionTeam) VISIBLE else GONE
        }
        if (eventState == null || eventState?.homeTeam?.timeoutsRemaining != homeTeam.timeoutsRemaining) {
            homeTeamTimeouts.setIndicatorsState(homeTeam.timeoutsRemaining)
        }
    }

    private fun updateDataForAwayTeam(awayTeam: Team) {
        if (eventState?.awayTeam?.logoUrl != awayTeam.logoUrl) {
            awayTeamLogo.load(awayTeam.logoUrl)
        }
        if (eventState == null || eventState?.awayTeam?.score != awayTeam.score) {
            awayTeamScore.text = awayTeam.score.toString()
        }
        if (eventState == null || eventState?.awayTeam?.possessionTeam != awayTeam.possessionTeam) {
            awayTeamBallPossession.visibility = if (awayTeam.possessionTeam) VISIBLE else GONE
        }
        if (eventState == null || eventState?.awayTeam?.timeoutsRemaining != awayTeam.timeoutsRemaining) {
            awayTeamTimeouts.setIndicatorsState(awayTeam.timeoutsRemaining)
        }
    }

    /**
     * True once at least one GameState has been applied through updateEventState.
     */
    fun isDataAvailable() = eventState != null
}
