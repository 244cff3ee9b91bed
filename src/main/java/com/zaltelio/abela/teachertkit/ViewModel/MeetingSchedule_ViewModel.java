/*
 * Gives meeting screens a single object for reading and changing stored meetings. The constructor
 * builds a MeetingSchedule_Repo on the meeting database's DAO, and every method forwards its
 * argument to the matching repository call and hands back that call's result as is.
 */
package com.zaltelio.abela.teachertkit.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zaltelio.abela.teachertkit.Data.MeetingSchedule;
import com.zaltelio.abela.teachertkit.Data.MeetingSchedule_Database;
import com.zaltelio.abela.teachertkit.Repository.MeetingSchedule_Repo;

import java.util.List;

/**
 * Reaches the meeting database through the given Context, so it also works with the null
 * Application that the boot receiver hands on.
 */
public class MeetingSchedule_ViewModel extends AndroidViewModel {

    MeetingSchedule_Repo meeting_repo;

    public MeetingSchedule_ViewModel(Application application, Context context) {
        super(application);
        // Only context reaches the database, so it must be non-null even when application is null,
        // as the boot receiver passes it.
        meeting_repo = new MeetingSchedule_Repo(MeetingSchedule_Database.getMeetingDatabase(context.getApplicationContext()).scheduleMeeting_dao());
    }

    public void insertMeeting(MeetingSchedule meeting) {
        meeting_repo.insertMeetingSchedules(meeting);
    }

    public void updateMeeting(MeetingSchedule meeting) {
        meeting_repo.updateMeetingSchedule(meeting);
    }

    public void deleteMeeting(MeetingSchedule meeting) {
        meeting_repo.deleteMeetingSchedule(meeting);
    }

    /**
     * A plain List comes back rather than an observed stream, so callers see the rows as they
     * stand when they call.
     */
    public List<MeetingSchedule> getMeetingSchedules() {
        return meeting_repo.getMeetingSchedules();
    }

    /**
     * The boxed id goes to the repository untouched, so a null id reaches it as null.
     */
    public MeetingSchedule getMeetingById(Integer id) {
        return meeting_repo.getMeetingSched(id);
    }

    public void deleteTable() {
        meeting_repo.deleteTable();
    }
}
