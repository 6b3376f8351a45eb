/*
 * Reads and writes the favorites and driver_details tables for Room, turning each entity into
 * bound statement parameters and each cursor row back into an entity. Every write goes through
 * CoroutinesRoom.execute inside its own transaction and suspends the caller until it finishes.
 * Reads are suspending, blocking or LiveData-backed, depending on the method. The adapters and
 * shared statements built in the constructor are reused by every call. getDriverDetails pairs each
 * driver detail with the favorite whose id equals its rcDriverId, and loads those favorites in a
 * second query through the relationship helper at the end.
 */
package com.cybemex.indycar.ui.fragments.driversandteams.roomdb.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.DriverDetail;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.data.UserFavorite;
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.helper.DriverAndDetails;

import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of UserFavoriteDao, written by hand in the form of the generated code (no
 * annotation processing runs in this build). Every value reaches SQL as a bound parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserFavoriteDao_Impl implements UserFavoriteDao {
  // Every adapter and query below runs against this database; each write begins and ends its
  // transaction on it so that the invalidation tracker learns of the change.
  private final RoomDatabase __db;

  // Shared by insert and insertAllUserFavorites; the adapter compiles its SQL once and reuses that
  // statement on later calls.
  private final EntityInsertionAdapter<UserFavorite> __insertionAdapterOfUserFavorite;

  private final EntityInsertionAdapter<DriverDetail> __insertionAdapterOfDriverDetail;

  private final EntityDeletionOrUpdateAdapter<UserFavorite> __deletionAdapterOfUserFavorite;

  private final EntityDeletionOrUpdateAdapter<UserFavorite> __updateAdapterOfUserFavorite;

  private final EntityDeletionOrUpdateAdapter<DriverDetail> __updateAdapterOfDriverDetail;

  // A shared statement compiles its SQL once and hands out the same statement whenever it is free;
  // each use must acquire it and then release it in finally, as the delete methods do.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavorites;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDriverDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDriverDetail;

  public UserFavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // For each adapter, createQuery supplies the SQL with placeholders, and bind fills those
    // placeholders for each entity written.
    this.__insertionAdapterOfUserFavorite = new EntityInsertionAdapter<UserFavorite>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row with the same id, or with the same name under the unique name
        // index, is deleted and this one written in its place, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `favorites` (`id`,`name`,`imageUrl`,`isDriver`,`createdAt`,`seriesId`,`position`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavorite value) {
        // The binding order must match the column list in createQuery: id, name, imageUrl,
        // isDriver, createdAt, seriesId, position.
        stmt.bindLong(1, value.getId());
        // A null name binds SQL NULL, and because the favorites columns are declared NOT NULL,
        // SQLite rejects such a row with a constraint error.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        // A boolean is stored as 1 for true and 0 for false, the form that the isDriver = 1
        // filters in the queries below depend on.
        final int _tmp = value.isDriver() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        stmt.bindLong(6, value.getSeriesId());
        stmt.bindLong(7, value.getPosition());
      }
    };
    this.__insertionAdapterOfDriverDetail = new EntityInsertionAdapter<DriverDetail>(__db) {
      @Override
      public String createQuery() {
        // Thirteen parameters follow the order of the column list; OR REPLACE overwrites any
        // detail that has the same driverId.
        return "INSERT OR REPLACE INTO `driver_details` (`driverId`,`rcDriverId`,`heroShotURL`,`endPlateURL`,`countryFlagURL`,`overallPositon`,`overallPoints`,`overallBehind`,`wins`,`poles`,`lapsLed`,`laps`,`carNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverDetail value) {
        stmt.bindLong(1, value.getDriverId());
        stmt.bindLong(2, value.getRcDriverId());
        if (value.getHeroShotURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeroShotURL());
        }
        if (value.getEndPlateURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndPlateURL());
        }
        if (value.getCountryFlagURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryFlagURL());
        }
        // The statistics columns are stored exactly as given; overallPositon is also the sort key
        // that getDriverDetails uses.
        stmt.bindLong(6, value.getOverallPositon());
        stmt.bindLong(7, value.getOverallPoints());
        stmt.bindLong(8, value.getOverallBehind());
        stmt.bindLong(9, value.getWins());
        stmt.bindLong(10, value.getPoles());
        stmt.bindLong(11, value.getLapsLed());
        stmt.bindLong(12, value.getLaps());
        stmt.bindLong(13, value.getCarNumber());
      }
    };
    this.__deletionAdapterOfUserFavorite = new EntityDeletionOrUpdateAdapter<UserFavorite>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key alone, so the other fields of the favorite passed in are
        // ignored, and an id with no row deletes nothing.
        return "DELETE FROM `favorites` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavorite value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserFavorite = new EntityDeletionOrUpdateAdapter<UserFavorite>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches; OR ABORT makes a clash on the unique
        // name index fail the statement instead of replacing another row.
        return "UPDATE OR ABORT `favorites` SET `id` = ?,`name` = ?,`imageUrl` = ?,`isDriver` = ?,`createdAt` = ?,`seriesId` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavorite value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        final int _tmp = value.isDriver() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        stmt.bindLong(6, value.getSeriesId());
        stmt.bindLong(7, value.getPosition());
        // The WHERE parameter uses the same getId as parameter 1, so an update through this
        // adapter never changes a row's id.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__updateAdapterOfDriverDetail = new EntityDeletionOrUpdateAdapter<DriverDetail>(__db) {
      @Override
      public String createQuery() {
        // Does the same full-row rewrite for driver_details, keyed by driverId, which is bound
        // again as parameter 14.
        return "UPDATE OR ABORT `driver_details` SET `driverId` = ?,`rcDriverId` = ?,`heroShotURL` = ?,`endPlateURL` = ?,`countryFlagURL` = ?,`overallPositon` = ?,`overallPoints` = ?,`overallBehind` = ?,`wins` = ?,`poles` = ?,`lapsLed` = ?,`laps` = ?,`carNumber` = ? WHERE `driverId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverDetail value) {
        stmt.bindLong(1, value.getDriverId());
        stmt.bindLong(2, value.getRcDriverId());
        if (value.getHeroShotURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeroShotURL());
        }
        if (value.getEndPlateURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndPlateURL());
        }
        if (value.getCountryFlagURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryFlagURL());
        }
        stmt.bindLong(6, value.getOverallPositon());
        stmt.bindLong(7, value.getOverallPoints());
        stmt.bindLong(8, value.getOverallBehind());
        stmt.bindLong(9, value.getWins());
        stmt.bindLong(10, value.getPoles());
        stmt.bindLong(11, value.getLapsLed());
        stmt.bindLong(12, value.getLaps());
        stmt.bindLong(13, value.getCarNumber());
        stmt.bindLong(14, value.getDriverId());
      }
    };
    this.__preparedStmtOfDeleteAllFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows with isDriver = 1; favorites stored with isDriver false remain in the
        // table.
        final String _query = "DELETE FROM favorites WHERE isDriver = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDriverDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM driver_details";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDriverDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound on each call in deleteDriverDetail.
        final String _query = "DELETE FROM driver_details WHERE driverId = ? ";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final UserFavorite userFavorite, final Continuation<? super Long> continuation) {
    // The true argument runs the callable on Room's transaction dispatcher. The result is the new
    // rowid, which equals id because id is this table's INTEGER primary key.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back; every write method below follows this same pattern.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfUserFavorite.insertAndReturnId(userFavorite);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllUserFavorites(final List<UserFavorite> userFavorite,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction: the returned ids follow the list order, a
          // failure on any element rolls back all of them, and an empty list returns an empty
          // list.
          List<Long> _result = __insertionAdapterOfUserFavorite.insertAndReturnIdsList(userFavorite);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllDriverDetails(final List<DriverDetail> driverDetail,
      final Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // This is the same all-or-nothing batch as insertAllUserFavorites, for driver details;
          // each returned id is that row's driverId.
          List<Long> _result = __insertionAdapterOfDriverDetail.insertAndReturnIdsList(driverDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final DriverDetail driverDetail, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfDriverDetail.insertAndReturnId(driverDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final UserFavorite userFavorite, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is not used here, so deleting a
          // favorite that is not stored raises no error.
          __deletionAdapterOfUserFavorite.handle(userFavorite);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePosition(final UserFavorite favorite1, final UserFavorite favorite2,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Both rows are updated in one transaction, so a swap of positions is saved whole or not
        // at all: if the second update aborts, the first is rolled back too, and observers of
        // favorites are notified only after the transaction ends.
        __db.beginTransaction();
        try {
          // Positions are written exactly as passed in: with favorite1 carrying 5 and favorite2
          // carrying 2, the rows end up at 5 and 2. Nothing in the schema requires positions to be
          // unique.
          __updateAdapterOfUserFavorite.handle(favorite1);
          __updateAdapterOfUserFavorite.handle(favorite2);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DriverDetail driverDetail, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates the row matching driverId; a driverId with no row changes nothing.
          __updateAdapterOfDriverDetail.handle(driverDetail);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllFavorites(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so the next caller can reuse the compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavorites.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllFavorites.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllDriverDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDriverDetails.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllDriverDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDriverDetail(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // id is bound to the single placeholder before the transaction begins; an id with no row
        // deletes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDriverDetail.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDriverDetail.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<UserFavorite> getFavoriteListSync() {
    // Returns only driver favorites, lowest position first. Unlike getFavoriteList, this runs on
    // the calling thread and returns its result directly.
    final String _sql = "SELECT * FROM favorites WHERE isDriver = 1 ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when the calling thread is inside a suspending Room transaction; the query itself
    // also applies Room's main-thread check.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter, and a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isDriver");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      // getCount sizes the list up front; an empty result gives an empty list, never null.
      final List<UserFavorite> _result = new ArrayList<UserFavorite>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserFavorite _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpIsDriver;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDriver);
        // Any non-zero stored value reads back as true.
        _tmpIsDriver = _tmp != 0;
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final int _tmpSeriesId;
        _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item = new UserFavorite(_tmpId,_tmpName,_tmpImageUrl,_tmpIsDriver,_tmpCreatedAt,_tmpSeriesId,_tmpPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when a read
      // throws; the released RoomSQLiteQuery returns to Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<UserFavorite> getLatestFavorite(final boolean isDriver) {
    // Returns the favorite of the given kind with the lowest position, or null when there is none.
    final String _sql = "SELECT * FROM favorites WHERE isDriver = ? ORDER BY position ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isDriver ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The LiveData re-runs the callable whenever the favorites table changes while it is observed;
    // the false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorites"}, false, new Callable<UserFavorite>() {
      @Override
      public UserFavorite call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfIsDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isDriver");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final UserFavorite _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpIsDriver;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDriver);
            _tmpIsDriver = _tmp_1 != 0;
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final int _tmpSeriesId;
            _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result = new UserFavorite(_tmpId,_tmpName,_tmpImageUrl,_tmpIsDriver,_tmpCreatedAt,_tmpSeriesId,_tmpPosition);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every re-run of call, so it is released only when the callable
      // itself is collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getFavoriteList(final Continuation<? super List<UserFavorite>> continuation) {
    // Returns every favorite, driver or not, in position order.
    final String _sql = "SELECT * FROM favorites ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine abort the running query; the false
    // argument runs the query outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserFavorite>>() {
      @Override
      public List<UserFavorite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfIsDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isDriver");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<UserFavorite> _result = new ArrayList<UserFavorite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserFavorite _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpIsDriver;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDriver);
            _tmpIsDriver = _tmp != 0;
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final int _tmpSeriesId;
            _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item = new UserFavorite(_tmpId,_tmpName,_tmpImageUrl,_tmpIsDriver,_tmpCreatedAt,_tmpSeriesId,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getFavoriteListRandomOrder(final Continuation<? super List<UserFavorite>> continuation) {
    // RANDOM() produces a new order on each call; the set of rows is the same as
    // getFavoriteList's.
    final String _sql = "SELECT * FROM favorites ORDER BY RANDOM()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserFavorite>>() {
      @Override
      public List<UserFavorite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfIsDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isDriver");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<UserFavorite> _result = new ArrayList<UserFavorite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserFavorite _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpIsDriver;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDriver);
            _tmpIsDriver = _tmp != 0;
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final int _tmpSeriesId;
            _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item = new UserFavorite(_tmpId,_tmpName,_tmpImageUrl,_tmpIsDriver,_tmpCreatedAt,_tmpSeriesId,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDriverDetails(final Continuation<? super List<DriverAndDetails>> continuation) {
    final String _sql = "SELECT * FROM driver_details ORDER BY overallPositon ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the other reads, this runs in a transaction, so the driver_details query and the
    // follow-up favorites query see the same state of the database.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DriverAndDetails>>() {
      @Override
      public List<DriverAndDetails> call() throws Exception {
        __db.beginTransaction();
        try {
          // The true argument lets Room copy a cursor whose rows do not fit in one window, so the
          // two passes below read the same rows.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            final int _cursorIndexOfRcDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcDriverId");
            final int _cursorIndexOfHeroShotURL = CursorUtil.getColumnIndexOrThrow(_cursor, "heroShotURL");
            final int _cursorIndexOfEndPlateURL = CursorUtil.getColumnIndexOrThrow(_cursor, "endPlateURL");
            final int _cursorIndexOfCountryFlagURL = CursorUtil.getColumnIndexOrThrow(_cursor, "countryFlagURL");
            final int _cursorIndexOfOverallPositon = CursorUtil.getColumnIndexOrThrow(_cursor, "overallPositon");
            final int _cursorIndexOfOverallPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "overallPoints");
            final int _cursorIndexOfOverallBehind = CursorUtil.getColumnIndexOrThrow(_cursor, "overallBehind");
            final int _cursorIndexOfWins = CursorUtil.getColumnIndexOrThrow(_cursor, "wins");
            final int _cursorIndexOfPoles = CursorUtil.getColumnIndexOrThrow(_cursor, "poles");
            final int _cursorIndexOfLapsLed = CursorUtil.getColumnIndexOrThrow(_cursor, "lapsLed");
            final int _cursorIndexOfLaps = CursorUtil.getColumnIndexOrThrow(_cursor, "laps");
            final int _cursorIndexOfCarNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carNumber");
            // First pass: each rcDriverId becomes a key with a null value, and drivers that share
            // an rcDriverId share one key.
            final LongSparseArray<UserFavorite> _collectionFavorite = new LongSparseArray<UserFavorite>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfRcDriverId);
              _collectionFavorite.put(_tmpKey, null);
            }
            // Rewinds to before the first row, so moveToNext in the second loop starts again at
            // row 0.
            _cursor.moveToPosition(-1);
            // Fills in the keys' values with the matching favorites; any key with no favorite row
            // keeps its null.
            __fetchRelationshipfavoritesAscomCybemexIndycarUiFragmentsDriversandteamsRoomdbDataUserFavorite(_collectionFavorite);
            final List<DriverAndDetails> _result = new ArrayList<DriverAndDetails>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final DriverAndDetails _item;
              final DriverDetail _tmpDriverDetail;
              final int _tmpDriverId;
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
              final int _tmpRcDriverId;
              _tmpRcDriverId = _cursor.getInt(_cursorIndexOfRcDriverId);
              final String _tmpHeroShotURL;
              if (_cursor.isNull(_cursorIndexOfHeroShotURL)) {
                _tmpHeroShotURL = null;
              } else {
                _tmpHeroShotURL = _cursor.getString(_cursorIndexOfHeroShotURL);
              }
              final String _tmpEndPlateURL;
              if (_cursor.isNull(_cursorIndexOfEndPlateURL)) {
                _tmpEndPlateURL = null;
              } else {
                _tmpEndPlateURL = _cursor.getString(_cursorIndexOfEndPlateURL);
              }
              final String _tmpCountryFlagURL;
              if (_cursor.isNull(_cursorIndexOfCountryFlagURL)) {
                _tmpCountryFlagURL = null;
              } else {
                _tmpCountryFlagURL = _cursor.getString(_cursorIndexOfCountryFlagURL);
              }
              final int _tmpOverallPositon;
              _tmpOverallPositon = _cursor.getInt(_cursorIndexOfOverallPositon);
              final int _tmpOverallPoints;
              _tmpOverallPoints = _cursor.getInt(_cursorIndexOfOverallPoints);
              final int _tmpOverallBehind;
              _tmpOverallBehind = _cursor.getInt(_cursorIndexOfOverallBehind);
              final int _tmpWins;
              _tmpWins = _cursor.getInt(_cursorIndexOfWins);
              final int _tmpPoles;
              _tmpPoles = _cursor.getInt(_cursorIndexOfPoles);
              final int _tmpLapsLed;
              _tmpLapsLed = _cursor.getInt(_cursorIndexOfLapsLed);
              final int _tmpLaps;
              _tmpLaps = _cursor.getInt(_cursorIndexOfLaps);
              final int _tmpCarNumber;
              _tmpCarNumber = _cursor.getInt(_cursorIndexOfCarNumber);
              _tmpDriverDetail = new DriverDetail(_tmpDriverId,_tmpRcDriverId,_tmpHeroShotURL,_tmpEndPlateURL,_tmpCountryFlagURL,_tmpOverallPositon,_tmpOverallPoints,_tmpOverallBehind,_tmpWins,_tmpPoles,_tmpLapsLed,_tmpLaps,_tmpCarNumber);
              UserFavorite _tmpFavorite = null;
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRcDriverId);
              // Looks up the favorite whose id equals this row's rcDriverId; for a driver with
              // rcDriverId 7 and a stored favorite with id 7, that favorite is attached, and with
              // no such favorite DriverAndDetails gets null.
              _tmpFavorite = _collectionFavorite.get(_tmpKey_1);
              _item = new DriverAndDetails(_tmpDriverDetail,_tmpFavorite);
              _result.add(_item);
            }
            // Marked successful only after every row has been built, so endTransaction then closes
            // the read transaction normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDriverIdList(final Continuation<? super List<Integer>> continuation) {
    // Returns driverId values from driver_details in ascending order.
    final String _sql = "SELECT DISTINCT driverId FROM driver_details ORDER BY driverId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // Column 0 is the only column selected; a NULL in it comes back as a null element.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field maps to an integer, text or a boolean
    // stored as an integer.
    return Collections.emptyList();
  }

  private void __fetchRelationshipfavoritesAscomCybemexIndycarUiFragmentsDriversandteamsRoomdbDataUserFavorite(
      final LongSparseArray<UserFavorite> _map) {
    // With no keys there is nothing to look up, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks, as SQLite limits the number of bound variables.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Keys are copied in order into inner maps of at most MAX_BIND_PARAMETER_CNT entries, and
      // each full chunk is fetched by a recursive call whose results are merged back. With a limit
      // of 999 and 2100 keys, chunks of 999, 999 and 102 keys are queried.
      LongSparseArray<UserFavorite> _tmpInnerMap = new LongSparseArray<UserFavorite>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipfavoritesAscomCybemexIndycarUiFragmentsDriversandteamsRoomdbDataUserFavorite(_tmpInnerMap);
          // putAll overwrites the chunk's keys in _map with the fetched favorites, or with null
          // where none was found.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<UserFavorite>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The last partial chunk, the 102 keys in that example, is fetched after the loop ends.
      if(_tmpIndex > 0) {
        __fetchRelationshipfavoritesAscomCybemexIndycarUiFragmentsDriversandteamsRoomdbDataUserFavorite(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    // Builds one IN list with a placeholder per key, so three keys give WHERE id IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`imageUrl`,`isDriver`,`createdAt`,`seriesId`,`position` FROM `favorites` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, which matches the placeholders one to one.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // Without an id column the rows cannot be matched to keys, so every value is left null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIsDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "isDriver");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose id was requested are stored, and each such favorite replaces the null
        // placed for its key.
        if (_map.containsKey(_tmpKey)) {
          final UserFavorite _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final boolean _tmpIsDriver;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDriver);
          _tmpIsDriver = _tmp != 0;
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final int _tmpSeriesId;
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          _item_1 = new UserFavorite(_tmpId,_tmpName,_tmpImageUrl,_tmpIsDriver,_tmpCreatedAt,_tmpSeriesId,_tmpPosition);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
