/*
 * An activity for adding, editing and removing exams, with one entry card used in two modes over a
 * grid of exam cards that Exam_Utility builds. The picker dialogs and Exam_Utility's edit buttons
 * reach the activity through static fields. The pickers write the chosen date and time plus their
 * text, and an edit button sets examToUpdate and calls UpdateView before filling the fields.
 * Register and update read those statics and may arm an alarm, taking its request id from a
 * counter in SharedPreferences. They then store the exam, rebuild the grid and reset the card with
 * AfterUpdateView. Back, home and the save menu item all start MainActivity showing the exam list.
 */
package com.zaltelio.abela.teachertkit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.zaltelio.abela.teachertkit.Data.Exam;
import com.zaltelio.abela.teachertkit.NotificationHandlers.ExamNotificationHandler;
import com.zaltelio.abela.teachertkit.Utilities.Exam_Utility;

import java.io.File;
import java.util.Calendar;

public class ExamSchedule_Editor extends AppCompatActivity {

    /**
     * Opens the navigation drawer; it is hidden together with add_ScheduleFab while no exam
     * exists.
     */
    FloatingActionButton option_fab;
    DrawerLayout examMain_drawer;
    /**
     * Static so the static pickers and UpdateView can reach it; it points at the view of the most
     * recently created editor.
     */
    static ScrollView examMainContainer;
    FloatingActionButton add_ScheduleFab;
    /**
     * The entry card shared by add and edit modes. examAdd shows in add mode, and updateButtons in
     * edit mode.
     */
    static CardView exam_schedule_entry;
    //register
    static Button examAdd;
    //update
    static LinearLayout updateButtons;

    /**
     * Ticked means the exam gets a reminder, which decides whether a request id is assigned.
     */
    static CheckBox examNotify;
    //exam time picker
    static Integer exam_hour, exam_minute;

    //exam date picker
    static Integer exam_year, exam_month, exam_dayOfMonth;

    // view item container
    static GridLayout exam_view_container;

    /**
     * Created in onCreate with the screen size, which sets the card width.
     */
    Exam_Utility database_utility;

    //Navigation view
    NavigationView exam_nav;

    //exam input fields
    static TextView exam_time_entered, exam_date_entered;
    /**
     * The subject is typed; date and time text come only from the pickers or an edit button.
     */
    EditText exam_subj_entered;
    /**
     * Each warning shows beside its field when fieldsFilled finds that field empty.
     */
    TextView exam_time_warning, exam_date_warning, exam_subj_warning;
    /**
     * Switches between the add and edit titles as the card changes mode.
     */
    static TextView register_exam_title;

    /**
     * The last picked time as displayed text, for example "2:05 pm"; register stores it as
     * total_time.
     */
    static String result_time;

    //notification
    SharedPreferences exam_Pref;

    //exam details to use and modify
    public static Exam examToUpdate;

    /**
     * Opens on today's date. On set, it stores the year, the 0-based month and the day in the
     * activity statics and shows them through Exam_Utility.examDate, which indexes its month names
     * with that month directly.
     */
    public static class DatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
            exam_year = year;
            exam_month = month;
            exam_dayOfMonth = day;
            exam_date_entered.setText(Exam_Utility.examDate(year, month, day));
        }
    }

    public static class timePicker extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            // The dialog opens at the current time and follows the device's 12- or 24-hour
            // setting, but the text it produces is always 12-hour.
            return new TimePickerDialog(getActivity(), this, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(getActivity()));
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            exam_hour = hourOfDay;
            exam_minute = minute;
            // Converts to a 12-hour clock where 0 and 12 both become 12. For example, 0:05 shows
            // as 12:05 am and 13:07 as 1:07 pm.
            int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
            // Minutes under 10 get a leading zero, and an hourOfDay of 12 or more is pm.
            result_time = hour + ":" + (minute < 10 ? "0" : "") + minute + (hourOfDay >= 12 ? " pm" : " am");
            exam_time_entered.setText(result_time);
        }
    }

    public void exam_home_Clicked(View view) {
        toExamList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below needs this layout set first.
        setContentView(R.layout.activity_exam_schedule);

        option_fab = findViewById(R.id.ExamOption_fab);
        updateButtons = findViewById(R.id.updateExam_buttons);
        examAdd = findViewById(R.id.addExamButton);
        register_exam_title = findViewById(R.id.exam_register_title);
        add_ScheduleFab = findViewById(R.id.add_exam_Schedule_fab);
        exam_view_container = findViewById(R.id.exam_view_container);
        examMain_drawer = findViewById(R.id.examSchedule_drawer);

        exam_time_warning = findViewById(R.id.exam_t_warning);
        exam_time_entered = findViewById(R.id.exam_time_entered);
        exam_date_warning = findViewById(R.id.exam_date_warning);
        exam_date_entered = findViewById(R.id.exam_date_entered);
        exam_subj_warning = findViewById(R.id.exam_subj_warning);
        exam_subj_entered = findViewById(R.id.exam_subject_entered);
        examNotify = findViewById(R.id.exam_notify);
        exam_schedule_entry = findViewById(R.id.exam_register_cont);
        examMainContainer = findViewById(R.id.exam_mainView);

        final DisplayMetrics metrics = new DisplayMetrics();
        // The screen's pixel size goes to Exam_Utility, which makes cards 48% of the width.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        database_utility = new Exam_Utility(getApplication(), this, metrics.widthPixels, metrics.heightPixels);

        exam_nav = findViewById(R.id.exam_schedule_nav);
        // Every branch returns false, so the tapped item is not shown as selected.
        exam_nav.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.saveExam:
                        toExamList();
                        break;
                    case R.id.delete_allExamSched:
                        deleteAll();
                        break;
                    // Both update and rate open the app's store page, falling back to the web page
                    // when nothing handles market: URIs.
                    case R.id.update:
                    case R.id.rate:
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        break;
                    case R.id.developer:
                        startActivity(new Intent(ExamSchedule_Editor.this, developer_info.class));
                        break;
                    case R.id.share:
                        // Shares the installed APK file itself through the FileProvider with
                        // authority package + ".fileprovider". getUriForFile throws if that
                        // provider's paths don't cover the APK's location.
                        String filePath = getApplicationContext().getApplicationInfo().sourceDir;
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("*/*");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(filePath)));
                        startActivity(Intent.createChooser(sendIntent, "Share this app via :"));
                        break;
                }
                return false;
            }
        });

        // Request id 0 means "no reminder", so the counter starts at 1.
        exam_Pref = getApplicationContext().getSharedPreferences("Notification_id", MODE_PRIVATE);
        if (exam_Pref.getInt("exam_request_id", 0) == 0) {
            exam_Pref.edit().putInt("exam_request_id", 1).commit();
        }

        // The grid is filled before the empty check below, which reads its first child.
        database_utility.fetchData(exam_view_container, exam_time_entered, exam_date_entered, exam_subj_entered);

        // With no exams stored the entry card opens straight away.
        if (exam_view_container.getChildAt(0) == null) {
            // Unlike add_exam_Schedule_clicked, this leaves the grid enabled, and here the grid is
            // empty anyway.
            getStarted();
            // With no list to act on, both fabs stay hidden until AfterUpdateView shows them.
            option_fab.hide();
            add_ScheduleFab.hide();
        }
    }

    /**
     * Sets the enabled flag on every descendant of mainContainer, but not on the container itself.
     * It freezes the grid behind the entry card and releases it again.
     */
    public static void disableAllViews(boolean flag, ViewGroup mainContainer) {
        for (int cc = 0; cc < mainContainer.getChildCount(); cc++) {
            View current = mainContainer.getChildAt(cc);
            current.setEnabled(flag);
            if (current instanceof ViewGroup)
                disableAllViews(flag, (ViewGroup) current);
        }
    }

    public void examOption_clicked(View view) {
        examMain_drawer.openDrawer(Gravity.START);
    }

    @Override
    public void onBackPressed() {
        toExamList();
    }

    void toExamList() {
        Intent returnPrev = new Intent(this, MainActivity.class);
        // The "current" extra makes MainActivity show the exam list first.
        returnPrev.putExtra("current", "exam");
        startActivity(returnPrev);
    }

    public void add_exam_Schedule_clicked(View view) {
        exam_schedule_entry.setVisibility(View.VISIBLE);
        // Unticks the reminder box for a fresh entry; AfterUpdateView has already cleared the text
        // fields.
        examNotify.setChecked(false);
        // The grid is dimmed and disabled while the card is open, and AfterUpdateView undoes both.
        examMainContainer.setAlpha(0.5f);
        disableAllViews(false, examMainContainer);
    }

    public void exam_date_clicked(View view) {
        // The pickers are android.app.DialogFragment, so they need the framework manager from
        // getFragmentManager.
        new DatePicker().show(getFragmentManager(), "Pick your date");
    }

    public void exam_time_clicked(View view) {
        new timePicker().show(getFragmentManager(), "Pick your time");
    }

    public void exam_exit_clicked(View view) {
        // Exit drops the entry without saving; if no exam is left, the user goes back to the list
        // screen.
        AfterUpdateView();
        if (exam_view_container.getChildAt(0) == null) {
            toExamList();
            option_fab.hide();
            add_ScheduleFab.hide();
        }
    }

    /**
     * Shows the warning of each empty field; true when the date, time and subject all hold text.
     */
    boolean fieldsFilled() {
        boolean date = exam_date_entered.getText().length() != 0;
        boolean time = exam_time_entered.getText().length() != 0;
        boolean subject = exam_subj_entered.getText().length() != 0;
        exam_date_warning.setVisibility(date ? View.GONE : View.VISIBLE);
        exam_time_warning.setVisibility(time ? View.GONE : View.VISIBLE);
        exam_subj_warning.setVisibility(subject ? View.GONE : View.VISIBLE);
        // All three warnings are updated before the return, so every missing field is flagged in
        // one tap.
        return date && time && subject;
    }

    public void exam_Register_clicked(View view) {
        if (!fieldsFilled()) {
            return;
        }
        Exam exam_data = new Exam();
        exam_data.year = exam_year;
        exam_data.month = exam_month;
        exam_data.dayOfMonth = exam_dayOfMonth;
        exam_data.hour = exam_hour;
        exam_data.minute = exam_minute;
        exam_data.total_time = result_time;
        exam_data.subj_name = exam_subj_entered.getText().toString();
        // 0 means no reminder, and it stays 0 unless the box is ticked.
        exam_data.request_id = 0;

        if (examNotify.isChecked()) {
            Calendar calendar = Calendar.getInstance();
            // set leaves the millisecond field at its current value, so the alarm time can sit up
            // to a second after the minute.
            calendar.set(exam_year, exam_month, exam_dayOfMonth, exam_hour, exam_minute, 0);
            // Gives the Application to ExamNotificationHandler through its static field before any
            // alarm is set.
            ExamNotificationHandler.application = getApplication();
            exam_data.request_id = exam_Pref.getInt("exam_request_id", 0);
            // Only a moment still ahead gets an alarm; the exam keeps its request id either way.
            if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                Exam_Utility.setExamAlarm(this, exam_data.request_id, exam_data.subj_name, calendar.getTimeInMillis());
            }
            // The counter moves on whether or not an alarm was set, so three ticked exams in a row
            // get ids 1, 2 and 3.
            exam_Pref.edit().putInt("exam_request_id", exam_data.request_id + 1).commit();
        }
        database_utility.insert_intoDatabase(exam_data);
        // Rebuilt from storage so the new exam appears among the cards.
        database_utility.fetchData(exam_view_container, exam_time_entered, exam_date_entered, exam_subj_entered);
        AfterUpdateView();
    }

    /**
     * Puts the card back into add mode, clears the fields and re-enables the list.
     */
    public void AfterUpdateView() {
        register_exam_title.setText(R.string.add_exam_schedule);
        exam_schedule_entry.setVisibility(View.GONE);
        updateButtons.setVisibility(View.GONE);
        examAdd.setVisibility(View.VISIBLE);
        examNotify.setChecked(false);
        option_fab.show();
        add_ScheduleFab.show();
        exam_subj_entered.setText("");
        exam_time_entered.setText("");
        exam_date_entered.setText("");
        // Removes the alarm icon that an edit button may have put on the date field.
        exam_date_entered.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        examMainContainer.setAlpha(1);
        exam_date_warning.setVisibility(View.GONE);
        exam_time_warning.setVisibility(View.GONE);
        exam_subj_warning.setVisibility(View.GONE);
        disableAllViews(true, examMainContainer);
    }

    public void getStarted() {
        // Shows the card over a dimmed grid without disabling it or touching the reminder box.
        exam_schedule_entry.setVisibility(View.VISIBLE);
        examMainContainer.setAlpha(0.5f);
    }

    /**
     * Opens the card in edit mode for examToUpdate, which the caller sets first.
     */
    public static void UpdateView() {
        // The box mirrors whether the stored exam already has a reminder.
        examNotify.setChecked(examToUpdate.request_id != 0);
        register_exam_title.setText(R.string.edit_exam_schedule);
        // Only year and hour are nulled, because updateExamClicked uses them as markers for a
        // newly picked date and time. Month, day and minute are read only behind those markers.
        exam_year = exam_hour = null;
        exam_schedule_entry.setVisibility(View.VISIBLE);
        examMainContainer.setAlpha(0.5f);
        updateButtons.setVisibility(View.VISIBLE);
        examAdd.setVisibility(View.GONE);
        disableAllViews(false, examMainContainer);
    }

    public void updateExamClicked(View view) {
        if (!fieldsFilled()) {
            return;
        }
        // A date or time picked during this edit replaces the stored one; UpdateView cleared the
        // earlier picks, so fields left unpicked keep their values.
        if (exam_year != null) {
            examToUpdate.year = exam_year;
            examToUpdate.month = exam_month;
            examToUpdate.dayOfMonth = exam_dayOfMonth;
        }
        if (exam_hour != null) {
            examToUpdate.hour = exam_hour;
            examToUpdate.minute = exam_minute;
            // Stores the shown time text as total_time, the same way register does.
            examToUpdate.total_time = exam_time_entered.getText().toString();
        }
        // The subject is always taken from the field, whether or not it was edited.
        examToUpdate.subj_name = exam_subj_entered.getText().toString();

        if (examNotify.isChecked()) {
            // The alarm is set again when a date or time was picked or the exam had none, and
            // keeps its request id when it had one.
            if (exam_year != null || exam_hour != null || examToUpdate.request_id == 0) {
                ExamNotificationHandler.application = getApplication();
                if (examToUpdate.request_id == 0) {
                    // An exam gaining a reminder takes the next id from the shared counter; for
                    // example, a counter of 4 gives id 4 and leaves 5.
                    examToUpdate.request_id = exam_Pref.getInt("exam_request_id", 0);
                    exam_Pref.edit().putInt("exam_request_id", examToUpdate.request_id + 1).commit();
                }
                Calendar calendar = Calendar.getInstance();
                // Built from examToUpdate, so a date or time that wasn't re-picked falls back to
                // the stored value.
                calendar.set(examToUpdate.year, examToUpdate.month, examToUpdate.dayOfMonth, examToUpdate.hour, examToUpdate.minute, 0);
                // A moment already past gets no alarm, but the exam still keeps its request id.
                if (calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                    Exam_Utility.setExamAlarm(this, examToUpdate.request_id, examToUpdate.subj_name, calendar.getTimeInMillis());
                }
            }
        } else {
            // Unticking the reminder cancels the alarm before the request id is cleared.
            if (examToUpdate.request_id != 0) {
                Exam_Utility.cancelExamAlarm(this, examToUpdate.request_id);
            }
            examToUpdate.request_id = 0;
        }
        database_utility.updateExamSchedule(examToUpdate);
        database_utility.fetchData(exam_view_container, exam_time_entered, exam_date_entered, exam_subj_entered);
        AfterUpdateView();
    }

    public void removeExamClicked(View view) {
        // The cancel below only needs the request id, which examToUpdate still holds after the row
        // is deleted.
        database_utility.deleteExamSchedule(examToUpdate);
        if (examToUpdate.request_id != 0) {
            Exam_Utility.cancelExamAlarm(this, examToUpdate.request_id);
        }
        database_utility.fetchData(exam_view_container, exam_time_entered, exam_date_entered, exam_subj_entered);
        AfterUpdateView();
        // As in exam_exit_clicked, removing the last exam sends the user back to the list screen.
        if (exam_view_container.getChildAt(0) == null) {
            toExamList();
            option_fab.hide();
            add_ScheduleFab.hide();
        }
    }

    public void deleteAll() {
        // The cards are cleared at once, and Exam_Utility.deleteTable cancels every stored
        // reminder before emptying the table.
        exam_view_container.removeAllViews();
        database_utility.deleteTable();
        toExamList();
    }
}
