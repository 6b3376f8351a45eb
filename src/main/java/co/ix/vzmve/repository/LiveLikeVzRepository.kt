/*
 * Asks a backend behind BaseRepository's retrofit which badges a profile has earned for a set of
 * event categories. The request body bundles the profile ID and categories with the game key read
 * from AppSettings at call time, so a changed game key is picked up by the next call. Requests run
 * on io and results arrive on the main thread.
 */
package co.ix.vzmve.repository

import android.content.Context
import android.net.Uri
import co.ix.vzmve.api.LiveLikeVzRestAPI
import co.ix.vzmve.realtimemessaging.model.Badge
import co.ix.vzmve.realtimemessaging.model.EarnedBadgesBody
import co.ix.vzmve.realtimemessaging.model.EventCategory
import co.ix.vzmve.settings.AppSettings
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LiveLikeVzRepository(context: Context,
                           val appSettings: AppSettings,
                           baseUrl: Uri): BaseRepository(context, appSettings, baseUrl) {

    private val service = retrofit.create(LiveLikeVzRestAPI::class.java)

    fun checkEarnedBadges(profileId: String, categories: List<EventCategory>): Single<List<Badge>> =
            service.checkEarnedBadges(EarnedBadgesBody(profileId, categories, appSettings.gameKey))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

}
