/*
 * Thin pass-through over Exam_Dao. Each method forwards to one DAO call and returns its result
 * unchanged. It adds no caching, checks or threading, so the database work runs on the caller's
 * thread.
 */
package com.zaltelio.abela.teachertkit.Repository;

import com.zaltelio.abela.teachertkit.Data.Exam;
import com.zaltelio.abela.teachertkit.Data.Exam_Dao;

import java.util.List;

public class Exam_Repo {

    /**
     * Package-private DAO supplied by the constructor and used by every method.
     */
    Exam_Dao exam_dao;

    public Exam_Repo(Exam_Dao exam_dao) {
        this.exam_dao = exam_dao;
    }

    // Get All Schedules
    public List<Exam> getExamSchedules() {
        return exam_dao.getExamSchedules();
    }

    // Get Schedule Based on ID
    public Exam getExamSched(Integer id) {
        return exam_dao.getExamById(id);
    }

    // Insert Schedule
    public void insertExamSchedules(Exam exam) {
        exam_dao.insertExamSchedule(exam);
    }


    // Update Schedule
    public void updateExamSchedule(Exam exam) {
        exam_dao.updateExamSchedule(exam);
    }


    // Delete Schedule
    public void deleteExamSchedule(Exam exam) {
        exam_dao.deleteExamSchedule(exam);
    }


    // Delete Whole Table
    public void deleteTable() {
        // Removes every exam row, unlike deleteExamSchedule, which removes a single record.
        exam_dao.deleteTable();
    }

}
