/*
 * Stores MeetingSchedule rows in SQLite through Room and reads them back. The constructor builds
 * three statement adapters (insert, delete by key, update by key) and one shared statement that
 * empties the table, all tied to the database passed in. Each write method runs one adapter call
 * inside a transaction that commits only if that call returns normally. The two readers run select
 * queries, look up column positions by name, and copy each row into a new MeetingSchedule, turning
 * SQL NULL into a null field.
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
public final class MeetingSchedule_Dao_Impl implements MeetingSchedule_Dao {
  // Database whose transactions and queries every method here uses; the adapters and the shared
  // statement are built against it too.
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfMeetingSchedule;

  // Matches rows by meeting_id alone, so the other fields of the passed object have no effect on
  // which row goes.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMeetingSchedule;

  // Rewrites every column of the row whose meeting_id equals the passed object's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMeetingSchedule;

  // One compiled statement reused across calls; deleteTable borrows it with acquire and hands it
  // back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public MeetingSchedule_Dao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMeetingSchedule = new EntityInsertionAdapter<MeetingSchedule>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint clash, such as an existing meeting_id, throw from
        // insert instead of replacing the row; placeholders 1 to 9 follow this column list.
        return "INSERT OR ABORT INTO `MeetingSchedule`(`Year`,`Month`,`Day_Of_Month`,`Hour`,`Minute`,`Time`,`Request_id`,`Meeting_title`,`meeting_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeetingSchedule value) {
        if (value.meeting_year == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.meeting_year);
        }

        if (value.meeting_month == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.meeting_month);
        }

        if (value.meeting_dayOfMonth == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.meeting_dayOfMonth);
        }

        if (value.meeting_hour == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.meeting_hour);
        }

        if (value.meeting_minute == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.meeting_minute);
        }

        if (value.meeting_total_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.meeting_total_time);
        }

        if (value.meeting_request_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.meeting_request_id);
        }

        if (value.meeting_title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.meeting_title);
        }

        // A null id binds NULL, so SQLite assigns the next AUTOINCREMENT key; a non-null id is
        // stored as given and aborts if that key already exists.
        if (value.getMeeting_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMeeting_id());
        }
      }
    };
    this.__deletionAdapterOfMeetingSchedule = new EntityDeletionOrUpdateAdapter<MeetingSchedule>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MeetingSchedule` WHERE `meeting_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeetingSchedule value) {
        // With a null id the WHERE compares meeting_id = NULL, which is never true, so no row is
        // deleted.
        if (value.getMeeting_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getMeeting_id());
        }
      }
    };
    this.__updateAdapterOfMeetingSchedule = new EntityDeletionOrUpdateAdapter<MeetingSchedule>(__db) {
      @Override
      public String createQuery() {
        // meeting_id appears twice: placeholder 9 sets the key and placeholder 10 picks the row;
        // both receive the same id, so the key itself stays unchanged.
        return "UPDATE OR ABORT `MeetingSchedule` SET `Year` = ?,`Month` = ?,`Day_Of_Month` = ?,`Hour` = ?,`Minute` = ?,`Time` = ?,`Request_id` = ?,`Meeting_title` = ?,`meeting_id` = ? WHERE `meeting_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeetingSchedule value) {
        if (value.meeting_year == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.meeting_year);
        }

        if (value.meeting_month == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.meeting_month);
        }

        if (value.meeting_dayOfMonth == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.meeting_dayOfMonth);
        }

        if (value.meeting_hour == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.meeting_hour);
        }

        if (value.meeting_minute == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.meeting_minute);
        }

        if (value.meeting_total_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.meeting_total_time);
        }

        if (value.meeting_request_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.meeting_request_id);
        }

        if (value.meeting_title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.meeting_title);
        }

        if (value.getMeeting_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMeeting_id());
        }

        // This binds the WHERE key; a null id matches no row, so the update changes nothing.
        if (value.getMeeting_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMeeting_id());
        }
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table; SQLite's AUTOINCREMENT counter is not reset by a
        // DELETE, so new rows get ids above the old highest.
        final String _query = "delete from MeetingSchedule";
        return _query;
      }
    };
  }

  @Override
  public void insertMeetingSchedule(MeetingSchedule class_schedule) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    db.beginTransaction();
    try {
      __insertionAdapterOfMeetingSchedule.insert(class_schedule);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteMeetingSchedule(MeetingSchedule meetingSchedule) {
    db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is dropped here, so an object with no
      // matching row passes without error.
      __deletionAdapterOfMeetingSchedule.handle(meetingSchedule);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateMeetingSchedule(MeetingSchedule meetingSchedule) {
    db.beginTransaction();
    try {
      // The row count is ignored here too: an id that matches nothing, or a null id, leaves the
      // table as it was.
      __updateAdapterOfMeetingSchedule.handle(meetingSchedule);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    // The statement is acquired before the transaction starts and released in finally, so it goes
    // back for reuse even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public List<MeetingSchedule> getMeetingSchedules() {
    // Rows sort by Year, then Month, Day_Of_Month, Hour and Minute, all ascending. For example,
    // 9:30 sorts before 14:05 on the same day because Hour is compared before Minute. SQLite
    // places NULLs first in ascending order, so rows missing date parts lead the list.
    final String _sql = "select * from MeetingSchedule order by Year,Month, Day_Of_Month,Hour,Minute asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // Column positions are resolved once by name; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("Year");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("Month");
      final int _cursorIndexOfDayOfMonth = _cursor.getColumnIndexOrThrow("Day_Of_Month");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("Hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("Minute");
      final int _cursorIndexOfTotalTime = _cursor.getColumnIndexOrThrow("Time");
      final int _cursorIndexOfRequestId = _cursor.getColumnIndexOrThrow("Request_id");
      final int _cursorIndexOfJobTitle = _cursor.getColumnIndexOrThrow("Meeting_title");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meeting_id");
      // The list is sized to the row count; an empty table yields an empty list, not null.
      final List<MeetingSchedule> _result = new ArrayList<MeetingSchedule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeetingSchedule _item;
        _item = new MeetingSchedule();
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _item.meeting_year = null;
        } else {
          _item.meeting_year = _cursor.getInt(_cursorIndexOfYear);
        }
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _item.meeting_month = null;
        } else {
          _item.meeting_month = _cursor.getInt(_cursorIndexOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfDayOfMonth)) {
          _item.meeting_dayOfMonth = null;
        } else {
          _item.meeting_dayOfMonth = _cursor.getInt(_cursorIndexOfDayOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _item.meeting_hour = null;
        } else {
          _item.meeting_hour = _cursor.getInt(_cursorIndexOfHour);
        }
        if (_cursor.isNull(_cursorIndexOfMinute)) {
          _item.meeting_minute = null;
        } else {
          _item.meeting_minute = _cursor.getInt(_cursorIndexOfMinute);
        }
        _item.meeting_total_time = _cursor.getString(_cursorIndexOfTotalTime);
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _item.meeting_request_id = null;
        } else {
          _item.meeting_request_id = _cursor.getInt(_cursorIndexOfRequestId);
        }
        _item.meeting_title = _cursor.getString(_cursorIndexOfJobTitle);
        // The key goes through setMeeting_id, while the other fields are assigned directly.
        final Integer _tmpMeeting_id;
        if (_cursor.isNull(_cursorIndexOfMeetingId)) {
          _tmpMeeting_id = null;
        } else {
          _tmpMeeting_id = _cursor.getInt(_cursorIndexOfMeetingId);
        }
        _item.setMeeting_id(_tmpMeeting_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, on success and on exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MeetingSchedule getMeetingById(Integer id) {
    // The id is compared with LIKE and has no wildcards, so 7 matches meeting_id 7 but not 17; a
    // null id binds NULL, matches nothing, and the method returns null.
    final String _sql = "select * from MeetingSchedule where meeting_id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("Year");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("Month");
      final int _cursorIndexOfDayOfMonth = _cursor.getColumnIndexOrThrow("Day_Of_Month");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("Hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("Minute");
      final int _cursorIndexOfTotalTime = _cursor.getColumnIndexOrThrow("Time");
      final int _cursorIndexOfRequestId = _cursor.getColumnIndexOrThrow("Request_id");
      final int _cursorIndexOfJobTitle = _cursor.getColumnIndexOrThrow("Meeting_title");
      final int _cursorIndexOfMeetingId = _cursor.getColumnIndexOrThrow("meeting_id");
      final MeetingSchedule _result;
      // Only the first matching row is read; an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new MeetingSchedule();
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _result.meeting_year = null;
        } else {
          _result.meeting_year = _cursor.getInt(_cursorIndexOfYear);
        }
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _result.meeting_month = null;
        } else {
          _result.meeting_month = _cursor.getInt(_cursorIndexOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfDayOfMonth)) {
          _result.meeting_dayOfMonth = null;
        } else {
          _result.meeting_dayOfMonth = _cursor.getInt(_cursorIndexOfDayOfMonth);
        }
        if (_cursor.isNull(_cursorIndexOfHour)) {
          _result.meeting_hour = null;
        } else {
          _result.meeting_hour = _cursor.getInt(_cursorIndexOfHour);
        }
        if (_cursor.isNull(_cursorIndexOfMinute)) {
          _result.meeting_minute = null;
        } else {
          _result.meeting_minute = _cursor.getInt(_cursorIndexOfMinute);
        }
        _result.meeting_total_time = _cursor.getString(_cursorIndexOfTotalTime);
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _result.meeting_request_id = null;
        } else {
          _result.meeting_request_id = _cursor.getInt(_cursorIndexOfRequestId);
        }
        _result.meeting_title = _cursor.getString(_cursorIndexOfJobTitle);
        final Integer _tmpMeeting_id;
        if (_cursor.isNull(_cursorIndexOfMeetingId)) {
          _tmpMeeting_id = null;
        } else {
          _tmpMeeting_id = _cursor.getInt(_cursorIndexOfMeetingId);
        }
        _result.setMeeting_id(_tmpMeeting_id);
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
