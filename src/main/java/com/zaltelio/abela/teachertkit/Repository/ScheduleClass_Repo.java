/*
 * Thin pass-through over ScheduleClass_Dao for class schedule records. Unlike the exam and meeting
 * repositories, it reads schedules one day at a time, and it offers no table-wide delete.
 */
package com.zaltelio.abela.teachertkit.Repository;

import com.zaltelio.abela.teachertkit.Data.ScheduleClass;
import com.zaltelio.abela.teachertkit.Data.ScheduleClass_Dao;

import java.util.List;

public class ScheduleClass_Repo {

    /**
     * Package-private DAO given to the constructor and used by each method.
     */
    ScheduleClass_Dao class_dao;

    public ScheduleClass_Repo(ScheduleClass_Dao class_dao) {
        this.class_dao = class_dao;
    }

    // Get Schedules of a Day
    public List<ScheduleClass> getClassSchedule(String day) {
        // The day string reaches the DAO unchanged, so it must match the form stored in the
        // records.
        return class_dao.getDailySchedules(day);
    }

    // Get Schedule Based on ID
    public ScheduleClass getSchedule(Integer id) {
        return class_dao.getScheduleById(id);
    }

    // Insert Schedule
    public void insertClass(ScheduleClass scheduleClass) {
        class_dao.insertSchedule(scheduleClass);
    }


    // Update Schedule
    public void updateClass(ScheduleClass scheduleClass) {
        class_dao.updateSchedule(scheduleClass);
    }


    // Delete Schedule
    public void deleteClass(ScheduleClass scheduleClass) {
        class_dao.deleteSchedule(scheduleClass);
    }





}
