/*
 * Room database holding the Exam table. getExamDatabase builds one process-wide instance on first
 * use, and exam_dao gives callers access to the rows.
 */
package com.zaltelio.abela.teachertkit.Data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Exam.class},version = 1,exportSchema = false)
public abstract class Exam_Database extends RoomDatabase {
    public abstract Exam_Dao exam_dao();
    public static Exam_Database INSTANCE;

    // Class-level locking makes concurrent first calls build exactly one instance; the Context
    // from the first call is the one used. allowMainThreadQueries permits DAO calls on the UI
    // thread.
    public static Exam_Database getExamDatabase(final Context context){
        synchronized (Exam_Database.class){
            if (INSTANCE == null){
                INSTANCE = Room.databaseBuilder(context,
                        Exam_Database.class,"Exam_Database")
                        .allowMainThreadQueries()
                        .build();
            }
            return INSTANCE;
        }
    }
}
