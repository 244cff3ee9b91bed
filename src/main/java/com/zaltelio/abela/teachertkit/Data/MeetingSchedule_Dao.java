/*
 * Declares the Room insert, delete, update, clear and read operations on meeting rows, in the same
 * shape as Exam_Dao.
 */
package com.zaltelio.abela.teachertkit.Data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MeetingSchedule_Dao {
    @Insert
    void insertMeetingSchedule(MeetingSchedule meeting);

    @Delete
    void deleteMeetingSchedule(MeetingSchedule meeting);
    @Update
    void updateMeetingSchedule(MeetingSchedule meeting);
    @Query("delete from MeetingSchedule_Database")
    void deleteTable();


    /**
     * Meetings come back in date order, by year, month, day, hour and minute; NULL values in these
     * columns sort first.
     */
    @Query("select * from MeetingSchedule_Database order by meeting_year,meeting_month,meeting_dayOfMonth,meeting_hour,meeting_minute asc")
    List<MeetingSchedule> getMeetingSchedules();

    /**
     * LIKE compares the id as text without wildcards, so idno 3 matches meeting_id 3 but not 13.
     */
    @Query("select * from MeetingSchedule_Database where meeting_id like :idno")
    MeetingSchedule getMeetingById(Integer idno);
}
