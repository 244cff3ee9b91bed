/*
 * Declares the Room operations on exam rows, and Exam_Dao_Impl implements each one.
 */
package com.zaltelio.abela.teachertkit.Data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface Exam_Dao {
    @Insert
    void insertExamSchedule(Exam exam);

    @Delete
    void deleteExamSchedule(Exam exam);
    @Update
    void updateExamSchedule(Exam exam);
    @Query("delete from Exam_Database")
    void deleteTable();


    /**
     * Rows come back in date order, by year, month, day, hour and minute; a NULL in one of these
     * columns sorts first in SQLite's ascending order.
     */
    @Query("select * from Exam_Database order by Year,Month, Day_Of_Month,Hour,Minute asc")
    List<Exam> getExamSchedules();

    @Query("select * from Exam_Database where id like :idno")
    Exam getExamById(Integer idno);
}
