/*
 * Shows the saved meeting schedules and hosts a form card for adding, editing or deleting one,
 * with an optional alarm notification per meeting. The date and time picker dialogs write the
 * picked values into static fields and static text views, and the register and update handlers
 * later read them to build a MeetingSchedule record and a Calendar for AlarmManager. Records are
 * stored and the list is rebuilt through MeetingSchedule_Utility, and the screen sends the user
 * back to MainActivity once the list is empty. Alarm request ids come from a counter in shared
 * preferences that is seeded to 1, with 0 meaning no alarm, and each id is also the PendingIntent
 * request code so the alarm can be replaced or cancelled later. Editing needs meetingToUpdate to
 * be set and UpdateView to run first; UpdateView clears the picked year and hour so that parts not
 * picked again fall back to the stored values.
 */
package com.zaltelio.abela.teachertkit;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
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
import com.zaltelio.abela.teachertkit.Data.MeetingSchedule;
import com.zaltelio.abela.teachertkit.NotificationHandlers.MeetingNotificationHandler;
import com.zaltelio.abela.teachertkit.Utilities.MeetingSchedule_Utility;

import java.io.File;
import java.util.Calendar;

/**
 * The public methods that take a single View and return void (exam_date_clicked,
 * exam_Register_clicked, updateExamClicked and the others) are never called inside this class, so
 * they are reached from outside it; if they are bound by name from the layout, their names and
 * signatures must stay as they are.
 */
public class MeetingSchedule_Editor extends AppCompatActivity {




    FloatingActionButton option_fab;
    DrawerLayout  meetingMain_drawer;
    /**
     * The list's scroll container is dimmed to half alpha and has its descendants disabled while
     * the form card is open. It is static so that the static UpdateView and disableAllViews can
     * reach it.
     */
    static ScrollView meetingMainContainer;
    FloatingActionButton add_ScheduleFab;
    /**
     * The form card is made visible for adding, for editing and on first run, and is hidden again
     * by exam_exit_clicked, AfterUpdateView and a successful register.
     */
    static CardView meeting_schedule_entry;
    //register
    static Button meetingAdd;
    //update
    static LinearLayout  updateButtons; //item input_container
    Button updateButton, deleteButton;

    /**
     * Whether this box is checked decides two things: whether an alarm is scheduled, and whether
     * the saved record gets a nonzero request id or 0.
     */
    static CheckBox meetingNotify;
    static Context c;
    //meeting time picker
    static Integer meeting_hour ,meeting_minute;

    //meeting date picker
    static Integer meeting_year ,meeting_month,meeting_dayOfMonth ;

    // view item container
    static GridLayout meeting_view_container;

    /**
     * Every database read and write in this class goes through this helper, and fetchData also
     * rebuilds meeting_view_container from the stored rows.
     */
    MeetingSchedule_Utility database_utility;

    //Navigation view
    NavigationView meeting_nav;



    //meeting input fields
    static TextView meeting_time_entered , meeting_date_entered ;
    /**
     * The subject text is both checked for emptiness before a save and sent as the "subject" extra
     * of the alarm intent.
     */
    EditText meeting_subj_entered;
    TextView meeting_time_warning , meeting_date_warning , meeting_subj_warning;
    static TextView register_meeting_title;
    TextView meetingStatus;




    //?registration
    SharedPreferences meeting_ReqIdpreference;
    /**
     * The display string built by onTimeSet; a new record stores it as meeting_total_time, while
     * an edit reads the time text view instead.
     */
    static String result_time ;


    //?notification
    SharedPreferences meeting_Pref;
    /**
     * Screen size is saved under the keys "width" and "height", and is public and static so that
     * other classes can read the same preferences.
     */
    public  static SharedPreferences width_height;

    //screen size
    static int screen_width,screen_height;

    /**
     * A framework DialogFragment whose result goes into the activity's static date fields rather
     * than back through a callback, so it works without a reference to the activity instance.
     */
    public static class DatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * The dialog opens on today's date. The local Calendar c hides the activity's static
         * Context field c inside this method.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {




            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new android.app.DatePickerDialog(getActivity(), this, year, month, day);
        }

        /**
         * DatePickerDialog gives a zero-based month, which is stored unchanged and used directly
         * as Calendar.MONTH later. For display it maps to a three-letter name: month 2, day 5
         * shows "Mar 5," followed by the year, with no space after the comma.
         */
        @Override
        public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {



            meeting_year = year;
            meeting_month = month;
            meeting_dayOfMonth = day;
            // Do something with the date chosen by the user

            switch(meeting_month){
                case 0:
                    meeting_date_entered.setText( "Jan " + day + "," + year );
                    break;
                case 1:
                    meeting_date_entered.setText( "Feb " + day + "," + year );
                    break;
                case 2:
                    meeting_date_entered.setText( "Mar " + day + "," + year );

                    break;
                case 3:
                    meeting_date_entered.setText( "Apr " + day + "," + year );

                    break;
                case 4:
                    meeting_date_entered.setText( "May " + day + "," + year );

                    break;
                case 5:
                    meeting_date_entered.setText( "Jun " + day + "," + year );

                    break;
                case 6:
                    meeting_date_entered.setText( "Jul " + day + "," + year );

                    break;
                case 7:
                    meeting_date_entered.setText( "Aug " + day + "," + year );

                    break;
                case 8:
                    meeting_date_entered.setText( "Sep " + day + "," + year );

                    break;
                case 9:
                    meeting_date_entered.setText( "Oct " + day + "," + year );

                    break;
                case 10:
                    meeting_date_entered.setText( "Nov " + day + "," + year );

                    break;
                case 11:
                    meeting_date_entered.setText( "Dec " + day + "," + year );

                    break;
            }

        }
    }


    /**
     * Writes the picked hour and minute into the static time fields and shows a 12-hour string in
     * meeting_time_entered, whatever 12/24-hour mode the dialog itself uses.
     */
    public static class timePicker extends DialogFragment implements
            TimePickerDialog.OnTimeSetListener {

        /**
         * The dialog opens on the current time and follows the device's 24-hour setting through
         * DateFormat.is24HourFormat.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();

            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    DateFormat.is24HourFormat(getActivity()));
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {


            // These are the 24-hour values the alarm calendar is built from. UpdateView sets
            // meeting_hour back to null, so an edit keeps the stored time unless one is picked.
            meeting_hour = hourOfDay;
            meeting_minute = minute;
            // Do something with the time chosen by the user
            if(minute ==0){

                // When the minute is zero, minute + "0" concatenates to "00" and am/pm follows
                // with no space, so hour 13 gives "1:00pm" and hour 12 gives "12:00pm".
                if(hourOfDay >= 12 )
                {
                    if(hourOfDay!=12){
                        result_time = Integer.toString(hourOfDay - 12) + ":" + minute + "0" + "pm";
                        meeting_time_entered.setText(result_time);


                    }
                    else{
                        result_time = Integer.toString(12 ) + ":" + minute + "0" + "pm";
                        meeting_time_entered.setText(result_time);
                    }
                }
                else{
                    // Midnight becomes hour 12 in this branch, so hour 0 at minute 0 gives
                    // "12:00am".
                    result_time = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay) + ":" + minute + "0" + "am";
                    meeting_time_entered.setText(result_time);
                }

            }
            else{

                // When the minute is nonzero, values below 10 get a leading zero and a space goes
                // before am/pm, so hour 14 with minute 5 gives "2:05 pm".
                if(hourOfDay >= 12 )
                {

                    if(hourOfDay !=12){
                        result_time = Integer.toString(hourOfDay - 12) + ":" + (minute < 10 ? "0" : "") + minute + " pm";
                        meeting_time_entered.setText(result_time);

                    }
                    else {
                        result_time = Integer.toString(12) + ":" + (minute < 10 ? "0" : "") + minute + " pm";
                        meeting_time_entered.setText(result_time);
                    }


                }
                else {
                    // Hour 0 maps to 12 here too, so hour 0 with minute 7 gives "12:07 am", and
                    // hour 9 with minute 30 gives "9:30 am".
                    result_time = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay) + ":" + (minute < 10 ? "0" : "") + minute + " am";
                    meeting_time_entered.setText(result_time);
                }

            }

        }
    }

    /**
     * Opens MainActivity without the "current" extra that the other returns to it add.
     */
    public void exam_home_Clicked(View view) {
        //Home Button click
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up after setContentView, and the static fields are reassigned on each
        // creation, so the dialogs and static methods always reach the current activity's views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_schedule);







        // The activity itself is kept in a static Context field.
        c = this;








        //request id
        meeting_ReqIdpreference = getSharedPreferences("Saved_requestId", MODE_PRIVATE);

        //device width and height
        width_height = getSharedPreferences("screen_width_height", MODE_PRIVATE);


        //Item references


        //item views
        //Option button that leads to the navigation view
        option_fab = findViewById(R.id.MeetingOption_fab);


        //update button
        updateButtons = findViewById(R.id.updateMeeting_buttons);
        updateButton = findViewById(R.id.meetingUpdate_button);
        deleteButton = findViewById(R.id.meetingDelete_button);
        //register and buttons
        meetingAdd = findViewById(R.id.addMeetingButton);
        register_meeting_title = findViewById(R.id.meeting_register_title);
        add_ScheduleFab = findViewById(R.id.add_meeting_Schedule_fab);
        //view container
        meeting_view_container = findViewById(R.id.meeting_view_container);
        //Drawers
        meetingMain_drawer = this.findViewById(R.id.meetingSchedule_drawer);

        //Meeting input fields
        meeting_time_warning = findViewById(R.id.meeting_t_warning);
        meeting_time_entered = findViewById(R.id.meeting_time_entered);
        meeting_date_warning = findViewById(R.id.meeting_date_warning);
        meeting_date_entered = findViewById(R.id.meeting_date_entered);
        meeting_subj_warning = findViewById(R.id.meeting_subj_warning);
        meeting_subj_entered = findViewById(R.id.meeting_subject_entered);
        meetingStatus = findViewById(R.id.meeting_status);
        meetingNotify = findViewById(R.id.meeting_notify);
        //Main Views that disables on certain situation
        meeting_schedule_entry = findViewById(R.id.meeting_register_cont);






       //Screen width and height
        final  DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the structure with the default display's size in pixels, and these
        // values are passed on to MeetingSchedule_Utility below.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screen_width = metrics.widthPixels;
        screen_height= metrics.heightPixels;



        //width and height
        SharedPreferences.Editor edit_width_height = width_height.edit();
        // Each value goes through its own editor, and commit writes it synchronously before
        // onCreate carries on.
        edit_width_height.putInt("width",screen_width);
        edit_width_height.commit();
        SharedPreferences.Editor edit__height = width_height.edit();
        edit__height.putInt("height",screen_height);
        edit__height.commit();




        //database utility
        database_utility = new MeetingSchedule_Utility(getApplication(),this,screen_width,screen_height);



 // This container is looked up only here, after the utility has been built, and it must be
 // assigned before fetchData, getStarted or any of the disabling calls use it.
 meetingMainContainer = findViewById(R.id.meeting_mainView);










        // board Nav

        meeting_nav = findViewById(R.id.meeting_schedule_nav);
        // Every return to MainActivity in this class, except the home button, carries
        // current=meeting.
        final Intent to_MeetingView = new Intent(this,MainActivity.class);
        to_MeetingView.putExtra("current","meeting");



        // Drawer items act at once: they navigate, clear the table or open the store, the
        // developer screen or the share chooser.
        meeting_nav.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {


                switch (menuItem.getItemId()) {
                    // Saving only navigates away, because register and update have already written
                    // each record to the database.
                    case R.id.saveMeeting:

                        startActivity(to_MeetingView);


                        break;

                    // deleteAll clears the views and the table and starts MainActivity itself, and
                    // this case then starts MainActivity a second time.
                    case R.id.delete_allMeetingSched:
                        deleteAll();
                        startActivity(to_MeetingView);
                        break;




                    // The market: scheme is tried first. When no installed app handles it,
                    // startActivity throws ActivityNotFoundException and the https store page for
                    // this package opens instead.
                    case R.id.update:
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(intent);
                        }
                        break;
                    // Does the same as the update case: the market: URI first, then the web
                    // listing as the fallback.
                    case R.id.rate:

                        try {
                            Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(rate);

                        } catch (ActivityNotFoundException e) {
                            Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(rate);
                        }
                        break;
                    // Opens the developer_info screen in front of this activity.
                    case R.id.developer:
                        Intent details = new Intent(MeetingSchedule_Editor.this,developer_info.class);
                        startActivity(details);
                        break;
                    case R.id.share:





                        // sourceDir is the path of the installed package file, which is offered as
                        // a stream. FileProvider.getUriForFile throws IllegalArgumentException
                        // unless a provider with the authority package name + ".fileprovider" is
                        // configured with a path that covers this file.
                        String filePath = getApplicationContext().getApplicationInfo().sourceDir;
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);

                        // Set the MIME type
                        sendIntent.setType("*/*");

                        // Add the URI and the caption to the Intent.
                        sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(filePath)));
                        // Broadcast the Intent.
                        startActivity(Intent.createChooser(sendIntent, "Share this app via :"));


                        break;

                }
                // Returning false tells NavigationView not to show the tapped item as selected.
                return false;
            }
        });




        //  notification method notification_id
        meeting_Pref = getApplicationContext().getSharedPreferences("Notification_id", MODE_PRIVATE);
        // A stored value of 0 means the counter has never been set, so it is seeded to 1. The
        // first alarm then gets id 1, and 0 stays free to mean "no alarm" in meeting_request_id.
        int myId = meeting_Pref.getInt("exam_request_id",0);
        if(myId == 0 ){
            SharedPreferences.Editor editor = meeting_Pref.edit();
            editor.putInt("exam_request_id",1);
            editor.commit();
        }







        //database access



          database_utility.fetchData(meeting_view_container,meeting_time_entered,meeting_date_entered,meeting_subj_entered,meeting_ReqIdpreference);

        // fetchData adds one child per stored meeting, so a missing first child means the table is
        // empty. The form then opens straight away and the option and add buttons are hidden until
        // a first meeting is saved.
        if(meeting_view_container.getChildAt(0) == null  )
        {


            getStarted();

            option_fab.hide();
            add_ScheduleFab.hide();


        }



     // onCreate
    }




    /**
     * Walks the tree depth-first and sets every descendant's enabled state, but never that of
     * mainContainer itself. For example, a LinearLayout holding two Buttons has all three disabled
     * when it is a child of the container.
     */
    public static void disableAllViews(boolean flag, ViewGroup mainContainer)
    {
        for(int cc=0;cc < mainContainer.getChildCount();cc++) {
            View current = mainContainer.getChildAt(cc);
            current.setEnabled(flag);
            if(current instanceof ViewGroup)
                disableAllViews(flag,(ViewGroup) current);
        }
    }














     /**
      * Opens the navigation drawer from the start edge, where meeting_nav lists the options
      * handled in onCreate.
      */
     public void examOption_clicked(View view) {



         meetingMain_drawer.openDrawer(Gravity.START);

        // meeting option menu





     }

    /**
     * super.onBackPressed is not called, so this activity is not finished; back starts
     * MainActivity with current=meeting on top of it.
     */
    @Override
    public void onBackPressed() {

        Intent returnPrev = new Intent(this, MainActivity.class);
        returnPrev.putExtra("current","meeting");
        startActivity(returnPrev);

    }

    /**
     * Opens an empty add form. The notify box is unchecked and the list is dimmed and disabled so
     * its entries cannot be tapped while the form is open.
     */
    public void add_exam_Schedule_clicked(View view) {





                    //Adding meeting schedule button clicked to enter new schedule


        meeting_schedule_entry.setVisibility(View.VISIBLE);
        meetingNotify.setChecked(false);

        meetingMainContainer.setAlpha(0.5f);
        disableAllViews(false,meetingMainContainer);







    }



    /**
     * Uses the framework fragment manager, because DatePicker extends android.app.DialogFragment
     * and not the support version.
     */
    public void exam_date_clicked(View view) {
        //Pick the date for meeting
        DialogFragment newFragment = new DatePicker();
        newFragment.show(getFragmentManager(), "Pick your date");



    }

    /**
     * When the user confirms, timePicker fills meeting_hour, meeting_minute, result_time and the
     * time text view.
     */
    public void exam_time_clicked(View view) {
        DialogFragment newFragment = new timePicker();
        newFragment.show(getFragmentManager(), "Pick your time");
    }

    /**
     * Closes the form in either add or edit mode, clears the inputs and warnings, and puts back
     * the add title and add button before the list is rebuilt.
     */
    public void exam_exit_clicked(View view) {

        //Exit for new schedule
        register_meeting_title.setText(R.string.add_exam_schedule);
        meeting_schedule_entry.setVisibility(View.GONE);
        updateButtons.setVisibility(View.GONE);
        meetingAdd.setVisibility(View.VISIBLE);
        meetingNotify.setChecked(false);
        meeting_subj_entered.setText("");
        meeting_time_entered.setText("");
        meeting_date_entered.setText("");
        meeting_date_warning.setVisibility(View.GONE);
        meeting_time_warning.setVisibility(View.GONE);
        meeting_subj_warning.setVisibility(View.GONE);

        meetingMainContainer.setAlpha(1);


        //Reload View
        database_utility.fetchData(meeting_view_container,meeting_time_entered,meeting_date_entered,meeting_subj_entered,meeting_ReqIdpreference);


        // If the list is empty after reloading, for example when the form was closed on first run,
        // the user is sent back to MainActivity.
        if(meeting_view_container.getChildAt(0) == null  )
        {


            Intent return_main = new Intent(this, MainActivity.class);
            return_main.putExtra("current","meeting");
            startActivity(return_main);
            option_fab.hide();
            add_ScheduleFab.hide();

        }


        // Enabling runs last, after the possible navigation, so the list is usable again whenever
        // this activity is shown again.
        disableAllViews(true,meetingMainContainer);



    }

    /**
     * Each of the three inputs gets a warning when it is empty. A record is saved only when date,
     * time and subject are all present, and the notify box then picks the path with or without an
     * alarm.
     */
    public void exam_Register_clicked(View  view) {
        //set the date , time and subject
        if ((meeting_date_entered.getText().toString().length()) == 0) {
            // When the date is empty, the time decides the next step: with both empty, the
            // subject's emptiness decides whether its warning also shows.
            if (meeting_time_entered.getText().toString().length() == 0) {

                if ((meeting_subj_entered.getText().toString().length()) == 0) {

                    meeting_date_warning.setVisibility(View.VISIBLE);
                    meeting_time_warning.setVisibility(View.VISIBLE);
                    meeting_subj_warning.setVisibility(View.VISIBLE);

                } else {

                    meeting_date_warning.setVisibility(View.VISIBLE);
                    meeting_time_warning.setVisibility(View.VISIBLE);
                    meeting_subj_warning.setVisibility(View.GONE);
                }

            } else {


                // When the date is empty but the time is not, only the date warning shows and the
                // subject warning is hidden, whatever the subject holds.
                meeting_date_warning.setVisibility(View.VISIBLE);
                meeting_time_warning.setVisibility(View.GONE);
                meeting_subj_warning.setVisibility(View.GONE);


            }


        } else {

            // When a date is present, the date warning is always hidden and the time and subject
            // are checked next.
            if (meeting_time_entered.getText().toString().length() == 0) {

                if ((meeting_subj_entered.getText().toString().length()) == 0) {

                    meeting_date_warning.setVisibility(View.GONE);
                    meeting_time_warning.setVisibility(View.VISIBLE);
                    meeting_subj_warning.setVisibility(View.VISIBLE);

                } else {

                    meeting_time_warning.setVisibility(View.VISIBLE);
                    meeting_subj_warning.setVisibility(View.GONE);
                    meeting_date_warning.setVisibility(View.GONE);
                }

            } else {


                // When date and time are present, the subject is the last check before saving.
                if ((meeting_subj_entered.getText().toString().length()) == 0) {

                    meeting_date_warning.setVisibility(View.GONE);
                    meeting_time_warning.setVisibility(View.GONE);
                    meeting_subj_warning.setVisibility(View.VISIBLE);
                } else {

                    // The text fields being non-empty is taken to mean that both pickers have run,
                    // since the Integer fields below are unboxed into Calendar.set.
                    if(meetingNotify.isChecked() ){


                        //set alarm


                        Calendar calendar = Calendar.getInstance();

                        // Starts from the current instant and replaces each field with a picked
                        // value. Month 2, day 5, hour 14 and minute 30 give 14:30:00 on the fifth
                        // of March of the picked year, and milliseconds keep whatever value they
                        // had at the moment of the call.
                        calendar.set(Calendar.YEAR, meeting_year);
                        calendar.set(Calendar.MONTH, meeting_month);
                        calendar.set(Calendar.DAY_OF_MONTH,meeting_dayOfMonth);
                        calendar.set(Calendar.HOUR_OF_DAY, meeting_hour);
                        calendar.set(Calendar.MINUTE, meeting_minute);
                        calendar.set(Calendar.SECOND, 0);


                        // This instant is taken just after the target is built, and the target
                        // must be later than it for any alarm to be set.
                        Calendar currentTime = Calendar.getInstance();

                        AlarmManager alarMgr = (AlarmManager) getSystemService(ALARM_SERVICE);




                            // The Application is handed to the receiver class through its static
                            // field before its alarm intent is built.
                            MeetingNotificationHandler.application = getApplication();
                        Intent intent = new Intent(MeetingSchedule_Editor.this, MeetingNotificationHandler.class);
                        //Give receiving intent an id. Give it to the notification.
                        int request_id = meeting_Pref.getInt("exam_request_id", 0);
                        // The receiver gets the id as "NotificationID" and the subject text. The
                        // id is read from the counter before it is advanced below.
                        intent.putExtra("NotificationID", request_id);
                        intent.putExtra("subject",meeting_subj_entered.getText().toString());
                        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        // The request id is the PendingIntent request code, so each meeting has
                        // its own PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras if
                        // one with that code already exists.
                        PendingIntent alarmIntent = PendingIntent.getBroadcast(MeetingSchedule_Editor.this, request_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);


                        // API 23 and up use setExactAndAllowWhileIdle so the alarm fires in Doze,
                        // API 19 to 22 use setExact, and older versions use set, where delivery
                        // was exact before API 19.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            // A time that is not in the future schedules nothing, but the record
                            // is still saved with this id and the counter still advances.
                            if(calendar.getTimeInMillis() > currentTime.getTimeInMillis()){
                                alarMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
                            }

                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            if(calendar.getTimeInMillis() > currentTime.getTimeInMillis()){
                                alarMgr.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
                            }
                        } else {
                            if(calendar.getTimeInMillis() > currentTime.getTimeInMillis()){
                                alarMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
                            }

                        }




                        //database insertion
                        MeetingSchedule meeting_data = new MeetingSchedule();

                        // The picked date and time values are copied into a new record, and
                        // result_time provides the text shown for the time.
                        meeting_data.meeting_year = meeting_year ;
                        meeting_data.meeting_month = meeting_month ;
                        meeting_data.meeting_dayOfMonth = meeting_dayOfMonth ;
                        meeting_data.meeting_hour = meeting_hour ;
                        meeting_data.meeting_minute = meeting_minute ;
                        meeting_data.meeting_total_time = result_time ;
                        meeting_data.meeting_request_id = request_id ;
                        meeting_data.meeting_title = meeting_subj_entered.getText().toString();

                        // The record is inserted before the list is rebuilt, so the new meeting
                        // appears in the reloaded view.
                        database_utility.insert_intoDatabase(meeting_data);





                        // fetchData is passed the input fields and the Saved_requestId preferences
                        // along with the container.
                        database_utility.fetchData(meeting_view_container,meeting_time_entered,meeting_date_entered,meeting_subj_entered,meeting_ReqIdpreference);

                        SharedPreferences.Editor editor= meeting_Pref.edit();
                        // The counter moves on only after a successful registration with notify
                        // checked. For example, an id of 3 used here leaves 4 for the next alarm.
                        editor.putInt("exam_request_id",request_id + 1);
                        editor.commit();






                        // After a save the form closes, the buttons that first run may have hidden
                        // come back, and the inputs and warnings reset to their empty add state.
                        meeting_schedule_entry.setVisibility(View.GONE);



                        option_fab.show();
                        add_ScheduleFab.show();





                        meeting_subj_entered.setText("");
                        meeting_time_entered.setText("");
                        meeting_date_entered.setText("");
                        meetingMainContainer.setAlpha(1);
                        meeting_date_warning.setVisibility(View.GONE);
                        meeting_time_warning.setVisibility(View.GONE);
                        meeting_subj_warning.setVisibility(View.GONE);


                        disableAllViews(true,meetingMainContainer);







                        //end time
                    }
                    else{


                        //register to no Notification
                        MeetingSchedule meeting_data = new MeetingSchedule();

                        meeting_data.meeting_year = meeting_year ;
                        meeting_data.meeting_month = meeting_month ;
                        meeting_data.meeting_dayOfMonth = meeting_dayOfMonth ;
                        meeting_data.meeting_hour = meeting_hour ;
                        meeting_data.meeting_minute = meeting_minute ;
                        meeting_data.meeting_total_time = result_time ;
                        // A request id of 0 marks a record with no alarm; UpdateView reads it to
                        // leave the notify box unchecked and the edit paths use it to skip
                        // cancelling.
                        meeting_data.meeting_request_id = 0 ;
                        meeting_data.meeting_title = meeting_subj_entered.getText().toString();

                        database_utility.insert_intoDatabase(meeting_data);





                        database_utility.fetchData(meeting_view_container,meeting_time_entered,meeting_date_entered,meeting_subj_entered,meeting_ReqIdpreference);




                        meeting_schedule_entry.setVisibility(View.GONE);



                        option_fab.show();
                        add_ScheduleFab.show();





                        meeting_subj_entered.setText("");
                        meeting_time_entered.setText("");
                        meeting_date_entered.setText("");
                        meetingMainContainer.setAlpha(1);
                        meeting_date_warning.setVisibility(View.GONE);
                        meeting_time_warning.setVisibility(View.GONE);
                        meeting_subj_warning.setVisibility(View.GONE);

                        disableAllViews(true,meetingMainContainer);



                    }





                }


            }


        }





    }




    /**
     * Returns the form to add mode after an edit or delete by hiding the card, showing the
     * buttons, clearing the inputs and warnings and enabling the list again.
     */
    public void AfterUpdateView() {
        register_meeting_title.setText(R.string.add_exam_schedule);
        meeting_schedule_entry.setVisibility(View.GONE);
        updateButtons.setVisibility(View.GONE);
        meetingAdd.setVisibility(View.VISIBLE);


        option_fab.show();
        add_ScheduleFab.show();





        meeting_subj_entered.setText("");
        meeting_time_entered.setText("");
        meeting_date_entered.setText("");
        meetingMainContainer.setAlpha(1);
        meeting_date_warning.setVisibility(View.GONE);
        meeting_time_warning.setVisibility(View.GONE);
        meeting_subj_warning.setVisibility(View.GONE);

        disableAllViews(true,meetingMainContainer);

    }
    //meeting details to use and modify







    public static MeetingSchedule meetingToUpdate;

    /**
     * Used on first run. It shows and dims like the add button but leaves the list enabled and
     * does not touch the notify box.
     */
    public void getStarted() {


        meeting_schedule_entry.setVisibility(View.VISIBLE);
        meetingMainContainer.setAlpha(0.5f);




    }

    /**
     * Switches the form into edit mode for meetingToUpdate, which must be non-null before this
     * runs. It reads no instance state, so it can be called without the activity object.
     */
    public static void UpdateView() {

        // A nonzero request id means an alarm was scheduled, so the box opens checked.
        if(meetingToUpdate.meeting_request_id != 0  ){

            meetingNotify.setChecked(true);

        }
        else{
            meetingNotify.setChecked(false);
        }

        register_meeting_title.setText(R.string.edit_exam_schedule);
        // The chained assignment sets only the year and the hour to null; month, day and minute
        // keep their earlier values. In updateExamClicked, a null year or hour means the date or
        // time was not picked again during this edit.
        meeting_year = meeting_hour = null;
        meeting_schedule_entry.setVisibility(View.VISIBLE);

        meetingMainContainer.setAlpha(0.5f);
        updateButtons.setVisibility(View.VISIBLE);
        meetingAdd.setVisibility(View.GONE);




        // Disables the list while editing so that no other entry can be tapped and change
        // meetingToUpdate.
        disableAllViews(false,meetingMainContainer);

    }

    /**
     * Validates the inputs as registration does, then writes the changes into meetingToUpdate and
     * updates the database. The notify box decides whether the alarm is rescheduled or cancelled.
     */
    public void updateExamClicked(View view) {




        // This warning table matches exam_Register_clicked case for case.
        if( meeting_date_entered.getText().toString().length() == 0){
            if(meeting_time_entered.getText().toString().length() == 0){

                if( meeting_subj_entered.getText().toString().length() == 0){

                    meeting_date_warning.setVisibility(View.VISIBLE);
                    meeting_time_warning.setVisibility(View.VISIBLE);
                    meeting_subj_warning.setVisibility(View.VISIBLE);

                }
                else{

                    meeting_date_warning.setVisibility(View.VISIBLE);
                    meeting_time_warning.setVisibility(View.VISIBLE);
                    meeting_subj_warning.setVisibility(View.GONE);
                }

            }
            else{


                meeting_date_warning.setVisibility(View.VISIBLE);
                meeting_time_warning.setVisibility(View.GONE);
                meeting_subj_warning.setVisibility(View.GONE);

            }
        }
        else{

            if(meeting_time_entered.getText().toString().length() == 0){

                if( meeting_subj_entered.getText().toString().length() == 0){

                    meeting_date_warning.setVisibility(View.GONE);
                    meeting_time_warning.setVisibility(View.VISIBLE);
                    meeting_subj_warning.setVisibility(View.VISIBLE);

                }
                else{

                    meeting_time_warning.setVisibility(View.VISIBLE);
                    meeting_subj_warning.setVisibility(View.GONE);
                    meeting_date_warning.setVisibility(View.GONE);
                }

            }
            else{


                if( meeting_subj_entered.getText().toString().length() == 0){

                    meeting_date_warning.setVisibility(View.GONE);
                    meeting_time_warning.setVisibility(View.GONE);
                    meeting_subj_warning.setVisibility(View.VISIBLE);
                }
                else{





                    // With notify checked, the alarm is rebuilt only when a new date or time was
                    // picked or the meeting had no alarm before; otherwise only the title changes
                    // below.
                    if(meetingNotify.isChecked()){




                        // For example, a meeting stored with id 5 where neither picker was
                        // reopened skips this block and keeps its existing alarm unchanged.
                        if(meeting_year != null || meeting_hour != null || meetingToUpdate.meeting_request_id == 0 ){


                            Calendar calendar = Calendar.getInstance();

                            Calendar currentTime = Calendar.getInstance();


                            // A picked date replaces the stored one, both in the calendar and in
                            // meetingToUpdate; otherwise the stored year, month and day are used.
                            if(meeting_year != null ){

                                calendar.set(Calendar.YEAR, meeting_year);
                                calendar.set(Calendar.MONTH, meeting_month);
                                calendar.set(Calendar.DAY_OF_MONTH,meeting_dayOfMonth);

                                meetingToUpdate.meeting_dayOfMonth = meeting_dayOfMonth;
                                meetingToUpdate.meeting_month = meeting_month;
                                meetingToUpdate.meeting_year = meeting_year;



                            }
                            else{

                                // meetingToUpdate's year, month and day are unboxed here, so the
                                // stored date fills the calendar when no new date was picked.
                                calendar.set(Calendar.YEAR, meetingToUpdate.meeting_year);
                                calendar.set(Calendar.MONTH, meetingToUpdate.meeting_month);
                                calendar.set(Calendar.DAY_OF_MONTH,meetingToUpdate.meeting_dayOfMonth);

                            }




                            // The time is treated the same way: a newly picked hour and minute are
                            // stored and used, otherwise the record's own hour and minute are.
                            if(meeting_hour != null ){


                                calendar.set(Calendar.HOUR_OF_DAY, meeting_hour);
                                calendar.set(Calendar.MINUTE, meeting_minute);
                                calendar.set(Calendar.SECOND, 0);



                                meetingToUpdate.meeting_minute = meeting_minute;
                                meetingToUpdate.meeting_hour = meeting_hour;
                            }
                            else{

                                calendar.set(Calendar.HOUR_OF_DAY, meetingToUpdate.meeting_hour);
                                calendar.set(Calendar.MINUTE,meetingToUpdate.meeting_minute);
                                calendar.set(Calendar.SECOND, 0);


                            }



                            // The same receiver setup as registration, so a rescheduled alarm
                            // delivers the same extras.
                            AlarmManager alarMgr = (AlarmManager) getSystemService(ALARM_SERVICE);

                            MeetingNotificationHandler.application = getApplication();
                            Intent intent = new Intent(MeetingSchedule_Editor.this, MeetingNotificationHandler.class);
                            //Give receiving intent an id. Give it to the notification.
                            int  request_id = 0;
                            // An existing request id is reused so FLAG_UPDATE_CURRENT rewrites
                            // that alarm's PendingIntent rather than leaving it in place. A
                            // meeting without one takes the current counter value, and the counter
                            // moves on.
                            if(meetingToUpdate.meeting_request_id != 0){
                                request_id = meetingToUpdate.meeting_request_id;
                            }
                            else{
                                request_id = meeting_Pref.getInt("exam_request_id", 0);
                                meeting_Pref.edit().putInt("exam_request_id", request_id + 1).commit();

                                meetingToUpdate.meeting_request_id = request_id;
                            }
                            intent.putExtra("NotificationID",request_id );
                            intent.putExtra("subject",meeting_subj_entered.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            // Because the request code matches the earlier alarm, setting this
                            // PendingIntent replaces that alarm in AlarmManager instead of adding
                            // a second one.
                            PendingIntent alarmIntent = PendingIntent.getBroadcast(MeetingSchedule_Editor.this, request_id, intent,  PendingIntent.FLAG_UPDATE_CURRENT);


                            // The same version split and future-time check as registration; a past
                            // time leaves the record changed but sets no new alarm.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            {
                                if(calendar.getTimeInMillis() > currentTime.getTimeInMillis()){
                                    alarMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
                                }

                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                if(calendar.getTimeInMillis() > currentTime.getTimeInMillis()){
                                    alarMgr.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
                                }
                            } else {
                                if(calendar.getTimeInMillis() > currentTime.getTimeInMillis()){
                                    alarMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
                                }

                            }


                            //time updated
                            meetingToUpdate.meeting_total_time = meeting_time_entered.getText().toString();

                            //end time
                        }





                        // The title is saved on every path through the notify branch, even when no
                        // alarm is rebuilt.
                        meetingToUpdate.meeting_title = meeting_subj_entered.getText().toString();
                        //database Updating
                        database_utility.updateMeetingSchedule(meetingToUpdate);
                        database_utility.fetchData(meeting_view_container,meeting_time_entered,meeting_date_entered,meeting_subj_entered,meeting_ReqIdpreference);
                        // The list is reloaded before the form resets, so the edited entry appears
                        // with its new values.
                        AfterUpdateView();








                    }
                    else
                    {




                        // Without notification, any newly picked date or time is still copied into
                        // the record, and the displayed time text is taken from the text view.
                        if(meeting_year != null || meeting_hour != null ){


                            meetingToUpdate.meeting_total_time = meeting_time_entered.getText().toString();
                            if(meeting_year != null ){
                                meetingToUpdate.meeting_dayOfMonth = meeting_dayOfMonth;
                                meetingToUpdate.meeting_month = meeting_month;
                                meetingToUpdate.meeting_year = meeting_year;
                            }
                            if(meeting_hour != null ){
                                meetingToUpdate.meeting_minute = meeting_minute;
                                meetingToUpdate.meeting_hour = meeting_hour;
                            }

                        }

                        // The cancel rebuilds a PendingIntent with the same receiver class and
                        // request code. Extras and flags are not part of PendingIntent matching,
                        // so this finds the alarm set earlier and removes it.
                        if(meetingToUpdate.meeting_request_id != 0){

                            AlarmManager alarMgr = (AlarmManager) getSystemService(ALARM_SERVICE);

                            Intent intent = new Intent(this, MeetingNotificationHandler.class);
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, meetingToUpdate.meeting_request_id,
                                    intent, 0);
                            alarMgr.cancel(pendingIntent);
                        }

                        // The id is cleared after the cancel, so the saved record reads as having
                        // no alarm and opens with the box unchecked next time.
                        meetingToUpdate.meeting_request_id = 0;
                        //database Updating
                        meetingToUpdate.meeting_title = meeting_subj_entered.getText().toString();
                        database_utility.updateMeetingSchedule(meetingToUpdate);
                        database_utility.fetchData(meeting_view_container,meeting_time_entered,meeting_date_entered,meeting_subj_entered,meeting_ReqIdpreference);
                        AfterUpdateView();

                    }





                }

            }
        }


    }

    /**
     * Deletes meetingToUpdate, cancels its alarm if it had one, then reloads the list and resets
     * the form.
     */
    public void removeExamClicked(View view) {

        database_utility.deleteMeetingSchedule(meetingToUpdate);
        // A meeting with request id 0 never had an alarm, so nothing is cancelled.
        if(meetingToUpdate.meeting_request_id != 0){

            AlarmManager alarMgr = (AlarmManager) getSystemService(ALARM_SERVICE);

            Intent intent = new Intent(this, MeetingNotificationHandler.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, meetingToUpdate.meeting_request_id,
                    intent, 0);
            alarMgr.cancel(pendingIntent);
        }


        database_utility.fetchData(meeting_view_container,meeting_time_entered,meeting_date_entered,meeting_subj_entered,meeting_ReqIdpreference);
        AfterUpdateView();

        // Removing the last meeting sends the user back to MainActivity, as closing the form on an
        // empty list does.
        if(meeting_view_container.getChildAt(0) == null  )
        {


            Intent return_main = new Intent(this, MainActivity.class);
            return_main.putExtra("current","meeting");
            startActivity(return_main);
            option_fab.hide();
            add_ScheduleFab.hide();

        }












    }




    /**
     * The views are cleared directly because fetchData is not called afterwards; deleteTable
     * empties the stored schedules before control goes to MainActivity.
     */
    public void deleteAll() {



        meeting_view_container.removeAllViews();
        database_utility.deleteTable();
        Intent returnIntent = new Intent(this,MainActivity.class);
        returnIntent.putExtra("current","meeting");
        startActivity(returnIntent);


    }


}
