/*
 * Implements MeetingSchedule_Database for Room. createOpenHelper gives SQLite the schema-version-1
 * DDL and the lifecycle hooks that Room calls on create, open and migration.
 * createInvalidationTracker registers the single table for change tracking. clearAllTables empties
 * that table, and scheduleMeeting_dao lazily creates one DAO bound to this database.
 */
package com.zaltelio.abela.teachertkit.Data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeetingSchedule_Database_Impl extends MeetingSchedule_Database {
  private volatile MeetingSchedule_Dao _meetingScheduleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here must match the version in the @Database annotation on the parent class.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column order matches the DAO's insert statement; because meeting_id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, a NULL id gets a fresh key and keys of deleted rows are not
        // reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeetingSchedule` (`Year` INTEGER, `Month` INTEGER, `Day_Of_Month` INTEGER, `Hour` INTEGER, `Minute` INTEGER, `Time` TEXT, `Request_id` INTEGER, `Meeting_title` TEXT, `meeting_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash, which Room checks on open to detect a schema change;
        // it must equal the first hash string passed with this delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"aa2c5d3633aa00fd04b2b8b8bd935a5a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MeetingSchedule`");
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
        // The open database is stored, and change tracking is set up, before user callbacks run,
        // so those callbacks can already query it.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected table shape: nine nullable columns, with meeting_id as primary-key
        // column 1. This shape is compared with the table read from disk, and any difference
        // throws IllegalStateException showing both the expected and the found shape.
        final HashMap<String, TableInfo.Column> _columnsMeetingSchedule = new HashMap<String, TableInfo.Column>(9);
        _columnsMeetingSchedule.put("Year", new TableInfo.Column("Year", "INTEGER", false, 0));
        _columnsMeetingSchedule.put("Month", new TableInfo.Column("Month", "INTEGER", false, 0));
        _columnsMeetingSchedule.put("Day_Of_Month", new TableInfo.Column("Day_Of_Month", "INTEGER", false, 0));
        _columnsMeetingSchedule.put("Hour", new TableInfo.Column("Hour", "INTEGER", false, 0));
        _columnsMeetingSchedule.put("Minute", new TableInfo.Column("Minute", "INTEGER", false, 0));
        _columnsMeetingSchedule.put("Time", new TableInfo.Column("Time", "TEXT", false, 0));
        _columnsMeetingSchedule.put("Request_id", new TableInfo.Column("Request_id", "INTEGER", false, 0));
        _columnsMeetingSchedule.put("Meeting_title", new TableInfo.Column("Meeting_title", "TEXT", false, 0));
        _columnsMeetingSchedule.put("meeting_id", new TableInfo.Column("meeting_id", "INTEGER", false, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeetingSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeetingSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeetingSchedule = new TableInfo("MeetingSchedule", _columnsMeetingSchedule, _foreignKeysMeetingSchedule, _indicesMeetingSchedule);
        final TableInfo _existingMeetingSchedule = TableInfo.read(_db, "MeetingSchedule");
        if (! _infoMeetingSchedule.equals(_existingMeetingSchedule)) {
          throw new IllegalStateException("Migration didn't properly handle MeetingSchedule(com.zaltelio.abela.teachertkit.Data.MeetingSchedule).\n"
                  + " Expected:\n" + _infoMeetingSchedule + "\n"
                  + " Found:\n" + _existingMeetingSchedule);
        }
      }
    }, "aa2c5d3633aa00fd04b2b8b8bd935a5a", "7aa024a8b924d52c9388aa371db9a60d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only MeetingSchedule is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MeetingSchedule");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, even though the builder permits main-thread queries for the DAO.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MeetingSchedule`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file.
      // VACUUM runs only outside a transaction, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MeetingSchedule_Dao scheduleMeeting_dao() {
    // The volatile field allows a lock-free fast path; the second null check inside the lock stops
    // two threads from each building a DAO.
    if (_meetingScheduleDao != null) {
      return _meetingScheduleDao;
    } else {
      synchronized(this) {
        if(_meetingScheduleDao == null) {
          _meetingScheduleDao = new MeetingSchedule_Dao_Impl(this);
        }
        return _meetingScheduleDao;
      }
    }
  }
}
