/*
 * Declares the Room database that holds ScheduleClass rows and hands out one process-wide
 * instance, built under a class lock on the first request. Because of allowMainThreadQueries, the
 * DAO's synchronous methods may run on the UI thread.
 */
package com.zaltelio.abela.teachertkit.Data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {ScheduleClass.class}, version = 1, exportSchema = false)
public abstract class ScheduleClass_Database extends RoomDatabase {
    public abstract ScheduleClass_Dao scheduleClass_dao();
    public static ScheduleClass_Database INSTANCE;

    public static ScheduleClass_Database getClassDatabase(final Context context){
        synchronized (ScheduleClass_Database.class){
            if (INSTANCE == null){
                // Only the first call's context builds the instance; contexts passed on later
                // calls are ignored.
                INSTANCE = Room.databaseBuilder(context,
                        ScheduleClass_Database.class,"ScheduleClass_Database")
                        .allowMainThreadQueries()
                        .build();
            }
            return INSTANCE;
        }
    }
}
