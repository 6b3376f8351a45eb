package co.ix.vzmve.realtimemessaging.database

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The gamification db that allows [GamificationDao]
 * to create,update,delete predictions given by the user.
 */
@Database(
    entities = [GamificationInteractionEntity::class],
    version = GamificationDatabase.VERSION,
    exportSchema = false
)
abstract class GamificationDatabase : RoomDatabase() {
    abstract fun gamificationDao(): GamificationDao

    companion object {
        const val DATABASE_NAME = "gamification-db"
        /**
         * Raising this wipes all stored predictions, because RoomModule uses destructive fallback
         * and no migrations exist.
         */
        const val VERSION = 1
    }
}
