/*
 * Thin pass-through over MeetingSchedule_Dao for meeting records. Each public method maps to
 * exactly one DAO call and hands its result back unchanged. Nothing here caches, validates or
 * switches threads, so callers decide which thread runs the database work.
 */
package com.zaltelio.abela.teachertkit.Repository;

import com.zaltelio.abela.teachertkit.Data.MeetingSchedule;
import com.zaltelio.abela.teachertkit.Data.MeetingSchedule_Dao;

import java.util.List;

public class MeetingSchedule_Repo {

    /**
     * Package-private DAO set once in the constructor; every method goes through it.
     */
    MeetingSchedule_Dao meetingSchedule_dao;

    public MeetingSchedule_Repo(MeetingSchedule_Dao meetingSchedule_dao) {
        this.meetingSchedule_dao = meetingSchedule_dao;
    }

    // Get All Schedules
    public List<MeetingSchedule> getMeetingSchedules() {
        return meetingSchedule_dao.getMeetingSchedules();
    }

    // Get Schedule Based on ID
    public MeetingSchedule getMeetingSched(Integer id) {
        // The result for an id with no matching row is whatever the DAO returns.
        return meetingSchedule_dao.getMeetingById(id);
    }

    // Insert Schedule
    public void insertMeetingSchedules(MeetingSchedule meetingSchedule) {
        meetingSchedule_dao.insertMeetingSchedule(meetingSchedule);
    }


    // Update Schedule
    public void updateMeetingSchedule(MeetingSchedule meetingSchedule) {
        meetingSchedule_dao.updateMeetingSchedule(meetingSchedule);
    }


    // Delete Schedule
    public void deleteMeetingSchedule(MeetingSchedule meetingSchedule) {
        meetingSchedule_dao.deleteMeetingSchedule(meetingSchedule);
    }


    // Delete Whole Table
    public void deleteTable() {
        // Clears all meeting rows in one call, whereas deleteMeetingSchedule removes only the
        // record given.
        meetingSchedule_dao.deleteTable();
    }
}
