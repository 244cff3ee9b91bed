/*
 * Drives the class editor as a user would, reaching it through MainActivity's add button and
 * filling the form with addClass. Each test then checks three views of state: the stored rows, the
 * request_id counter in SharedPreferences and the shadow AlarmManager's alarms. The grids show
 * what the screen rebuilt. AppTest clears the static picked hour and minute before each test, and
 * several tests depend on that because they check that stale picks are not reused.
 */
package com.zaltelio.abela.teachertkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltelio.abela.teachertkit.Data.ScheduleClass;
import com.zaltelio.abela.teachertkit.NotificationHandlers.ClassNotificationHandler;
import com.zaltelio.abela.teachertkit.ViewModel.ScheduleClass_ViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** The class editor: add, edit, delete, the weekly reminder and its re-arming after a reboot. */
public class ClassEditorTest extends AppTest {

    /**
     * With no current extra, MainActivity still shows the add-class button. The editor is built
     * from the intent that the tap started, not created directly.
     */
    ClassSchedule_Editor openEditor() {
        MainActivity main = start(null);
        main.findViewById(R.id.AddClassSched_fab).performClick();
        return follow(main, ClassSchedule_Editor.class);
    }

    /**
     * Taps the day before picking the time and filling the fields, as a user would. The course
     * name is always Maths, so tests tell classes apart by room and time.
     */
    static void addClass(ClassSchedule_Editor editor, int dayButton, int hour, int minute, String room, boolean remind) {
        editor.findViewById(dayButton).performClick();
        pickTime(editor.findViewById(R.id.SetTime), hour, minute);
        ((EditText) editor.findViewById(R.id.sched_entered)).setText(room);
        ((EditText) editor.findViewById(R.id.course_name_entered)).setText("Maths");
        ((CheckBox) editor.findViewById(R.id.class_notify)).setChecked(remind);
        editor.findViewById(R.id.add_class).performClick();
    }

    /**
     * A fresh view model with a null Application is made on each call, so every check reads the
     * rows as they stand at that moment.
     */
    List<ScheduleClass> stored(String day) {
        return new ScheduleClass_ViewModel(null, context).getClassSchedule(day);
    }

    /**
     * Mode 0 is MODE_PRIVATE, and an unset counter reads as 0. After one reminder took code 1 the
     * counter reads 2, so it holds the next code to be handed out.
     */
    int requestCounter() {
        return context.getSharedPreferences("Notification_id", 0).getInt("request_id", 0);
    }

    static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Reads the trigger in the default zone, which is UTC here. It also requires the trigger to
     * lie ahead of now, so a day and time already past this week must have moved to a later week.
     */
    static void assertWeekly(long millis, int day, int hour, int minute) {
        Calendar when = at(millis);
        assertEquals(day, when.get(Calendar.DAY_OF_WEEK));
        assertEquals(hour, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, when.get(Calendar.MINUTE));
        assertTrue(millis > System.currentTimeMillis());
    }

    /** Taps the edit button of the first card in a day's grid. */
    static void editFirst(ClassSchedule_Editor editor, int grid) {
        // Assumes the grid's first child is a LinearLayout card whose last child is its edit
        // button.
        LinearLayout card = (LinearLayout) ((GridLayout) editor.findViewById(grid)).getChildAt(0);
        card.getChildAt(card.getChildCount() - 1).performClick();
    }

    /**
     * The first class with a reminder takes code 1 and moves the counter to 2. A class without a
     * reminder stores 0 and leaves both the counter and the alarm list alone.
     */
    @Test
    public void addWithAndWithoutReminder() {
        ClassSchedule_Editor editor = openEditor();
        addClass(editor, R.id.monday_button, 9, 5, "B12", true);

        ScheduleClass monday = stored("Monday").get(0);
        assertEquals("B12", monday.class_room);
        assertEquals("Maths", monday.name);
        // 9 hours and 5 minutes show as 9:05 am: the minute is padded to two digits, the hour is
        // not.
        assertEquals("9:05 am", monday.schedule_time);
        assertEquals(1, (int) monday.request_id);
        assertEquals(2, requestCounter());
        assertEquals(1, ((GridLayout) editor.findViewById(R.id.data_table)).getChildCount());
        assertEquals(View.GONE, editor.findViewById(R.id.register_cont).getVisibility());
        assertEquals(1, alarms().size());
        assertWeekly(alarms().get(0).triggerAtTime, Calendar.MONDAY, 9, 5);

        addClass(editor, R.id.Wend_button, 14, 30, "C3", false);
        ScheduleClass wednesday = stored("Wednesday").get(0);
        assertEquals("2:30 pm", wednesday.schedule_time);
        assertEquals(0, (int) wednesday.request_id);
        assertEquals(2, requestCounter());
        assertEquals(1, alarms().size());
        assertEquals(1, ((GridLayout) editor.findViewById(R.id.Wed_data_table)).getChildCount());

        // The 8:00 class was added after the 9:05 one yet is read first, so a day's rows come back
        // in time order.
        addClass(editor, R.id.monday_button, 8, 0, "A1", false);
        assertEquals("8:00 am", stored("Monday").get(0).schedule_time);
        assertEquals("9:05 am", stored("Monday").get(1).schedule_time);

        // A new MainActivity on the class view rebuilds its grids from storage.
        MainActivity main = start("class");
        assertEquals(2, ((GridLayout) main.findViewById(R.id.MonSchedView_data_table)).getChildCount());
        assertEquals(1, ((GridLayout) main.findViewById(R.id.WedSchedView_data_table)).getChildCount());
    }

    @Test
    public void pickedTimeShowsInTwelveHours() {
        ClassSchedule_Editor editor = openEditor();
        editor.findViewById(R.id.monday_button).performClick();
        TextView time = editor.findViewById(R.id.time_entered);
        // Hour 0 shows as 12 am, 12 as 12 pm and 23 as 11 pm, and minutes keep their leading zero.
        int[][] picks = {{0, 0}, {0, 5}, {12, 0}, {12, 7}, {23, 45}};
        String[] shown = {"12:00 am", "12:05 am", "12:00 pm", "12:07 pm", "11:45 pm"};
        for (int i = 0; i < picks.length; i++) {
            pickTime(editor.findViewById(R.id.SetTime), picks[i][0], picks[i][1]);
            assertEquals(shown[i], time.getText().toString());
        }
    }

    @Test
    public void emptyTimeOrRoomShowsItsWarningAndStoresNothing() {
        ClassSchedule_Editor editor = openEditor();
        View timeWarning = editor.findViewById(R.id.t_warning);
        View roomWarning = editor.findViewById(R.id.s_warning);

        editor.findViewById(R.id.monday_button).performClick();
        editor.findViewById(R.id.add_class).performClick();
        assertEquals(View.VISIBLE, timeWarning.getVisibility());
        assertEquals(View.VISIBLE, roomWarning.getVisibility());

        // Once a time is picked its warning clears, while the empty room keeps its own warning, so
        // each check is made on its own.
        pickTime(editor.findViewById(R.id.SetTime), 9, 0);
        editor.findViewById(R.id.add_class).performClick();
        assertEquals(View.GONE, timeWarning.getVisibility());
        assertEquals(View.VISIBLE, roomWarning.getVisibility());

        // After the exit button, the earlier 9:00 pick must not count: with a new day and a room
        // filled in, the time warning shows again.
        editor.findViewById(R.id.class_exit_button).performClick();
        editor.findViewById(R.id.tuesday_button).performClick();
        ((EditText) editor.findViewById(R.id.sched_entered)).setText("B12");
        editor.findViewById(R.id.add_class).performClick();
        assertEquals(View.VISIBLE, timeWarning.getVisibility());

        assertTrue(stored("Monday").isEmpty());
        assertTrue(stored("Tuesday").isEmpty());
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void editStoresTheChangesAndSetsOrCancelsTheAlarm() {
        ClassSchedule_Editor editor = openEditor();
        addClass(editor, R.id.monday_button, 9, 5, "B12", true);

        // Opening a card loads its day, reminder and room into the form and shows the update
        // buttons.
        editFirst(editor, R.id.data_table);
        assertEquals("Monday", ((TextView) editor.findViewById(R.id.status)).getText().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.update_buttons).getVisibility());
        assertTrue(((CheckBox) editor.findViewById(R.id.class_notify)).isChecked());
        assertEquals("B12", ((EditText) editor.findViewById(R.id.sched_entered)).getText().toString());
        ((EditText) editor.findViewById(R.id.sched_entered)).setText("C7");
        ((CheckBox) editor.findViewById(R.id.class_notify)).setChecked(false);
        editor.findViewById(R.id.update_button).performClick();

        ScheduleClass changed = stored("Monday").get(0);
        assertEquals("C7", changed.class_room);
        // Turning the reminder off stores code 0 and cancels the class's alarm.
        assertEquals(0, (int) changed.request_id);
        assertTrue(alarms().isEmpty());
        assertEquals(View.GONE, editor.findViewById(R.id.register_cont).getVisibility());

        editFirst(editor, R.id.data_table);
        pickTime(editor.findViewById(R.id.SetTime), 10, 15);
        ((CheckBox) editor.findViewById(R.id.class_notify)).setChecked(true);
        editor.findViewById(R.id.update_button).performClick();

        changed = stored("Monday").get(0);
        assertEquals("10:15 am", changed.schedule_time);
        // Turning it back on takes a fresh code, 2, from the counter instead of reusing the
        // earlier 1.
        assertEquals(2, (int) changed.request_id);
        assertEquals(1, alarms().size());
        assertWeekly(alarms().get(0).triggerAtTime, Calendar.MONDAY, 10, 15);

        // The counter moved on: the next class's reminder takes a code of its own.
        addClass(editor, R.id.tuesday_button, 8, 0, "A1", true);
        assertEquals(3, (int) stored("Tuesday").get(0).request_id);
        assertEquals(2, alarms().size());
    }

    @Test
    public void editWithoutPickingKeepsTheClassOwnTime() {
        ClassSchedule_Editor editor = openEditor();
        addClass(editor, R.id.tuesday_button, 13, 10, "R7", false);
        addClass(editor, R.id.thursday_button, 18, 40, "R9", false);

        // The last time picked was 18:40, for Thursday. Editing Tuesday without picking must keep
        // 13:10 for both the row and its new alarm.
        editFirst(editor, R.id.Tue_data_table);
        ((EditText) editor.findViewById(R.id.sched_entered)).setText("R8");
        ((CheckBox) editor.findViewById(R.id.class_notify)).setChecked(true);
        editor.findViewById(R.id.update_button).performClick();

        ScheduleClass tuesday = stored("Tuesday").get(0);
        assertEquals("R8", tuesday.class_room);
        assertEquals(13, (int) tuesday.hour);
        assertEquals(10, (int) tuesday.minute);
        assertWeekly(alarms().get(0).triggerAtTime, Calendar.TUESDAY, 13, 10);
    }

    @Test
    public void deleteRemovesTheRowAndCancelsTheAlarm() {
        ClassSchedule_Editor editor = openEditor();
        addClass(editor, R.id.friday_button, 11, 45, "D1", true);
        editFirst(editor, R.id.Fri_data_table);
        editor.findViewById(R.id.delete_button).performClick();

        assertTrue(stored("Friday").isEmpty());
        assertTrue(alarms().isEmpty());
        assertEquals(0, ((GridLayout) editor.findViewById(R.id.Fri_data_table)).getChildCount());
    }

    @Test
    public void reminderPostsTheNotificationAndReArmsAWeekLater() throws Exception {
        // The first reminder takes code 1, which is also the notification id read below.
        addClass(openEditor(), R.id.sunday_button, 7, 0, "E2", true);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);

        fire(alarm);

        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("Get ready!", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have a class starting now.", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, alarms().size());
        // 604800000 ms is 7 × 24 × 3600 × 1000, exactly one week. In UTC no offset change can
        // alter that gap.
        assertEquals(alarm.triggerAtTime + 604800000L, alarms().get(0).triggerAtTime);

        // Across a daylight-saving change the reminder keeps its local time: Friday 9:00 in London
        // before the clocks go forward on 30 March 2031 comes again on Friday 9:00 after it.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        Calendar friday = Calendar.getInstance();
        friday.set(2031, Calendar.MARCH, 28, 9, 0, 0);
        // Sends the handler an intent directly with a chosen time, so the re-arm is measured from
        // a known instant in the London zone.
        context.sendBroadcast(new Intent(context, ClassNotificationHandler.class)
                .putExtra("NotificationID", 1).putExtra("time", friday.getTimeInMillis()));
        idle();
        // Calendar.add keeps the 9:00 wall time across the change, which spans an hour less than
        // 604800000 ms. Adding a plain week in milliseconds would land at 10:00.
        friday.add(Calendar.DAY_OF_MONTH, 7);
        assertEquals(friday.getTimeInMillis(), alarms().get(0).triggerAtTime);
    }

    @Test
    public void bootReArmsOnlyTheClassesWithAReminder() {
        ClassSchedule_Editor editor = openEditor();
        addClass(editor, R.id.monday_button, 9, 5, "B12", true);
        addClass(editor, R.id.thursday_button, 13, 0, "C3", false);

        // reboot wipes every alarm, closes the databases and clears the handlers' application
        // fields before BOOT_COMPLETED, so any alarm afterwards comes from stored rows alone.
        reboot();

        // Only the Monday class had a reminder, so only its alarm returns, while both rows stay
        // stored.
        assertEquals(1, alarms().size());
        assertWeekly(alarms().get(0).triggerAtTime, Calendar.MONDAY, 9, 5);
        assertEquals(2, stored("Monday").size() + stored("Thursday").size());
    }
}
