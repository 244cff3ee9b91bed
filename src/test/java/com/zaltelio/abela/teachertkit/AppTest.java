package com.zaltelio.abela.teachertkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.zaltelio.abela.teachertkit.Data.Exam_Database;
import com.zaltelio.abela.teachertkit.Data.MeetingSchedule_Database;
import com.zaltelio.abela.teachertkit.Data.ScheduleClass_Database;
import com.zaltelio.abela.teachertkit.NotificationHandlers.ClassNotificationHandler;
import com.zaltelio.abela.teachertkit.NotificationHandlers.ExamNotificationHandler;
import com.zaltelio.abela.teachertkit.NotificationHandlers.MeetingNotificationHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.TimeZone;

/**
 * What every test shares: each starts as a fresh process would (no open database, no picked date
 * or time), and follows the app from MainActivity as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // Weekly alarms move by 7 * 24 h, so a daylight-saving change would shift their hour.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        ClassSchedule_Editor.hour = null;
        ClassSchedule_Editor.min = null;
        MeetingSchedule_Editor.meeting_year = null;
        MeetingSchedule_Editor.meeting_hour = null;
        ExamSchedule_Editor.exam_year = null;
        ExamSchedule_Editor.exam_hour = null;
    }

    @After
    public void closeDatabases() {
        if (ScheduleClass_Database.INSTANCE != null) ScheduleClass_Database.INSTANCE.close();
        if (MeetingSchedule_Database.INSTANCE != null) MeetingSchedule_Database.INSTANCE.close();
        if (Exam_Database.INSTANCE != null) Exam_Database.INSTANCE.close();
        ScheduleClass_Database.INSTANCE = null;
        MeetingSchedule_Database.INSTANCE = null;
        Exam_Database.INSTANCE = null;
    }

    static MainActivity start(String current) {
        Intent intent = new Intent();
        if (current != null) intent.putExtra("current", current);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The activity that `from` started last, checked to be `type`. */
    static Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the activity that `from` started last, as the host would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button that opens a time picker, sets the time and confirms it. */
    static void pickTime(View button, int hour, int minute) {
        button.performClick();
        idle();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps a button that opens a date picker, sets the date and confirms it. */
    static void pickDate(View button, int year, int month, int day) {
        button.performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** Delivers an alarm's broadcast as AlarmManager would. */
    static void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        idle();
    }

    NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A reboot: every alarm and the app's process state are gone, then BOOT_COMPLETED comes. */
    void reboot() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            alarmManager.cancel(alarm.operation);
        }
        closeDatabases();
        ClassNotificationHandler.application = null;
        MeetingNotificationHandler.application = null;
        ExamNotificationHandler.application = null;
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
    }
}
