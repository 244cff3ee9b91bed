/*
 * Room DAO for ScheduleClass rows: insert, update and delete by entity, list one day's classes
 * sorted by hour then minute, and fetch a single class by its schedule_id.
 */
package com.zaltelio.abela.teachertkit.Data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ScheduleClass_Dao {

    @Insert
    void insertSchedule(ScheduleClass schedule);

    @Update
    void updateSchedule(ScheduleClass schedule);

    @Delete
    void deleteSchedule(ScheduleClass schedule);


    /**
     * LIKE matches ASCII letters without regard to case, so "monday" matches "Monday"; a % or _ in
     * dayOfWeek acts as a wildcard.
     */
    @Query("select * from ScheduleClass where day like :dayOfWeek order by hour,minute asc")
    List<ScheduleClass> getDailySchedules(String dayOfWeek);

    @Query("select * from ScheduleClass where schedule_id like :id")
    ScheduleClass getScheduleById(Integer id);

}
