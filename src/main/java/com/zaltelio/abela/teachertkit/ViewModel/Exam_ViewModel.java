/*
 * Gives exam screens a single object for reading and changing stored exams. The constructor builds
 * an Exam_Repo on the exam database's DAO, and each method passes its argument straight to the
 * matching repository call and returns that call's result unchanged.
 */
package com.zaltelio.abela.teachertkit.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zaltelio.abela.teachertkit.Data.Exam;
import com.zaltelio.abela.teachertkit.Data.Exam_Database;
import com.zaltelio.abela.teachertkit.Repository.Exam_Repo;

import java.util.List;

/**
 * Reaches the exam database through the given Context, so it also works with the null
 * Application that the boot receiver hands on.
 */
public class Exam_ViewModel extends AndroidViewModel {

    Exam_Repo exam_repo;

    public Exam_ViewModel(Application application, Context context) {
        super(application);
        // Only context is used to reach the database, so it must be non-null even when application
        // is null.
        exam_repo = new Exam_Repo(Exam_Database.getExamDatabase(context.getApplicationContext()).exam_dao());
    }

    public void insertExam(Exam exam) {
        exam_repo.insertExamSchedules(exam);
    }

    public void updateExam(Exam exam) {
        exam_repo.updateExamSchedule(exam);
    }

    public void deleteExam(Exam exam) {
        exam_repo.deleteExamSchedule(exam);
    }

    /**
     * Returns a plain List rather than an observed stream, so the rows are read at the moment of
     * the call, on the caller's thread.
     */
    public List<Exam> getExamSchedules() {
        return exam_repo.getExamSchedules();
    }

    public Exam getExamById(Integer id) {
        return exam_repo.getExamSched(id);
    }

    public void deleteTable() {
        exam_repo.deleteTable();
    }
}
