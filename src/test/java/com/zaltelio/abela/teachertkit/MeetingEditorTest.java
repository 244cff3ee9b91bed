/*
 * Drives MeetingSchedule_Editor, opened from the add button of the meeting list, through adding
 * meetings with the date and time pickers, the form's warnings, editing, deleting, the drawer
 * menu, the reminder notification and re-arming after a reboot. Each test reads the results back
 * through MeetingSchedule_ViewModel, the list of set alarms and the editor's views. Months are
 * zero-based as in Calendar. A reminder's request id comes from a counter stored in the
 * "Notification_id" preferences under the key "exam_request_id", and a stored id of 0 means the
 * meeting has no reminder.
 */
package com.zaltelio.abela.teachertkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zaltelio.abela.teachertkit.Data.MeetingSchedule;
import com.zaltelio.abela.teachertkit.ViewModel.MeetingSchedule_ViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The meeting editor: add, edit, delete, delete all, its drawer, the reminder and boot re-arming. */
public class MeetingEditorTest extends AppTest {

    MeetingSchedule_Editor openEditor() {
        MainActivity main = start("meeting");
        main.findViewById(R.id.exam_view_AddSched_fab).performClick();
        return follow(main, MeetingSchedule_Editor.class);
    }

    /**
     * Presses the add fab to open the form before picking values, then saves with
     * addMeetingButton. The remind flag ticks the notify box, which decides whether an alarm is
     * set.
     */
    static void addMeeting(MeetingSchedule_Editor editor, int year, int month, int day, int hour, int minute,
                           String title, boolean remind) {
        editor.findViewById(R.id.add_meeting_Schedule_fab).performClick();
        pickDate(editor.findViewById(R.id.meeting_date_button), year, month, day);
        pickTime(editor.findViewById(R.id.meeting_time_button), hour, minute);
        ((EditText) editor.findViewById(R.id.meeting_subject_entered)).setText(title);
        ((CheckBox) editor.findViewById(R.id.meeting_notify)).setChecked(remind);
        editor.findViewById(R.id.addMeetingButton).performClick();
    }

    /**
     * Reads the rows from storage, in the order the view model returns them.
     */
    List<MeetingSchedule> stored() {
        return new MeetingSchedule_ViewModel(null, context).getMeetingSchedules();
    }

    /**
     * Calendar.set keeps the milliseconds of the current time, so times are compared in whole
     * seconds. For example, moment(2031, 5, 4, 10, 0) is 10:00 on 4 June 2031 in local time.
     */
    static long moment(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    static String cardDate(GridLayout grid, int index) {
        return ((TextView) ((LinearLayout) grid.getChildAt(index)).getChildAt(0)).getText().toString();
    }

    /**
     * The last child of a card is taken to be its edit control.
     */
    static void editCard(MeetingSchedule_Editor editor, int index) {
        LinearLayout card = (LinearLayout) ((GridLayout) editor.findViewById(R.id.meeting_view_container)).getChildAt(index);
        card.getChildAt(card.getChildCount() - 1).performClick();
    }

    /**
     * Runs the menu item's action directly, without opening the drawer first.
     */
    static void drawerItem(MeetingSchedule_Editor editor, int item) {
        ((NavigationView) editor.findViewById(R.id.meeting_schedule_nav)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void addWithAndWithoutReminderShowsCardsInDateOrder() {
        MeetingSchedule_Editor editor = openEditor();
        // With no meetings stored, the register form is visible at once.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.meeting_register_cont).getVisibility());

        addMeeting(editor, 2031, 5, 4, 10, 0, "Staff", true);
        addMeeting(editor, 2031, 2, 1, 9, 30, "Parents", false);

        List<MeetingSchedule> meetings = stored();
        // Rows come back sorted by date, so Parents (March) comes before Staff (June) even though
        // Parents was added second.
        assertEquals("Parents", meetings.get(0).meeting_title);
        // The meeting without a reminder keeps id 0. Staff took id 1, and the counter then moved
        // on to 2.
        assertEquals(0, (int) meetings.get(0).meeting_request_id);
        assertEquals("9:30 am", meetings.get(0).meeting_total_time);
        assertEquals("Staff", meetings.get(1).meeting_title);
        assertEquals(1, (int) meetings.get(1).meeting_request_id);
        assertEquals(2, context.getSharedPreferences("Notification_id", 0).getInt("exam_request_id", 0));
        assertEquals(1, alarms().size());
        // The only alarm fires at the meeting's own date and time.
        assertEquals(moment(2031, 5, 4, 10, 0), alarms().get(0).triggerAtTime / 1000);

        GridLayout cards = editor.findViewById(R.id.meeting_view_container);
        assertEquals("Mar 1,2031", cardDate(cards, 0));
        assertEquals("Jun 4,2031", cardDate(cards, 1));
        // After a meeting is saved, the register form hides.
        assertEquals(View.GONE, editor.findViewById(R.id.meeting_register_cont).getVisibility());

        GridLayout list = start("meeting").findViewById(R.id.exam_view_container);
        assertEquals(2, list.getChildCount());
        assertEquals("Mar 1,2031", cardDate(list, 0));
    }

    @Test
    public void missingDateTimeOrTitleShowsItsWarningAndStoresNothing() {
        MeetingSchedule_Editor editor = openEditor();
        View date = editor.findViewById(R.id.meeting_date_warning);
        View time = editor.findViewById(R.id.meeting_t_warning);
        View title = editor.findViewById(R.id.meeting_subj_warning);
        View register = editor.findViewById(R.id.addMeetingButton);

        // With nothing filled in, all three warnings show together.
        register.performClick();
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());

        pickDate(editor.findViewById(R.id.meeting_date_button), 2031, 0, 9);
        register.performClick();
        // Each warning clears once its own field is set, while the warnings for fields still empty
        // stay visible.
        assertEquals(View.GONE, date.getVisibility());
        assertEquals(View.VISIBLE, time.getVisibility());

        pickTime(editor.findViewById(R.id.meeting_time_button), 15, 0);
        register.performClick();
        assertEquals(View.GONE, time.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());

        // A form with a missing field saves no row and sets no alarm.
        assertTrue(stored().isEmpty());
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void editStoresTheChangesAndSetsAgainOrCancelsTheAlarm() {
        MeetingSchedule_Editor editor = openEditor();
        addMeeting(editor, 2031, 5, 4, 10, 0, "Staff", true);

        editCard(editor, 0);
        // Editing fills the form from the stored row. Month 5 shows as "Jun 4,2031" and the
        // reminder box comes back ticked.
        assertEquals("Edit the schedule", ((TextView) editor.findViewById(R.id.meeting_register_title)).getText().toString());
        assertEquals("Jun 4,2031", ((TextView) editor.findViewById(R.id.meeting_date_entered)).getText().toString());
        assertTrue(((CheckBox) editor.findViewById(R.id.meeting_notify)).isChecked());
        pickTime(editor.findViewById(R.id.meeting_time_button), 11, 30);
        ((EditText) editor.findViewById(R.id.meeting_subject_entered)).setText("Board");
        editor.findViewById(R.id.meetingUpdate_button).performClick();

        MeetingSchedule meeting = stored().get(0);
        assertEquals("Board", meeting.meeting_title);
        assertEquals(11, (int) meeting.meeting_hour);
        assertEquals("11:30 am", meeting.meeting_total_time);
        // There is still exactly one alarm: the update replaces the old alarm at the new time and
        // does not add a second.
        assertEquals(1, alarms().size());
        assertEquals(moment(2031, 5, 4, 11, 30), alarms().get(0).triggerAtTime / 1000);

        editCard(editor, 0);
        ((CheckBox) editor.findViewById(R.id.meeting_notify)).setChecked(false);
        editor.findViewById(R.id.meetingUpdate_button).performClick();
        // Unticking the box sets the id back to 0 and cancels the alarm.
        assertEquals(0, (int) stored().get(0).meeting_request_id);
        assertTrue(alarms().isEmpty());

        editCard(editor, 0);
        ((CheckBox) editor.findViewById(R.id.meeting_notify)).setChecked(true);
        editor.findViewById(R.id.meetingUpdate_button).performClick();
        // Ticking the box again takes a fresh id, 2, from the counter instead of reusing the old
        // id 1.
        assertEquals(2, (int) stored().get(0).meeting_request_id);
        assertEquals(1, alarms().size());
        // The counter moved on: the next meeting's reminder takes a code of its own.
        addMeeting(editor, 2031, 7, 1, 8, 0, "Trip", true);
        assertEquals(3, (int) stored().get(1).meeting_request_id);
        assertEquals(2, alarms().size());
    }

    @Test
    public void editWithoutPickingKeepsTheMeetingOwnDateAndTime() {
        MeetingSchedule_Editor editor = openEditor();
        addMeeting(editor, 2030, 2, 14, 15, 30, "Parents evening", true);
        addMeeting(editor, 2031, 0, 9, 17, 5, "Staff", true);

        editCard(editor, 0);
        pickTime(editor.findViewById(R.id.meeting_time_button), 18, 45);
        // Only the time is picked. The date must come from the stored row (14 March 2030) and not
        // from the last date picked in the form, which was for Staff (9 January 2031).
        editor.findViewById(R.id.meetingUpdate_button).performClick();

        MeetingSchedule meeting = stored().get(0);
        assertEquals("Parents evening", meeting.meeting_title);
        assertEquals(2030, (int) meeting.meeting_year);
        assertEquals(14, (int) meeting.meeting_dayOfMonth);
        assertEquals(moment(2030, 2, 14, 18, 45), alarms().get(0).triggerAtTime / 1000);
        assertEquals("Mar 14,2030", cardDate((GridLayout) editor.findViewById(R.id.meeting_view_container), 0));
    }

    @Test
    public void minutesBelowTenKeepTheirLeadingZero() {
        MeetingSchedule_Editor editor = openEditor();
        addMeeting(editor, 2031, 0, 9, 17, 5, "Staff", false);
        // 17:05 becomes "5:05 pm", with the minute padded to two digits. The list card shows the
        // time in its third child.
        assertEquals("5:05 pm", stored().get(0).meeting_total_time);
        LinearLayout card = (LinearLayout) ((GridLayout) start("meeting").findViewById(R.id.exam_view_container)).getChildAt(0);
        assertEquals("5:05 pm", ((TextView) card.getChildAt(2)).getText().toString());
    }

    @Test
    public void deleteAndDeleteAll() {
        MeetingSchedule_Editor editor = openEditor();
        addMeeting(editor, 2031, 5, 4, 10, 0, "Staff", true);
        addMeeting(editor, 2031, 7, 1, 8, 0, "Trip", false);

        editCard(editor, 0);
        // Deleting the meeting that has a reminder also cancels its alarm. The card grid shrinks
        // to one card.
        editor.findViewById(R.id.meetingDelete_button).performClick();
        assertEquals(1, stored().size());
        assertEquals("Trip", stored().get(0).meeting_title);
        assertTrue(alarms().isEmpty());
        assertEquals(1, ((GridLayout) editor.findViewById(R.id.meeting_view_container)).getChildCount());

        addMeeting(editor, 2032, 1, 1, 10, 0, "Board", true);
        // Delete all clears every row and alarm, then returns to the meeting list.
        drawerItem(editor, R.id.delete_allMeetingSched);
        assertTrue(stored().isEmpty());
        assertTrue(alarms().isEmpty());
        assertEquals("meeting", started(editor, MainActivity.class).getStringExtra("current"));
    }

    @Test
    public void drawerItems() throws Exception {
        MeetingSchedule_Editor editor = openEditor();
        final List<Integer> drawerStates = new ArrayList<>();
        ((DrawerLayout) editor.findViewById(R.id.meetingSchedule_drawer)).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerStates.add(newState);
            }
        });
        // The option fab starts opening the drawer, and the listener records STATE_SETTLING as the
        // drawer begins to move.
        editor.findViewById(R.id.MeetingOption_fab).performClick();
        assertTrue(drawerStates.contains(DrawerLayout.STATE_SETTLING));

        // The save item only returns to the meeting list, with "current" set to "meeting".
        drawerItem(editor, R.id.saveMeeting);
        assertEquals("meeting", started(editor, MainActivity.class).getStringExtra("current"));

        String page = "https://play.google.com/store/apps/details?id=com.zaltelio.abela.teachertkit";
        String store = "market://details?id=com.zaltelio.abela.teachertkit";
        // With checkActivities on, startActivity throws if nothing resolves the intent, so handles
        // registers a viewer for each URI first. The check is switched off again afterwards so it
        // does not affect the later items.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handles(page);
        drawerItem(editor, R.id.rate);
        assertEquals(page, shadowOf(editor).getNextStartedActivity().getData().toString());
        handles(store);
        drawerItem(editor, R.id.update);
        assertEquals(store, shadowOf(editor).getNextStartedActivity().getData().toString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        drawerItem(editor, R.id.developer);
        developer_info info = follow(editor, developer_info.class);
        assertEquals("Teacher Toolkit", ((TextView) info.findViewById(R.id.developer_app_name)).getText().toString());

        // As on a device for an app that targets Android 7 or later, a file:// URI leaving the app throws.
        StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
        // Share must send the app's APK through a content URI whose file size equals that of the
        // installed APK.
        drawerItem(editor, R.id.share);
        StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri apk = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(new File(context.getApplicationInfo().sourceDir).length(),
                context.getContentResolver().openFileDescriptor(apk, "r").getStatSize());
        // Share started only the chooser and no other activity.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    void handles(String uri) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "viewer";
        app.activityInfo.name = "Viewer";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), app);
    }

    @Test
    public void reminderPostsTheMeetingNotification() throws Exception {
        addMeeting(openEditor(), 2031, 5, 4, 10, 0, "Staff", true);
        // Firing the alarm posts the notification under id 1, which is the meeting's request id.
        fire(alarms().get(0));
        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("You have Staff meeting now.", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void bootReArmsTheFutureMeetingsWithAReminder() {
        MeetingSchedule_Editor editor = openEditor();
        addMeeting(editor, 2031, 5, 4, 10, 0, "Staff", true);
        addMeeting(editor, 2020, 5, 4, 10, 0, "Past", true);
        addMeeting(editor, 2032, 1, 1, 10, 0, "Quiet", false);

        reboot();

        // Only Staff is re-armed: Past lies before now, and Quiet has no reminder.
        assertEquals(1, alarms().size());
        assertEquals(moment(2031, 5, 4, 10, 0), alarms().get(0).triggerAtTime / 1000);
    }
}
