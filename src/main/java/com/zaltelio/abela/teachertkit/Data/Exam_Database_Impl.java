/*
 * Concrete Room implementation of Exam_Database. It creates the open helper that builds, checks
 * and opens the Exam_Database table, sets up change tracking for it, clears it on request, and
 * hands out one Exam_Dao_Impl per database instance. RoomOpenHelper drives the delegate's create,
 * drop, migrate and open hooks. The identity hash written when tables are created is the same
 * string passed to RoomOpenHelper, which compares the two on open.
 */
package com.zaltelio.abela.teachertkit.Data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Exam_Database_Impl extends Exam_Database {
  // Declared volatile so that a DAO assigned under the lock in exam_dao is seen fully built by
  // threads that read it without the lock.
  private volatile Exam_Dao _examDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version; any other stored version sends
    // RoomOpenHelper into migration handling.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names must match Exam's @ColumnInfo names and the expected schema in
        // validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Exam_Database` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `Year` INTEGER, `Month` INTEGER, `Day_Of_Month` INTEGER, `Hour` INTEGER, `Minute` INTEGER, `Time` TEXT, `Request_id` INTEGER, `Subject_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string must stay identical to the first hash argument given to RoomOpenHelper
        // at the end of this method.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"64c91e399faea0d8883285ac16b216b0\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table, so room_master_table remains.
        _db.execSQL("DROP TABLE IF EXISTS `Exam_Database`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was registered on the builder; otherwise each
        // callback runs in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored and invalidation tracking is started before the user callbacks, so
        // those callbacks see a fully opened database.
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
        // Expected schema: nine nullable columns, id at primary-key position 1, and no foreign
        // keys or indices. TableInfo.read loads the real schema from the file for comparison.
        final HashMap<String, TableInfo.Column> _columnsExam_Database = new HashMap<String, TableInfo.Column>(9);
        _columnsExam_Database.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsExam_Database.put("Year", new TableInfo.Column("Year", "INTEGER", false, 0));
        _columnsExam_Database.put("Month", new TableInfo.Column("Month", "INTEGER", false, 0));
        _columnsExam_Database.put("Day_Of_Month", new TableInfo.Column("Day_Of_Month", "INTEGER", false, 0));
        _columnsExam_Database.put("Hour", new TableInfo.Column("Hour", "INTEGER", false, 0));
        _columnsExam_Database.put("Minute", new TableInfo.Column("Minute", "INTEGER", false, 0));
        _columnsExam_Database.put("Time", new TableInfo.Column("Time", "TEXT", false, 0));
        _columnsExam_Database.put("Request_id", new TableInfo.Column("Request_id", "INTEGER", false, 0));
        _columnsExam_Database.put("Subject_name", new TableInfo.Column("Subject_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExam_Database = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExam_Database = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExam_Database = new TableInfo("Exam_Database", _columnsExam_Database, _foreignKeysExam_Database, _indicesExam_Database);
        final TableInfo _existingExam_Database = TableInfo.read(_db, "Exam_Database");
        // Any mismatch, such as a missing Subject_name column, stops the open with an exception
        // that lists both schemas.
        if (! _infoExam_Database.equals(_existingExam_Database)) {
          throw new IllegalStateException("Migration didn't properly handle Exam_Database(com.zaltelio.abela.teachertkit.Data.Exam).\n"
                  + " Expected:\n" + _infoExam_Database + "\n"
                  + " Found:\n" + _existingExam_Database);
        }
      }
    }, "64c91e399faea0d8883285ac16b216b0", "6ecd4ab1e85f7e214c90bcb676a923ae");
    // The helper uses the name and context from the builder configuration together with the
    // callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only Exam_Database is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Exam_Database");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Exam_Database`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a FULL WAL checkpoint writes logged changes into the main
      // file. VACUUM, which SQLite refuses inside a transaction, runs only when no outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Exam_Dao exam_dao() {
    // The first check skips locking once the DAO exists; the second check, under the lock, ensures
    // concurrent first calls create only one Exam_Dao_Impl.
    if (_examDao != null) {
      return _examDao;
    } else {
      synchronized(this) {
        if(_examDao == null) {
          _examDao = new Exam_Dao_Impl(this);
        }
        return _examDao;
      }
    }
  }
}
