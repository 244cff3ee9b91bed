/*
 * Gives class screens a single object for reading and changing the weekly class schedule. It
 * builds a ScheduleClass_Repo on the class database's DAO and forwards each call to it, returning
 * the repository's results unchanged.
 */
package com.zaltelio.abela.teachertkit.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zaltelio.abela.teachertkit.Data.ScheduleClass;
import com.zaltelio.abela.teachertkit.Data.ScheduleClass_Database;
import com.zaltelio.abela.teachertkit.Repository.ScheduleClass_Repo;

import java.util.List;

/**
 * Reaches the class database through the given Context, so it also works with the null
 * Application that the boot receiver hands on.
 */
public class ScheduleClass_ViewModel extends AndroidViewModel {

    ScheduleClass_Repo class_repo;

    public ScheduleClass_ViewModel(Application application, Context context) {
        super(application);
        // Only context is used to open the database, so it must be non-null even when application
        // is null.
        class_repo = new ScheduleClass_Repo(ScheduleClass_Database.getClassDatabase(context.getApplicationContext()).scheduleClass_dao());
    }

    public void insertClass(ScheduleClass scheduleClass) {
        class_repo.insertClass(scheduleClass);
    }

    public void updateClass(ScheduleClass scheduleClass) {
        class_repo.updateClass(scheduleClass);
    }

    public void deleteClass(ScheduleClass scheduleClass) {
        class_repo.deleteClass(scheduleClass);
    }

    /**
     * The tests pass full English day names such as "Monday", and they expect that day's rows in
     * start-time order, so an 8:00 class comes before a 9:05 one.
     */
    public List<ScheduleClass> getClassSchedule(String day) {
        return class_repo.getClassSchedule(day);
    }

    public ScheduleClass getScheduleById(Integer id) {
        return class_repo.getSchedule(id);
    }
}
