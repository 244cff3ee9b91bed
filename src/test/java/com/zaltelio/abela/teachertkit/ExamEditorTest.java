/*
 * Drives the exam editor from MainActivity's exam view. Each addExam opens the form with its add
 * button, picks the date and then the time, types the subject, sets the reminder and saves.
 * Results are checked in four places: the stored rows, the exam_request_id counter, the scheduled
 * alarms compared in whole seconds against MeetingEditorTest.moment, and the date text of the
 * cards in the exam grid.
 */
package com.zaltelio.abela.teachertkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zaltelio.abela.teachertkit.Data.Exam;
import com.zaltelio.abela.teachertkit.ViewModel.Exam_ViewModel;

import org.junit.Test;

import java.util.List;

/** The exam editor and Exam_Utility: add, edit, delete, delete all, the reminder and boot re-arming. */
public class ExamEditorTest extends AppTest {

    /**
     * Starting with current set to exam is what the test relies on to find the exam add button.
     */
    ExamSchedule_Editor openEditor() {
        MainActivity main = start("exam");
        main.findViewById(R.id.exam_view_AddSched_fab).performClick();
        return follow(main, ExamSchedule_Editor.class);
    }

    /**
     * Month is zero-based as in DatePickerDialog, so 5 is June and 2 is March, matching the card
     * texts "Jun 4,2031" and "Mar 1,2031".
     */
    static void addExam(ExamSchedule_Editor editor, int year, int month, int day, int hour, int minute,
                        String subject, boolean remind) {
        editor.findViewById(R.id.add_exam_Schedule_fab).performClick();
        pickDate(editor.findViewById(R.id.exam_date_button), year, month, day);
        pickTime(editor.findViewById(R.id.exam_time_button), hour, minute);
        ((EditText) editor.findViewById(R.id.exam_subject_entered)).setText(subject);
        ((CheckBox) editor.findViewById(R.id.exam_notify)).setChecked(remind);
        editor.findViewById(R.id.addExamButton).performClick();
    }

    /**
     * A fresh view model with a null Application is made on each call, so every check reads the
     * table as it stands at that moment.
     */
    List<Exam> stored() {
        return new Exam_ViewModel(null, context).getExamSchedules();
    }

    /**
     * index counts cards in grid order, which follows exam date, and the card's last child is
     * taken as its edit button.
     */
    static void editCard(ExamSchedule_Editor editor, int index) {
        LinearLayout card = (LinearLayout) ((GridLayout) editor.findViewById(R.id.exam_view_container)).getChildAt(index);
        card.getChildAt(card.getChildCount() - 1).performClick();
    }

    @Test
    public void addWithAndWithoutReminderShowsCardsInDateOrder() {
        ExamSchedule_Editor editor = openEditor();
        // The register form is already visible when this editor opens.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.exam_register_cont).getVisibility());

        addExam(editor, 2031, 5, 4, 9, 5, "Maths", true);
        addExam(editor, 2031, 2, 1, 13, 0, "History", false);

        // Maths was added before History but falls later in the year, and History is read first,
        // so rows come back by date. Only Maths has a reminder, so it takes code 1 and moves the
        // counter to 2.
        List<Exam> exams = stored();
        assertEquals("History", exams.get(0).subj_name);
        assertEquals("1:00 pm", exams.get(0).total_time);
        assertEquals(0, (int) exams.get(0).request_id);
        assertEquals("Maths", exams.get(1).subj_name);
        assertEquals("9:05 am", exams.get(1).total_time);
        assertEquals(1, (int) exams.get(1).request_id);
        assertEquals(2, context.getSharedPreferences("Notification_id", 0).getInt("exam_request_id", 0));
        assertEquals(1, alarms().size());
        // Dividing by 1000 drops the milliseconds, so the alarm must fall in the same second as
        // the picked date and time.
        assertEquals(MeetingEditorTest.moment(2031, 5, 4, 9, 5), alarms().get(0).triggerAtTime / 1000);

        GridLayout cards = editor.findViewById(R.id.exam_view_container);
        assertEquals("Mar 1,2031", MeetingEditorTest.cardDate(cards, 0));
        assertEquals("Jun 4,2031", MeetingEditorTest.cardDate(cards, 1));

        // A new MainActivity on the exam view rebuilds both cards from storage in the same order.
        GridLayout list = start("exam").findViewById(R.id.exam_view_container);
        assertEquals(2, list.getChildCount());
        assertEquals("Jun 4,2031", MeetingEditorTest.cardDate(list, 1));
    }

    @Test
    public void missingDateTimeOrSubjectShowsItsWarningAndStoresNothing() {
        ExamSchedule_Editor editor = openEditor();
        View date = editor.findViewById(R.id.exam_date_warning);
        View time = editor.findViewById(R.id.exam_t_warning);
        View subject = editor.findViewById(R.id.exam_subj_warning);

        // With only a time given, date and subject are missing, and each shows its own warning.
        pickTime(editor.findViewById(R.id.exam_time_button), 8, 0);
        editor.findViewById(R.id.addExamButton).performClick();
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals(View.GONE, time.getVisibility());
        assertEquals(View.VISIBLE, subject.getVisibility());

        // The shown time text is cleared after the pick, and the time warning returns, so the
        // check reads that text rather than the earlier pick.
        pickDate(editor.findViewById(R.id.exam_date_button), 2031, 0, 9);
        ((EditText) editor.findViewById(R.id.exam_subject_entered)).setText("Maths");
        ((TextView) editor.findViewById(R.id.exam_time_entered)).setText("");
        editor.findViewById(R.id.addExamButton).performClick();
        assertEquals(View.GONE, date.getVisibility());
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals(View.GONE, subject.getVisibility());

        assertTrue(stored().isEmpty());
    }

    @Test
    public void editStoresTheChangesAndSetsOrCancelsTheAlarm() {
        ExamSchedule_Editor editor = openEditor();
        addExam(editor, 2031, 5, 4, 9, 5, "Maths", false);

        // Opening a card switches the form's title to edit mode and fills in the stored time.
        editCard(editor, 0);
        assertEquals("Edit the schedule", ((TextView) editor.findViewById(R.id.exam_register_title)).getText().toString());
        assertEquals("9:05 am", ((TextView) editor.findViewById(R.id.exam_time_entered)).getText().toString());
        pickDate(editor.findViewById(R.id.exam_date_button), 2031, 6, 20);
        ((EditText) editor.findViewById(R.id.exam_subject_entered)).setText("Algebra");
        ((CheckBox) editor.findViewById(R.id.exam_notify)).setChecked(true);
        editor.findViewById(R.id.examUpdate_button).performClick();

        Exam exam = stored().get(0);
        assertEquals("Algebra", exam.subj_name);
        // The new month, 6, is stored while the hour stays 9, since no time was picked in this
        // edit.
        assertEquals(6, (int) exam.month);
        assertEquals(9, (int) exam.hour);
        // Turning the reminder on during an edit takes code 1 from the counter, which then reads
        // 2.
        assertEquals(1, (int) exam.request_id);
        assertEquals(2, context.getSharedPreferences("Notification_id", 0).getInt("exam_request_id", 0));
        assertEquals(MeetingEditorTest.moment(2031, 6, 20, 9, 5), alarms().get(0).triggerAtTime / 1000);

        editCard(editor, 0);
        assertTrue(((CheckBox) editor.findViewById(R.id.exam_notify)).isChecked());
        ((CheckBox) editor.findViewById(R.id.exam_notify)).setChecked(false);
        editor.findViewById(R.id.examUpdate_button).performClick();
        // Turning it off again stores code 0 and cancels the alarm.
        assertEquals(0, (int) stored().get(0).request_id);
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void editWithoutPickingKeepsTheExamOwnDateAndTime() {
        ExamSchedule_Editor editor = openEditor();
        addExam(editor, 2032, 5, 20, 9, 30, "Biology", true);
        addExam(editor, 2033, 3, 3, 10, 10, "Latin", true);

        // The last picks were made for Latin. Editing Biology with only a new date must keep its
        // own 9:30, as the alarm check shows.
        editCard(editor, 0);
        pickDate(editor.findViewById(R.id.exam_date_button), 2032, 6, 1);
        editor.findViewById(R.id.examUpdate_button).performClick();
        assertEquals(MeetingEditorTest.moment(2032, 6, 1, 9, 30), alarms().get(0).triggerAtTime / 1000);

        // Editing Latin with nothing picked must keep its own year, day and hour.
        editCard(editor, 1);
        ((CheckBox) editor.findViewById(R.id.exam_notify)).setChecked(false);
        editor.findViewById(R.id.examUpdate_button).performClick();
        Exam latin = stored().get(1);
        assertEquals("Latin", latin.subj_name);
        assertEquals(2033, (int) latin.year);
        assertEquals(3, (int) latin.dayOfMonth);
        assertEquals(10, (int) latin.hour);
    }

    @Test
    public void deleteAndDeleteAll() {
        ExamSchedule_Editor editor = openEditor();
        addExam(editor, 2031, 5, 4, 9, 5, "Maths", true);
        addExam(editor, 2031, 7, 1, 8, 0, "Physics", false);

        editCard(editor, 0);
        // Deleting Maths drops its row and its alarm, leaving Physics, which never had an alarm.
        editor.findViewById(R.id.examDelete_button).performClick();
        assertEquals(1, stored().size());
        assertEquals("Physics", stored().get(0).subj_name);
        assertTrue(alarms().isEmpty());

        addExam(editor, 2032, 1, 1, 10, 0, "Latin", true);
        ((NavigationView) editor.findViewById(R.id.exam_schedule_nav)).getMenu().performIdentifierAction(R.id.delete_allExamSched, 0);
        assertTrue(stored().isEmpty());
        assertTrue(alarms().isEmpty());
        assertEquals("exam", started(editor, MainActivity.class).getStringExtra("current"));
    }

    @Test
    public void reminderPostsTheNotificationNamingTheSubject() throws Exception {
        addExam(openEditor(), 2031, 5, 4, 9, 5, "Maths", true);
        fire(alarms().get(0));
        // The only reminder holds code 1, so its notification is posted under id 1 with the
        // subject in the text.
        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("You have Maths exam now.", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void bootReArmsTheFutureExamsWithAReminder() {
        ExamSchedule_Editor editor = openEditor();
        addExam(editor, 2031, 5, 4, 9, 5, "Maths", true);
        // Past lies before now and Quiet has no reminder, so after the reboot only Maths is armed
        // again.
        addExam(editor, 2020, 5, 4, 9, 5, "Past", true);
        addExam(editor, 2032, 1, 1, 9, 5, "Quiet", false);

        reboot();

        assertEquals(1, alarms().size());
        assertEquals(MeetingEditorTest.moment(2031, 5, 4, 9, 5), alarms().get(0).triggerAtTime / 1000);
    }
}
