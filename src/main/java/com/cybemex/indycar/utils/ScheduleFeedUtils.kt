/*
 * Queries a schedule feed for races, treating a race as completed when its previousResults list
 * holds at least one result.
 */
package com.cybemex.indycar.utils

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.ScheduleFeedModel.ScheduleFeed
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel.Race

object ScheduleFeedUtils {
    /**
     * Stops at the first completed race; an empty schedule gives false.
     */
    fun hasCompletedRace(scheduleFeed: ScheduleFeed): Boolean {
        var isCompleted = false
        for(race in scheduleFeed.schedule){
            if(race.previousResults.result.isNotEmpty()){
                isCompleted = true
                break
            }
        }
        return isCompleted
    }

    /**
     * sortByDescending is stable, so races with equal broadcastTime keep their schedule order; the
     * newest broadcast comes first.
     */
    fun getCompletedRaceDescending(scheduleFeed: ScheduleFeed): ArrayList<Race> {
        val raceCompletedList = ArrayList<Race>()
        for(race in scheduleFeed.schedule){
            if(race.previousResults.result.isNotEmpty()){
                raceCompletedList.add(race)
            }
        }
        if(raceCompletedList.size>1){
            raceCompletedList.sortByDescending {
               it.broadcastTime
            }
        }

        return raceCompletedList
    }

    /**
     * Returns the first race whose eventId matches, whether or not it has results, or null.
     */
    fun getCompletedRaceOnEventID(scheduleFeed: ScheduleFeed,eventID:Int): Race? {
        for(race in scheduleFeed.schedule){
            if(race.eventId==eventID){
                return race
            }
        }
        return null
    }

}
