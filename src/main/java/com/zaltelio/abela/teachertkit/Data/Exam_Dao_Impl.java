/*
 * Implements Exam_Dao over a RoomDatabase by turning each Exam into bound SQLite statements and
 * each result row back into an Exam. The constructor builds one reusable statement adapter for
 * each write kind (insert, delete by id, update by id) plus a shared delete-all statement. The
 * write methods run inside a begin/setSuccessful/end transaction, so an exception rolls the write
 * back. The two reads acquire a pooled query, copy the cursor columns into Exam fields with
 * explicit null checks, and close and release both in finally. Placeholder numbers in each bind
 * method must follow the column order of that adapter's SQL string.
 */
package com.zaltelio.abela.teachertkit.Data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Exam_Dao_Impl implements Exam_Dao {
  // The database every statement runs against; it also owns the transactions begun in the write
  // methods.
  private final RoomDatabase __db;

  // A single insert statement reused across calls; bind fills its nine placeholders from one Exam.
  private final EntityInsertionAdapter __insertionAdapterOfExam;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfExam;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfExam;

  // The delete-all statement is acquired and released around each deleteTable call instead of
  // being rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public Exam_Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExam = new EntityInsertionAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, an Exam whose id already exists makes SQLite abort and the insert
        // throws; a null id bound at placeholder 1 lets AUTOINCREMENT pick the key.
        return "INSERT OR ABORT INTO `Exam_Database`(`id`,`Year`,`Month`,`Day_Of_Month`,`Hour`,`Minute`,`Time`,`Request_id`,`Subject_name`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        // Each nullable Integer binds as NULL or as a long, so a month of 7 binds as 7L;
        // placeholders 1 to 9 follow the column list in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.year == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.year);
        }
        if (value.month == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.month);
        }
        if (value.dayOfMonth == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.dayOfMonth);
        }
        if (value.hour == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.hour);
        }
        if (value.minute == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.minute);
        }
        // A null String has to go through bindNull, because bindString rejects null.
        if (value.total_time == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.total_time);
        }
        if (value.request_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.request_id);
        }
        if (value.subj_name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.subj_name);
        }
      }
    };
    this.__deletionAdapterOfExam = new EntityDeletionOrUpdateAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed Exam are ignored; a null id
        // binds NULL, and `id = NULL` matches no row.
        return "DELETE FROM `Exam_Database` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfExam = new EntityDeletionOrUpdateAdapter<Exam>(__db) {
      @Override
      public String createQuery() {
        // All nine columns are rewritten for the row whose id equals placeholder 10. Placeholders
        // 1 and 10 receive the same id, so the key itself stays unchanged.
        return "UPDATE OR ABORT `Exam_Database` SET `id` = ?,`Year` = ?,`Month` = ?,`Day_Of_Month` = ?,`Hour` = ?,`Minute` = ?,`Time` = ?,`Request_id` = ?,`Subject_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Exam value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.year == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.year);
        }
        if (value.month == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.month);
        }
        if (value.dayOfMonth == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.dayOfMonth);
        }
        if (value.hour == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.hour);
        }
        if (value.minute == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.minute);
        }
        if (value.total_time == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.total_time);
        }
        if (value.request_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.request_id);
        }
        if (value.subj_name == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.subj_name);
        }
        // WHERE clause key
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This must stay the same SQL as the @Query on Exam_Dao.deleteTable.
        final String _query = "delete from Exam_Database";
        return _query;
      }
    };
  }

  @Override
  public void insertExamSchedule(Exam exam) {
    // setTransactionSuccessful is reached only if the insert did not throw; endTransaction in
    // finally then commits or rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExam.insert(exam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExamSchedule(Exam exam) {
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is dropped here; deleting an Exam that is not
      // stored changes nothing and raises no error.
      __deletionAdapterOfExam.handle(exam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExamSchedule(Exam exam) {
    __db.beginTransaction();
    try {
      // An Exam whose id matches no row updates zero rows, with no error.
      __updateAdapterOfExam.handle(exam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    // The statement is taken before the transaction and released in finally after endTransaction,
    // so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; AUTOINCREMENT keeps its counter in sqlite_sequence, so new ids continue
      // past the old highest instead of restarting at 1.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public List<Exam> getExamSchedules() {
    final String _sql = "select * from Exam_Database order by Year,Month, Day_Of_Month,Hour,Minute asc";
    // Zero arguments because the query has no placeholders; the pooled query goes back in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are resolved by name once, before the loop; getColumnIndexOrThrow throws
      // if the table lacks a column such as Subject_name.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("Year");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("Month");
      final int _cursorIndexOfDayOfMonth = _cursor.getColumnIndexOrThrow("Day_Of_Month");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("Hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("Minute");
      final int _cursorIndexOfTotalTime = _cursor.getColumnIndexOrThrow("Time");
      final int _cursorIndexOfRequestId = _cursor.getColumnIndexOrThrow("Request_id");
      final int _cursorIndexOfSubjName = _cursor.getColumnIndexOrThrow("Subject_name");
      // The list is sized to the row count; an empty table yields an empty list, not null.
      final List<Exam> _result = new ArrayList<Exam>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Exam _item;
        _item = new Exam();
        final Integer _tmpId;
        // The isNull check keeps SQL NULL as a null Integer, since getInt alone cannot report
        // NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // The id goes through setId because that field is private in Exam.
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _item.year = null;
        } else {
          _item.year = _cursor.getInt(_cursorIndexOfYear);
        }
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _item.month = null;
        } else {
          _item.month = _cursor.getInt(_cursorIndexOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfDayOfMonth)) {
          _item.dayOfMonth = null;
        } else {
          _item.dayOfMonth = _cursor.getInt(_cursorIndexOfDayOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _item.hour = null;
        } else {
          _item.hour = _cursor.getInt(_cursorIndexOfHour);
        }
        if (_cursor.isNull(_cursorIndexOfMinute)) {
          _item.minute = null;
        } else {
          _item.minute = _cursor.getInt(_cursorIndexOfMinute);
        }
        // getString returns null for SQL NULL, so the text columns need no isNull check.
        _item.total_time = _cursor.getString(_cursorIndexOfTotalTime);
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.request_id = null;
        } else {
          _item.request_id = _cursor.getInt(_cursorIndexOfRequestId);
        }
        _item.subj_name = _cursor.getString(_cursorIndexOfSubjName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Exam getExamById(Integer idno) {
    // LIKE with an integer compares as text, and no wildcard is added, so idno 5 matches id 5 but
    // not id 15. A null idno makes LIKE yield NULL, so no row matches.
    final String _sql = "select * from Exam_Database where id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idno);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("Year");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("Month");
      final int _cursorIndexOfDayOfMonth = _cursor.getColumnIndexOrThrow("Day_Of_Month");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("Hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("Minute");
      final int _cursorIndexOfTotalTime = _cursor.getColumnIndexOrThrow("Time");
      final int _cursorIndexOfRequestId = _cursor.getColumnIndexOrThrow("Request_id");
      final int _cursorIndexOfSubjName = _cursor.getColumnIndexOrThrow("Subject_name");
      final Exam _result;
      // Only the first row is read; with no matching row the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Exam();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _result.year = null;
        } else {
          _result.year = _cursor.getInt(_cursorIndexOfYear);
        }
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _result.month = null;
        } else {
          _result.month = _cursor.getInt(_cursorIndexOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfDayOfMonth)) {
          _result.dayOfMonth = null;
        } else {
          _result.dayOfMonth = _cursor.getInt(_cursorIndexOfDayOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _result.hour = null;
        } else {
          _result.hour = _cursor.getInt(_cursorIndexOfHour);
        }
        if (_cursor.isNull(_cursorIndexOfMinute)) {
          _result.minute = null;
        } else {
          _result.minute = _cursor.getInt(_cursorIndexOfMinute);
        }
        _result.total_time = _cursor.getString(_cursorIndexOfTotalTime);
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _result.request_id = null;
        } else {
          _result.request_id = _cursor.getInt(_cursorIndexOfRequestId);
        }
        _result.subj_name = _cursor.getString(_cursorIndexOfSubjName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
