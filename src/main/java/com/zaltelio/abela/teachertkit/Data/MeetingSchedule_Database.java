/*
 * Provides one shared Room database file for the MeetingSchedule table. getMeetingDatabase builds
 * it on the first call and returns that same instance afterwards, and scheduleMeeting_dao gives
 * access to its rows.
 */
package com.zaltelio.abela.teachertkit.Data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {MeetingSchedule.class}, exportSchema = false, version = 1)
public abstract class MeetingSchedule_Database extends RoomDatabase {

    //Singleton
    public static MeetingSchedule_Database INSTANCE;


    // Dao object
    public abstract MeetingSchedule_Dao scheduleMeeting_dao();


    // Creation Database
    public static MeetingSchedule_Database getMeetingDatabase(final Context context){

        // The class lock ensures that concurrent first calls build a single instance; the builder
        // allows queries on the main thread.
        synchronized (MeetingSchedule_Database.class){
            if (INSTANCE==null){

                INSTANCE = Room.databaseBuilder(context,MeetingSchedule_Database.class,"MeetingSchedule")
                        .allowMainThreadQueries()
                        .build();

            }
        }
        return INSTANCE;
    }


}
