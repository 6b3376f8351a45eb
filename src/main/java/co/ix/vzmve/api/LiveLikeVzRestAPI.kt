/*
 * Posts an EarnedBadgesBody to the predictions endpoint and receives the matching badges as one
 * list in a Single.
 */
package co.ix.vzmve.api

import co.ix.vzmve.realtimemessaging.model.Badge
import co.ix.vzmve.realtimemessaging.model.EarnedBadgesBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveLikeVzRestAPI {

    @POST("v1/livelike/predictions")
    fun checkEarnedBadges(@Body earnedBadgesBody: EarnedBadgesBody): Single<List<Badge>>
}
