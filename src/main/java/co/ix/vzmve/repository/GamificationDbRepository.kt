/*
 * Passes gamification interaction reads, writes and deletes straight through to GamificationDao.
 * Every method adds the same threading: the DAO work is subscribed on the IO scheduler and its
 * result is observed on the Android main thread. No state is kept here, and which rows count as
 * active or resolved predictions is decided entirely by the DAO.
 */
package co.ix.vzmve.repository

import co.ix.vzmve.realtimemessaging.database.GamificationDao
import co.ix.vzmve.realtimemessaging.database.GamificationInteractionEntity

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Unlike the other repositories, this one uses no Retrofit or BaseRepository, only the DAO passed
 * in.
 */
class GamificationDbRepository(val gamificationDao: GamificationDao) {


    fun insertGamificationInteraction(interaction: GamificationInteractionEntity): Completable =
        gamificationDao.insertGamificationInteraction(interaction)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * A null id is handed to the DAO unchanged.
     */
    fun getGamificationInteraction(gamificationInteractionId: String?): Single<GamificationInteractionEntity> =
        gamificationDao.getGamificationInteraction(gamificationInteractionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits only the number of active predictions, not the rows themselves.
     */
    fun getCountActivePredictions(): Single<Int> =
        gamificationDao.getCountActivePredictions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getActivePredictions(): Single<List<GamificationInteractionEntity>> =
        gamificationDao.getActivePredictions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getResolvedPredictions(): Single<List<GamificationInteractionEntity>> =
        gamificationDao.getResolvedPredictions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Completes without emitting a value once the DAO deletion finishes, with that completion
     * delivered on the main thread.
     */
    fun deletePredictions(): Completable =
        gamificationDao.deletePredictions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


}
