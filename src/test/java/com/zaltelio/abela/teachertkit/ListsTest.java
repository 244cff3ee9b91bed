/*
 * Drives MainActivity in tests to check which of its three schedule lists fills the list
 * container, how stored classes, meetings and exams show up as cards, the get-started prompts for
 * empty lists, the banner at the bottom of each list, and how the add buttons, grids and editors
 * move between screens. Rows are written through the view models before the activity starts, so
 * each list reads them at launch. The static helpers read the fragment in R.id.list_container, a
 * view's visibility and a card's first text. clickAdd opens a list and presses its add button so
 * that a test can follow into the editor.
 */
package com.zaltelio.abela.teachertkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import com.zaltelio.abela.teachertkit.Data.Exam;
import com.zaltelio.abela.teachertkit.Data.MeetingSchedule;
import com.zaltelio.abela.teachertkit.Data.ScheduleClass;
import com.zaltelio.abela.teachertkit.Fragments.ClassSchedule_frag;
import com.zaltelio.abela.teachertkit.Fragments.ExamSchedule_frag;
import com.zaltelio.abela.teachertkit.Fragments.MeetingScheduleFrag;
import com.zaltelio.abela.teachertkit.ViewModel.Exam_ViewModel;
import com.zaltelio.abela.teachertkit.ViewModel.MeetingSchedule_ViewModel;
import com.zaltelio.abela.teachertkit.ViewModel.ScheduleClass_ViewModel;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** MainActivity and its three lists. */
public class ListsTest extends AppTest {

    /**
     * Returns the fragment attached to R.id.list_container, which holds whichever list is chosen.
     */
    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.list_container);
    }

    static int visibility(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    /**
     * A card is expected to be a LinearLayout whose first child is its date TextView, and the
     * casts fail if that layout changes.
     */
    static String firstText(View card) {
        return ((TextView) ((LinearLayout) card).getChildAt(0)).getText().toString();
    }

    @Test
    public void currentPicksTheListAndTheButtonsSwitchIt() {
        // A null "current" value falls back to the class list, the same as "class".
        assertTrue(shown(start(null)) instanceof ClassSchedule_frag);
        assertTrue(shown(start("class")) instanceof ClassSchedule_frag);
        assertTrue(shown(start("exam")) instanceof ExamSchedule_frag);
        MainActivity main = start("meeting");
        assertTrue(shown(main) instanceof MeetingScheduleFrag);

        // idle() lets the fragment change started by the click run before the container is read.
        main.findViewById(R.id.exams_button).performClick();
        idle();
        assertTrue(shown(main) instanceof ExamSchedule_frag);
        main.findViewById(R.id.classes_button).performClick();
        idle();
        assertTrue(shown(main) instanceof ClassSchedule_frag);
        main.findViewById(R.id.meetings_button).performClick();
        idle();
        assertTrue(shown(main) instanceof MeetingScheduleFrag);
    }

    @Test
    public void storedRowsShowAsCards() {
        // The day name is formatted in English so that it matches the day strings stored below.
        // otherDay only has to differ from today, so a Friday today swaps it to Monday.
        String today = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        String otherDay = today.equals("Friday") ? "Monday" : "Friday";
        ScheduleClass_ViewModel classes = new ScheduleClass_ViewModel(null, context);
        for (String day : new String[]{today, otherDay}) {
            ScheduleClass c = new ScheduleClass();
            c.day = day;
            c.hour = 9;
            c.minute = 0;
            c.schedule_time = "9:00 am";
            c.class_room = "R" + day;
            c.name = "";
            c.request_id = 0;
            classes.insertClass(c);
        }
        MeetingSchedule_ViewModel meetings = new MeetingSchedule_ViewModel(null, context);
        Exam_ViewModel exams = new Exam_ViewModel(null, context);
        // Months are zero-based as in Calendar, so 5 is June and 2 is March. Inserting June first
        // shows that the lists sort by date and not by insertion order.
        for (int month : new int[]{5, 2}) {
            MeetingSchedule m = new MeetingSchedule();
            m.meeting_year = 2031;
            m.meeting_month = month;
            m.meeting_dayOfMonth = 4;
            m.meeting_hour = 10;
            m.meeting_minute = 0;
            m.meeting_total_time = "10:00 am";
            m.meeting_request_id = 0;
            m.meeting_title = "Staff " + month;
            meetings.insertMeeting(m);
            Exam e = new Exam();
            e.year = 2031;
            e.month = month;
            e.dayOfMonth = 7;
            e.hour = 8;
            e.minute = 30;
            e.total_time = "8:30 am";
            e.request_id = 0;
            e.subj_name = "Maths " + month;
            exams.insertExam(e);
        }

        MainActivity main = start("class");
        assertEquals(View.VISIBLE, visibility(main, R.id.TodaySchedView_card));
        // Only today's class lands in the today grid, so that grid holds exactly one child.
        assertEquals(1, ((GridLayout) main.findViewById(R.id.today_data_table)).getChildCount());
        int[] cards = {R.id.MonSchedView_card, R.id.TueSchedView_card, R.id.WedSchedView_card, R.id.ThuSchedView_card,
                R.id.FriSchedView_card, R.id.SatSchedView_card, R.id.SunSchedView_card};
        String[] days = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        for (int i = 0; i < 7; i++) {
            // Only the card for otherDay is visible. The card for today's own weekday stays GONE
            // even though a class is stored for that day, because that class shows in the today
            // card instead.
            assertEquals(days[i], days[i].equals(otherDay) ? View.VISIBLE : View.GONE, visibility(main, cards[i]));
        }
        assertEquals(View.GONE, visibility(main, R.id.getStartedClass_container));

        for (String list : new String[]{"meeting", "exam"}) {
            main = start(list);
            // The meeting list and the exam list use the same layout ids, such as
            // exam_view_container and getStartedExam_container.
            GridLayout grid = main.findViewById(R.id.exam_view_container);
            assertEquals(2, grid.getChildCount());
            // Month 2 (March) sorts before month 5 (June), so the first card reads "Mar 7,2031"
            // for exams or "Mar 4,2031" for meetings.
            assertEquals("Mar " + (list.equals("exam") ? 7 : 4) + ",2031", firstText(grid.getChildAt(0)));
            assertEquals(View.GONE, visibility(main, R.id.getStartedExam_container));
            // Clicking the second card must open the editor that matches the list.
            grid.getChildAt(1).performClick();
            started(main, list.equals("exam") ? ExamSchedule_Editor.class : MeetingSchedule_Editor.class);
        }
    }

    @Test
    public void emptyListsShowGetStarted() {
        assertEquals(View.VISIBLE, visibility(start("class"), R.id.getStartedClass_container));
        assertEquals(View.VISIBLE, visibility(start("exam"), R.id.getStartedExam_container));
        // The meeting list reuses the exam layout's get-started container.
        assertEquals(View.VISIBLE, visibility(start("meeting"), R.id.getStartedExam_container));
    }

    @Test
    public void eachListShowsItsBanner() {
        for (String list : new String[] {"class", "exam", "meeting"}) {
            ViewGroup root = (ViewGroup) shown(start(list)).getView();
            // The banner is expected to be the last child of the fragment's root view. isShown is
            // true only if the banner and all its parents are visible.
            View banner = root.getChildAt(root.getChildCount() - 1);
            assertTrue(banner instanceof AdView);
            assertTrue(banner.isShown());
        }
    }

    @Test
    public void addButtonsAndGridsOpenTheEditors() {
        MainActivity main = start("class");
        main.findViewById(R.id.AddClassSched_fab).performClick();
        started(main, ClassSchedule_Editor.class);
        // The Wednesday grid opens the class editor even when no class is stored for that day.
        main.findViewById(R.id.WedSchedView_data_table).performClick();
        started(main, ClassSchedule_Editor.class);

        main = start("exam");
        main.findViewById(R.id.exam_view_AddSched_fab).performClick();
        // The add button marks the editor it opens with the extra "empty" set to "yes".
        assertEquals("yes", started(main, ExamSchedule_Editor.class).getStringExtra("empty"));

        main = start("meeting");
        main.findViewById(R.id.exam_view_AddSched_fab).performClick();
        assertEquals("yes", started(main, MeetingSchedule_Editor.class).getStringExtra("empty"));
    }

    @Test
    public void backAndHomeFromEachEditorReturnToMainActivity() {
        ClassSchedule_Editor classes = follow(clickAdd("class", R.id.AddClassSched_fab), ClassSchedule_Editor.class);
        // Back from each editor starts MainActivity with "current" set to that editor's list, so
        // the user lands on the list they came from.
        classes.onBackPressed();
        assertEquals("class", started(classes, MainActivity.class).getStringExtra("current"));
        classes.findViewById(R.id.class_home_button).performClick();
        started(classes, MainActivity.class);

        MeetingSchedule_Editor meetings = follow(clickAdd("meeting", R.id.exam_view_AddSched_fab), MeetingSchedule_Editor.class);
        meetings.onBackPressed();
        assertEquals("meeting", started(meetings, MainActivity.class).getStringExtra("current"));
        meetings.findViewById(R.id.meeting_home_button).performClick();
        started(meetings, MainActivity.class);

        ExamSchedule_Editor exams = follow(clickAdd("exam", R.id.exam_view_AddSched_fab), ExamSchedule_Editor.class);
        exams.onBackPressed();
        assertEquals("exam", started(exams, MainActivity.class).getStringExtra("current"));
        exams.findViewById(R.id.exam_home_button).performClick();
        // Only the exam editor's home button is also checked to carry "current". The other two
        // home buttons are checked only to start MainActivity.
        assertEquals("exam", started(exams, MainActivity.class).getStringExtra("current"));
    }

    /**
     * Returns the activity after the click so that follow can pick up the editor it started.
     */
    static MainActivity clickAdd(String list, int addButton) {
        MainActivity main = start(list);
        main.findViewById(addButton).performClick();
        return main;
    }
}
