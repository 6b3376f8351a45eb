package co.ix.vzmve.realtimemessaging.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

/*
* DAO for Gamification purposes. Stores the result of predictions given by the user.
*/
@Dao
interface GamificationDao {
    /**
     * Room's Single fails with EmptyResultSetException when no row has this id. It does not emit
     * null.
     */
    @Query("SELECT * FROM gamification_interaction WHERE textPredictionId = :gamificationInteractionId")
    fun getGamificationInteraction(gamificationInteractionId: String?): Single<GamificationInteractionEntity>

    /**
     * A row whose isQueuePrediction is null matches neither this query nor getResolvedPredictions.
     */
    @Query("SELECT * FROM gamification_interaction WHERE isQueuePrediction = 1")
    fun getActivePredictions(): Single<List<GamificationInteractionEntity>>

    @Query("SELECT * FROM gamification_interaction WHERE isQueuePrediction = 0")
    fun getResolvedPredictions(): Single<List<GamificationInteractionEntity>>

    /**
     * REPLACE, so inserting an existing textPredictionId overwrites that row; resolving a
     * prediction re-inserts it with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGamificationInteraction(interaction: GamificationInteractionEntity): Completable

    /**
     * Deletes every row, both active and resolved predictions.
     */
    @Query("DELETE FROM gamification_interaction")
    fun deletePredictions(): Completable

    @Query("SELECT count(*) FROM gamification_interaction WHERE isQueuePrediction = 1")
    fun getCountActivePredictions(): Single<Int>
}
