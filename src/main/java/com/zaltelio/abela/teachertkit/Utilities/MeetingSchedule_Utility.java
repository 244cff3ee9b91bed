/*
 * Builds meeting cards in a GridLayout from the meetings held by a MeetingSchedule_ViewModel,
 * passes insert, update and delete calls on to that view model, and re-arms or cancels each
 * meeting's reminder alarm. The constructor must run first, because it creates the view model and
 * stores the application, context and screen size that every later method reads. fetchData draws
 * editable cards whose edit button loads a meeting into MeetingSchedule_Editor and copies its
 * date, time and title into the caller's text views. fetch_forView draws plain cards that open
 * that editor when tapped. ReSetAllAlarms and deleteTable share one scheme: a meeting's request id
 * is also its PendingIntent request code, and an id of 0 means the meeting has no alarm.
 */
package com.zaltelio.abela.teachertkit.Utilities;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.zaltelio.abela.teachertkit.Data.MeetingSchedule;
import com.zaltelio.abela.teachertkit.MeetingSchedule_Editor;
import com.zaltelio.abela.teachertkit.NotificationHandlers.MeetingNotificationHandler;
import com.zaltelio.abela.teachertkit.R;
import com.zaltelio.abela.teachertkit.ViewModel.MeetingSchedule_ViewModel;

import java.util.Calendar;
import java.util.List;

/**
 * Keeps no list of meetings itself. Each draw, alarm pass and delete fetches the meetings again
 * from the view model, so cards and alarms follow whatever the store holds when the call runs.
 */
public class MeetingSchedule_Utility {

    /**
     * Static, so all instances share one application and each constructor call overwrites it.
     * ReSetAllAlarms hands this shared value to MeetingNotificationHandler.
     */
    static Application app;
    /**
     * Context used to create every view, look up the alarm service, build the broadcast intents
     * and start the editor activity from a tapped card.
     */
    Context ct;

    /**
     * Screen size, also static and shared by all instances. Only width is read in this class,
     * where each card takes 48 percent of it.
     */
    public static int width, height;
    /**
     * Created once per instance in the constructor; every read and write of meetings in this class
     * goes through it.
     */
    MeetingSchedule_ViewModel meeting_viewModel;


    /**
     * The assignments go through this, but app, width and height are static. A second instance
     * built with other values therefore changes them for the first instance as well.
     */
    public MeetingSchedule_Utility(Application app, Context ct, int width, int height) {

        this.app = app;
        this.ct = ct;
        // Receives the same application and context, and is built before any other method of this
        // instance can use it.
        meeting_viewModel = new MeetingSchedule_ViewModel(app, this.ct);
        this.width = width;
        this.height = height;
    }

    /**
     * Hands the meeting to the view model unchanged. This method schedules no alarm, so
     * ReSetAllAlarms only picks up a new meeting's reminder the next time it runs.
     */
    public void insert_intoDatabase(MeetingSchedule meeting) {

        meeting_viewModel.insertMeeting(meeting);
    }

    /**
     * Only forwards to the view model. An alarm already set for this meeting is neither moved nor
     * cancelled here; ReSetAllAlarms re-arms it under the same request code with the stored time.
     */
    public void updateMeetingSchedule(MeetingSchedule meeting) {
        meeting_viewModel.updateMeeting(meeting);
    }

    /**
     * Removes the row through the view model without cancelling its alarm, unlike deleteTable,
     * which cancels every alarm before emptying the table.
     */
    public void deleteMeetingSchedule(MeetingSchedule meeting) {

        meeting_viewModel.deleteMeeting(meeting);
    }

    /**
     * Rebuilds the grid with one card per stored meeting, each carrying an edit button. The three
     * text views are the editor's fields, which a click on that button fills with the meeting's
     * values.
     */
    public void fetchData(
            GridLayout gridLayout
            , final TextView meetingTimeEntered, final TextView meetingDateEntered, final TextView meetingSubjectEntered, SharedPreferences pref
    ) {

        // Clearing first means repeated calls replace the old cards instead of adding a second set
        // after them.
        gridLayout.removeAllViews();

        // The list is read once per call, so the cards show the store as it was at that moment.
        List<MeetingSchedule> list = meeting_viewModel.getMeetingSchedules();
        int rows = 0;
        int column = 0;

        for (int i = 0; i < list.size(); i++) {

            // Trace: on the first pass column becomes 1 and rows goes from 0 to 1 to 2. On later
            // passes column is 2, 3 and so on, the else-if compares column with twice itself, that
            // test fails for these values, and rows grows by one. Three meetings therefore end
            // with a row count of 4.
            rows++;
            column++;
            if (column == 1) {
                rows++;
            } else if (column == (column * 2)) {
                rows++;
            }
            // The count is set before the card is added, which keeps it one above the number of
            // cards once this card is in place.
            gridLayout.setRowCount(rows);

            // The locals are final so the click listener below can capture them. On a click, day
            // and year come from these locals, while month and request id are read again from the
            // captured meeting object.
            final MeetingSchedule meeting = list.get(i);
            final Integer meeting_year = meeting.meeting_year;
            final Integer meeting_month = meeting.meeting_month;
            final Integer meeting_dayOfMonth = meeting.meeting_dayOfMonth;
            final String meeting_total_time = meeting.meeting_total_time;
            final Integer meeting_request_id = meeting.meeting_request_id;
            final String meeting_title = meeting.meeting_title;

            StringBuilder meeting_total_time_SB = new StringBuilder();

            // A vertical LinearLayout, filled top to bottom with the date, the time label and
            // value, the title label and value, and then the edit button.
            LinearLayout cardInfo = new LinearLayout(ct);
            cardInfo.setOrientation(LinearLayout.VERTICAL);
            // Just under half the screen width, so two cards can sit side by side with a small
            // margin. For example, a width of 1080 gives (int) 518.4 = 518 pixels.
            int cardWidth = (int) (width * 0.48F);
            cardInfo.setLayoutParams(new LinearLayout.LayoutParams(cardWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            // setBackground exists only from API 16, so on older devices the card keeps the
            // layout's default background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                cardInfo.setBackground(cardInfo.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            cardInfo.setPadding(10, 10, 10, 10);

            TextView date = new TextView(ct);
            // A non-zero request id marks a meeting with a reminder, and only those dates get the
            // alarm icon; it is the third argument of setCompoundDrawablesWithIntrinsicBounds, so
            // it sits to the right of the text. Unboxing the Integer for this test, and for the
            // switch below, throws NullPointerException if the field is null.
            if (meeting_request_id != 0) {

                // The month is zero-based as in Calendar, matching how ReSetAllAlarms feeds it to
                // Calendar.MONTH, so 0 shows "Jan" and 11 shows "Dec". No space follows the comma:
                // month 2 and day 5 give "Mar 5," followed directly by the year. A month outside 0
                // to 11 matches no case and leaves the date blank.
                switch (meeting_month) {
                    case 0:
                        date.setText("Jan " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                    case 1:
                        date.setText("Feb " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                    case 2:
                        date.setText("Mar " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                    case 3:
                        date.setText("Apr " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                    case 4:
                        date.setText("May " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                    case 5:
                        date.setText("Jun " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                    case 6:
                        date.setText("Jul " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                    case 7:
                        date.setText("Aug " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                    case 8:
                        date.setText("Sep " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                    case 9:
                        date.setText("Oct " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                    case 10:
                        date.setText("Nov " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                    case 11:
                        date.setText("Dec " + meeting_dayOfMonth + "," + meeting_year);
                        date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                        break;
                }
            } else {

                // The same month table without the icon, for meetings with no reminder.
                switch (meeting_month) {
                    case 0:
                        date.setText("Jan " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                    case 1:
                        date.setText("Feb " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                    case 2:
                        date.setText("Mar " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                    case 3:
                        date.setText("Apr " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                    case 4:
                        date.setText("May " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                    case 5:
                        date.setText("Jun " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                    case 6:
                        date.setText("Jul " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                    case 7:
                        date.setText("Aug " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                    case 8:
                        date.setText("Sep " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                    case 9:
                        date.setText("Oct " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                    case 10:
                        date.setText("Nov " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                    case 11:
                        date.setText("Dec " + meeting_dayOfMonth + "," + meeting_year);

                        break;
                }

            }
            // White text, unlike the view-only cards of fetch_forView, which use fontColor for the
            // date.
            date.setTextColor(date.getContext().getResources().getColor(R.color.white));

            // setTextAlignment is only called from API 17 on; below that the text keeps its
            // default alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                date.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            date.setTextSize(22);
            date.setTypeface(null, Typeface.BOLD);

            // A fixed label from resources; the stored time follows in a separate view.
            TextView meeting_time = new TextView(ct);
            meeting_time.setText(R.string.time);
            meeting_time.setTextColor(meeting_time.getContext().getResources().getColor(R.color.red));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                meeting_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            // The time is shown as the stored string without parsing, through a fresh
            // StringBuilder per card. A null time is appended as the text "null".
            TextView meeting_time_values = new TextView(ct);
            meeting_time_values.setText(meeting_total_time_SB.append(meeting_total_time));
            meeting_time_values.setTextColor(meeting_time_values.getContext().getResources().getColor(R.color.fontColor));
            meeting_time_values.setTextSize(18);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                meeting_time_values.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            meeting_time_values.setTypeface(null, Typeface.BOLD);
            meeting_time_values.setPadding(5, 5, 5, 5);
            meeting_time_values.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Title label, red like the time label above it.
            TextView meeting_Title = new TextView(ct);
            meeting_Title.setText(R.string.meeting_title);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                meeting_Title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            meeting_Title.setTextColor(meeting_Title.getContext().getResources().getColor(R.color.red));


            // Here the stored title string goes straight to setText, whereas fetch_forView passes
            // it through a StringBuilder first.
            TextView meeting_Title_values = new TextView(ct);
            meeting_Title_values.setTextColor(meeting_time_values.getContext().getResources().getColor(R.color.fontColor));

            meeting_Title_values.setText(meeting_title);
            meeting_Title_values.setTextColor(meeting_time_values.getContext().getResources().getColor(R.color.fontColor));
            meeting_Title_values.setTextSize(20);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                meeting_Title_values.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            meeting_Title_values.setTypeface(null, Typeface.BOLD);
            meeting_Title_values.setPadding(5, 5, 5, 5);
            meeting_time_values.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Golden text with the edit icon to its right on a transparent background. Elevation
            // through translationZ is applied only from API 21.
            Button editButton = new Button(ct);
            editButton.setTextColor(editButton.getContext().getResources().getColor(R.color.golden));
            editButton.setText(R.string.edit_schedule);
            editButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_study, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                editButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            editButton.setBackgroundColor(editButton.getContext().getResources().getColor(R.color.transparent));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                editButton.setTranslationZ(10);
            }

            // The listener closes over this card's meeting and the three editor fields passed to
            // fetchData, so each button acts only on its own meeting.
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loads the meeting again by id from the view model instead of reusing the
                    // list object, and stores it in the editor's static field before UpdateView is
                    // called.
                    MeetingSchedule_Editor.meetingToUpdate = meeting_viewModel.getMeetingById(meeting.getMeeting_id());
                    MeetingSchedule_Editor.UpdateView();

                    // Repeats the card's month table for the editor's date field, adding the alarm
                    // icon only when the meeting has a reminder.
                    if (meeting.meeting_request_id != 0) {

                        switch (meeting.meeting_month) {
                            case 0:
                                meetingDateEntered.setText("Jan " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                            case 1:
                                meetingDateEntered.setText("Feb " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                            case 2:
                                meetingDateEntered.setText("Mar " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                            case 3:
                                meetingDateEntered.setText("Apr " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                            case 4:
                                meetingDateEntered.setText("May " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                            case 5:
                                meetingDateEntered.setText("Jun " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                            case 6:
                                meetingDateEntered.setText("Jul " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                            case 7:
                                meetingDateEntered.setText("Aug " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                            case 8:
                                meetingDateEntered.setText("Sep " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                            case 9:
                                meetingDateEntered.setText("Oct " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                            case 10:
                                meetingDateEntered.setText("Nov " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                            case 11:
                                meetingDateEntered.setText("Dec " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));
                                meetingDateEntered.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
                                break;
                        }
                    } else {

                        // The same table without the icon for meetings with no reminder. This
                        // branch sets only the text and leaves the field's drawables as they are.
                        switch (meeting.meeting_month) {
                            case 0:
                                meetingDateEntered.setText("Jan " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                            case 1:
                                meetingDateEntered.setText("Feb " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                            case 2:
                                meetingDateEntered.setText("Mar " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                            case 3:
                                meetingDateEntered.setText("Apr " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                            case 4:
                                meetingDateEntered.setText("May " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                            case 5:
                                meetingDateEntered.setText("Jun " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                            case 6:
                                meetingDateEntered.setText("Jul " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                            case 7:
                                meetingDateEntered.setText("Aug " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                            case 8:
                                meetingDateEntered.setText("Sep " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                            case 9:
                                meetingDateEntered.setText("Oct " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                            case 10:
                                meetingDateEntered.setText("Nov " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                            case 11:
                                meetingDateEntered.setText("Dec " + String.valueOf(meeting_dayOfMonth) + "," + String.valueOf(meeting_year));

                                break;
                        }

                    }
                    // Time and title are copied as stored, so the editor fields match what the
                    // card shows.
                    meetingTimeEntered.setText(meeting.meeting_total_time);
                    meetingSubjectEntered.setText(meeting.meeting_title);

                }
            });
            // The button spans the card's width, and bottom gravity is set in its layout params.
            FrameLayout.LayoutParams editButton_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            editButton_params.gravity = Gravity.BOTTOM;
            editButton.setLayoutParams(editButton_params);

            // The add order fixes the top-to-bottom order of the views inside the card.
            cardInfo.addView(date);
            cardInfo.addView(meeting_time);
            cardInfo.addView(meeting_time_values);
            cardInfo.addView(meeting_Title);
            cardInfo.addView(meeting_Title_values);
            cardInfo.addView(editButton);
            // Cards go into the grid in list order. No row or column spec is given, so
            // GridLayout's own settings decide where each card lands.
            gridLayout.addView(cardInfo);
        }


    }


    /**
     * Read-only counterpart of fetchData with the same rebuild and card layout. It has no edit
     * button or alarm icon and uses dark date text, and a tap anywhere on a card opens the editor.
     */
    public void fetch_forView(
            GridLayout gridLayout
    ) {

        // Clears the grid so a repeated call replaces the old cards instead of adding more.
        gridLayout.removeAllViews();
        List<MeetingSchedule> list = meeting_viewModel.getMeetingSchedules();
        int rows = 0;
        int column = 0;

        for (int i = 0; i < list.size(); i++) {

            // Follows the same row rule as fetchData: the first pass adds two rows and each later
            // pass adds one, ending at the number of meetings plus one.
            rows++;
            column++;
            if (column == 1) {
                rows++;
            } else if (column == (column * 2)) {
                rows++;
            }
            gridLayout.setRowCount(rows);

            final MeetingSchedule meeting = list.get(i);
            final Integer meeting_year = meeting.meeting_year;
            final Integer meeting_month = meeting.meeting_month;
            final Integer meeting_dayOfMonth = meeting.meeting_dayOfMonth;
            final String meeting_total_time = meeting.meeting_total_time;
            final String meeting_title = meeting.meeting_title;

            StringBuilder meeting_total_time_SB = new StringBuilder();
            StringBuilder meeting_title_SB = new StringBuilder();

            LinearLayout cardInfo = new LinearLayout(ct);
            cardInfo.setOrientation(LinearLayout.VERTICAL);

            // Starts MeetingSchedule_Editor with a bare Intent that carries no meeting id or
            // extras, so every card opens the editor in the same way whichever meeting it shows.
            cardInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent meetingEditor = new Intent(ct, MeetingSchedule_Editor.class);
                    ct.startActivity(meetingEditor);
                }
            });

            // The same sizing as in fetchData, 48 percent of the shared width, truncated to whole
            // pixels.
            int cardWidth = (int) (width * 0.48F);
            cardInfo.setLayoutParams(new LinearLayout.LayoutParams(cardWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                cardInfo.setBackground(cardInfo.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            cardInfo.setPadding(10, 10, 10, 10);

            TextView date = new TextView(ct);

            // The same zero-based month table as in fetchData, with no alarm icon even for
            // meetings that have a reminder. An out-of-range month leaves the date blank.
            switch (meeting_month) {
                case 0:
                    date.setText("Jan " + meeting_dayOfMonth + "," + meeting_year);

                    break;
                case 1:
                    date.setText("Feb " + meeting_dayOfMonth + "," + meeting_year);

                    break;
                case 2:
                    date.setText("Mar " + meeting_dayOfMonth + "," + meeting_year);

                    break;
                case 3:
                    date.setText("Apr " + meeting_dayOfMonth + "," + meeting_year);

                    break;
                case 4:
                    date.setText("May " + meeting_dayOfMonth + "," + meeting_year);

                    break;
                case 5:
                    date.setText("Jun " + meeting_dayOfMonth + "," + meeting_year);

                    break;
                case 6:
                    date.setText("Jul " + meeting_dayOfMonth + "," + meeting_year);

                    break;
                case 7:
                    date.setText("Aug " + meeting_dayOfMonth + "," + meeting_year);

                    break;
                case 8:
                    date.setText("Sep " + meeting_dayOfMonth + "," + meeting_year);

                    break;
                case 9:
                    date.setText("Oct " + meeting_dayOfMonth + "," + meeting_year);

                    break;
                case 10:
                    date.setText("Nov " + meeting_dayOfMonth + "," + meeting_year);

                    break;
                case 11:
                    date.setText("Dec " + meeting_dayOfMonth + "," + meeting_year);

                    break;
            }
            // fontColor here instead of the white used on the editable cards.
            date.setTextColor(date.getContext().getResources().getColor(R.color.fontColor));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                date.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            date.setTextSize(22);
            date.setTypeface(null, Typeface.BOLD);

            TextView meeting_time = new TextView(ct);
            meeting_time.setText(R.string.time);
            meeting_time.setTextColor(meeting_time.getContext().getResources().getColor(R.color.red));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                meeting_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            // The time string is shown unparsed; a null time becomes the text "null" through
            // StringBuilder.append.
            TextView meeting_time_values = new TextView(ct);
            meeting_time_values.setText(meeting_total_time_SB.append(meeting_total_time));
            meeting_time_values.setTextColor(meeting_time_values.getContext().getResources().getColor(R.color.fontColor));
            meeting_time_values.setTextSize(18);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                meeting_time_values.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            meeting_time_values.setTypeface(null, Typeface.BOLD);
            meeting_time_values.setPadding(5, 5, 5, 5);
            meeting_time_values.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView meeting_Title = new TextView(ct);
            meeting_Title.setText(R.string.meeting_title);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                meeting_Title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            meeting_Title.setTextColor(meeting_Title.getContext().getResources().getColor(R.color.red));


            // Unlike fetchData, the title also goes through a StringBuilder, so a null title
            // appears as the text "null".
            TextView meeting_Title_values = new TextView(ct);
            meeting_Title_values.setTextColor(meeting_time_values.getContext().getResources().getColor(R.color.fontColor));

            meeting_Title_values.setText(meeting_title_SB.append(meeting_title));
            meeting_Title_values.setTextColor(meeting_time_values.getContext().getResources().getColor(R.color.fontColor));
            meeting_Title_values.setTextSize(20);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                meeting_Title_values.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            meeting_Title_values.setTypeface(null, Typeface.BOLD);
            meeting_Title_values.setPadding(5, 5, 5, 5);
            meeting_time_values.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));



            // The same order as the editable card, minus the edit button.
            cardInfo.addView(date);
            cardInfo.addView(meeting_time);
            cardInfo.addView(meeting_time_values);
            cardInfo.addView(meeting_Title);
            cardInfo.addView(meeting_Title_values);
            gridLayout.addView(cardInfo);


        }


    }

    /**
     * Re-arms the alarm of every stored meeting whose request id is non-zero and whose time is
     * still ahead. Past times are skipped and nothing is cancelled. Each run builds the
     * PendingIntent with the same request code and target, and AlarmManager replaces an alarm set
     * with an equal PendingIntent, so running this again does not double an alarm.
     */
    public void ReSetAllAlarms() {

        List<MeetingSchedule> meetingSchedules = meeting_viewModel.getMeetingSchedules();
        // Sets the handler's static application before any alarm is armed; the handler class is
        // the target of the broadcasts built below.
        MeetingNotificationHandler.application = app;


        for (int i = 0; i < meetingSchedules.size(); i++) {
            final MeetingSchedule meeting = meetingSchedules.get(i);

            final Integer meeting_year = meeting.meeting_year;
            final Integer meeting_month = meeting.meeting_month;
            final Integer meeting_dayOfMonth = meeting.meeting_dayOfMonth;
            final Integer meeting_hour = meeting.meeting_hour;
            final Integer meeting_minute = meeting.meeting_minute;
            final Integer meeting_request_id = meeting.meeting_request_id;
            final String meeting_title = meeting.meeting_title;

            // A request id of 0 means no reminder was set for this meeting
            if (meeting_request_id != 0) {

                // calendarR starts as the current time, then the stored values replace its year,
                // month, day, hour and minute. Milliseconds are not cleared and keep the current
                // clock's value.
                Calendar calendarR = Calendar.getInstance();
                Calendar calendarNow = Calendar.getInstance();
                calendarR.set(Calendar.YEAR, meeting_year);
                calendarR.set(Calendar.MONTH, meeting_month);
                calendarR.set(Calendar.DAY_OF_MONTH, meeting_dayOfMonth);
                calendarR.set(Calendar.HOUR_OF_DAY, meeting_hour);
                calendarR.set(Calendar.MINUTE, meeting_minute);
                // Zeroing the seconds puts the alarm at the start of the stored minute. Calendar
                // is lenient by default, so an overflowing day rolls forward: day 31 with month
                // index 3, a 30-day month, becomes day 1 of month index 4.
                calendarR.set(Calendar.SECOND, 0);

                // The alarm service and the broadcast are both taken from ct, the same context
                // deleteTable uses when it cancels these alarms.
                final AlarmManager alarmManager = (AlarmManager) ct.getSystemService(Context.ALARM_SERVICE);
                final Intent meetingIntent = new Intent(ct, MeetingNotificationHandler.class);
                // "NotificationID" carries the request id and "subject" carries the title, for the
                // receiving handler to read.
                meetingIntent.putExtra("NotificationID", meeting_request_id);
                meetingIntent.putExtra("subject", meeting_title);
                // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast also reach the app while it is
                // in the stopped state.
                meetingIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // The request id is also the request code, so each meeting gets its own
                // PendingIntent, and FLAG_UPDATE_CURRENT writes the new extras into an existing
                // one with the same code. Two meetings with the same id would share one
                // PendingIntent, and so one alarm.
                final PendingIntent meeting_pendingIntent = PendingIntent.getBroadcast(ct, meeting_request_id, meetingIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // From API 23, setExactAndAllowWhileIdle fires at the exact time even while the
                // device is idle in Doze.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only strictly future times are armed. For example, with the clock at
                    // 10:15:30 a meeting stored for 10:15 counts as past and is skipped.
                    if (calendarR.getTimeInMillis() > calendarNow.getTimeInMillis()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarR.getTimeInMillis(), meeting_pendingIntent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // On API 19 to 22, setExact is used because from API 19 a plain set may be
                    // deferred and batched.
                    if (calendarR.getTimeInMillis() > calendarNow.getTimeInMillis()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendarR.getTimeInMillis(), meeting_pendingIntent);
                    }
                } else if (calendarR.getTimeInMillis() > calendarNow.getTimeInMillis()) {
                    // Before API 19, plain set is used, which delivers at the given time.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendarR.getTimeInMillis(), meeting_pendingIntent);
                }
            }
        }

    }

    /**
     * Depends on the meeting list still existing: the request ids read from it are the only way to
     * find each alarm.
     */
    public void deleteTable() {
        // Each meeting's alarm is cancelled first, so no reminder fires for a deleted meeting.
        AlarmManager alarmManager = (AlarmManager) ct.getSystemService(Context.ALARM_SERVICE);
        // Meetings with request id 0 never had an alarm and are skipped.
        for (MeetingSchedule meeting : meeting_viewModel.getMeetingSchedules()) {
            if (meeting.meeting_request_id != 0) {
                // A PendingIntent matches a scheduled one when the request code and the intent's
                // filter fields agree, here the target component. Extras and flags are ignored in
                // that comparison, so this bare intent finds the alarm set by ReSetAllAlarms.
                alarmManager.cancel(PendingIntent.getBroadcast(ct, meeting.meeting_request_id, new Intent(ct, MeetingNotificationHandler.class), 0));
            }
        }
        // The table is emptied only after the loop, because the loop still needs every row's
        // request id.
        meeting_viewModel.deleteTable();
    }

}
