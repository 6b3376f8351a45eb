/*
 * Landscape form of the event state layout. Each constructor inflates the landscape layout into
 * this view and hands it to initView. updateChangedData runs the shared update before refreshing
 * the quarter and the game clock.
 */
package co.ix.vzmve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import co.ix.vzmve.R
import co.ix.vzmve.model.GamePhase
import co.ix.vzmve.model.GameState

class EventStateLandscapeLayout : BaseEventStateLayout {
    constructor(context: Context) : super(context) {
        val layout = LayoutInflater.from(getContext())
            .inflate(R.layout.game_state_landscape_layout, this, true)
        initView(layout)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val layout = LayoutInflater.from(getContext())
            .inflate(R.layout.game_state_landscape_layout, this, true)
        initView(layout)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val layout = LayoutInflater.from(getContext())
            .inflate(R.layout.game_state_landscape_layout, this, true)
        initView(layout)
    }

    override fun updateChangedData(newGameState: GameState, isGameClockEnabled: Boolean) {
        super.updateChangedData(newGameState, isGameClockEnabled)

        // The quarter text is rewritten only when the period differs from the stored eventState,
        // including when no state is stored yet.
        if (eventState?.period != newGameState.period) {
            findViewById<AppCompatTextView>(R.id.game_quarter).text = newGameState.period
        }
        // This is recomputed on every call. The clock shows only when it is enabled, clock and
        // status are non-blank, and the status is not pregame or either final. For example, status
        // FINAL hides it even when a clock value is present.
        findViewById<AppCompatTextView>(R.id.game_time).visibility =
            if (isGameClockEnabled &&
                !(newGameState.clock.isNullOrBlank() ||
                        newGameState.status.isNullOrBlank() ||
                        newGameState.status == GamePhase.PREGAME.name ||
                        newGameState.status == GamePhase.FINAL.name ||
                        newGameState.status == GamePhase.FINAL_OVERTIME.name
                )
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        if (eventState?.clock != newGameState.clock) {
            findViewById<AppCompatTextView>(R.id.game_time).text = newGameState.clock
        }
    }
}
