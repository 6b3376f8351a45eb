/*
 * Builds and checks the SQLite schema behind the favorites, driver details and leaderboard
 * settings tables, and hands out one DAO of each kind. createOpenHelper wraps a RoomOpenHelper
 * delegate whose callbacks create, drop, validate and open the schema at version 1; Room calls
 * them as the database file is created, migrated or opened. createInvalidationTracker watches the
 * same three tables, so observing queries re-run after writes to them, and clearAllTables empties
 * all three. Each DAO getter builds its instance on the first call and returns that same object on
 * every later call.
 */
package com.cybemex.indycar.ui.fragments.driversandteams.roomdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cybemex.indycar.ui.adapters.alldata.dao.LeaderboardSettingDao;
import com.cybemex.indycar.ui.adapters.alldata.dao.LeaderboardSettingDao_Impl;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.dao.UserFavoriteDao;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.dao.UserFavoriteDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of IndyCarRoomDatabase, written by hand in the form of the generated code
 * (no annotation processing runs in this build). The leaderboard settings table is named as the
 * committed LeaderboardSettingDao_Impl queries it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IndyCarRoomDatabase_Impl extends IndyCarRoomDatabase {
  // Written once under the lock on this database and read without the lock; volatile lets the
  // unlocked read in userFavoriteDao see a fully built instance.
  private volatile UserFavoriteDao _userFavoriteDao;

  // Follows the same lazy, build-once rule as _userFavoriteDao, for leaderboardSettingDao.
  private volatile LeaderboardSettingDao _leaderboardSettingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The hash strings after the delegate are
    // compared with the identity_hash that createAllTables stores in room_master_table, so an
    // existing file opens only when the two agree.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement do nothing when the table or index is already there.
        // The unique index on name stops two favorites from sharing a name; with the DAO's INSERT
        // OR REPLACE, inserting a favorite under an existing name removes the older row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `isDriver` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `seriesId` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_name` ON `favorites` (`name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorites_seriesId` ON `favorites` (`seriesId`)");
        // rcDriverId is the column the DAO matches against favorites.id when it loads each
        // driver's favorite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `driver_details` (`driverId` INTEGER NOT NULL, `rcDriverId` INTEGER NOT NULL, `heroShotURL` TEXT NOT NULL, `endPlateURL` TEXT NOT NULL, `countryFlagURL` TEXT NOT NULL, `overallPositon` INTEGER NOT NULL, `overallPoints` INTEGER NOT NULL, `overallBehind` INTEGER NOT NULL, `wins` INTEGER NOT NULL, `poles` INTEGER NOT NULL, `lapsLed` INTEGER NOT NULL, `laps` INTEGER NOT NULL, `carNumber` INTEGER NOT NULL, PRIMARY KEY(`driverId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_driver_details_rcDriverId` ON `driver_details` (`rcDriverId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_driver_details_driverId` ON `driver_details` (`driverId`)");
        // This table has no index, which matches the empty index set that onValidateSchema expects
        // for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `leaderboard_settings_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `widthInDp` REAL NOT NULL, `isChecked` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row, id 42, whose identity_hash is the same string
        // passed to RoomOpenHelper below; Room reads it back on later opens to decide whether the
        // file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5fe9fa829d73589c4d95b3fdeb000200')");
      }

      // Runs when Room falls back to a destructive migration: the three tables are dropped, each
      // registered callback is told, and createAllTables then rebuilds them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `driver_details`");
        _db.execSQL("DROP TABLE IF EXISTS `leaderboard_settings_table`");
        // mCallbacks is null when the database was built without callbacks, so the null check
        // guards every loop over it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only notifies the registered callbacks; createAllTables has already made the tables by the
      // time this runs.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is set up on the newly opened database,
        // and the callbacks run last so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers that keep FTS tables in sync before a migration runs; this schema
        // declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each table's columns, foreign keys and indices are compared with what TableInfo.read finds
      // in the file. The first mismatch returns a failed result that names the table and entity
      // class and shows both shapes, Room then refuses to open the database, and any tables after
      // it are not checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(7);
        // In each column, the number gives the column's place in the primary key (1 for id, 0 for
        // columns outside the key), and true means NOT NULL, matching createAllTables.
        _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("isDriver", new TableInfo.Column("isDriver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(2);
        // true marks index_favorites_name as unique; the seriesId index on the next line is not
        // unique.
        _indicesFavorites.add(new TableInfo.Index("index_favorites_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        _indicesFavorites.add(new TableInfo.Index("index_favorites_seriesId", false, Arrays.asList("seriesId"), Arrays.asList("ASC")));
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
        if (! _infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "favorites(com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        final HashMap<String, TableInfo.Column> _columnsDriverDetails = new HashMap<String, TableInfo.Column>(13);
        _columnsDriverDetails.put("driverId", new TableInfo.Column("driverId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("rcDriverId", new TableInfo.Column("rcDriverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("heroShotURL", new TableInfo.Column("heroShotURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("endPlateURL", new TableInfo.Column("endPlateURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("countryFlagURL", new TableInfo.Column("countryFlagURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("overallPositon", new TableInfo.Column("overallPositon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("overallPoints", new TableInfo.Column("overallPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("overallBehind", new TableInfo.Column("overallBehind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("wins", new TableInfo.Column("wins", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("poles", new TableInfo.Column("poles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("lapsLed", new TableInfo.Column("lapsLed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("laps", new TableInfo.Column("laps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriverDetails.put("carNumber", new TableInfo.Column("carNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriverDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDriverDetails = new HashSet<TableInfo.Index>(2);
        _indicesDriverDetails.add(new TableInfo.Index("index_driver_details_rcDriverId", false, Arrays.asList("rcDriverId"), Arrays.asList("ASC")));
        _indicesDriverDetails.add(new TableInfo.Index("index_driver_details_driverId", false, Arrays.asList("driverId"), Arrays.asList("ASC")));
        final TableInfo _infoDriverDetails = new TableInfo("driver_details", _columnsDriverDetails, _foreignKeysDriverDetails, _indicesDriverDetails);
        final TableInfo _existingDriverDetails = TableInfo.read(_db, "driver_details");
        if (! _infoDriverDetails.equals(_existingDriverDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "driver_details(com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail).\n"
                  + " Expected:\n" + _infoDriverDetails + "\n"
                  + " Found:\n" + _existingDriverDetails);
        }
        // The table has five columns; widthInDp is REAL, the same as in the CREATE TABLE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsLeaderboardSettingsTable = new HashMap<String, TableInfo.Column>(5);
        _columnsLeaderboardSettingsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardSettingsTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardSettingsTable.put("widthInDp", new TableInfo.Column("widthInDp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardSettingsTable.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaderboardSettingsTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeaderboardSettingsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeaderboardSettingsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeaderboardSettingsTable = new TableInfo("leaderboard_settings_table", _columnsLeaderboardSettingsTable, _foreignKeysLeaderboardSettingsTable, _indicesLeaderboardSettingsTable);
        final TableInfo _existingLeaderboardSettingsTable = TableInfo.read(_db, "leaderboard_settings_table");
        if (! _infoLeaderboardSettingsTable.equals(_existingLeaderboardSettingsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "leaderboard_settings_table(com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting).\n"
                  + " Expected:\n" + _infoLeaderboardSettingsTable + "\n"
                  + " Found:\n" + _existingLeaderboardSettingsTable);
        }
        // Reached only when all three tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5fe9fa829d73589c4d95b3fdeb000200", "5fe9fa829d73589c4d95b3fdeb000200");
    // The helper takes the database name and factory from the configuration, with the callback
    // above doing all schema work; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS tables and no views, so only the three
    // named tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites","driver_details","leaderboard_settings_table");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows is blocking work, so this throws on the main thread unless the database was
    // built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three DELETEs share one transaction, so either all three tables are emptied or, on
    // failure, none of them is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `driver_details`");
      _db.execSQL("DELETE FROM `leaderboard_settings_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and the VACUUM below run in finally, after the transaction ends, even when
      // a DELETE failed. The checkpoint first moves write-ahead-log pages into the main file, so
      // VACUUM can then shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes it needs; UserFavoriteDao_Impl reports
    // an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserFavoriteDao.class, UserFavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LeaderboardSettingDao.class, LeaderboardSettingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The schema declares no auto-migrations, so this set stays empty and getAutoMigrations
    // returns an empty list as well.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public UserFavoriteDao userFavoriteDao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // check under the lock stops two threads that both saw null from building two DAOs.
    if (_userFavoriteDao != null) {
      return _userFavoriteDao;
    } else {
      synchronized(this) {
        if(_userFavoriteDao == null) {
          _userFavoriteDao = new UserFavoriteDao_Impl(this);
        }
        return _userFavoriteDao;
      }
    }
  }

  @Override
  public LeaderboardSettingDao leaderboardSettingDao() {
    // Uses the same double-checked pattern as userFavoriteDao, with its own field but the same
    // lock on this database.
    if (_leaderboardSettingDao != null) {
      return _leaderboardSettingDao;
    } else {
      synchronized(this) {
        if(_leaderboardSettingDao == null) {
          _leaderboardSettingDao = new LeaderboardSettingDao_Impl(this);
        }
        return _leaderboardSettingDao;
      }
    }
  }
}
