/*
 * Stores and reads interaction rows in the gamification_interaction table through Room on SQLite.
 * Each record travels as GamificationInteractionEntity. On writes, its fifteen fields are bound by
 * position into an INSERT OR REPLACE. On reads, cursor columns are looked up by name and rebuilt
 * into the entity. Writes are wrapped in Completables and reads in Singles, so no SQL runs until a
 * subscriber arrives. The didAnswerCorrectly column is the key shared state: NULL marks a row as
 * active, and any stored value marks it as resolved. The count, active and resolved queries all
 * select on that split.
 */
package co.ix.vzmve.realtimemessaging.database;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.ix.vzmve.realtimemessaging.model.AnswerOrder;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the gamification_interaction table. Writes run inside a transaction and are
 * exposed as Completable, and reads are exposed as Single.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GamificationDao_Impl implements GamificationDao {
  // Database that every statement and transaction below runs against. All reads and writes share
  // it, and beginTransaction/endTransaction calls must pair up on it.
  private final RoomDatabase db;

  // Holds the single insert statement. Its bind method maps an entity to the fifteen placeholders
  // in the order of the column list.
  private final EntityInsertionAdapter<GamificationInteractionEntity> insertionAdapterOfGamificationInteractionEntity;

  // Reusable DELETE statement. Callers must acquire it before use and release it afterwards, as
  // deletePredictions does.
  private final SharedSQLiteStatement preparedStmtOfDeletePredictions;

  // Only defines the SQL text and bindings for the two shared statements; no query runs here. The
  // given database must be the one that holds gamification_interaction.
  public GamificationDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfGamificationInteractionEntity = new EntityInsertionAdapter<GamificationInteractionEntity>(db) {
      @Override
      public String createQuery() {
        // Placeholder N matches the Nth column named here. Both bind and the entity constructor
        // used by the readers rely on this order, so adding or moving a column means changing all
        // three together. OR REPLACE makes a row that breaks a uniqueness constraint be replaced
        // instead of causing the insert to fail.
        return "INSERT OR REPLACE INTO `gamification_interaction` (`textPredictionId`,`isQueuePrediction`,`claimToken`,`question`,`votedAnswerRewardAmount`,`votedAnswerId`,`votedAnswerText`,`votedAnswerPercentage`,`votedAnswerOrder`,`nonVotedAnswerId`,`nonVotedAnswerText`,`nonVotedAnswerPercentage`,`didAnswerCorrectly`,`sponsorName`,`categoryName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GamificationInteractionEntity value) {
        if (value.getTextPredictionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTextPredictionId());
        }
        final Integer _tmp;
        // Boolean is kept as a three-state integer: true becomes 1, false becomes 0 and null
        // becomes SQL NULL. The readers turn any nonzero value back into true.
        _tmp = value.isQueuePrediction() == null ? null : (value.isQueuePrediction() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getClaimToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClaimToken());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getVotedAnswerRewardAmount() == null) {
          stmt.bindNull(5);
        } else {
          // The Integer reward amount widens to long for bindLong. The readers narrow it back with
          // getInt, so a stored value outside int range would not read back unchanged.
          stmt.bindLong(5, value.getVotedAnswerRewardAmount());
        }
        if (value.getVotedAnswerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVotedAnswerId());
        }
        if (value.getVotedAnswerText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVotedAnswerText());
        }
        if (value.getVotedAnswerPercentage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getVotedAnswerPercentage());
        }
        // The enum is stored as text. A null enum and a null result from the converter both end up
        // as SQL NULL in column 9.
        if (value.getVotedAnswerOrder() == null) {
          stmt.bindNull(9);
        } else {
          final String _tmp_1;
          // answerOrderToString writes the constant name, so SECOND is stored as the text
          // "SECOND". A constant other than FIRST or SECOND throws IllegalArgumentException here,
          // and that throw aborts the insert.
          _tmp_1 = answerOrderToString(value.getVotedAnswerOrder());
          if (_tmp_1 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_1);
          }
        }
        if (value.getNonVotedAnswerId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNonVotedAnswerId());
        }
        if (value.getNonVotedAnswerText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNonVotedAnswerText());
        }
        if (value.getNonVotedAnswerPercentage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getNonVotedAnswerPercentage());
        }
        final Integer _tmp_2;
        // This tri-state is the active/resolved switch. Inserting with a null didAnswerCorrectly
        // puts the row in getActivePredictions and the count. Inserting true or false (1 or 0)
        // puts it in getResolvedPredictions.
        _tmp_2 = value.getDidAnswerCorrectly() == null ? null : (value.getDidAnswerCorrectly() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getSponsorName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSponsorName());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCategoryName());
        }
      }
    };
    // Has no WHERE clause, so executing it empties the whole table, both active and resolved rows.
    this.preparedStmtOfDeletePredictions = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gamification_interaction";
        return _query;
      }
    };
  }

  @Override
  public Completable insertGamificationInteraction(final GamificationInteractionEntity interaction) {
    // The callable runs only when the Completable is subscribed, and it runs again on each
    // subscription. Calling this method alone writes nothing.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, endTransaction rolls the write
        // back, and the exception reaches the subscriber as an error.
        db.beginTransaction();
        try {
          insertionAdapterOfGamificationInteractionEntity.insert(interaction);
          db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both success and failure so the transaction opened above is always closed.
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deletePredictions() {
    // The delete is deferred until subscription, in the same way as the insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction opens and given back in the finally block, so the shared
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeletePredictions.acquire();
        db.beginTransaction();
        try {
          // The number of deleted rows is thrown away. Deleting from an empty table still
          // completes normally.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          // Released only after the transaction has ended, so the statement is not reused while
          // this transaction still holds it.
          preparedStmtOfDeletePredictions.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<GamificationInteractionEntity> getGamificationInteraction(
      final String gamificationInteractionId) {
    // Looks up rows whose textPredictionId equals the argument. Only the first matching row is
    // ever used below.
    final String _sql = "SELECT * FROM gamification_interaction WHERE textPredictionId = ?";
    // The statement is acquired and the argument bound when this method is called, not when the
    // Single is subscribed. The id is fixed at that moment, and every subscription reruns the same
    // bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. In SQL, textPredictionId = NULL is never true, so a null id
    // matches no row and the Single fails with EmptyResultSetException.
    if (gamificationInteractionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gamificationInteractionId);
    }
    // createSingle runs the callable on subscription. A value it returns becomes the success, and
    // an exception it throws becomes the error.
    return RxRoom.createSingle(new Callable<GamificationInteractionEntity>() {
      @Override
      public GamificationInteractionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved once by name before any row is read.
          // getColumnIndexOrThrow throws if the table is missing one of these columns, which fails
          // the Single.
          final int _cursorIndexOfTextPredictionId = CursorUtil.getColumnIndexOrThrow(_cursor, "textPredictionId");
          final int _cursorIndexOfIsQueuePrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueuePrediction");
          final int _cursorIndexOfClaimToken = CursorUtil.getColumnIndexOrThrow(_cursor, "claimToken");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfVotedAnswerRewardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerRewardAmount");
          final int _cursorIndexOfVotedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerId");
          final int _cursorIndexOfVotedAnswerText = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerText");
          final int _cursorIndexOfVotedAnswerPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerPercentage");
          final int _cursorIndexOfVotedAnswerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerOrder");
          final int _cursorIndexOfNonVotedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "nonVotedAnswerId");
          final int _cursorIndexOfNonVotedAnswerText = CursorUtil.getColumnIndexOrThrow(_cursor, "nonVotedAnswerText");
          final int _cursorIndexOfNonVotedAnswerPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "nonVotedAnswerPercentage");
          final int _cursorIndexOfDidAnswerCorrectly = CursorUtil.getColumnIndexOrThrow(_cursor, "didAnswerCorrectly");
          final int _cursorIndexOfSponsorName = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsorName");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final GamificationInteractionEntity _result;
          // moveToFirst is false when no row matches. _result then stays null and leads to the
          // exception below.
          if(_cursor.moveToFirst()) {
            final String _tmpTextPredictionId;
            if (_cursor.isNull(_cursorIndexOfTextPredictionId)) {
              _tmpTextPredictionId = null;
            } else {
              _tmpTextPredictionId = _cursor.getString(_cursorIndexOfTextPredictionId);
            }
            final Boolean _tmpIsQueuePrediction;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsQueuePrediction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsQueuePrediction);
            }
            // Any nonzero integer, for example 1 or 2, reads as true, 0 reads as false, and NULL
            // reads as null. This mirrors the encoding in bind.
            _tmpIsQueuePrediction = _tmp == null ? null : _tmp != 0;
            final String _tmpClaimToken;
            if (_cursor.isNull(_cursorIndexOfClaimToken)) {
              _tmpClaimToken = null;
            } else {
              _tmpClaimToken = _cursor.getString(_cursorIndexOfClaimToken);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final Integer _tmpVotedAnswerRewardAmount;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerRewardAmount)) {
              _tmpVotedAnswerRewardAmount = null;
            } else {
              // Read as int, to match the Integer field that bind widened to long.
              _tmpVotedAnswerRewardAmount = _cursor.getInt(_cursorIndexOfVotedAnswerRewardAmount);
            }
            final String _tmpVotedAnswerId;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerId)) {
              _tmpVotedAnswerId = null;
            } else {
              _tmpVotedAnswerId = _cursor.getString(_cursorIndexOfVotedAnswerId);
            }
            final String _tmpVotedAnswerText;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerText)) {
              _tmpVotedAnswerText = null;
            } else {
              _tmpVotedAnswerText = _cursor.getString(_cursorIndexOfVotedAnswerText);
            }
            final Integer _tmpVotedAnswerPercentage;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerPercentage)) {
              _tmpVotedAnswerPercentage = null;
            } else {
              _tmpVotedAnswerPercentage = _cursor.getInt(_cursorIndexOfVotedAnswerPercentage);
            }
            final AnswerOrder _tmpVotedAnswerOrder;
            final String _tmp_1;
            // The value goes straight to answerOrderFromString with no isNull check. That
            // converter maps a null string to null and throws for any text other than FIRST or
            // SECOND, and such a throw fails the whole Single.
            _tmp_1 = _cursor.getString(_cursorIndexOfVotedAnswerOrder);
            _tmpVotedAnswerOrder = answerOrderFromString(_tmp_1);
            final String _tmpNonVotedAnswerId;
            if (_cursor.isNull(_cursorIndexOfNonVotedAnswerId)) {
              _tmpNonVotedAnswerId = null;
            } else {
              _tmpNonVotedAnswerId = _cursor.getString(_cursorIndexOfNonVotedAnswerId);
            }
            final String _tmpNonVotedAnswerText;
            if (_cursor.isNull(_cursorIndexOfNonVotedAnswerText)) {
              _tmpNonVotedAnswerText = null;
            } else {
              _tmpNonVotedAnswerText = _cursor.getString(_cursorIndexOfNonVotedAnswerText);
            }
            final Integer _tmpNonVotedAnswerPercentage;
            if (_cursor.isNull(_cursorIndexOfNonVotedAnswerPercentage)) {
              _tmpNonVotedAnswerPercentage = null;
            } else {
              _tmpNonVotedAnswerPercentage = _cursor.getInt(_cursorIndexOfNonVotedAnswerPercentage);
            }
            final Boolean _tmpDidAnswerCorrectly;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDidAnswerCorrectly)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDidAnswerCorrectly);
            }
            _tmpDidAnswerCorrectly = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpSponsorName;
            if (_cursor.isNull(_cursorIndexOfSponsorName)) {
              _tmpSponsorName = null;
            } else {
              _tmpSponsorName = _cursor.getString(_cursorIndexOfSponsorName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            // The arguments follow the same column order as the insert statement.
            _result = new GamificationInteractionEntity(_tmpTextPredictionId,_tmpIsQueuePrediction,_tmpClaimToken,_tmpQuestion,_tmpVotedAnswerRewardAmount,_tmpVotedAnswerId,_tmpVotedAnswerText,_tmpVotedAnswerPercentage,_tmpVotedAnswerOrder,_tmpNonVotedAnswerId,_tmpNonVotedAnswerText,_tmpNonVotedAnswerPercentage,_tmpDidAnswerCorrectly,_tmpSponsorName,_tmpCategoryName);
          } else {
            _result = null;
          }
          // RxJava Singles cannot emit null, so a lookup that finds nothing is reported as an
          // EmptyResultSetException error that includes the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup or enum conversion
          // throws.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is garbage-collected, not after
      // each run. That lets the same Single be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getCountActivePredictions() {
    // Uses the same filter as getActivePredictions, so at any moment the count equals the size of
    // the list that query returns.
    final String _sql = "SELECT COUNT(*) FROM gamification_interaction WHERE didAnswerCorrectly IS NULL";
    // Takes no arguments, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one row, even for an empty table. An empty table gives
          // 0, not the empty-result error.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the single COUNT(*) value. The null check keeps the shared read pattern,
            // but a COUNT result is never NULL.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Reached only if the cursor has no row at all, which the COUNT query does not produce.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<GamificationInteractionEntity>> getActivePredictions() {
    // Active means didAnswerCorrectly IS NULL, which is the state that inserting with a null
    // outcome leaves a row in.
    final String _sql = "SELECT * FROM gamification_interaction WHERE didAnswerCorrectly IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<GamificationInteractionEntity>>() {
      @Override
      public List<GamificationInteractionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Resolved once per query, before the loop, and reused for every row.
          final int _cursorIndexOfTextPredictionId = CursorUtil.getColumnIndexOrThrow(_cursor, "textPredictionId");
          final int _cursorIndexOfIsQueuePrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueuePrediction");
          final int _cursorIndexOfClaimToken = CursorUtil.getColumnIndexOrThrow(_cursor, "claimToken");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfVotedAnswerRewardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerRewardAmount");
          final int _cursorIndexOfVotedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerId");
          final int _cursorIndexOfVotedAnswerText = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerText");
          final int _cursorIndexOfVotedAnswerPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerPercentage");
          final int _cursorIndexOfVotedAnswerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerOrder");
          final int _cursorIndexOfNonVotedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "nonVotedAnswerId");
          final int _cursorIndexOfNonVotedAnswerText = CursorUtil.getColumnIndexOrThrow(_cursor, "nonVotedAnswerText");
          final int _cursorIndexOfNonVotedAnswerPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "nonVotedAnswerPercentage");
          final int _cursorIndexOfDidAnswerCorrectly = CursorUtil.getColumnIndexOrThrow(_cursor, "didAnswerCorrectly");
          final int _cursorIndexOfSponsorName = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsorName");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          // The row count sets the list's starting capacity so it does not grow while filling. For
          // example, three matching rows reserve three slots.
          final List<GamificationInteractionEntity> _result = new ArrayList<GamificationInteractionEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, from the
          // first to the last.
          while(_cursor.moveToNext()) {
            final GamificationInteractionEntity _item;
            final String _tmpTextPredictionId;
            if (_cursor.isNull(_cursorIndexOfTextPredictionId)) {
              _tmpTextPredictionId = null;
            } else {
              _tmpTextPredictionId = _cursor.getString(_cursorIndexOfTextPredictionId);
            }
            final Boolean _tmpIsQueuePrediction;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsQueuePrediction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsQueuePrediction);
            }
            // Uses the same integer-to-Boolean rule as the single-row lookup: nonzero is true, 0
            // is false, NULL is null.
            _tmpIsQueuePrediction = _tmp == null ? null : _tmp != 0;
            final String _tmpClaimToken;
            if (_cursor.isNull(_cursorIndexOfClaimToken)) {
              _tmpClaimToken = null;
            } else {
              _tmpClaimToken = _cursor.getString(_cursorIndexOfClaimToken);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final Integer _tmpVotedAnswerRewardAmount;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerRewardAmount)) {
              _tmpVotedAnswerRewardAmount = null;
            } else {
              _tmpVotedAnswerRewardAmount = _cursor.getInt(_cursorIndexOfVotedAnswerRewardAmount);
            }
            final String _tmpVotedAnswerId;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerId)) {
              _tmpVotedAnswerId = null;
            } else {
              _tmpVotedAnswerId = _cursor.getString(_cursorIndexOfVotedAnswerId);
            }
            final String _tmpVotedAnswerText;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerText)) {
              _tmpVotedAnswerText = null;
            } else {
              _tmpVotedAnswerText = _cursor.getString(_cursorIndexOfVotedAnswerText);
            }
            final Integer _tmpVotedAnswerPercentage;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerPercentage)) {
              _tmpVotedAnswerPercentage = null;
            } else {
              _tmpVotedAnswerPercentage = _cursor.getInt(_cursorIndexOfVotedAnswerPercentage);
            }
            final AnswerOrder _tmpVotedAnswerOrder;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfVotedAnswerOrder);
            // An unknown stored text makes answerOrderFromString throw. One bad row fails the
            // whole list rather than being skipped.
            _tmpVotedAnswerOrder = answerOrderFromString(_tmp_1);
            final String _tmpNonVotedAnswerId;
            if (_cursor.isNull(_cursorIndexOfNonVotedAnswerId)) {
              _tmpNonVotedAnswerId = null;
            } else {
              _tmpNonVotedAnswerId = _cursor.getString(_cursorIndexOfNonVotedAnswerId);
            }
            final String _tmpNonVotedAnswerText;
            if (_cursor.isNull(_cursorIndexOfNonVotedAnswerText)) {
              _tmpNonVotedAnswerText = null;
            } else {
              _tmpNonVotedAnswerText = _cursor.getString(_cursorIndexOfNonVotedAnswerText);
            }
            final Integer _tmpNonVotedAnswerPercentage;
            if (_cursor.isNull(_cursorIndexOfNonVotedAnswerPercentage)) {
              _tmpNonVotedAnswerPercentage = null;
            } else {
              _tmpNonVotedAnswerPercentage = _cursor.getInt(_cursorIndexOfNonVotedAnswerPercentage);
            }
            final Boolean _tmpDidAnswerCorrectly;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDidAnswerCorrectly)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDidAnswerCorrectly);
            }
            // In this query the filter makes every row's didAnswerCorrectly NULL, so this value is
            // always null here.
            _tmpDidAnswerCorrectly = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpSponsorName;
            if (_cursor.isNull(_cursorIndexOfSponsorName)) {
              _tmpSponsorName = null;
            } else {
              _tmpSponsorName = _cursor.getString(_cursorIndexOfSponsorName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            // Arguments are in the column order of the insert statement.
            _item = new GamificationInteractionEntity(_tmpTextPredictionId,_tmpIsQueuePrediction,_tmpClaimToken,_tmpQuestion,_tmpVotedAnswerRewardAmount,_tmpVotedAnswerId,_tmpVotedAnswerText,_tmpVotedAnswerPercentage,_tmpVotedAnswerOrder,_tmpNonVotedAnswerId,_tmpNonVotedAnswerText,_tmpNonVotedAnswerPercentage,_tmpDidAnswerCorrectly,_tmpSponsorName,_tmpCategoryName);
            _result.add(_item);
          }
          // No match gives an empty list and not an error, unlike the single-row lookup.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<GamificationInteractionEntity>> getResolvedPredictions() {
    // This filter is the exact complement of the active filter, so every row appears in exactly
    // one of getActivePredictions and getResolvedPredictions.
    final String _sql = "SELECT * FROM gamification_interaction WHERE didAnswerCorrectly IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<GamificationInteractionEntity>>() {
      @Override
      public List<GamificationInteractionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTextPredictionId = CursorUtil.getColumnIndexOrThrow(_cursor, "textPredictionId");
          final int _cursorIndexOfIsQueuePrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "isQueuePrediction");
          final int _cursorIndexOfClaimToken = CursorUtil.getColumnIndexOrThrow(_cursor, "claimToken");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfVotedAnswerRewardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerRewardAmount");
          final int _cursorIndexOfVotedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerId");
          final int _cursorIndexOfVotedAnswerText = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerText");
          final int _cursorIndexOfVotedAnswerPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerPercentage");
          final int _cursorIndexOfVotedAnswerOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "votedAnswerOrder");
          final int _cursorIndexOfNonVotedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "nonVotedAnswerId");
          final int _cursorIndexOfNonVotedAnswerText = CursorUtil.getColumnIndexOrThrow(_cursor, "nonVotedAnswerText");
          final int _cursorIndexOfNonVotedAnswerPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "nonVotedAnswerPercentage");
          final int _cursorIndexOfDidAnswerCorrectly = CursorUtil.getColumnIndexOrThrow(_cursor, "didAnswerCorrectly");
          final int _cursorIndexOfSponsorName = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsorName");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          // The list is pre-sized from the cursor's row count, as in getActivePredictions.
          final List<GamificationInteractionEntity> _result = new ArrayList<GamificationInteractionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GamificationInteractionEntity _item;
            final String _tmpTextPredictionId;
            if (_cursor.isNull(_cursorIndexOfTextPredictionId)) {
              _tmpTextPredictionId = null;
            } else {
              _tmpTextPredictionId = _cursor.getString(_cursorIndexOfTextPredictionId);
            }
            final Boolean _tmpIsQueuePrediction;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsQueuePrediction)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsQueuePrediction);
            }
            _tmpIsQueuePrediction = _tmp == null ? null : _tmp != 0;
            final String _tmpClaimToken;
            if (_cursor.isNull(_cursorIndexOfClaimToken)) {
              _tmpClaimToken = null;
            } else {
              _tmpClaimToken = _cursor.getString(_cursorIndexOfClaimToken);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final Integer _tmpVotedAnswerRewardAmount;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerRewardAmount)) {
              _tmpVotedAnswerRewardAmount = null;
            } else {
              _tmpVotedAnswerRewardAmount = _cursor.getInt(_cursorIndexOfVotedAnswerRewardAmount);
            }
            final String _tmpVotedAnswerId;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerId)) {
              _tmpVotedAnswerId = null;
            } else {
              _tmpVotedAnswerId = _cursor.getString(_cursorIndexOfVotedAnswerId);
            }
            final String _tmpVotedAnswerText;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerText)) {
              _tmpVotedAnswerText = null;
            } else {
              _tmpVotedAnswerText = _cursor.getString(_cursorIndexOfVotedAnswerText);
            }
            final Integer _tmpVotedAnswerPercentage;
            if (_cursor.isNull(_cursorIndexOfVotedAnswerPercentage)) {
              _tmpVotedAnswerPercentage = null;
            } else {
              _tmpVotedAnswerPercentage = _cursor.getInt(_cursorIndexOfVotedAnswerPercentage);
            }
            final AnswerOrder _tmpVotedAnswerOrder;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfVotedAnswerOrder);
            // Same enum conversion as the other readers: a null string becomes a null enum, and
            // unknown text throws.
            _tmpVotedAnswerOrder = answerOrderFromString(_tmp_1);
            final String _tmpNonVotedAnswerId;
            if (_cursor.isNull(_cursorIndexOfNonVotedAnswerId)) {
              _tmpNonVotedAnswerId = null;
            } else {
              _tmpNonVotedAnswerId = _cursor.getString(_cursorIndexOfNonVotedAnswerId);
            }
            final String _tmpNonVotedAnswerText;
            if (_cursor.isNull(_cursorIndexOfNonVotedAnswerText)) {
              _tmpNonVotedAnswerText = null;
            } else {
              _tmpNonVotedAnswerText = _cursor.getString(_cursorIndexOfNonVotedAnswerText);
            }
            final Integer _tmpNonVotedAnswerPercentage;
            if (_cursor.isNull(_cursorIndexOfNonVotedAnswerPercentage)) {
              _tmpNonVotedAnswerPercentage = null;
            } else {
              _tmpNonVotedAnswerPercentage = _cursor.getInt(_cursorIndexOfNonVotedAnswerPercentage);
            }
            final Boolean _tmpDidAnswerCorrectly;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDidAnswerCorrectly)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDidAnswerCorrectly);
            }
            // The IS NOT NULL filter means this is always non-null here. A stored 1 gives true and
            // a stored 0 gives false.
            _tmpDidAnswerCorrectly = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpSponsorName;
            if (_cursor.isNull(_cursorIndexOfSponsorName)) {
              _tmpSponsorName = null;
            } else {
              _tmpSponsorName = _cursor.getString(_cursorIndexOfSponsorName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            // Each row is built with the same constructor argument order as the other readers.
            _item = new GamificationInteractionEntity(_tmpTextPredictionId,_tmpIsQueuePrediction,_tmpClaimToken,_tmpQuestion,_tmpVotedAnswerRewardAmount,_tmpVotedAnswerId,_tmpVotedAnswerText,_tmpVotedAnswerPercentage,_tmpVotedAnswerOrder,_tmpNonVotedAnswerId,_tmpNonVotedAnswerText,_tmpNonVotedAnswerPercentage,_tmpDidAnswerCorrectly,_tmpSponsorName,_tmpCategoryName);
            _result.add(_item);
          }
          // Returns an empty list when no row has a recorded outcome.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because no external type converters are needed. The AnswerOrder column
  // is handled by the two private converters below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each constant to its exact name: FIRST becomes "FIRST" and SECOND becomes "SECOND". Null
  // maps to null, which bind then stores as SQL NULL.
  private String answerOrderToString(final AnswerOrder value) {
    if (value == null) return null;
    switch(value) {
      case FIRST: return "FIRST";
      case SECOND: return "SECOND";
      // Any constant other than FIRST or SECOND lands here. The exception propagates out of bind
      // and fails the insert Completable.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Reverses answerOrderToString with an exact, case-sensitive match. "SECOND" becomes
  // AnswerOrder.SECOND, while "second" or an empty string throws.
  private AnswerOrder answerOrderFromString(final String value) {
    if (value == null) return null;
    switch(value) {
      case "FIRST": return AnswerOrder.FIRST;
      case "SECOND": return AnswerOrder.SECOND;
      // The readers call this for every row, so one stored value outside the two names fails the
      // whole read.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
