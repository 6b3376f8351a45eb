package co.ix.vzmve.extension

import co.ix.vzmve.model.HighlightRaw
import java.util.concurrent.TimeUnit

/**
 * A sessionStartTime of -1 means unknown. In that case timeOfDay is used even with mocking on.
 */
fun HighlightRaw.getReplayStartTime(index: Int, sessionStartTime: Long, isMockingEnabled: Boolean): Long {
    // When mocking, replays are placed back to back before the session start
    if (isMockingEnabled && sessionStartTime != -1L) {
        // Example: duration 30 s at index 1 gives sessionStartTime - 60000 ms.
        return sessionStartTime - TimeUnit.SECONDS.toMillis(duration * (index + 1L))
    }
    return timeOfDay
}
