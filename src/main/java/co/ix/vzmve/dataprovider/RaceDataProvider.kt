/*
 * Simulates cars lapping a circuit by keeping two position snapshots, the current one and a
 * randomly advanced next one, plus the time the current one became active. Each call to
 * driversList either promotes the next snapshot once the animation interval has passed and
 * generates a new one, or returns a copy of the current snapshot with every car moved towards its
 * next position in proportion to elapsed time. All positions stay within [0, fullDistanceMeters)
 * by wrapping past the finish line, so a car can cross the line between snapshots. The class keeps
 * mutable state and has no synchronization.
 */
package co.ix.vzmve.dataprovider

import co.ix.vzmve.R
import co.ix.vzmve.model.Driver
import kotlin.random.Random

class RaceDataProvider {

    /**
     * Start of the current snapshot's interval; the elapsed time since this value, divided by
     * ANIMATION_INTERVAL_MILLIS, is the interpolation fraction.
     */
    private var generationTime: Long = System.currentTimeMillis()
    /**
     * Starting grid spread along a 5410 m lap, with every position below fullDistanceMeters so the
     * wrap logic in updateDriverPosition holds; only STR starts with isInPitLane set, and copy
     * keeps that flag while the car still advances.
     */
    private var driversList: List<Driver> = listOf(
        Driver(
            tricode = "BOT",
            driverNumber = "77",
            currentTrackPositionMeters = 0f,
            fullDistanceMeters = 5410f,
            color = R.color.mercedes_team_color
        ),
        Driver(
            tricode = "VET",
            driverNumber = "5",
            currentTrackPositionMeters = 90f,
            fullDistanceMeters = 5410f,
            color = R.color.aston_martin_team_color
        ),
        Driver(
            tricode = "RUS",
            driverNumber = "63",
            currentTrackPositionMeters = 120f,
            fullDistanceMeters = 5410f,
            color = R.color.williams_team_color
        ),
        Driver(
            tricode = "LEC",
            driverNumber = "16",
            currentTrackPositionMeters = 150f,
            fullDistanceMeters = 5410f,
            color = R.color.ferrari_team_color
        ),
        Driver(
            tricode = "HAM",
            driverNumber = "44",
            currentTrackPositionMeters = 200f,
            fullDistanceMeters = 5410f,
            color = R.color.mercedes_team_color
        ),
        Driver(
            tricode = "VER",
            driverNumber = "33",
            currentTrackPositionMeters = 675f,
            fullDistanceMeters = 5410f,
            color = R.color.red_bull_racing_team_color
        ),
        Driver(
            tricode = "OCO",
            driverNumber = "31",
            currentTrackPositionMeters = 700f,
            fullDistanceMeters = 5410f,
            color = R.color.alpine_team_color
        ),
        Driver(
            tricode = "RAI",
            driverNumber = "7",
            currentTrackPositionMeters = 745f,
            fullDistanceMeters = 5410f,
            color = R.color.alfa_romeo_racing_team_color
        ),
        Driver(
            tricode = "RIC",
            driverNumber = "3",
            currentTrackPositionMeters = 770f,
            fullDistanceMeters = 5410f,
            color = R.color.mclaren_team_color
        ),
        Driver(
            tricode = "NOR",
            driverNumber = "4",
            currentTrackPositionMeters = 800f,
            fullDistanceMeters = 5410f,
            color = R.color.mclaren_team_color
        ),
        Driver(
            tricode = "LAT",
            driverNumber = "6",
            currentTrackPositionMeters = 2170f,
            fullDistanceMeters = 5410f,
            color = R.color.williams_team_color
        ),
        Driver(
            tricode = "MAZ",
            driverNumber = "9",
            currentTrackPositionMeters = 2250f,
            fullDistanceMeters = 5410f,
            color = R.color.haas_team_color
        ),
        Driver(
            tricode = "GAS",
            driverNumber = "10",
            currentTrackPositionMeters = 2300f,
            fullDistanceMeters = 5410f,
            color = R.color.alpha_tauri_team_color
        ),
        Driver(
            tricode = "PER",
            driverNumber = "11",
            currentTrackPositionMeters = 3340f,
            fullDistanceMeters = 5410f,
            color = R.color.red_bull_racing_team_color
        ),
        Driver(
            tricode = "ALO",
            driverNumber = "14",
            currentTrackPositionMeters = 3375f,
            fullDistanceMeters = 5410f,
            color = R.color.alpine_team_color
        ),
        Driver(
            tricode = "STR",
            driverNumber = "18",
            currentTrackPositionMeters = 3400f,
            fullDistanceMeters = 5410f,
            color = R.color.aston_martin_team_color,
            isInPitLane = true
        ),
        Driver(
            tricode = "MSC",
            driverNumber = "47",
            currentTrackPositionMeters = 3450f,
            fullDistanceMeters = 5410f,
            color = R.color.haas_team_color
        ),
        Driver(
            tricode = "GIO",
            driverNumber = "99",
            currentTrackPositionMeters = 4000f,
            fullDistanceMeters = 5410f,
            color = R.color.alfa_romeo_racing_team_color
        ),
        Driver(
            tricode = "SAI",
            driverNumber = "55",
            currentTrackPositionMeters = 4150f,
            fullDistanceMeters = 5410f,
            color = R.color.ferrari_team_color
        ),
        Driver(
            tricode = "TSU",
            driverNumber = "22",
            currentTrackPositionMeters = 4200f,
            fullDistanceMeters = 5410f,
            color = R.color.alpha_tauri_team_color
        )
    )
    /**
     * Must be declared after driversList, because property initializers run in declaration order
     * and driversList would not yet be set otherwise.
     */
    private var nextDriversList: List<Driver> = generateNextList(driversList)


    /**
     * Intended to be polled often, e.g. once per frame, since each call recomputes positions from
     * the wall clock.
     */
    fun driversList(): List<Driver> {
        val currentTime = System.currentTimeMillis()
        val diffTime = currentTime - generationTime
        // At or past 250 ms the precomputed snapshot is returned exactly, and any time beyond 250
        // ms is dropped because the clock restarts at the swap.
        if (diffTime >= ANIMATION_INTERVAL_MILLIS) {
            driversList = nextDriversList
            nextDriversList = generateNextList(driversList)
            generationTime = System.currentTimeMillis()
            return driversList
        }
        // Entries are paired by index, which works because generateNextList maps the list in order
        // and keeps its size.
        return driversList.mapIndexed { index, driver ->
            val nextDriver = nextDriversList.getOrNull(index)
            // A missing or unchanged next entry leaves the car where it is.
            if (nextDriver == null || nextDriver.currentTrackPositionMeters == driver.currentTrackPositionMeters) {
                driver
            } else {
                // Forward distance to the next position; when next is smaller the car crossed the
                // line, e.g. 5390 to 30 gives 30 + (5410 - 5390) = 50 m.
                val realMovingStep =
                    if (nextDriver.currentTrackPositionMeters > driver.currentTrackPositionMeters) {
                        nextDriver.currentTrackPositionMeters - driver.currentTrackPositionMeters
                    } else {
                        nextDriver.currentTrackPositionMeters +
                                (driver.fullDistanceMeters - driver.currentTrackPositionMeters)
                    }
                // The fraction of the step is truncated to whole meters, e.g. 100 ms of 250 with a
                // 50 m step moves the car 0.4 * 50 = 20 m.
                updateDriverPosition(
                    driver = driver,
                    movingStep = ((diffTime.toFloat() / ANIMATION_INTERVAL_MILLIS) * realMovingStep).toInt()
                )
            }
        }
    }

    /**
     * Returns a moved copy and leaves the given driver unchanged; a single subtraction wraps past
     * the line, e.g. 5400 + 50 = 5450 becomes 40, which holds only while the step is shorter than
     * a lap.
     */
    private fun updateDriverPosition(driver: Driver, movingStep: Int): Driver {
        return driver.copy(
            currentTrackPositionMeters =
            if (driver.currentTrackPositionMeters + movingStep < driver.fullDistanceMeters) {
                driver.currentTrackPositionMeters + movingStep
            } else {
                driver.currentTrackPositionMeters + movingStep - driver.fullDistanceMeters
            }
        )
    }

    /**
     * Each car gets its own random step, so cars overtake one another from snapshot to snapshot.
     */
    private fun generateNextList(drivers: List<Driver>): List<Driver> {
        return drivers.map { driver ->
            updateDriverPosition(
                driver = driver,
                movingStep = Random.nextInt(MIN_MOVING_STEP_METERS, MAX_MOVING_STEP_METERS)
            )
        }
    }
}

/**
 * Length of one snapshot and the divisor of the interpolation fraction.
 */
internal const val ANIMATION_INTERVAL_MILLIS = 250L

/**
 * Inclusive lower bound for Random.nextInt.
 */
internal const val MIN_MOVING_STEP_METERS = 40

/**
 * Exclusive upper bound for Random.nextInt, so steps range from 40 to 59 m.
 */
internal const val MAX_MOVING_STEP_METERS = 60
