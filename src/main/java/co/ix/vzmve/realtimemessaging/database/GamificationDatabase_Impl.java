/*
 * Builds the Room database for the gamification_interaction table. createOpenHelper gives a
 * RoomOpenHelper a delegate that creates the table and master row on a fresh database, drops the
 * table on destructive migration, and checks the schema on each open. On open the delegate also
 * keeps the database and starts invalidation tracking. The invalidation tracker watches that one
 * table. clearAllTables empties it in a transaction and then compacts the file. gamificationDao
 * creates its DAO at most once, even when called from several threads.
 */
package co.ix.vzmve.realtimemessaging.database;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of GamificationDatabase, written by hand in the form Room generates (no
 * annotation processing runs here). It creates and checks the gamification_interaction table of
 * GamificationInteractionEntity, and hands out one GamificationDao_Impl. The identity hash is the
 * MD5 of the table's CREATE statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GamificationDatabase_Impl extends GamificationDatabase {
  // volatile, so the unsynchronized first check in gamificationDao sees a DAO that is fully built.
  private volatile GamificationDao _gamificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries GamificationDatabase.VERSION. The same identity hash, given twice at
    // the end of this call, must match the one stored by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(GamificationDatabase.VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans and Ints are stored as INTEGER. Only textPredictionId is NOT NULL, as the
        // primary key. This statement must agree column for column with onValidateSchema, or every
        // open fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gamification_interaction` (`textPredictionId` TEXT NOT NULL, `isQueuePrediction` INTEGER, `claimToken` TEXT, `question` TEXT, `votedAnswerRewardAmount` INTEGER, `votedAnswerId` TEXT, `votedAnswerText` TEXT, `votedAnswerPercentage` INTEGER, `votedAnswerOrder` TEXT, `nonVotedAnswerId` TEXT, `nonVotedAnswerText` TEXT, `nonVotedAnswerPercentage` INTEGER, `didAnswerCorrectly` INTEGER, `sponsorName` TEXT, `categoryName` TEXT, PRIMARY KEY(`textPredictionId`))");
        // The master table stores the schema's identity hash, which RoomOpenHelper compares on
        // later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac1e3046524712fed10df6602a8bdf9b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the one entity table is dropped; afterwards each registered callback is told of the
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `gamification_interaction`");
        // The callback list may be null, so it is checked before each loop in this delegate.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // The order matters: the database is stored and invalidation tracking is started on it
        // before user callbacks run, so those callbacks see a ready tracker.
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
        // Runs before any migration step.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // A table that differs from the entity fails the open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity, 15, equals the column count. Each Column takes the name, type, not-null
        // flag, primary-key position (1 for the key, 0 for the rest) and no default value.
        final HashMap<String, TableInfo.Column> _columnsGamificationInteraction = new HashMap<String, TableInfo.Column>(15);
        _columnsGamificationInteraction.put("textPredictionId", new TableInfo.Column("textPredictionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("isQueuePrediction", new TableInfo.Column("isQueuePrediction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("claimToken", new TableInfo.Column("claimToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("votedAnswerRewardAmount", new TableInfo.Column("votedAnswerRewardAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("votedAnswerId", new TableInfo.Column("votedAnswerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("votedAnswerText", new TableInfo.Column("votedAnswerText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("votedAnswerPercentage", new TableInfo.Column("votedAnswerPercentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("votedAnswerOrder", new TableInfo.Column("votedAnswerOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("nonVotedAnswerId", new TableInfo.Column("nonVotedAnswerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("nonVotedAnswerText", new TableInfo.Column("nonVotedAnswerText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("nonVotedAnswerPercentage", new TableInfo.Column("nonVotedAnswerPercentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("didAnswerCorrectly", new TableInfo.Column("didAnswerCorrectly", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("sponsorName", new TableInfo.Column("sponsorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamificationInteraction.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // There are no foreign keys or indices, so an index found on the existing table makes the
        // comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamificationInteraction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGamificationInteraction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGamificationInteraction = new TableInfo("gamification_interaction", _columnsGamificationInteraction, _foreignKeysGamificationInteraction, _indicesGamificationInteraction);
        // Reads the table's real schema from the open database to compare with the expected one.
        final TableInfo _existingGamificationInteraction = TableInfo.read(_db, "gamification_interaction");
        if (! _infoGamificationInteraction.equals(_existingGamificationInteraction)) {
          // The failure message lists both schemas, so the differing column can be seen.
          return new RoomOpenHelper.ValidationResult(false, "gamification_interaction(co.ix.vzmve.realtimemessaging.database.GamificationInteractionEntity).\n"
                  + " Expected:\n" + _infoGamificationInteraction + "\n"
                  + " Found:\n" + _existingGamificationInteraction);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ac1e3046524712fed10df6602a8bdf9b", "ac1e3046524712fed10df6602a8bdf9b");
    // A null configuration name gives an in-memory database; otherwise it names the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only gamification_interaction.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "gamification_interaction");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `gamification_interaction`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The steps in finally run even when the delete throws. A full WAL checkpoint writes the log
      // back into the file before the database is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while any transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters the DAO needs.
    _typeConvertersMap.put(GamificationDao.class, GamificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: the database declares no auto-migration specs, and getAutoMigrations returns none.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public GamificationDao gamificationDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // locked block creates the DAO only if no other thread has done so already.
    if (_gamificationDao != null) {
      return _gamificationDao;
    } else {
      synchronized(this) {
        if(_gamificationDao == null) {
          _gamificationDao = new GamificationDao_Impl(this);
        }
        return _gamificationDao;
      }
    }
  }
}
