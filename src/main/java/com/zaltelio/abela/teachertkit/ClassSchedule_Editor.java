/*
 * Runs the weekly class schedule screen: seven day tables filled through ClassSchedule_Utility, a
 * pop-up card (rg) for adding, editing or deleting one class, and optional weekly reminder alarms
 * aimed at ClassNotificationHandler. A day button or UpdateView opens the card and writes the day
 * name into status, and Register_clicked, updateClicked and removeClicked all switch on that text.
 * Views, the row being edited and the last picked time are kept in static fields, so the static
 * UpdateView and the nested TimePickers can reach them. A request_id counter in the
 * Notification_id preferences gives each new alarm its PendingIntent request code, and 0 means a
 * class has no alarm.
 */
package com.zaltelio.abela.teachertkit;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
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
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zaltelio.abela.teachertkit.Data.ScheduleClass;
import com.zaltelio.abela.teachertkit.NotificationHandlers.ClassNotificationHandler;
import com.zaltelio.abela.teachertkit.Utilities.ClassSchedule_Utility;
import com.zaltelio.abela.teachertkit.ViewModel.ScheduleClass_ViewModel;

import java.util.Calendar;

import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.FRIDAY;
import static java.util.Calendar.MONDAY;
import static java.util.Calendar.SATURDAY;
import static java.util.Calendar.SUNDAY;
import static java.util.Calendar.THURSDAY;
import static java.util.Calendar.TUESDAY;
import static java.util.Calendar.WEDNESDAY;

/**
 * Every switch in this class is keyed on the text of status. That text must be exactly one of the
 * seven English day names with a capital first letter. Any other value, such as an empty status
 * before a day is chosen, matches no case, so the click does nothing and the card stays as it is.
 */
public class ClassSchedule_Editor extends AppCompatActivity
{
    /**
     * These are the seven day buttons. Every method that opens the card disables all seven, and
     * every path that closes it enables them again, so a second day cannot be chosen while a card
     * is open. Like most views here they are static, which lets the static UpdateView reach them
     * without an instance.
     */
    static Button Mon;
    static Button Tue;
    static Button Wed;
    static Button Thu;
    static Button Fri;
    static Button Sat;
    static Button Sun;
    /**
     * This is the row being edited or removed. It is public and static and is never assigned in
     * this class, so it must already hold a row when UpdateView runs: UpdateView reads its
     * request_id at once, and a null value would throw. updateClicked changes its fields in place
     * before calling UpdateClass. removeClicked deletes it and then reads its request_id to cancel
     * the alarm.
     */
    public static ScheduleClass ClassScheduleToUpdate;
    /**
     * These are the preferences named Request_id. Each fill call receives them, and updateClicked
     * reads their class_req_id key. A value of 0 means a new request code is taken from the
     * counter in pref. Any other value is reused as the request code, so the existing alarm is
     * replaced rather than doubled.
     */
    static SharedPreferences saved_reqId;
    /**
     * Only NavigationOpen opens this drawer, and nothing in this class closes it.
     */
    DrawerLayout class_drawer;
    /**
     * register_title, add_button, update_button, delete_button and updateButtons switch the card
     * between two modes. Add mode shows add_button with the add title, and edit mode shows
     * updateButtons with the edit title. UpdateView sets edit mode and AfterUpdateView sets add
     * mode. The day-button handlers change neither, so they show whichever mode the last close
     * left.
     */
    static TextView register_title;
    static Button add_button;
    static Button update_button;
    static Button delete_button;
    static LinearLayout updateButtons;
    /**
     * subject_name holds the optional subject, which is stored as the row's name. sched_entry
     * holds the room text. Both save paths refuse to go on while it is empty, store it as
     * class_room and also send it to the alarm as the subject extra.
     */
    static EditText subject_name;
    static EditText sched_entry;
    /**
     * There is one table per day. After a class is added, edited or deleted, only that day's table
     * is rebuilt, through the fill method of the same day.
     */
    GridLayout Mond_data_table;
    GridLayout Tues_data_table;
    GridLayout Wedn_data_table;
    GridLayout Thu_data_table;
    GridLayout Fri_data_table;
    GridLayout Sat_data_table;
    GridLayout Sun_data_table;
    /**
     * Register_clicked and updateClicked show these warnings when the room or time field is empty.
     * A successful add and AfterUpdateView hide them again, so a warning from one attempt does not
     * carry over once the card closes.
     */
    TextView sched_warning;
    TextView time_warning;
    /**
     * These are the preferences named Permission_checker. onCreate writes 1 to their allow_id key
     * when the key reads 0, so a key that was never written becomes 1.
     */
    static SharedPreferences allowed_checker;
    static Button SET_TIME;
    /**
     * These are the preferences named Notification_id. Their request_id key is a counter: each new
     * alarm takes the current value as its PendingIntent request code, and the counter is then
     * raised by one. Codes therefore start at 1, and each new alarm gets a different code.
     */
    SharedPreferences pref;
    /**
     * Built in onCreate from the Application, this activity and the screen width. It fills the day
     * tables and stores new and edited rows through InsertClass and UpdateClass.
     */
    ClassSchedule_Utility classSchedule_utility;
    /**
     * This is the content behind the card. While the card is open, main is drawn at half opacity,
     * its own touch listener consumes touches and every view under it is disabled. AfterUpdateView
     * and the successful add paths reverse all three.
     */
    static ScrollView main;
    /**
     * This is the card that holds the entry fields. It is VISIBLE while a class is being added or
     * edited and GONE otherwise.
     */
    static CardView rg;
    /**
     * status shows the chosen day. Its text is the only record of which day the card is for, and
     * every save and delete switch reads it back.
     */
    static TextView status;
    /**
     * Time_entry shows the picked time in 12-hour form, such as 9:05 am. In this class only
     * TimePickers.onTimeSet writes text into it, and the open and close paths clear it. Both save
     * paths treat an empty Time_entry as meaning no time was chosen.
     */
    static TextView Time_entry;
    /**
     * When the box is ticked, saving also sets a weekly reminder alarm. When it is unticked during
     * an edit, any existing alarm is cancelled. UpdateView ticks it for rows whose request_id is
     * not 0, and every close path unticks it.
     */
    static CheckBox class_notify;
    /**
     * hour and min are the 24-hour time of the last pick, written by TimePickers.onTimeSet.
     * UpdateView sets hour back to null, so in updateClicked a non-null hour means a time was
     * picked during this edit.
     */
    static Integer hour;
    static Integer min;


    /**
     * onCreate reads or sets up three preference files, looks up every view, then fills all seven
     * tables. The static fields end up holding the views of the most recently created instance,
     * and the click handlers and UpdateView act on those.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_schedule);

        //getting shared preference
        pref = getApplicationContext().getSharedPreferences("Notification_id", MODE_PRIVATE);
        // Request_id is opened here so the same preferences object can be passed to every fill
        // call below and read later by updateClicked.
        saved_reqId = getApplicationContext().getSharedPreferences("Request_id", MODE_PRIVATE);
        if(pref.getInt("req_id", 0) == 0 )
        {
            SharedPreferences.Editor data_collector = pref.edit();
            data_collector.putInt("req_id", 0);
            data_collector.commit();
        }

        // On first run the counter starts at 1, so the first reminder gets request code 1 and 0
        // stays free to mean a class without an alarm. UpdateView, updateClicked and removeClicked
        // all test for that 0. commit writes synchronously, so the stored value is in place before
        // any click handler reads it.
        if(pref.getInt("request_id", 0) == 0)
        {
            SharedPreferences.Editor data_collector = pref.edit();
            data_collector.putInt("request_id", 1);
            data_collector.commit();
        }

        // allow_id is set to 1 when it reads 0, the same first-run pattern used for request_id
        // above.
        allowed_checker = getApplicationContext().getSharedPreferences("Permission_checker", MODE_PRIVATE);
        if(allowed_checker.getInt("allow_id", 0) == 0 )
        {
            SharedPreferences.Editor data_collector = allowed_checker.edit();
            data_collector.putInt("allow_id", 1);
            data_collector.commit();
        }

        // These lookups come after setContentView. Before it, findViewById would return null and
        // every later use of the static fields would throw.
        updateButtons = findViewById(R.id.update_buttons);

        add_button = findViewById(R.id.add_class);

        update_button = findViewById(R.id.update_button);

        delete_button = findViewById(R.id.delete_button);

        register_title = findViewById(R.id.schedule_register_title);

        //getting id of the register card view
        rg = findViewById(R.id.register_cont);

        //getting id of the main container in order to apply background dimming during card pop up
        main = findViewById(R.id.Main_container);

        //getting id of the text view to hold the time selected for the class time
        Time_entry = findViewById(R.id.time_entered);

        //grabbing id reference of the edit text where the room number is entered
        sched_entry = findViewById(R.id.sched_entered);

        //grabbing id reference of the dialog's text view in order to set the text output of the dialog corresponding with the day clicked
        status = findViewById(R.id.status);

        //grabbing data table (grid layout) reference for Monday
        Mond_data_table = findViewById(R.id.data_table);

        //grabbing data table (grid layout) reference for Tuesday
        Tues_data_table = findViewById(R.id.Tue_data_table);

        //grabbing data table (grid layout) reference for Wednesday
        Wedn_data_table = findViewById(R.id.Wed_data_table);

        //grabbing data table (grid layout) reference for thursday
        Thu_data_table = findViewById(R.id.Thu_data_table);

        //grabbing data table (grid layout) reference for Friday
        Fri_data_table = findViewById(R.id.Fri_data_table);

        //grabbing data table (grid layout) reference for Saturday
        Sat_data_table = findViewById(R.id.Sat_data_table);

        //grabbing data table (grid layout) reference for Sunday
        Sun_data_table = findViewById(R.id.Sun_data_table);

        //grabbing subject name entry feild id for the entry of the subject name
        subject_name = findViewById(R.id.course_name_entered);

        //grabbing time picker button id
        SET_TIME = findViewById(R.id.SetTime);

        //id of class schedule drawer
        class_drawer = findViewById(R.id.classSched_Drawer) ;

        //grabbing id of a checkbox used to notify user as to whether they would like to be notified when a class time for a specific class has arrived
        class_notify = findViewById(R.id.class_notify);

        //variable to store information about this device's screen
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // getMetrics fills displaymetrics with the size of the default display in pixels. Only
        // widthPixels is used, and it goes to the utility's constructor.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        //store the width in pixels into var
        int width = displaymetrics.widthPixels;

        //fill the tables of every day
        classSchedule_utility = new ClassSchedule_Utility(getApplication(), this, width);
        // Each fill call receives its day's table, the card's Time_entry, sched_entry and
        // subject_name views, and the Request_id preferences. The same call is made again, for one
        // day only, after every add, edit and delete so that table is rebuilt after the change.
        classSchedule_utility.fillMonday(Mond_data_table, Time_entry, sched_entry, subject_name,saved_reqId);
        classSchedule_utility.fillTuesday(Tues_data_table, Time_entry, sched_entry, subject_name,saved_reqId);
        classSchedule_utility.fillWednesday(Wedn_data_table, Time_entry, sched_entry, subject_name,saved_reqId);
        classSchedule_utility.fillThursday(Thu_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
        classSchedule_utility.fillFriday(Fri_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
        classSchedule_utility.fillSaturday(Sat_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
        classSchedule_utility.fillSunday(Sun_data_table, Time_entry, sched_entry, subject_name, saved_reqId);


        //text view used when the user needs a reminder as to entering an empty or invalid value

        //location on the text view strickly for the text views that relate to the time of the class
        time_warning = findViewById(R.id.t_warning);

        //location on the text view strickly for the text views that relate to the location/room number or the lass
        sched_warning = findViewById(R.id.s_warning);

        //id of monday button
        Mon = findViewById(R.id.monday_button);

        //id of tuesday button
        Tue = findViewById(R.id.tuesday_button);

        //id of wednesday button
        Wed = findViewById(R.id.Wend_button);

        //id of thursday button
        Thu = findViewById(R.id.thursday_button);

        //id of friday button
        Fri = findViewById(R.id.friday_button);

        //id of saturday button
        Sat = findViewById(R.id.saturday_button);

        //id of sunday button
        Sun = findViewById(R.id.sunday_button);
    }//end of OnCreate

    /**
     * Opens the card in edit mode for day. It is static so it can be called through the class name
     * without an activity reference, and it acts on the views held in the static fields. day
     * should be one of the seven names that the update and remove switches match, and
     * ClassScheduleToUpdate must be set first. It clears Time_entry and sched_entry rather than
     * loading them from the row.
     */
    public static void UpdateView(String day)
    {
        rg.setVisibility(View.VISIBLE);
        updateButtons.setVisibility(View.VISIBLE);
        add_button.setVisibility(View.GONE);
        // A row with a non-zero request_id has an alarm, so the box opens ticked. When the id is 0
        // the box is left as it is; every close path and every successful add leave it unticked,
        // so it also shows unticked in that case.
        if (ClassScheduleToUpdate.request_id != 0)
        {
            class_notify.setChecked(true);
        }
        register_title.setText(R.string.edit_class_schedule);
        // Clearing hour records that no time has been picked during this edit. updateClicked then
        // keeps the stored hour and minute, and when the box is ticked and class_req_id is not 0
        // it leaves the alarm alone. min is not cleared, but every read of min in updateClicked is
        // guarded by a check on hour.
        hour = null;
        Time_entry.setText("");
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        sched_entry.setText("");
        status.setText(day);
        // Half opacity, disabled day buttons, a touch listener that consumes touches and
        // disableAllViews(false) together block the screen behind the card. AfterUpdateView undoes
        // all four, so a change on the opening side needs the same change on the closing side.
        main.setAlpha(0.5f);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        // Returning true marks each touch on main as handled, so main's own touch handling does
        // not run while the card is open.
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // This disables every descendant of main. main itself keeps its enabled state, and touches
        // on it are held back by the listener above.
        disableAllViews(false, main);
    }


    /**
     * Sets enabled on every descendant of mRootView, depth first, and recurses into each child
     * that is itself a ViewGroup; mRootView is left unchanged. No earlier state is saved, so a
     * call with true also enables views that were disabled for some other reason. For main >
     * column > button, column is set first, then the method recurses and sets button.
     */
    public static void disableAllViews(boolean enabled, ViewGroup mRootView){
        for (int i = 0; i < mRootView.getChildCount(); i++) {
            View view = mRootView.getChildAt(i);
            view.setEnabled(enabled);
            if (view instanceof ViewGroup) {
                disableAllViews(enabled, (ViewGroup) view);
            }
        }
    }

    //REQUIRES: VIEW object
    //MODIFIES: N/A
    //EFFECTS: when monday entry button on the schedule table is clicked, it will make register area visible with the day of monday as setline indicating user has chosen to register a class
    //         schedule for the day of monday.
    public void Monday_clicked(View view)
    {
        // Opens the card for Monday with the same blocking steps as UpdateView. It leaves the
        // title, the add and update buttons, class_notify and hour as they are, so the card
        // appears in whatever mode the last close left: add mode after AfterUpdateView or a
        // successful add.
        rg.setVisibility(View.VISIBLE);
        Time_entry.setText("");
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        sched_entry.setText("");
        status.setText("Monday"); //setting the status to monday indicating that we are putting in details for a class occuring on monday
        main.setAlpha(0.5f);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        // This listener consumes touches on main while the card is open. Each close path installs
        // a listener that returns false in its place.
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        disableAllViews(false, main);
    }

    //REQUIRES: VIEW object
    //MODIFIES: N/A
    //EFFECTS: when tuesday entry button on the schedule table is clicked, it will make register area visible with the day of tuesday as setline indicating user has chosen to register a class
    //         schedule for the day of tuesday.
    public void tuesday_clicked(View view)
    {
        // Same steps as Monday_clicked. The text Tuesday written to status selects the Tuesday
        // case in Register_clicked. Here the two entry fields are enabled before they are cleared,
        // the reverse of Monday_clicked, with the same end state.
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Tuesday");  //setting the status to tuesday indicating that we are putting in details for a class occuring on tuesday
        main.setAlpha(0.5f);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        disableAllViews(false, main);
    }

    //REQUIRES: VIEW object
    //MODIFIES: N/A
    //EFFECTS: when wedsday entry button on the schedule table is clicked, it will make register area visible wiht the day of Wednesday as setline indicating user has chosen to register a class
    //         schedule for the day of Wednesday
    public void wendsday_clicked(View view)
    {
        // The status text must stay spelled Wednesday to match the case in Register_clicked,
        // whatever this handler is named.
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Wednesday"); //setting the status to Wednesday indicating that we are putting in details for a class occuring on Wednesday
        main.setAlpha(0.5f);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        disableAllViews(false, main);
    }

    //REQUIRES: VIEW object
    //MODIFIES: N/A
    //EFFECTS:  when thursday entry button on the schedule table is clicked, it will make register area visible with the day of thursday as setline indicating user has chosen to register a class
    //         schedule for the day of thursday.
    public void thursday_clicked(View view)
    {
        // The status string chosen here selects the Thursday case in Register_clicked, which uses
        // the THURSDAY constant, Thu_data_table and fillThursday.
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Thursday"); //setting the status to thursday indicating that we are putting in details for a class occuring on thursday
        main.setAlpha(0.5f);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        disableAllViews(false, main);
    }

    //REQUIRES: VIEW object
    //MODIFIES: N/A
    //EFFECTS:  when friday entry button on the schedule table is clicked, it will make register area visible with the day of friday as setline indicating user has chosen to register a class
    //         schedule for the day of friday.
    public void friday_clicked(View view)
    {
        // Nothing here touches hour or min, so a time picked earlier stays in them until onTimeSet
        // runs again, while Time_entry itself is cleared.
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Friday");  //setting the status to friday indicating that we are putting in details for a class occuring on friday
        main.setAlpha(0.5f);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        disableAllViews(false, main);
    }

    //REQUIRES: VIEW object
    //MODIFIES: N/A
    //EFFECTS:  when saturday entry button on the schedule table is clicked, it will make register area visible with the day of saturday as setline indicating user has chosen to register a class
    //         schedule for the day of saturday.
    public void saturday_clicked(View view)
    {
        // class_notify is not touched here. Every close path unticks it, so a card opened for
        // Saturday starts with the box unticked.
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Saturday");  //setting the status to saturday indicating that we are putting in details for a class occuring on saturday
        main.setAlpha(0.5f);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        disableAllViews(false, main);
    }

    //REQUIRES: VIEW object
    //MODIFIES: N/A
    //EFFECTS:  when sunday entry button on the schedule table is clicked, it will make register area visible with the day of sunday as setline indicating user has chosen to register a class
    //         schedule for the day of sunday.
    public void sunday_clicked(View view)
    {
        // status becomes Sunday, the value that selects SUNDAY, Sun_data_table and fillSunday in
        // Register_clicked.
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Sunday"); //setting the status to sunday indicating that we are putting in details for a class occuring on sunday
        main.setAlpha(0.5f);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        disableAllViews(false, main);
    }

    //REQUIRES: OnClick view object
    //MODIFIES: rg
    //EFFECTS:  when the user hits the exit/close button on the pop of for registering class schedule, they will be taken to the main section of the
    //           screen and the register pop up will not be active or visible to the user as a result.
    public void exit_clicked(View view)
    {
        // Closes the card without saving. Typed values are cleared, while ClassScheduleToUpdate,
        // hour and min keep their values until the next UpdateView or time pick.
        AfterUpdateView();
        }


    //REQUIRES : OnClick view data
    //MODIFIES : nothing
    //EFFECTS  : when register is clicked by the user a class will be added to the day that was chosen for the weekly schedule.
    public void Register_clicked(View view)
    {
        // status is read once, and the switch below dispatches on this copy.
        String day = status.getText().toString();
        // Only the length of the time text matters here. The hour and minute used for the alarm
        // and the row come from the static hour and min, not from parsing this text.
        int time = Time_entry.getText().toString().length();

        // An empty time shows the time warning, and also the room warning when the room is empty
        // too. A set time with an empty room shows only the room warning and hides the time
        // warning. With the time empty and the room filled, sched_warning keeps whatever
        // visibility it already had. No path that shows a warning saves anything or closes the
        // card.
        if (time == 0)
        {
            //confirm whether scedule entry is blank
            if (sched_entry.getText().toString().length() == 0)
            {
                time_warning.setVisibility(View.VISIBLE);
                sched_warning.setVisibility(View.VISIBLE);
            }
            else{
                time_warning.setVisibility(View.VISIBLE);
            }
        }
        else if (sched_entry.getText().toString().length() == 0)
        {
            sched_warning.setVisibility(View.VISIBLE);
            time_warning.setVisibility(View.GONE);
        }
        else
        {
            // Each day case has the same two paths, which differ only in the day constant, the
            // table and the fill call. When ticked, the case sets an alarm and stores the row with
            // a new request code; when unticked, it stores the row with request code 0. Keeping
            // the days alike means changing all seven cases together.
            switch (day)
            {
                case "Monday":
                {
                    if (class_notify.isChecked())
                    {
                        // when starts as the current instant and is moved to Monday of the current
                        // calendar week at the picked hour and minute, with seconds set to 0. The
                        // first day of that week comes from the default locale. now stays the
                        // current instant for the comparison below.
                        Calendar when = Calendar.getInstance();
                        Calendar now = Calendar.getInstance();
                        when.set(DAY_OF_WEEK, MONDAY);
                        // hour and min are Integer and unbox here, so both must be non-null.
                        // onTimeSet sets them together with the Time_entry text that the check
                        // above requires.
                        when.set(Calendar.HOUR_OF_DAY, hour);
                        when.set(Calendar.MINUTE, min);
                        when.set(Calendar.SECOND,00);
                        //schedule the class notification
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        // The Application is stored in a static field of ClassNotificationHandler
                        // before the alarm is built. Every path in this class that sets an alarm
                        // does the same.
                        ClassNotificationHandler.application = getApplication();
                        // This explicit intent names the receiver class. Together with the request
                        // code, it identifies the alarm for later update and cancel calls.
                        Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                        // The current counter value becomes the request code, the NotificationID
                        // extra and the row's request_id. The counter is raised only after the
                        // insert below. For example, with 4 stored, this class gets code 4 and
                        // pref holds 5 afterwards.
                        Integer class_reqId = pref.getInt("request_id", 0);
                        intent.putExtra("NotificationID", class_reqId);

                        // A trigger that is already past, or exactly now, moves ahead by 7 ×
                        // 86,400,000 = 604,800,000 ms. For example, on Wednesday at 10:00, Monday
                        // 9:00 of this week has passed, so the first trigger is the next Monday at
                        // 9:00. On Monday at 8:00 the same class is still ahead and keeps this
                        // week's date.
                        if (when.getTimeInMillis() <=  now.getTimeInMillis())
                        {
                            // The time extra uses the same test as the trigger below, so it equals
                            // the instant the alarm is set for.
                            intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                        }
                        else
                        {
                            intent.putExtra("time", (when.getTimeInMillis()));
                        }
                        // The subject extra takes the text of sched_entry, the same text stored as
                        // class_room. subject_name does not go into the intent.
                        intent.putExtra("subject",sched_entry.getText().toString());
                        // FLAG_INCLUDE_STOPPED_PACKAGES makes the broadcast also match receivers
                        // of an app that is in the stopped state.
                        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                        // A PendingIntent is identified by its request code and by the intent's
                        // action, data, type, component and categories; extras and flags are not
                        // compared. FLAG_UPDATE_CURRENT reuses an existing match and replaces its
                        // extras. The later cancel calls, built with only the receiver class and
                        // the code, find this same PendingIntent.
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        // The call depends on the API level. Level 23 and above use
                        // setExactAndAllowWhileIdle, which may fire during Doze; levels 19 to 22
                        // use setExact; below 19, setRepeating is used with a one-week interval.
                        // On level 19 and above a single alarm is set, and no repeat is requested
                        // here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // Wakes up the device in Doze Mode
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                // For example, a Monday 9:00 that has already passed this week
                                // gives a trigger of that instant plus 604,800,000 ms, exactly one
                                // week later.
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                            }
                            else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                                }
                                else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                        }
                        else
                        {
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                // On this path below level 19, the alarm repeats every 604,800,000
                                // ms after its first trigger, so it keeps firing weekly without
                                // being set again.
                                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, (when.getTimeInMillis()+ AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                            }
                            else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                        }

                        // The row keeps both the display text from Time_entry and the raw 24-hour
                        // hour and minute. When no new time is picked, updateClicked uses the
                        // stored hour and minute to rebuild the alarm.
                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Monday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        // The stored request_id equals the alarm's request code. removeClicked and
                        // updateClicked later use it to find and cancel this alarm.
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);

                        // The counter is raised and committed after the insert, so the next ticked
                        // add takes the next code.
                        SharedPreferences.Editor data_collector = pref.edit();
                        data_collector.putInt("request_id", (class_reqId) + 1);
                        data_collector.commit();

                        // This clean-up matches AfterUpdateView, except that the title and the add
                        // and update buttons are left alone because add mode already has them. It
                        // clears the fields and warnings, unticks the box, refills Monday, hides
                        // the card and unblocks the screen behind it.
                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        // Only Monday's table is rebuilt, since that is the only table the new row
                        // belongs to.
                        classSchedule_utility.fillMonday(Mond_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        // Full opacity restores the look that UpdateView and the day handlers
                        // dimmed to 0.5.
                        main.setAlpha(1);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        // A listener that returns false hands touches on main back to its normal
                        // handling.
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        // Enables every descendant of main, undoing the disableAllViews(false)
                        // call made when the card opened.
                        disableAllViews(true, main);
                    }
                    else  //insert new entry into database
                    {
                        // Without a reminder, the row gets request_id 0, which UpdateView,
                        // updateClicked and removeClicked read as no alarm, and the counter in
                        // pref is left as it is. For example, with 7 stored, an unticked add still
                        // leaves 7.
                        Integer class_reqId=0;
                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Monday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        // hour and min are copied as they stand, which are the values onTimeSet
                        // last wrote in this process.
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);
                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        classSchedule_utility.fillMonday(Mond_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        sched_entry.clearFocus();
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);
                    }
                    break;
                }
                case "Tuesday":
                {
                    // Tuesday follows Monday's two paths. Only the day constant, the table and
                    // fillTuesday differ, and the request code is handled through a local that is
                    // incremented before it is stored.
                    if (class_notify.isChecked())
                    {
                        Integer class_reqId = 0;
                        class_reqId = allowed_checker.getInt("allow_id", 0);
                        Calendar when = Calendar.getInstance();
                        Calendar now = Calendar.getInstance();
                        // For example, on Friday, Tuesday of this week has passed, so the trigger
                        // is the next Tuesday at the picked time. Seen from a Monday, the same
                        // Tuesday is still ahead.
                        when.set(DAY_OF_WEEK, TUESDAY);
                        when.set(Calendar.HOUR_OF_DAY, hour);
                        when.set(Calendar.MINUTE, min);
                        when.set(Calendar.SECOND,00);
                        //schedule the class notification
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        ClassNotificationHandler.application = getApplication();
                        Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                        // From here on, class_reqId holds the counter value, which is used as the
                        // request code, the NotificationID extra and the row's request_id.
                        class_reqId = pref.getInt("request_id", 0);
                        intent.putExtra("NotificationID", class_reqId);
                        if (when.getTimeInMillis() <=  now.getTimeInMillis())
                        {
                            intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                        }
                        else
                        {
                            intent.putExtra("time", (when.getTimeInMillis()));
                        }
                        intent.putExtra("subject",sched_entry.getText().toString());
                        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        // This is built with the same request code as the row, so removeClicked
                        // and updateClicked can later cancel it with a plain intent for
                        // ClassNotificationHandler.
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // Wakes up the device in Doze Mode
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                            }
                            else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}

                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, (when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                        }
                        else
                        {
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, (when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                            }
                            else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                        }

                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Tuesday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        // The row takes the code before the increment below, so the row and the
                        // alarm share it. For example, code 9 goes to both the row and the alarm,
                        // and pref then holds 10.
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);
                        class_reqId = class_reqId + 1;
                        SharedPreferences.Editor data_collector = pref.edit();
                        data_collector.putInt("request_id", class_reqId);
                        data_collector.commit();

                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        // Only Tuesday's table is rebuilt after the save.
                        classSchedule_utility.fillTuesday(Tues_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);

                    }
                    else  //insert new entry into database
                    {
                        // When unticked, request_id 0 marks the row as having no alarm, and the
                        // counter is neither read nor changed.
                        Integer class_reqId=0;
                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Tuesday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);

                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        classSchedule_utility.fillTuesday(Tues_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);

                    }
                    break;
                }
                case "Wednesday":
                {
                    // Wednesday repeats the same pattern with WEDNESDAY and fillWednesday.
                    if (class_notify.isChecked())
                    {
                        Calendar when = Calendar.getInstance();
                        Calendar now = Calendar.getInstance();
                        // For example, from Thursday at 8:00, Wednesday 18:00 of this week has
                        // passed, so the trigger goes to the next Wednesday at 18:00, 604,800,000
                        // ms later. From Tuesday, the same time is still ahead.
                        when.set(DAY_OF_WEEK, WEDNESDAY);
                        when.set(Calendar.HOUR_OF_DAY, hour);
                        when.set(Calendar.MINUTE, min);
                        when.set(Calendar.SECOND,00);
                        //schedule the class notification
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        ClassNotificationHandler.application = getApplication();
                        Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                        // The counter is read once and used for the request code, the extra and
                        // the row. The +1 further down writes the next value back.
                        Integer class_reqId = pref.getInt("request_id", 0);
                        intent.putExtra("NotificationID", class_reqId);
                        if (when.getTimeInMillis() <=  now.getTimeInMillis())
                        {
                            intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                        }
                        else
                        {
                            intent.putExtra("time", (when.getTimeInMillis()));
                        }
                        intent.putExtra("subject",sched_entry.getText().toString());
                        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // Wakes up the device in Doze Mode
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                            }
                            else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, (when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                        }
                        else
                        {
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, (when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                            }
                            else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                        }

                        // schedule_time keeps the am/pm text for the table, while hour and minute
                        // keep 24-hour values for building alarms.
                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Wednesday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);
                        // For example, if code 3 is used here, pref holds 4 after the commit.
                        class_reqId = class_reqId + 1;
                        SharedPreferences.Editor data_collector = pref.edit();
                        data_collector.putInt("request_id", class_reqId);
                        data_collector.commit();

                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        classSchedule_utility.fillWednesday(Wedn_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);
                    }
                    else  //insert new entry into database
                    {
                        // In an unticked add, request_id is 0 and the counter is left untouched,
                        // as in the other days.
                        Integer class_reqId=0;
                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Wednesday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);

                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        classSchedule_utility.fillWednesday(Wedn_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);
                    }
                    break;
                }
                case "Thursday":
                {
                    if (class_notify.isChecked())
                    {
                        // class_reqId is declared without a value and is assigned from the counter
                        // below before its first use.
                        Integer class_reqId;
                        Calendar when = Calendar.getInstance();
                        Calendar now = Calendar.getInstance();
                        // For example, from Saturday, Thursday of this week has passed, so the
                        // first trigger is the following Thursday. Thursday 7:00 seen from
                        // Thursday 6:59 is still ahead and keeps this week's date.
                        when.set(DAY_OF_WEEK, THURSDAY);
                        when.set(Calendar.HOUR_OF_DAY, hour);
                        when.set(Calendar.MINUTE, min);
                        when.set(Calendar.SECOND,00);
                        //schedule the class notification
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        ClassNotificationHandler.application = getApplication();
                        Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                        class_reqId = pref.getInt("request_id", 0);
                        intent.putExtra("NotificationID", class_reqId);
                        if (when.getTimeInMillis() <=  now.getTimeInMillis())
                        {
                            intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                        }
                        else
                        {
                            intent.putExtra("time", (when.getTimeInMillis()));
                        }
                        intent.putExtra("subject",sched_entry.getText().toString());
                        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        // If an alarm with this code already exists, FLAG_UPDATE_CURRENT keeps
                        // that PendingIntent and gives it the new extras, and the set call below
                        // replaces the old alarm.
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // Wakes up the device in Doze Mode
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                            }
                            else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}

                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                        }
                        else
                        {
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                            }
                            else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                        }

                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Thursday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);
                        // The counter moves on only after InsertClass, and both the row and the
                        // alarm keep the earlier value.
                        class_reqId = class_reqId + 1;
                        SharedPreferences.Editor data_collector = pref.edit();
                        data_collector.putInt("request_id", class_reqId);
                        data_collector.commit();

                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        // Thursday's table is rebuilt so the new row appears there.
                        classSchedule_utility.fillThursday(Thu_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);
                    }
                    else  //insert new entry into database
                    {
                        // With request_id 0, no alarm is set, and removeClicked will not try to
                        // cancel one for this row.
                        Integer class_reqId=0;
                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Thursday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);

                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        classSchedule_utility.fillThursday(Thu_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);
                    }
                    break;
                }
                case "Friday":
                {
                    // Friday follows the same two paths with FRIDAY, Fri_data_table and
                    // fillFriday.
                    if (class_notify.isChecked())
                    {
                        Integer class_reqId;
                        Calendar when = Calendar.getInstance();
                        Calendar now = Calendar.getInstance();
                        // For example, on Friday at 17:00, Friday 16:00 has passed and moves a
                        // week ahead, while Friday 18:00 stays today. The test uses <=, so a time
                        // equal to now also moves ahead.
                        when.set(DAY_OF_WEEK, FRIDAY);
                        when.set(Calendar.HOUR_OF_DAY, hour);
                        when.set(Calendar.MINUTE, min);
                        when.set(Calendar.SECOND,00);
                        //schedule the class notification
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        ClassNotificationHandler.application = getApplication();
                        Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                        // For example, a stored 11 becomes this class's code, and pref holds 12
                        // after the commit further down.
                        class_reqId = pref.getInt("request_id", 0);
                        intent.putExtra("NotificationID", class_reqId);
                        if (when.getTimeInMillis() <=  now.getTimeInMillis())
                        {
                            intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                        }
                        else
                        {
                            intent.putExtra("time", (when.getTimeInMillis()));
                        }
                        intent.putExtra("subject",sched_entry.getText().toString());
                        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // Wakes up the device in Doze Mode
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                            }
                            else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}

                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                        }
                        else
                        {
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                            }
                            else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                        }

                        // The row keeps the raw values from the picker, for example 17 and 5 for a
                        // time shown as 5:05 pm.
                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Friday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);
                        class_reqId = class_reqId + 1;
                        SharedPreferences.Editor data_collector = pref.edit();
                        data_collector.putInt("request_id", class_reqId);
                        data_collector.commit();

                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        classSchedule_utility.fillFriday(Fri_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);
                    }
                    else  //insert new entry into database
                    {
                        // This is the unticked add for Friday: request_id 0, and the counter is
                        // not read.
                        Integer class_reqId=0;
                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Friday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);

                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        classSchedule_utility.fillFriday(Fri_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);
                    }
                    break;
                }
                case "Saturday":
                {
                    // Saturday follows the same pattern with SATURDAY and fillSaturday.
                    if (class_notify.isChecked())
                    {
                        Integer class_reqId;
                        Calendar when = Calendar.getInstance();
                        Calendar now = Calendar.getInstance();
                        // Saturday is the last day of a Sunday-first week and the sixth day of a
                        // Monday-first week, so from Monday to Friday it is still ahead. From
                        // Sunday, it lies ahead in a Sunday-first week but has passed in a
                        // Monday-first week, so it moves 7 days on.
                        when.set(DAY_OF_WEEK, SATURDAY);
                        when.set(Calendar.HOUR_OF_DAY, hour);
                        when.set(Calendar.MINUTE, min);
                        when.set(Calendar.SECOND,00);
                        //schedule the class notification
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        ClassNotificationHandler.application = getApplication();
                        Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                        // The counter starts at 1, so the first code handed out is 1 and 0 stays
                        // reserved for rows without an alarm.
                        class_reqId = pref.getInt("request_id", 0);
                        intent.putExtra("NotificationID", class_reqId);
                        if (when.getTimeInMillis() <=  now.getTimeInMillis())
                        {
                            intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                        }
                        else
                        {
                            intent.putExtra("time", (when.getTimeInMillis()));
                        }
                        intent.putExtra("subject",sched_entry.getText().toString());
                        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // Wakes up the device in Doze Mode
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                            }
                            else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}

                            }
                        }
                        else
                        {
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                            }
                            else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                        }

                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Saturday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);
                        // For example, if code 20 went to the row and the alarm, pref then holds
                        // 21.
                        class_reqId = class_reqId + 1;
                        SharedPreferences.Editor data_collector = pref.edit();
                        data_collector.putInt("request_id", class_reqId);
                        data_collector.commit();

                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        // Only Saturday's table is refilled, since that is where the new row
                        // belongs.
                        classSchedule_utility.fillSaturday(Sat_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);
                    }
                    else  //insert new entry into database
                    {
                        // This is the unticked add for Saturday, stored with request_id 0.
                        Integer class_reqId=0;
                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Saturday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);

                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        class_notify.setChecked(false);
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        classSchedule_utility.fillSaturday(Sat_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);
                    }
                    break;
                }
                case "Sunday":
                {
                    // Sunday reads the counter before building the AlarmManager and the intent.
                    // Nothing in between changes pref, so the code matches what the other days
                    // produce.
                    if (class_notify.isChecked())
                    {

                        Integer class_reqId;
                        Calendar when = Calendar.getInstance();
                        Calendar now = Calendar.getInstance();
                        // SUNDAY is the first day of a Sunday-first week, so there it is on or
                        // before today, and a Sunday class seen from Monday moves 7 days on to the
                        // next Sunday. In a Monday-first week, Sunday is the last day and lies
                        // ahead from Monday to Saturday.
                        when.set(DAY_OF_WEEK, SUNDAY);
                        when.set(Calendar.HOUR_OF_DAY, hour);
                        when.set(Calendar.MINUTE, min);
                        when.set(Calendar.SECOND,00);
                        class_reqId = pref.getInt("request_id", 0);
                        //schedule the class notification
                        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                        ClassNotificationHandler.application = getApplication();
                        Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                        intent.putExtra("NotificationID", class_reqId);
                        if (when.getTimeInMillis() <=  now.getTimeInMillis())
                        {
                            intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                        }
                        else
                        {
                            intent.putExtra("time", (when.getTimeInMillis()));
                        }
                        intent.putExtra("subject",sched_entry.getText().toString());
                        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        // This uses the same request code as the row stored below, so a later
                        // update or delete can find this PendingIntent.
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // Wakes up the device in Doze Mode
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                            }
                            else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                            {

                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                        }
                        else
                        {
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                            }
                            else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                        }

                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Sunday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);
                        // For example, code 2 is stored with the row and the alarm, and pref then
                        // holds 3.
                        class_reqId = class_reqId + 1;
                        SharedPreferences.Editor data_collector = pref.edit();
                        data_collector.putInt("request_id", class_reqId);
                        data_collector.commit();

                        Time_entry.setText("");
                        sched_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        classSchedule_utility.fillSunday(Sun_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        // Here the box is unticked after main is restored. None of these resets
                        // depends on another, so the order makes no difference.
                        class_notify.setChecked(false);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);
                    }
                    else  //insert new entry into database
                    {
                        // This is the unticked add for Sunday, with request_id 0 and no alarm.
                        Integer class_reqId=0;
                        ScheduleClass newClass = new ScheduleClass();
                        newClass.day="Sunday";
                        newClass.schedule_time = Time_entry.getText().toString();
                        newClass.class_room = sched_entry.getText().toString();
                        newClass.request_id = class_reqId;
                        newClass.hour=hour ;
                        newClass.minute=min ;

                        if (subject_name.getText() != null)
                        {
                            newClass.name = subject_name.getText().toString();
                        }
                        //insert class in db
                        classSchedule_utility.InsertClass(newClass);

                        Time_entry.setText("");
                        sched_entry.setText("");
                        Time_entry.setText("");
                        subject_name.setText("");
                        sched_entry.clearFocus();
                        time_warning.setVisibility(View.GONE);
                        sched_warning.setVisibility(View.GONE);
                        // Sunday's table is refilled before the card is hidden, as on the other
                        // days.
                        classSchedule_utility.fillSunday(Sun_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        rg.setVisibility(View.GONE);
                        main.setAlpha(1);
                        class_notify.setChecked(false);
                        Mon.setEnabled(true);
                        Tue.setEnabled(true);
                        Wed.setEnabled(true);
                        Thu.setEnabled(true);
                        Fri.setEnabled(true);
                        Sat.setEnabled(true);
                        Sun.setEnabled(true);
                        main.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }
                        });
                        disableAllViews(true, main);
                    }

                    break;
                }
            }//end of switch
            }
    }//end of register clicked

    //REQUIRES: view object
    //MODIFIES: nothing
    //EFFECTS:  when time button is clicked, we should show the time picker dialog in order to choose the time at which the class will happen
    public void time_clicked(View view)
    {
        // A new TimePickers is created on each click and shown through the framework fragment
        // manager under the tag Pick your time. The result arrives later in onTimeSet, not here.
        DialogFragment time = new TimePickers();
        time.show(getFragmentManager(), "Pick your time");
    }

    //REQUIRES : onClick view data
    //MODIFIES : drawerLayout
    //EFFECTS  : when the menu button is clicked in the main window of this view it will open that drawer and return true
    public Boolean NavigationOpen(View view)
    {
        // Opens the drawer from its start edge and then returns true.
        class_drawer.openDrawer(Gravity.START);
        return true;
    }

    //REQUIRES : onClick view data
    //MODIFIES : nothing
    //EFFECTS  : when the home button is clicked it will bring the user to the home page
    public void classSched_home_Clicked(View view)
    {
        // Starts MainActivity without extras, and this activity stays on the back stack.
        Intent to_main =new Intent(this,MainActivity.class);
        startActivity(to_main);
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called, so the default back handling does not run. Instead,
        // MainActivity is started with current set to class.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("current","class");
        startActivity(intent);
    }

    //REQUIRES : time picker
    //MODIFIES : time entry
    //EFFECTS  : this class is in charge of gathering the time information from the time pickers and outputting that information to the text view used to hold the time
    public static class TimePickers extends DialogFragment implements TimePickerDialog.OnTimeSetListener
    {
        /**
         * The picker starts at the current hour and minute and uses 24-hour mode when the device
         * setting asks for it. In either mode the listener receives hourOfDay in 0 to 23.
         */
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            // Use the current time as the default values for the picker
            Calendar c = Calendar.getInstance();
            // The local hour and minute here shadow the static fields and only set the picker's
            // starting time.
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute, DateFormat.is24HourFormat(getActivity()));
        }

        //REQUIRES: Valid time information
        //MODIFIES: Time_entry
        //EFFECTS  : putting the time in the correct format into the time text view
        public void onTimeSet(TimePicker view, int hourOfDay, int minute)
        {
            // The raw 24-hour values go to the static hour and min first. The String locals named
            // hour and min in the blocks below shadow those fields only inside their own blocks.
            hour = hourOfDay;
            min = minute;
            //if the minute is equal to zero then we need to fill in a zero because no minute should be empty
            if (minute == 0)
            {
                // With minute 0, minute + "0" produces 00, so 15:00 becomes 3:00 pm.
                if (hourOfDay >= 12) //bellow we have added pm as something is happening after noon
                {
                    // Hour 12 keeps 12 rather than becoming 0, so 12:00 gives 12:00 pm.
                    if (hourOfDay == 12) //noon is shown as 12
                    {
                        String hour = Integer.toString(12);
                        String min = minute + "0";
                        String time = hour + ":" + min + " pm";
                        Time_entry.setText(time);
                    }
                    else
                    {
                        // Afternoon hours drop 12: 15:00 gives 3:00 pm and 23:00 gives 11:00 pm.
                        String hour = Integer.toString(hourOfDay - 12);
                        String min = minute + "0";
                        String time = hour + ":" + min + " pm";
                        Time_entry.setText(time);
                    }
                }
                else//bellow we have added am as something is happening before noon
                {
                    // Hour 0 shows as 12, so 0:00 gives 12:00 am and 9:00 gives 9:00 am.
                    String hour = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay);
                    String min = minute + "0";
                    String time = hour + ":" + min + " am";
                    Time_entry.setText(time);
                }
            }
            else // BELLOW IS THE CASE WHERE MINUTES ARE NOT EQUAL TO ZERO
            {
                if (hourOfDay >= 12) //bellow we have added pm as something is happening after noon
                {
                    if (hourOfDay == 12) // the hour 12 is kept as is
                    {
                        String hour = Integer.toString(12);
                        // Minutes under 10 get a leading 0, so 12:05 shows as 12:05 pm, while
                        // 12:45 shows as 12:45 pm.
                        String min = (minute < 10 ? "0" : "") + minute;
                        String time = hour + ":" + min + " pm";
                        Time_entry.setText(time);
                    }
                    else
                    {
                        // 17:07 gives 5:07 pm, and 13:30 gives 1:30 pm.
                        String hour = Integer.toString(hourOfDay - 12);
                        String min = (minute < 10 ? "0" : "") + minute;
                        String time = hour + ":" + min + " pm";
                        Time_entry.setText(time);
                    }
                }
                else//bellow we have added am as something is happening before noon
                {
                    // 0:30 gives 12:30 am and 11:09 gives 11:09 am. Hours are not zero-padded, so
                    // 9:05 gives 9:05 am.
                    String hour = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay);
                    String min = (minute < 10 ? "0" : "") + minute;
                    String time = hour + ":" + min + " am";
                    Time_entry.setText(time);
                }
            }
        }
    }

    /**
     * Closes the card and restores add mode: the add title, the add button shown, the update
     * buttons hidden, the fields cleared, the box unticked and everything under main enabled
     * again.
     */
    public  void AfterUpdateView()
    {
        // Restores the add title, which UpdateView replaced with the edit title.
        register_title.setText(R.string.add_class_schedule);
        Time_entry.setText("");
        sched_entry.setText("");
        subject_name.setText("");
        sched_entry.clearFocus();
        class_notify.setChecked(false);
        time_warning.setVisibility(View.GONE);
        sched_warning.setVisibility(View.GONE);
        rg.setVisibility(View.GONE);
        main.setAlpha(1);
        Mon.setEnabled(true);
        Tue.setEnabled(true);
        Wed.setEnabled(true);
        Thu.setEnabled(true);
        Fri.setEnabled(true);
        Sat.setEnabled(true);
        Sun.setEnabled(true);
        // Hiding updateButtons and showing add_button is what sets this apart from the close steps
        // after an add. exit_clicked, updateClicked and removeClicked all finish here.
        updateButtons.setVisibility(View.GONE);
        add_button.setVisibility(View.VISIBLE);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Runs last, after the touch listener is reset, and enables every descendant of main
        // again.
        disableAllViews(true, main);

    }
    /**
     * Saves edits to ClassScheduleToUpdate for the day in status. It checks the same two fields as
     * Register_clicked, then either sets or keeps a reminder (box ticked) or cancels one (box
     * unticked). It then writes the name and room, stores the row, refills that day's table and
     * returns the card to add mode.
     */
    public void updateClicked(View view)
    {
        // status holds the name UpdateView was given. This value, not the row's own day field,
        // chooses the alarm's day constant and the table that is refilled.
        String day = status.getText().toString();
        int time = Time_entry.getText().toString().length();

        // These are the same checks as in Register_clicked. While a warning shows, nothing is
        // written and the card stays in edit mode.
        if (time == 0)
        {
            //confirm whether scedule entry is blank
            if (sched_entry.getText().toString().length() == 0)
            {
                time_warning.setVisibility(View.VISIBLE);
                sched_warning.setVisibility(View.VISIBLE);
            }
            else{
                time_warning.setVisibility(View.VISIBLE);
            }
        }
        else if (sched_entry.getText().toString().length() == 0)
        {
            sched_warning.setVisibility(View.VISIBLE);
            time_warning.setVisibility(View.GONE);
        }
        else
        {
            // Each day case has two branches. When ticked, it creates, moves or keeps an alarm,
            // then writes the name and room and stores the row. When unticked, it saves any newly
            // picked time, cancels the alarm if the row has one, sets request_id to 0 and stores
            // the row. Both branches end with that day's refill and AfterUpdateView.
            switch (day)
            {
                case "Monday":
                {
                    if (class_notify.isChecked() == true)
                    {
                        // An alarm is scheduled when either of two things holds: a time has been
                        // picked during this edit (hour is not null), or the saved class_req_id is
                        // 0. When hour is null and class_req_id is non-zero, the existing alarm is
                        // left as it is, and only the name and room are written.
                        if (hour != null || saved_reqId.getInt("class_req_id", 0)==0)
                        {
                            // class_reqId is replaced in the request-code choice below before it
                            // is used.
                            Integer class_reqId = 0;
                            Calendar when = Calendar.getInstance();
                            Calendar now = Calendar.getInstance();
                            when.set(DAY_OF_WEEK, MONDAY);
                            // Without a new time, the row's stored hour and minute rebuild the
                            // trigger; both unbox, so they must be non-null. For example, a stored
                            // 14 and 30 give Monday 14:30:00 of this week, pushed a week on if
                            // that time has passed.
                            if (hour == null)
                            {
                                when.set(Calendar.HOUR_OF_DAY, ClassScheduleToUpdate.hour);
                                when.set(Calendar.MINUTE, ClassScheduleToUpdate.minute);
                            }
                            else
                            {
                                when.set(Calendar.HOUR_OF_DAY, hour);
                                when.set(Calendar.MINUTE, min);
                            }
                            when.set(Calendar.SECOND,00);
                            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);

                            // A non-zero class_req_id is reused as the request code. The new
                            // PendingIntent then equals the old one, and AlarmManager replaces
                            // that alarm instead of adding a second one. When class_req_id is 0,
                            // the current value of the request_id counter in pref is used, and the
                            // counter moves on so the next class does not take the same code.
                            if (saved_reqId.getInt("class_req_id", 0)==0)
                            {
                                class_reqId = pref.getInt("request_id", 0);
                                // commit advances the counter at once, before the alarm is set.
                                // Register_clicked instead advances it after its insert.
                                pref.edit().putInt("request_id", class_reqId + 1).commit();
                            }
                            else
                            {
                                class_reqId = saved_reqId.getInt("class_req_id", 0);
                            }

                            intent.putExtra("NotificationID", class_reqId);

                            // For example, when a Monday class is edited on a Tuesday to 8:00,
                            // Monday 8:00 of this week has passed, so both the alarm and the time
                            // extra use the next Monday at 8:00.
                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                            }
                            else
                            {
                                intent.putExtra("time", (when.getTimeInMillis()));
                            }
                            intent.putExtra("subject",sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            // With a reused code, the existing PendingIntent is kept and given the
                            // new extras. Setting an alarm with an equal PendingIntent replaces
                            // the earlier alarm in AlarmManager, so the class keeps a single
                            // reminder.
                            PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            {
                                // Wakes up the device in Doze Mode
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                                {
                                    if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                    {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                    }
                                    else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                                }
                            }
                            else
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                                }
                                else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                            }

                            // The row takes the request code of the alarm just set, so a later
                            // untick or delete cancels that alarm. Its hour and minute change only
                            // when a time was picked during this edit.
                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            ClassScheduleToUpdate.request_id = class_reqId;
                            if (hour != null)
                            {
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour= hour;
                            }
                        }//end of hour check: a new time was picked or the class has no saved request id, so the notification is scheduled
                            // The name and room are written whether or not the alarm block ran, so
                            // an edit that only changes them still reaches UpdateClass.
                            if (subject_name.getText().toString() != null)
                            {
                                ClassScheduleToUpdate.name = subject_name.getText().toString();
                            }
                            else
                            {
                                ClassScheduleToUpdate.name = null;
                            }
                        ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        // UpdateClass receives the same object that was changed in place above.
                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillMonday(Mond_data_table, Time_entry, sched_entry, subject_name, saved_reqId);

                        // AfterUpdateView runs after the refill and leaves hour unchanged; only
                        // the next UpdateView clears it.
                        AfterUpdateView();
                    }//end of class_notify checked   either update to add notification or keep notification
                    else  //means class_notify checkbox is not checked
                    {
                        // time should still be able to update
                        if (hour != null )
                        {
                            // A picked time is saved even without a reminder. With hour null,
                            // schedule_time, hour and minute stay as they were stored.
                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            ClassScheduleToUpdate.minute = min;
                            ClassScheduleToUpdate.hour= hour;
                        }
                        if (ClassScheduleToUpdate.request_id!=0) //class req id would not equal zero to reference that a class id does exist
                        {
                            AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                            Intent intent = new Intent(this,ClassNotificationHandler.class);
                            // This intent carries only the receiver class and no extras. It still
                            // matches the alarm's PendingIntent because extras are not compared,
                            // and the request code picks which class's alarm is cancelled.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                            alarmManager.cancel(pendingIntent); //cancel notify alarm with reference to the pending intent because the user want to leave their class unselected
                        }
                        ClassScheduleToUpdate.request_id = 0; //the class no longer has a notification alarm

                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }                         ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillMonday(Mond_data_table, Time_entry, sched_entry, subject_name, saved_reqId);

                        AfterUpdateView();
                    }
                    break;
                }//end of monday
                case "Tuesday":
                {

                        if (class_notify.isChecked() == true)
                    {
                        // For example, class_req_id 0 with 9:00 picked takes a fresh code from the
                        // counter. class_req_id 12 with no time picked skips this block, so alarm
                        // 12 stays as it was and only the name and room are written.
                        if (hour != null || saved_reqId.getInt("class_req_id", 0)==0)
                        {
                            Integer class_reqId = 0;
                            class_reqId = allowed_checker.getInt("allow_id", 0);
                            Calendar when = Calendar.getInstance();
                            Calendar now = Calendar.getInstance();
                            when.set(DAY_OF_WEEK, TUESDAY);
                            if (hour == null)
                            {
                                // The row's stored values rebuild the trigger; for example, hour
                                // 10 and minute 15 give Tuesday 10:15:00.
                                when.set(Calendar.HOUR_OF_DAY, ClassScheduleToUpdate.hour);
                                when.set(Calendar.MINUTE, ClassScheduleToUpdate.minute);
                            }
                            else
                            {
                                when.set(Calendar.HOUR_OF_DAY, hour);
                                when.set(Calendar.MINUTE, min);
                            }
                            when.set(Calendar.SECOND,00);
                            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                            if (saved_reqId.getInt("class_req_id", 0)==0)
                            {
                                // This takes a fresh code: with 6 in pref, the alarm uses 6 and
                                // pref becomes 6 + 1 = 7 at once.
                                class_reqId = pref.getInt("request_id", 0);
                                pref.edit().putInt("request_id", class_reqId + 1).commit();
                            }
                            else
                            {
                                // This reuses the saved code, so the new PendingIntent equals the
                                // old one and the alarm it already had is replaced.
                                class_reqId = saved_reqId.getInt("class_req_id", 0);
                            }

                            intent.putExtra("NotificationID", class_reqId);

                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                            }
                            else
                            {
                                intent.putExtra("time", (when.getTimeInMillis()));
                            }
                            intent.putExtra("subject",sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            {
                                // Wakes up the device in Doze Mode
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                                {
                                    if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                    {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                    }
                                    else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                                }
                            }
                            else
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                                }
                                else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                            }

                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            // The row's request_id follows the alarm's code, whether that code is
                            // fresh or reused.
                            ClassScheduleToUpdate.request_id = class_reqId;
                            if (hour != null)
                            {
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour= hour;
                            }
                        }//end of hour check: a new time was picked or the class has no saved request id, so the notification is scheduled
                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }
                        ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillTuesday(Tues_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        AfterUpdateView();
                    }//end of class_notify checked   either update to add notification or keep notification
                    else  //means class_notify checkbox is not checked
                    {
                        // time should still be able to update
                        if (hour != null )
                        {
                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            ClassScheduleToUpdate.minute = min;
                            ClassScheduleToUpdate.hour= hour;
                        }
                        if (ClassScheduleToUpdate.request_id!=0) //class req id would not equal zero to reference that a class id does exist
                        {
                            AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                            Intent intent = new Intent(this,ClassNotificationHandler.class);
                            // Cancelling needs only the code stored in the row, and the line after
                            // this block sets that code to 0.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                            alarmManager.cancel(pendingIntent); //cancel notify alarm with reference to the pending intent because the user want to leave their class unselected
                        }
                        ClassScheduleToUpdate.request_id = 0; //the class no longer has a notification alarm

                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }                         ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillTuesday(Tues_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        AfterUpdateView();
                    }
                    break;
                }
                case "Wednesday":
                {
                    if (class_notify.isChecked() == true)
                    {
                        // The block runs when a time was picked or class_req_id is 0. Otherwise
                        // the existing alarm and the stored time stay as they are.
                        if (hour != null || saved_reqId.getInt("class_req_id", 0)==0)
                        {
                            Integer class_reqId = 0;
                            Calendar when = Calendar.getInstance();
                            Calendar now = Calendar.getInstance();
                            when.set(DAY_OF_WEEK, WEDNESDAY);
                            if (hour == null)
                            {
                                when.set(Calendar.HOUR_OF_DAY, ClassScheduleToUpdate.hour);
                                when.set(Calendar.MINUTE, ClassScheduleToUpdate.minute);
                            }
                            else
                            {
                                // A newly picked time takes priority over the stored one. For
                                // example, a picked 16:45 replaces a stored 9:00 in the trigger
                                // and, further down, in the row.
                                when.set(Calendar.HOUR_OF_DAY, hour);
                                when.set(Calendar.MINUTE, min);
                            }
                            when.set(Calendar.SECOND,00);
                            //schedule the class notification
                            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                            if (saved_reqId.getInt("class_req_id", 0)==0)
                            {
                                class_reqId = pref.getInt("request_id", 0);
                                // With a fresh code, the counter is raised and committed here,
                                // before the alarm is built.
                                pref.edit().putInt("request_id", class_reqId + 1).commit();
                            }
                            else
                            {
                                class_reqId = saved_reqId.getInt("class_req_id", 0);
                            }

                            intent.putExtra("NotificationID", class_reqId);

                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                            }
                            else
                            {
                                intent.putExtra("time", (when.getTimeInMillis()));
                            }
                            intent.putExtra("subject",sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            // With a fresh code, this call creates a new PendingIntent; with a
                            // reused code, it updates the existing one.
                            PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            {
                                // Wakes up the device in Doze Mode
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                                {
                                    if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                    {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                    }
                                    else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}

                                }
                            }
                            else
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                                }
                                else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                            }

                            // The time text and the request code change together with the alarm,
                            // while hour and minute change only with a new pick.
                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            ClassScheduleToUpdate.request_id = class_reqId;
                            if (hour != null)
                            {
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour= hour;
                            }
                        }//end of hour check: a new time was picked or the class has no saved request id, so the notification is scheduled
                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }                         ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillWednesday(Wedn_data_table, Time_entry, sched_entry, subject_name, saved_reqId);

                        AfterUpdateView();
                    }//end of class_notify checked   either update to add notification or keep notification
                    else  //means class_notify checkbox is not checked
                    {
                        // time should still be able to update
                        if (hour != null )
                        {
                            // For example, picking 7:30 while the box is unticked stores 7, 30 and
                            // the text 7:30 am, with no alarm.
                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            ClassScheduleToUpdate.minute = min;
                            ClassScheduleToUpdate.hour= hour;
                        }
                        if (ClassScheduleToUpdate.request_id!=0) //class req id would not equal zero to reference that a class id does exist
                        {
                            AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                            Intent intent = new Intent(this,ClassNotificationHandler.class);
                            // When request_id is already 0, no cancel is attempted and the row
                            // simply keeps 0.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                            alarmManager.cancel(pendingIntent); //cancel notify alarm with reference to the pending intent because the user want to leave their class unselected
                        }
                        ClassScheduleToUpdate.request_id = 0; //the class no longer has a notification alarm

                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }
                        ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillWednesday(Wedn_data_table, Time_entry, sched_entry, subject_name, saved_reqId);

                        AfterUpdateView();
                    }
                    break;
                }
                case "Thursday":
                {

                    if (class_notify.isChecked() == true)
                    {
                        // The same decision applies on Thursday: a new pick or a saved
                        // class_req_id of 0 sets an alarm, and otherwise the current one is kept.
                        if (hour != null || saved_reqId.getInt("class_req_id", 0)==0)
                        {
                            Integer class_reqId = 0;
                            Calendar when = Calendar.getInstance();
                            Calendar now = Calendar.getInstance();
                            when.set(DAY_OF_WEEK, THURSDAY);
                            if (hour == null)
                            {
                                // With hour null, the row's stored values are used; for example, 8
                                // and 0 give Thursday 8:00:00.
                                when.set(Calendar.HOUR_OF_DAY, ClassScheduleToUpdate.hour);
                                when.set(Calendar.MINUTE, ClassScheduleToUpdate.minute);
                            }
                            else
                            {
                                when.set(Calendar.HOUR_OF_DAY, hour);
                                when.set(Calendar.MINUTE, min);
                            }
                            when.set(Calendar.SECOND,00);
                            //schedule the class notification
                            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                            if (saved_reqId.getInt("class_req_id", 0)==0)
                            {
                                // For example, with a fresh code and 15 in pref, this alarm uses
                                // 15 and pref becomes 16.
                                class_reqId = pref.getInt("request_id", 0);
                                pref.edit().putInt("request_id", class_reqId + 1).commit();
                            }
                            else
                            {
                                class_reqId = saved_reqId.getInt("class_req_id", 0);
                            }

                            intent.putExtra("NotificationID", class_reqId);

                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                            }
                            else
                            {
                                intent.putExtra("time", (when.getTimeInMillis()));
                            }
                            intent.putExtra("subject",sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            // The PendingIntent for this code is created or updated here, then
                            // handed to the API-level branch below.
                            PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            {
                                // Wakes up the device in Doze Mode
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                                {
                                    if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                    {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                    }
                                    else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                                }
                            }
                            else
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                                }
                                else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                            }

                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            // The row now carries the alarm's code, so a later untick or delete
                            // cancels the right alarm.
                            ClassScheduleToUpdate.request_id = class_reqId;
                            if (hour != null)
                            {
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour= hour;
                            }
                        }//end of hour check: a new time was picked or the class has no saved request id, so the notification is scheduled
                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }
                        ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillThursday(Thu_data_table, Time_entry, sched_entry, subject_name, saved_reqId);

                        AfterUpdateView();
                    }//end of class_notify checked   either update to add notification or keep notification
                    else  //means class_notify checkbox is not checked
                    {
                        // time should still be able to update
                        if (hour != null )
                        {
                            // An unticked Thursday edit still stores a newly picked time.
                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            ClassScheduleToUpdate.minute = min;
                            ClassScheduleToUpdate.hour= hour;
                        }
                        if (ClassScheduleToUpdate.request_id!=0) //class req id would not equal zero to reference that a class id does exist
                        {
                            AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                            Intent intent = new Intent(this,ClassNotificationHandler.class);
                            // Any alarm under the row's current code is cancelled before that code
                            // is cleared.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                            alarmManager.cancel(pendingIntent); //cancel notify alarm with reference to the pending intent because the user want to leave their class unselected
                        }
                        ClassScheduleToUpdate.request_id = 0; //the class no longer has a notification alarm

                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }                         ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillThursday(Thu_data_table, Time_entry, sched_entry, subject_name, saved_reqId);

                        AfterUpdateView();
                    }
                    break;
                }
                case "Friday":
                {
                    if (class_notify.isChecked() == true)
                    {
                        // Friday uses the same rule: the alarm is built when a time was picked or
                        // no code is saved.
                        if (hour != null || saved_reqId.getInt("class_req_id", 0)==0)
                        {
                            Integer class_reqId = 0;
                            Calendar when = Calendar.getInstance();
                            Calendar now = Calendar.getInstance();
                            when.set(DAY_OF_WEEK, FRIDAY);
                            if (hour == null)
                            {
                                // For example, a stored 13 and 45 give Friday 13:45:00, which
                                // moves a week on if that time has already passed.
                                when.set(Calendar.HOUR_OF_DAY, ClassScheduleToUpdate.hour);
                                when.set(Calendar.MINUTE, ClassScheduleToUpdate.minute);
                            }
                            else
                            {
                                when.set(Calendar.HOUR_OF_DAY, hour);
                                when.set(Calendar.MINUTE, min);
                            }
                            when.set(Calendar.SECOND,00);
                            //schedule the class notification
                            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                            if (saved_reqId.getInt("class_req_id", 0)==0)
                            {
                                // A fresh code is taken and the counter is committed at once, so a
                                // second edit right after this one gets the next value.
                                class_reqId = pref.getInt("request_id", 0);
                                pref.edit().putInt("request_id", class_reqId + 1).commit();
                            }
                            else
                            {
                                class_reqId = saved_reqId.getInt("class_req_id", 0);
                            }

                            intent.putExtra("NotificationID", class_reqId);

                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                            }
                            else
                            {
                                intent.putExtra("time", (when.getTimeInMillis()));
                            }
                            intent.putExtra("subject",sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            // Equal code and receiver class mean the earlier Friday alarm, if any,
                            // is replaced rather than duplicated.
                            PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            {
                                // Wakes up the device in Doze Mode
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                                {
                                    if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                    {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                    }
                                    else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                                }
                            }
                            else
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                                }
                                else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                            }

                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            // The row's request_id is set from the chosen code before UpdateClass
                            // stores it.
                            ClassScheduleToUpdate.request_id = class_reqId;
                            if (hour != null)
                            {
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour= hour;
                            }
                        }//end of hour check: a new time was picked or the class has no saved request id, so the notification is scheduled
                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }
                        ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillFriday(Fri_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        AfterUpdateView();
                    }//end of class_notify checked   either update to add notification or keep notification
                    else  //means class_notify checkbox is not checked
                    {
                        // time should still be able to update
                        if (hour != null )
                        {
                            // A time picked during an unticked edit updates the text and the
                            // 24-hour values.
                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            ClassScheduleToUpdate.minute = min;
                            ClassScheduleToUpdate.hour= hour;
                        }
                        if (ClassScheduleToUpdate.request_id!=0) //class req id would not equal zero to reference that a class id does exist
                        {
                            AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                            Intent intent = new Intent(this,ClassNotificationHandler.class);
                            // This matches the alarm set for this row through its stored code;
                            // extras do not take part in the match.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                            alarmManager.cancel(pendingIntent); //cancel notify alarm with reference to the pending intent because the user want to leave their class unselected
                        }
                        ClassScheduleToUpdate.request_id = 0; //the class no longer has a notification alarm

                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }                         ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillFriday(Fri_data_table, Time_entry, sched_entry, subject_name, saved_reqId);

                        AfterUpdateView();
                    }
                    break;
                }
                case "Saturday":
                {
                    if (class_notify.isChecked() == true)
                    {
                        // Saturday uses the same rule for building or keeping the alarm.
                        if (hour != null || saved_reqId.getInt("class_req_id", 0)==0)
                        {
                            Integer class_reqId = 0;
                            Calendar when = Calendar.getInstance();
                            Calendar now = Calendar.getInstance();
                            when.set(DAY_OF_WEEK, SATURDAY);
                            if (hour == null)
                            {
                                // The stored hour and minute are used when no new time was picked
                                // in this edit.
                                when.set(Calendar.HOUR_OF_DAY, ClassScheduleToUpdate.hour);
                                when.set(Calendar.MINUTE, ClassScheduleToUpdate.minute);
                            }
                            else
                            {
                                when.set(Calendar.HOUR_OF_DAY, hour);
                                when.set(Calendar.MINUTE, min);
                            }
                            when.set(Calendar.SECOND,00);
                            //schedule the class notification
                            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);
                            if (saved_reqId.getInt("class_req_id", 0)==0)
                            {
                                // With a fresh code, the counter is read and raised here; for
                                // example, 30 is used and 31 is written.
                                class_reqId = pref.getInt("request_id", 0);
                                pref.edit().putInt("request_id", class_reqId + 1).commit();
                            }
                            else
                            {
                                class_reqId = saved_reqId.getInt("class_req_id", 0);
                            }

                            intent.putExtra("NotificationID", class_reqId);

                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                            }
                            else
                            {
                                intent.putExtra("time", (when.getTimeInMillis()));
                            }
                            intent.putExtra("subject",sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            // The PendingIntent is keyed by the chosen code, so this edit replaces
                            // any alarm already under that code.
                            PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            {
                                // Wakes up the device in Doze Mode
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                            }
                            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                                {
                                    if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                    {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                    }
                                    else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                                }
                            }
                            else
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                                }
                                else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                            }

                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            // The row takes the chosen code, which keeps the later cancel paths
                            // pointed at this alarm.
                            ClassScheduleToUpdate.request_id = class_reqId;
                            if (hour != null)
                            {
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour= hour;
                            }
                        }//end of hour check: a new time was picked or the class has no saved request id, so the notification is scheduled
                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }
                        ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillSaturday(Sat_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        AfterUpdateView();
                    }//end of class_notify checked   either update to add notification or keep notification
                    else  //means class_notify checkbox is not checked
                    {
                        // time should still be able to update
                        if (hour != null )
                        {
                            // An unticked Saturday edit still keeps a new pick.
                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            ClassScheduleToUpdate.minute = min;
                            ClassScheduleToUpdate.hour= hour;
                        }
                        if (ClassScheduleToUpdate.request_id!=0) //class req id would not equal zero to reference that a class id does exist
                        {
                            AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                            Intent intent = new Intent(this,ClassNotificationHandler.class);
                            // This cancels the alarm stored under the row's code; the row's
                            // request_id is then set to 0.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                            alarmManager.cancel(pendingIntent); //cancel notify alarm with reference to the pending intent because the user want to leave their class unselected
                        }
                        ClassScheduleToUpdate.request_id = 0; //the class no longer has a notification alarm

                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }
                        ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillSaturday(Sat_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        AfterUpdateView();
                    }
                    break;
                }
                case "Sunday":
                {
                    if (class_notify.isChecked() == true)
                    {
                        // Sunday uses the same rule for building or keeping the alarm.
                        if (hour != null || saved_reqId.getInt("class_req_id", 0)==0)
                        {
                            Integer class_reqId = 0;
                            Calendar when = Calendar.getInstance();
                            Calendar now = Calendar.getInstance();
                            when.set(DAY_OF_WEEK, SUNDAY);
                            if (hour == null)
                            {
                                when.set(Calendar.HOUR_OF_DAY, ClassScheduleToUpdate.hour);
                                when.set(Calendar.MINUTE, ClassScheduleToUpdate.minute);
                            }
                            else
                            {
                                when.set(Calendar.HOUR_OF_DAY, hour);
                                when.set(Calendar.MINUTE, min);
                            }
                            when.set(Calendar.SECOND,00);

                            // Here the request code is chosen before the AlarmManager and the
                            // intent are created. Both orders read the same preferences, so the
                            // outcome matches the other days.
                            if (saved_reqId.getInt("class_req_id", 0)==0)
                            {
                                class_reqId = pref.getInt("request_id", 0);
                                pref.edit().putInt("request_id", class_reqId + 1).commit();
                            }
                            else
                            {
                                class_reqId = saved_reqId.getInt("class_req_id", 0);
                            }

                            //schedule the class notification
                            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            // The intent is built after the code is chosen, with the same extras
                            // as on the other days.
                            Intent intent = new Intent(ClassSchedule_Editor.this, ClassNotificationHandler.class);

                            intent.putExtra("NotificationID", class_reqId);

                            if (when.getTimeInMillis() <=  now.getTimeInMillis())
                            {
                                intent.putExtra("time", when.getTimeInMillis()+AlarmManager.INTERVAL_DAY * 7);
                            }
                            else
                            {
                                intent.putExtra("time", (when.getTimeInMillis()));
                            }
                            intent.putExtra("subject",sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            // With a reused code, the Sunday alarm already set under that code is
                            // replaced.
                            PendingIntent alarmIntent = PendingIntent.getBroadcast(ClassSchedule_Editor.this, class_reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            {
                                // Wakes up the device in Doze Mode
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                }
                                else {alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}

                            }
                            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            {
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                                {

                                    if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                    {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), alarmIntent);
                                    }
                                    else {alarmManager.setExact(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), alarmIntent);}
                                }
                            }
                            else
                            {
                                if (when.getTimeInMillis() <=  now.getTimeInMillis())
                                {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,(when.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7), AlarmManager.INTERVAL_DAY * 7, alarmIntent);
                                }
                                else {alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, alarmIntent);}
                            }

                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            // The row's request_id follows the code used for the alarm just set.
                            ClassScheduleToUpdate.request_id = class_reqId;
                            if (hour != null)
                            {
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour= hour;
                            }
                        }//end of hour check: a new time was picked or the class has no saved request id, so the notification is scheduled
                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }
                        ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillSunday(Sun_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        AfterUpdateView();
                    }//end of class_notify checked   either update to add notification or keep notification
                    else  //means class_notify checkbox is not checked
                    {
                        // time should still be able to update
                        if (hour != null )
                        {
                            // An unticked Sunday edit still stores a new pick.
                            ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                            ClassScheduleToUpdate.minute = min;
                            ClassScheduleToUpdate.hour= hour;
                        }
                        if (ClassScheduleToUpdate.request_id!=0) //class req id would not equal zero to reference that a class id does exist
                        {
                            AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                            Intent intent = new Intent(this,ClassNotificationHandler.class);
                            // This cancels the Sunday alarm stored under the row's code before
                            // that code is cleared.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                            alarmManager.cancel(pendingIntent); //cancel notify alarm with reference to the pending intent because the user want to leave their class unselected
                        }
                        ClassScheduleToUpdate.request_id = 0; //the class no longer has a notification alarm

                        if (subject_name.getText().toString() != null)
                        {
                            ClassScheduleToUpdate.name = subject_name.getText().toString();
                        }
                        else
                        {
                            ClassScheduleToUpdate.name = null;
                        }
                        ClassScheduleToUpdate.class_room = sched_entry.getText().toString();

                        classSchedule_utility.UpdateClass(ClassScheduleToUpdate);

                        classSchedule_utility.fillSunday(Sun_data_table, Time_entry, sched_entry, subject_name, saved_reqId);
                        AfterUpdateView();
                    }
                    break;
                }
            }
        }
    }
    /**
     * Deletes the row being edited, cancels its alarm when it has one, refills that day's table
     * and returns the card to add mode. status picks the day, and an unknown value does nothing
     * and leaves the card open.
     */
    public void removeClicked(View view)
    {
        String day = status.getText().toString();
        switch (day)
        {
            case "Monday":
            {
                // Each case builds its own ScheduleClass_ViewModel from the Application and this
                // activity just for the delete call.
                ScheduleClass_ViewModel scheduleClass_viewModel;
                scheduleClass_viewModel = new ScheduleClass_ViewModel(getApplication(),this);
                scheduleClass_viewModel.deleteClass(ClassScheduleToUpdate);
                // The cancel reads request_id from the in-memory object, so it still works after
                // deleteClass. A value of 0 means the row never had an alarm or had it cancelled
                // during an edit.
                if (ClassScheduleToUpdate.request_id != 0)
                {
                    AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this,ClassNotificationHandler.class);
                    // A plain intent for the receiver class with the row's code matches the
                    // PendingIntent used when the alarm was set, since extras are not compared.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                    alarmManager.cancel(pendingIntent);
                }
                // Refilling after the delete removes the row from Monday's table.
                classSchedule_utility.fillMonday(Mond_data_table, Time_entry, sched_entry, subject_name,saved_reqId);
                // The card then returns to add mode with every field cleared.
                AfterUpdateView();
                break;
            }
            // Tuesday deletes, cancels by code when it is non-zero, then refills Tuesday's table.
            case "Tuesday":
            {
                ScheduleClass_ViewModel scheduleClass_viewModel;
                scheduleClass_viewModel = new ScheduleClass_ViewModel(getApplication(),this);
                scheduleClass_viewModel.deleteClass(ClassScheduleToUpdate);
                if (ClassScheduleToUpdate.request_id != 0)
                {
                    AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this,ClassNotificationHandler.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                    alarmManager.cancel(pendingIntent);
                }
                classSchedule_utility.fillTuesday(Tues_data_table, Time_entry, sched_entry, subject_name,saved_reqId);
                AfterUpdateView();
                break;
            }
            // Wednesday follows the same delete, cancel, refill and close order.
            case "Wednesday":
            {
                ScheduleClass_ViewModel scheduleClass_viewModel;
                scheduleClass_viewModel = new ScheduleClass_ViewModel(getApplication(),this);
                scheduleClass_viewModel.deleteClass(ClassScheduleToUpdate);
                if (ClassScheduleToUpdate.request_id != 0)
                {
                    AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this,ClassNotificationHandler.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                    alarmManager.cancel(pendingIntent);
                }
                classSchedule_utility.fillWednesday(Wedn_data_table, Time_entry, sched_entry, subject_name,saved_reqId);
                AfterUpdateView();
                break;
            }
            // Thursday follows the same order, and a request_id of 0 skips the cancel.
            case "Thursday":
            {
                ScheduleClass_ViewModel scheduleClass_viewModel;
                scheduleClass_viewModel = new ScheduleClass_ViewModel(getApplication(),this);
                scheduleClass_viewModel.deleteClass(ClassScheduleToUpdate);
                if (ClassScheduleToUpdate.request_id != 0)
                {
                    AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this,ClassNotificationHandler.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                    alarmManager.cancel(pendingIntent);
                }
                classSchedule_utility.fillThursday(Thu_data_table, Time_entry, sched_entry, subject_name,saved_reqId);
                AfterUpdateView();
                break;
            }
            // Friday follows the same order, and only Friday's table is rebuilt.
            case "Friday":
            {
                ScheduleClass_ViewModel scheduleClass_viewModel;
                scheduleClass_viewModel = new ScheduleClass_ViewModel(getApplication(),this);
                scheduleClass_viewModel.deleteClass(ClassScheduleToUpdate);
                if (ClassScheduleToUpdate.request_id != 0)
                {
                    AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this,ClassNotificationHandler.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                    alarmManager.cancel(pendingIntent);
                }
                classSchedule_utility.fillFriday(Fri_data_table, Time_entry, sched_entry, subject_name,saved_reqId);
                AfterUpdateView();
                break;
            }
            // Saturday follows the same order, using Sat_data_table.
            case "Saturday":
            {
                ScheduleClass_ViewModel scheduleClass_viewModel;
                scheduleClass_viewModel = new ScheduleClass_ViewModel(getApplication(),this);
                scheduleClass_viewModel.deleteClass(ClassScheduleToUpdate);
                if (ClassScheduleToUpdate.request_id != 0)
                {
                    AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this,ClassNotificationHandler.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                    alarmManager.cancel(pendingIntent);
                }
                classSchedule_utility.fillSaturday(Sat_data_table, Time_entry, sched_entry, subject_name,saved_reqId);
                AfterUpdateView();
                break;
            }
            // Sunday follows the same order, using Sun_data_table and fillSunday.
            case "Sunday":
            {
                ScheduleClass_ViewModel scheduleClass_viewModel;
                scheduleClass_viewModel = new ScheduleClass_ViewModel(getApplication(),this);
                scheduleClass_viewModel.deleteClass(ClassScheduleToUpdate);
                if (ClassScheduleToUpdate.request_id != 0)
                {
                    AlarmManager alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this,ClassNotificationHandler.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, ClassScheduleToUpdate.request_id,intent, 0);
                    alarmManager.cancel(pendingIntent);
                }
                classSchedule_utility.fillSunday(Sun_data_table, Time_entry, sched_entry, subject_name,saved_reqId);
                AfterUpdateView();
                break;
            }
        }
    }

}
