/*
 * Supplies the concrete database behind ScheduleClass_Database: the open helper that creates,
 * checks and opens the SQLite file, the invalidation tracker for the ScheduleClass table, and the
 * DAO. On first creation the helper runs the table DDL and records the schema hash in
 * room_master_table. On open it keeps the handle, starts invalidation tracking and passes onCreate
 * and onOpen to any registered callbacks. The CREATE TABLE column list, the expected columns in
 * validateMigration and the DAO's SQL must all describe the same table.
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
public final class ScheduleClass_Database_Impl extends ScheduleClass_Database {
  private volatile ScheduleClass_Dao _scheduleClassDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match the version on @Database. The two hash strings passed after
    // the delegate are compared with the value stored in room_master_table when the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Because schedule_id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting NULL there assigns a
        // new key, and a deleted row's key is never reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleClass` (`Name` TEXT, `Hour` INTEGER, `Minute` INTEGER, `Schedule_Time` TEXT, `Class_Room` TEXT, `Day` TEXT, `Request_id` INTEGER, `schedule_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. It is rewritten on creation so that a later open can
        // reject a file whose hash differs from the one passed to the helper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"74bfd0cde3fa99ccba289472c93e1125\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table; room_master_table is left alone.
        _db.execSQL("DROP TABLE IF EXISTS `ScheduleClass`");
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
        // The handle is stored before tracking starts and before callbacks run, so work they
        // trigger through this database finds it open.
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
        // Removes any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected schema: eight nullable columns, schedule_id at primary key position
        // 1, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsScheduleClass = new HashMap<String, TableInfo.Column>(8);
        _columnsScheduleClass.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsScheduleClass.put("Hour", new TableInfo.Column("Hour", "INTEGER", false, 0));
        _columnsScheduleClass.put("Minute", new TableInfo.Column("Minute", "INTEGER", false, 0));
        _columnsScheduleClass.put("Schedule_Time", new TableInfo.Column("Schedule_Time", "TEXT", false, 0));
        _columnsScheduleClass.put("Class_Room", new TableInfo.Column("Class_Room", "TEXT", false, 0));
        _columnsScheduleClass.put("Day", new TableInfo.Column("Day", "TEXT", false, 0));
        _columnsScheduleClass.put("Request_id", new TableInfo.Column("Request_id", "INTEGER", false, 0));
        _columnsScheduleClass.put("schedule_id", new TableInfo.Column("schedule_id", "INTEGER", false, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleClass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleClass = new TableInfo("ScheduleClass", _columnsScheduleClass, _foreignKeysScheduleClass, _indicesScheduleClass);
        final TableInfo _existingScheduleClass = TableInfo.read(_db, "ScheduleClass");
        // Any difference from the table read from disk, such as a renamed column or a changed
        // type, throws. A migration that leaves the table out of step therefore stops the open
        // instead of letting the DAO run against it.
        if (! _infoScheduleClass.equals(_existingScheduleClass)) {
          throw new IllegalStateException("Migration didn't properly handle ScheduleClass(com.zaltelio.abela.teachertkit.Data.ScheduleClass).\n"
                  + " Expected:\n" + _infoScheduleClass + "\n"
                  + " Found:\n" + _existingScheduleClass);
        }
      }
    }, "74bfd0cde3fa99ccba289472c93e1125", "74bfd0cde3fa99ccba289472c93e1125");
    // The file name comes from the builder configuration, which ScheduleClass_Database sets to
    // "ScheduleClass_Database".
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ScheduleClass is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ScheduleClass");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ScheduleClass`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM come after the transaction ends, because VACUUM cannot run
      // inside one. The inTransaction check skips VACUUM while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ScheduleClass_Dao scheduleClass_dao() {
    // The volatile field lets later calls skip the lock. The second null check under the lock
    // keeps two threads from building two DAOs.
    if (_scheduleClassDao != null) {
      return _scheduleClassDao;
    } else {
      synchronized(this) {
        if(_scheduleClassDao == null) {
          _scheduleClassDao = new ScheduleClass_Dao_Impl(this);
        }
        return _scheduleClassDao;
      }
    }
  }
}
