/*
 * Implements ScheduleClass_Dao over a Room database. Each write runs its own statement adapter
 * inside its own transaction: insert, update and delete each have one. Each read runs a
 * one-parameter query and turns every cursor row into a ScheduleClass. Insert and update share one
 * binder that fills the eight columns in table order, and update then binds the key a ninth time
 * for its WHERE clause. Null fields are stored as SQL NULL, and NULL columns come back as null
 * Integers or Strings.
 */
package com.zaltelio.abela.teachertkit.Data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleClass_Dao_Impl implements ScheduleClass_Dao {
  // The database that every adapter and query runs against; the write methods also use its
  // transaction calls.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  private final EntityInsertionAdapter __insertionAdapterOfScheduleClass;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfScheduleClass;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfScheduleClass;

  public ScheduleClass_Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleClass = new EntityInsertionAdapter<ScheduleClass>(__db) {
      @Override
      public String createQuery() {
        // A null schedule_id binds NULL, so SQLite assigns the next key. OR ABORT makes a row
        // whose id already exists fail with a constraint error instead of replacing it. The
        // placeholder order must match __bindScheduleClass.
        return "INSERT OR ABORT INTO `ScheduleClass`(`Name`,`Hour`,`Minute`,`Schedule_Time`,`Class_Room`,`Day`,`Request_id`,`schedule_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleClass value) {
        __bindScheduleClass(stmt, value);
      }
    };
    this.__deletionAdapterOfScheduleClass = new EntityDeletionOrUpdateAdapter<ScheduleClass>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ScheduleClass` WHERE `schedule_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleClass value) {
        // Only the key is bound, so the matched row is the one with this object's id, and its
        // other fields play no part.
        __bindInteger(stmt, 1, value.getId());
      }
    };
    this.__updateAdapterOfScheduleClass = new EntityDeletionOrUpdateAdapter<ScheduleClass>(__db) {
      @Override
      public String createQuery() {
        // Every column is set, schedule_id included, from the shared binder. The row is matched on
        // the id bound at index 9, so an unchanged id is rewritten to the same value.
        return "UPDATE OR ABORT `ScheduleClass` SET `Name` = ?,`Hour` = ?,`Minute` = ?,`Schedule_Time` = ?,`Class_Room` = ?,`Day` = ?,`Request_id` = ?,`schedule_id` = ? WHERE `schedule_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleClass value) {
        __bindScheduleClass(stmt, value);
        // Index 9 is the WHERE placeholder; indexes 1 to 8 were filled by __bindScheduleClass just
        // above.
        __bindInteger(stmt, 9, value.getId());
      }
    };
  }

  // Binds indexes 1 to 8 in the column order that both the INSERT and the UPDATE list. Changing
  // this order without changing both statements would store values in the wrong columns.
  private static void __bindScheduleClass(SupportSQLiteStatement stmt, ScheduleClass value) {
    __bindString(stmt, 1, value.name);
    __bindInteger(stmt, 2, value.hour);
    __bindInteger(stmt, 3, value.minute);
    __bindString(stmt, 4, value.schedule_time);
    __bindString(stmt, 5, value.class_room);
    __bindString(stmt, 6, value.day);
    __bindInteger(stmt, 7, value.request_id);
    __bindInteger(stmt, 8, value.getId());
  }

  // Passing a null Integer to bindLong would throw on unboxing, so null goes in as SQL NULL
  // instead.
  private static void __bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertSchedule(ScheduleClass schedule) {
    // Without setTransactionSuccessful, the endTransaction in finally rolls the write back. An
    // exception from the adapter therefore leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleClass.insert(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSchedule(ScheduleClass schedule) {
    __db.beginTransaction();
    try {
      // An object whose id matches no row updates zero rows and does not fail.
      __updateAdapterOfScheduleClass.handle(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSchedule(ScheduleClass schedule) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfScheduleClass.handle(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ScheduleClass> getDailySchedules(String dayOfWeek) {
    // A null day binds NULL, which matches no row and gives an empty list. LIKE compares ASCII
    // case-insensitively, and % or _ in the argument act as wildcards. Rows come back sorted by
    // hour, then minute.
    final String _sql = "select * from ScheduleClass where day like ? order by hour,minute asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (dayOfWeek == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, dayOfWeek);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Sized to the row count so the list never grows while it is being filled.
      final List<ScheduleClass> _result = new ArrayList<ScheduleClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ScheduleClass(_cursor));
      }
      return _result;
    } finally {
      // Both run in finally, so a failing row conversion still closes the cursor and returns the
      // statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScheduleClass getScheduleById(Integer id) {
    final String _sql = "select * from ScheduleClass where schedule_id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // moveToFirst is false on an empty result, which gives null; when several rows match, only
      // the first is read.
      return _cursor.moveToFirst() ? __entityCursorConverter_ScheduleClass(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // What getInt returns for a NULL column isn't fixed, so isNull is checked first to keep a
  // missing value null.
  private static Integer __getInteger(Cursor cursor, String column) {
    final int _index = cursor.getColumnIndexOrThrow(column);
    return cursor.isNull(_index) ? null : cursor.getInt(_index);
  }

  // Columns are looked up by name, so select * works whatever the column order. A missing column
  // throws IllegalArgumentException.
  private static ScheduleClass __entityCursorConverter_ScheduleClass(Cursor cursor) {
    final ScheduleClass _entity = new ScheduleClass();
    _entity.name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
    _entity.hour = __getInteger(cursor, "Hour");
    _entity.minute = __getInteger(cursor, "Minute");
    _entity.schedule_time = cursor.getString(cursor.getColumnIndexOrThrow("Schedule_Time"));
    _entity.class_room = cursor.getString(cursor.getColumnIndexOrThrow("Class_Room"));
    _entity.day = cursor.getString(cursor.getColumnIndexOrThrow("Day"));
    _entity.request_id = __getInteger(cursor, "Request_id");
    _entity.setId(__getInteger(cursor, "schedule_id"));
    return _entity;
  }
}
