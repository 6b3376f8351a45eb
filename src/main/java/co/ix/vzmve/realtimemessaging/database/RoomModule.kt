/*
 * Builds the gamification Room database and hands out its DAO through Dagger, both bound to
 * ScreenScope.
 */
package co.ix.vzmve.realtimemessaging.database

import android.content.Context
import androidx.room.Room
import co.ix.vzmve.screen.main.ScreenScope
import dagger.Module
import dagger.Provides

/**
 * Room module to provide the dao and db
 */
@Module
class RoomModule {
    @ScreenScope
    @Provides
    fun provideDatabase(context: Context): GamificationDatabase {
        // If VERSION is raised without a migration, stored predictions are wiped rather than
        // causing a crash.
        return Room.databaseBuilder(
            context,
            GamificationDatabase::class.java,
            GamificationDatabase.DATABASE_NAME
        ).fallbackToDestructiveMigration()
            .build()
    }

    @ScreenScope
    @Provides
    fun provideGamificationDao(db: GamificationDatabase): GamificationDao =
        db.gamificationDao()
}
