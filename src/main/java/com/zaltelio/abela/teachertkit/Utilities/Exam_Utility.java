/*
 * Stands between the exam screens and Exam_ViewModel. The data methods forward to the view model.
 * fetchData and fetch_forView rebuild a GridLayout from the full list of stored exams on every
 * call. The static helpers set or cancel AlarmManager broadcasts keyed by an exam's request id.
 * Cards take their width from the static screen width that the constructor sets, and request id 0
 * is skipped when alarms are cancelled in bulk or re-armed.
 */
package com.zaltelio.abela.teachertkit.Utilities;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltelio.abela.teachertkit.Data.Exam;
import com.zaltelio.abela.teachertkit.ExamSchedule_Editor;
import com.zaltelio.abela.teachertkit.NotificationHandlers.ExamNotificationHandler;
import com.zaltelio.abela.teachertkit.R;
import com.zaltelio.abela.teachertkit.ViewModel.Exam_ViewModel;

import java.util.Calendar;
import java.util.List;

/**
 * Builds exam cards into a GridLayout and re-arms exam reminders, using Exam_ViewModel for
 * storage.
 */
public class Exam_Utility {

    /**
     * Indexed by Calendar's 0-based month, so 0 is Jan and 11 is Dec; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Shared by all instances and replaced by each constructor call; ReSetAllAlarms passes it to
     * the notification handler.
     */
    static Application app;
    Context ct;

    /**
     * Screen size in pixels, shared across instances and overwritten by each new one.
     */
    public static int width, height;
    Exam_ViewModel exam_viewModel;

    public Exam_Utility(Application app, Context ct, int width, int height) {
        this.app = app;
        this.ct = ct;
        exam_viewModel = new Exam_ViewModel(app, this.ct);
        this.width = width;
        this.height = height;
    }

    public static String examDate(Integer year, Integer month, Integer dayOfMonth) {
        // Month 2, day 9 and year y give "Mar 9,y", with no space after the comma.
        return MONTHS[month] + " " + dayOfMonth + "," + year;
    }

    public void insert_intoDatabase(Exam exam) {
        exam_viewModel.insertExam(exam);
    }

    public void updateExamSchedule(Exam exam) {
        exam_viewModel.updateExam(exam);
    }

    public void deleteExamSchedule(Exam exam) {
        exam_viewModel.deleteExam(exam);
    }

    public void deleteTable() {
        // Alarms are cancelled from the stored rows first, because their request ids are gone once
        // the table is emptied.
        for (Exam exam : exam_viewModel.getExamSchedules()) {
            if (exam.request_id != 0) cancelExamAlarm(ct, exam.request_id);
        }
        exam_viewModel.deleteTable();
    }

    /**
     * The editor's cards: one per stored exam, in date order, each with an edit button that loads
     * the exam into ExamSchedule_Editor and fills the three given TextViews.
     */
    public void fetchData(GridLayout gridLayout, final TextView examTimeEntered, final TextView examDateEntered,
                          final TextView examSubjectEntered) {
        // Cleared first so that repeated calls don't stack duplicate cards.
        gridLayout.removeAllViews();
        List<Exam> list = exam_viewModel.getExamSchedules();
        for (int i = 0; i < list.size(); i++) {
            // The row count grows as cards are added and stays one ahead of the number of cards;
            // with 3 exams it ends at 4.
            gridLayout.setRowCount(i + 2);
            final Exam exam = list.get(i);
            // White date text, with an alarm icon on exams that have a reminder.
            LinearLayout cardInfo = examCard(exam, R.color.white, exam.request_id != 0 ? R.drawable.alarm : 0);

            Button editButton = new Button(ct);
            editButton.setTextColor(ct.getResources().getColor(R.color.golden));
            editButton.setText(R.string.edit_schedule);
            editButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_study, 0);
            // setTextAlignment exists from API 17, so older devices keep the default alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                editButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            editButton.setBackgroundColor(ct.getResources().getColor(R.color.transparent));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editButton.setTranslationZ(10);
            }
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The exam is read again by id, so the editor works on the stored row and not
                    // this list's copy; the fields below are still filled from the copy.
                    ExamSchedule_Editor.examToUpdate = exam_viewModel.getExamById(exam.getId());
                    // Puts the card in edit mode. The three fields are then filled from this exam,
                    // so fieldsFilled passes without new picks.
                    ExamSchedule_Editor.UpdateView();
                    examDateEntered.setText(examDate(exam.year, exam.month, exam.dayOfMonth));
                    // The icon marks a reminder, and AfterUpdateView removes it when the card
                    // closes.
                    examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, exam.request_id != 0 ? R.drawable.alarm : 0, 0);
                    examTimeEntered.setText(exam.total_time);
                    examSubjectEntered.setText(exam.subj_name);
                }
            });
            FrameLayout.LayoutParams editButton_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            editButton_params.gravity = Gravity.BOTTOM;
            editButton.setLayoutParams(editButton_params);

            cardInfo.addView(editButton);
            gridLayout.addView(cardInfo);
        }
    }

    /**
     * The exam list's cards: the same cards without an edit button; tapping one opens the editor.
     */
    public void fetch_forView(GridLayout gridLayout) {
        gridLayout.removeAllViews();
        List<Exam> list = exam_viewModel.getExamSchedules();
        for (int i = 0; i < list.size(); i++) {
            gridLayout.setRowCount(i + 2);
            // On the list screen, dates use fontColor and have no alarm icon.
            LinearLayout cardInfo = examCard(list.get(i), R.color.fontColor, 0);
            cardInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every card opens the same editor, and which card was tapped is not passed
                    // along.
                    ct.startActivity(new Intent(ct, ExamSchedule_Editor.class));
                }
            });
            gridLayout.addView(cardInfo);
        }
    }

    LinearLayout examCard(Exam exam, int dateColor, int dateIcon) {
        LinearLayout cardInfo = new LinearLayout(ct);
        cardInfo.setOrientation(LinearLayout.VERTICAL);
        // Each card is 48% of the screen width, truncated; a 1080 px screen gives 518 px.
        cardInfo.setLayoutParams(new LinearLayout.LayoutParams((int) (width * 0.48F), LinearLayout.LayoutParams.MATCH_PARENT));
        // setBackground needs API 16, so cards below that have no rounded background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            cardInfo.setBackground(ct.getResources().getDrawable(R.drawable.round_corners));
        }
        cardInfo.setPadding(10, 10, 10, 10);

        TextView date = cardText(examDate(exam.year, exam.month, exam.dayOfMonth), dateColor, 22);
        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, dateIcon, 0);
        cardInfo.addView(date);
        cardInfo.addView(cardText(ct.getString(R.string.time), R.color.red, 0));
        cardInfo.addView(cardText(exam.total_time, R.color.fontColor, 18));
        cardInfo.addView(cardText(ct.getString(R.string.subject), R.color.red, 0));
        cardInfo.addView(cardText(exam.subj_name, R.color.fontColor, 20));
        return cardInfo;
    }

    // A size of 0 marks a label: default size, normal weight, no padding.
    TextView cardText(String text, int color, int size) {
        TextView textView = new TextView(ct);
        textView.setText(text);
        textView.setTextColor(ct.getResources().getColor(color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        if (size != 0) {
            textView.setTextSize(size);
            textView.setTypeface(null, Typeface.BOLD);
            textView.setPadding(5, 5, 5, 5);
            textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return textView;
    }

    /**
     * Registers again the alarm of every stored exam that has a reminder (a non-zero request id)
     * and is still ahead: alarms are cleared on reboot.
     */
    public void ReSetAllAlarms() {
        List<Exam> exams = exam_viewModel.getExamSchedules();
        // Gives the handler the Application kept by the constructor before any alarm is set.
        ExamNotificationHandler.application = app;

        for (int i = 0; i < exams.size(); i++) {
            final Exam exam = exams.get(i);
            if (exam.request_id != 0) {
                // Fields are set one at a time on the current instant, so milliseconds keep their
                // current value.
                Calendar calendarR = Calendar.getInstance();
                calendarR.set(Calendar.YEAR, exam.year);
                calendarR.set(Calendar.MONTH, exam.month);
                calendarR.set(Calendar.DAY_OF_MONTH, exam.dayOfMonth);
                calendarR.set(Calendar.HOUR_OF_DAY, exam.hour);
                calendarR.set(Calendar.MINUTE, exam.minute);
                calendarR.set(Calendar.SECOND, 0);

                // Exams already past are skipped, so a missed reminder is never delivered late.
                if (calendarR.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                    setExamAlarm(ct, exam.request_id, exam.subj_name, calendarR.getTimeInMillis());
                }
            }
        }
    }

    /**
     * Sets the one-off alarm that ExamNotificationHandler receives. The request id is both the
     * PendingIntent request code and the notification id, so setting it again replaces the alarm.
     */
    public static void setExamAlarm(Context context, int request_id, String subject, long time) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent examIntent = new Intent(context, ExamNotificationHandler.class);
        // The receiver gets the notification id and the subject through these extras.
        examIntent.putExtra("NotificationID", request_id);
        examIntent.putExtra("subject", subject);
        examIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // FLAG_UPDATE_CURRENT puts the new extras into an existing PendingIntent with the same id,
        // so an edited subject reaches the pending alarm.
        PendingIntent exam_pendingIntent = PendingIntent.getBroadcast(context, request_id, examIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // From API 23 the exact alarm also fires in Doze. API 19 to 22 use setExact because set is
        // inexact there, and on older versions set is already exact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, exam_pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, exam_pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, exam_pendingIntent);
        }
    }

    /**
     * Cancels the alarm set for request_id; the extras play no part in matching the PendingIntent.
     */
    public static void cancelExamAlarm(Context context, int request_id) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A new Intent for the same receiver with the same request code matches the stored
        // PendingIntent. With flags 0, one is created if none exists, and cancel then has nothing
        // to remove.
        alarmManager.cancel(PendingIntent.getBroadcast(context, request_id, new Intent(context, ExamNotificationHandler.class), 0));
    }
}
