/*
 * Stores and reads leaderboard column settings in the Room table leaderboard_settings_table. The
 * constructor builds an INSERT OR REPLACE adapter and an UPDATE OR ABORT adapter keyed by id, and
 * both bind a setting's five fields to fixed parameter slots. Each write method wraps one or more
 * adapter calls in its own transaction and runs it as a suspend call through CoroutinesRoom.
 * getLeaderboardSettings returns LiveData ordered by position, and it requeries whenever the
 * invalidation tracker reports a change to the table, so writes made through these methods reach
 * its observers.
 */
package com.cybemex.indycar.ui.adapters.alldata.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cybemex.indycar.ui.adapters.alldata.data.LeaderboardSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeaderboardSettingDao_Impl implements LeaderboardSettingDao {
  // Shared database handle: every write begins and ends its transaction on it, and the LiveData
  // query reads from it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LeaderboardSetting> __insertionAdapterOfLeaderboardSetting;

  // Matches rows by id, so a setting whose id has no stored row changes nothing and raises no
  // error.
  private final EntityDeletionOrUpdateAdapter<LeaderboardSetting> __updateAdapterOfLeaderboardSetting;

  public LeaderboardSettingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Uses INSERT OR REPLACE, so a row whose id already exists is replaced with the new values.
    this.__insertionAdapterOfLeaderboardSetting = new EntityInsertionAdapter<LeaderboardSetting>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `leaderboard_settings_table` (`id`,`name`,`widthInDp`,`isChecked`,`position`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LeaderboardSetting value) {
        // Slot order must match the column list in createQuery: id, name, widthInDp, isChecked,
        // position.
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindDouble(3, value.getWidthInDp());
        // The boolean is stored as an integer, true as 1 and false as 0; the read path turns any
        // nonzero value back into true.
        final int _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getPosition());
      }
    };
    this.__updateAdapterOfLeaderboardSetting = new EntityDeletionOrUpdateAdapter<LeaderboardSetting>(__db) {
      @Override
      protected String createQuery() {
        // Every column, id included, is set, and slot 6 supplies the id for the WHERE clause. Both
        // come from the same getter, so a row's id never changes through this statement.
        return "UPDATE OR ABORT `leaderboard_settings_table` SET `id` = ?,`name` = ?,`widthInDp` = ?,`isChecked` = ?,`position` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final LeaderboardSetting value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindDouble(3, value.getWidthInDp());
        final int _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getPosition());
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public Object insertAll(final List<LeaderboardSetting> leaderboardSettings,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a transactional suspend call. The list's rows are then
    // committed together, and duplicates replace their stored rows without failing the batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLeaderboardSetting.insert(leaderboardSettings);
          // Marking success is what makes endTransaction commit; if insert throws, this line is
          // skipped and endTransaction rolls back every row of the list.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each setting by id inside one transaction, so an exception on any element also undoes
  // the rows already updated from the same list.
  @Override
  public Object updateAll(final List<LeaderboardSetting> leaderboardSettings,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of changed rows, but that count is dropped, so
          // callers cannot tell which settings matched a stored row.
          __updateAdapterOfLeaderboardSetting.handleMultiple(leaderboardSettings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final LeaderboardSetting leaderboardSetting,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLeaderboardSetting.handle(leaderboardSetting);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Both settings are updated in one transaction, so either both rows are committed or neither is.
  @Override
  public Object update(final LeaderboardSetting first, final LeaderboardSetting second,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLeaderboardSetting.handle(first);
          __updateAdapterOfLeaderboardSetting.handle(second);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<LeaderboardSetting>> getLeaderboardSettings() {
    // Rows come back in ascending position order, e.g. stored positions 2, 0, 1 are read as 0, 1,
    // 2; rows with equal positions have no defined order.
    final String _sql = "SELECT * FROM leaderboard_settings_table ORDER BY position";
    // The query takes no arguments, hence zero bind slots; the pooled statement is kept for reuse
    // and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to leaderboard_settings_table rerun the callable; the false flag runs the query
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"leaderboard_settings_table"}, false, new Callable<List<LeaderboardSetting>>() {
      @Override
      public List<LeaderboardSetting> call() throws Exception {
        // The query runs again on each invalidation, and finally closes the cursor even when a
        // column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run, so the loop does not depend on column
          // order; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfWidthInDp = CursorUtil.getColumnIndexOrThrow(_cursor, "widthInDp");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<LeaderboardSetting> _result = new ArrayList<LeaderboardSetting>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LeaderboardSetting _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // The name column can be NULL, so it is tested first and mapped to a null name.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final float _tmpWidthInDp;
            _tmpWidthInDp = _cursor.getFloat(_cursorIndexOfWidthInDp);
            final boolean _tmpIsChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp != 0;
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item = new LeaderboardSetting(_tmpId,_tmpName,_tmpWidthInDp,_tmpIsChecked,_tmpPosition);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every rerun of the callable, so it goes back to the pool only
      // once the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are listed because every field maps directly to a SQLite integer, real or
  // text value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
