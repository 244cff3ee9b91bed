/*
 * Builds the weekly class timetable screens and registers class reminder alarms from schedule rows
 * read through ScheduleClass_ViewModel. The constructor stores the Application, view model and
 * screen width in static fields and the Context in an instance field, and every other method reads
 * them. Each fill method fetches one weekday's rows, clears the given GridLayout and appends one
 * rounded card per row. The editor variants add an edit button that pushes the row into
 * ClassSchedule_Editor, three input views and SharedPreferences; the read-only variants and
 * fillTodaySchedule show the card alone. ResetAlarms walks Monday to Sunday and registers one
 * AlarmManager broadcast per row that has a non-zero request_id.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltelio.abela.teachertkit.ClassSchedule_Editor;
import com.zaltelio.abela.teachertkit.Data.ScheduleClass;
import com.zaltelio.abela.teachertkit.NotificationHandlers.ClassNotificationHandler;
import com.zaltelio.abela.teachertkit.R;
import com.zaltelio.abela.teachertkit.ViewModel.ScheduleClass_ViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Instances hold only the Context; the view model, application, screen width, last query result
 * and the last subject views are static, so they are shared by every instance and overwritten by
 * the latest constructor or fill call.
 */
public class ClassSchedule_Utility {

    /**
     * Context used to create every view and to reach AlarmManager; as the only per-instance field,
     * it decides which context the views built by this instance belong to.
     */
    Context ctx;
    /**
     * Replaced by each constructor call and shared by all instances; every fill method and every
     * day block of ResetAlarms reads its rows through it, so nothing here works before one
     * instance has been built.
     */
    static ScheduleClass_ViewModel ClassViewModel;

    /**
     * Screen width in pixels as given to the constructor; each card is made 43 percent of this
     * wide.
     */
    public static int class_screen_wid;

    /**
     * Subject-value TextView of the most recent card whose subject is non-empty; each such card
     * assigns a fresh view, so after a fill method returns it refers to the last such card, or to
     * one from an earlier call if no row had a subject.
     */
    public static TextView subj_name;

    /**
     * Handed to ClassNotificationHandler by ResetAlarms before any alarm is registered.
     */
    static Application app;

    /**
     * Result of the latest getClassSchedule call; each fill method and each day block of
     * ResetAlarms overwrites it before looping, so its value only means something inside the
     * method that fetched it.
     */
    static List<ScheduleClass> schedules;

    /**
     * Subject label of the latest card with a subject; like subj_name it is reassigned per card
     * and must be assigned before the matching addView call for that card.
     */
    public static TextView subj;

    /**
     * Stores the arguments and builds a new view model from the same Application and Context.
     * Because ClassViewModel, app and class_screen_wid are static, a second construction also
     * redirects any earlier instance to the new view model and width.
     */
    public ClassSchedule_Utility(Application application, Context context, int screen_width)
    {
        app = application;
        ctx = context;

        ClassViewModel = new ScheduleClass_ViewModel(application, ctx);

        class_screen_wid = screen_width;
    }

    /**
     * Passes the row straight to the view model; no alarm is registered and no grid is rebuilt
     * here, so ResetAlarms and the fill methods must run afterwards for the new row to take
     * effect.
     */
    public void InsertClass(ScheduleClass scheduleClass)
    {
        ClassViewModel.insertClass(scheduleClass);
    }

    /**
     * Delegates to the view model with the row as given; the cards already on screen keep their
     * old values until a fill method rebuilds the grid.
     */
    public void UpdateClass(ScheduleClass scheduleClass)
    {
        ClassViewModel.updateClass(scheduleClass);
    }

    /**
     * Rebuilds the editable Monday grid, one card per Monday row, each ending in an edit button.
     * The four trailing arguments are captured by the button listeners, so they must stay usable
     * for as long as the cards are shown; a click copies the row's time, room and subject into
     * schedView, rmEntry and subj_Entry and its request_id into req.
     */
    public void fillMonday(final GridLayout glayout, final TextView schedView, final EditText rmEntry,
                           final EditText subj_Entry, final SharedPreferences req)
    {
        // The literal day name must equal the day value stored with each row; the list must be
        // non-null because size() is called on it, and an empty list leaves the grid empty after
        // the clear below.
        schedules = ClassViewModel.getClassSchedule("Monday");

        // Clearing before adding keeps a second call from stacking a new set of cards after the
        // old ones.
        glayout.removeAllViews();

        for (int i = 0; i < schedules.size(); i++)
        {
            // Final so the edit button's anonymous listener can still read this row when it is
            // clicked, long after the loop has moved on.
            final ScheduleClass sched = schedules.get(i);

            // Shown exactly as stored; no parsing or formatting is applied to the time string.
            String time  = sched.schedule_time;

            final String class_room  = sched.class_room;
            // Compared with 0 further down, which unboxes it, so every Monday row must carry a
            // non-null request_id for this method to finish.
            Integer notification_id = sched.request_id;
            // Must be non-null, since length() is called on it to decide whether the subject lines
            // are built and added.
            final String name = sched.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 1080-pixel screen gives (int)(1080 * 0.43F) = (int)464.4 = 464
            // pixels; the cast truncates toward zero.
            int wid = (int)(class_screen_wid * 0.43F);

            // Width is the fixed pixel value just computed and height is MATCH_PARENT; the weight
            // field only has an effect under a parent that reads LinearLayout weights.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // setBackground exists from API 16; older devices skip it and the card simply has no
            // rounded background.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            // Padding is in raw pixels, not dp, so the inset shrinks visually on denser screens.
            vertical.setPadding(10, 10, 10, 10);

            // Fixed label taken from a string resource; the row's actual time goes into the next
            // view.
            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            // setTextAlignment exists from API 17; below it the label keeps the default start
            // alignment.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tim = new TextView(ctx);
            // A non-zero request_id marks a row that has a reminder, so its time gets an alarm
            // icon on the right; 0 shows the time alone. Both branches set the same text, only the
            // icon differs.
            if(notification_id != 0)
            {
                tim.setText(time);
                // The three zeros mean no drawable on the left, top and bottom; the icon is drawn
                // at its intrinsic size.
                tim.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
            }
            else
                tim.setText(time);

            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            // The one-argument setTextSize uses scaled pixels, so 18 follows the user's font-size
            // setting.
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            // A null typeface with BOLD makes the TextView fall back to the default font family in
            // its bold style.
            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            // MATCH_PARENT width lets the centred time span the whole card.
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Room label; red like the time label, so labels and values alternate in colour down
            // the card.
            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            // The room string is shown as stored; TextView treats a null text as empty.
            room_value.setText(class_room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            // Values are 20sp, larger than the 18sp time, which makes room and subject the most
            // prominent lines.
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // An empty subject skips building both subject views; the same test guards adding them
            // further down, and the two tests must stay identical.
            if(name.length() != 0)
            {
                    // Assigned to the static field, so each card with a subject replaces the
                    // previous card's reference; the view created here is the one added to this
                    // card below.
                    subj = new TextView(ctx);
                    subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                    subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                    // Also static. If the build test and the add test ever differed, a card could
                    // try to add the previous card's views, which already have a parent, and
                    // addView would throw IllegalStateException.
                    subj_name = new TextView(ctx);
                    subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                    subj_name.setText(name);
                    subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                    subj_name.setTypeface(null, Typeface.BOLD);
                    subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Edit button in gold with an edit icon to the right of its text.
            Button edit_btn = new Button(ctx);
            edit_btn.setTextColor(edit_btn.getContext().getResources().getColor(R.color.golden));
            edit_btn.setText(R.string.edit_schedule);
            edit_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_study, 0);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                edit_btn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            // A transparent colour replaces the default button background, so only text and icon
            // show on the card.
            edit_btn.setBackgroundColor(edit_btn.getContext().getResources().getColor(R.color.transparent));

            // setTranslationZ exists from API 21; it adds 10 pixels on top of the button's base
            // elevation, and older devices skip it.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edit_btn.setTranslationZ(10);
            }

            // Runs on click, not while the grid is built. The inputs are filled from the row
            // captured at build time, while the editor receives a copy fetched again by id.
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is looked up again by id rather than reusing sched, and the result
                    // is stored in the editor's static field.
                    ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                    // Called after the field is set, so the field already holds this row when
                    // UpdateView runs; the day string tells it which day is being edited.
                    ClassSchedule_Editor.UpdateView("Monday");

                    // Filled from the captured row, so the inputs show the values the row had when
                    // this grid was last filled.
                    schedView.setText(sched.schedule_time);
                    rmEntry.setText(sched.class_room);
                    if(sched.name != null) {
                        subj_Entry.setText(sched.name);
                    }

                    //Put Request Id to SharedPreferences
                    SharedPreferences.Editor reqedit = req.edit();
                    // putInt unboxes request_id, so it must be non-null here as well; a row with
                    // no reminder writes 0.
                    reqedit.putInt("class_req_id", sched.request_id);
                    // commit writes synchronously and returns a success flag that is ignored; the
                    // value is stored before onClick returns.
                    reqedit.commit();
                }
            });

            // Width MATCH_PARENT and height WRAP_CONTENT, with bottom gravity.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            edit_btn.setLayoutParams(frameParams);

            // Children go in top to bottom: time label and value, room label and value, the
            // optional subject pair, then the edit button last.
            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Repeats the test used when the subject views were built; only when it holds do subj
            // and subj_name refer to this card's views.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }
            vertical.addView(edit_btn);

            // Cards are appended in list order, so the grid follows the order getClassSchedule
            // returns.
            glayout.addView(vertical);

        }
    }

    /**
     * Tuesday counterpart of fillMonday with the same arguments, card layout and click behaviour;
     * only the queried day and the day passed to UpdateView differ.
     */
    public void fillTuesday(final GridLayout glayout, final TextView schedView, final EditText rmEntry,
                            final EditText subj_Entry, final SharedPreferences req)
    {
        // Exact day name matched against stored rows; a non-null list is required and an empty one
        // just leaves the grid cleared.
        schedules = ClassViewModel.getClassSchedule("Tuesday");

        // Cleared before adding so repeated Tuesday refreshes replace the cards instead of
        // appending a second copy.
        glayout.removeAllViews();

        for (int i = 0; i < schedules.size(); i++)
        {
            // Final because the click listener created below reads this row after the loop has
            // ended.
            final ScheduleClass sched = schedules.get(i);

            String time  = sched.schedule_time;

            final String class_room  = sched.class_room;
            // Unboxed by the != 0 test, so a Tuesday row with a null request_id stops the method
            // at that row.
            Integer notification_id = sched.request_id;
            // length() is called on it, so a Tuesday row must hold a non-null subject, possibly
            // empty.
            final String name = sched.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 720-pixel screen gives (int)(720 * 0.43F) = (int)309.6 = 309
            // pixels.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Rounded background only from API 16; earlier devices get a plain card.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            // Ten raw pixels on every side, not scaled for density.
            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);
            // Rows with a reminder (request_id not 0) get the alarm icon beside the time;
            // otherwise the time is shown without it.
            if(notification_id != 0)
            {
                tim.setText(time);
                tim.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
            }
            else
                tim.setText(time);

            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            // 18 scaled pixels, smaller than the 20 used for room and subject.
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            // Bold in the default family, since no typeface is given.
            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            // Room value in the regular font colour, 20sp and bold.
            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            // 20 scaled pixels, so it grows with the user's font scale.
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Skips the subject lines when the subject is empty; must agree with the identical
            // test before the addView calls.
            if(name.length() != 0)
            {
                // Overwrites the static reference left by the previous card with a subject.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                // The static field now points at this card's subject value until the next card
                // with a subject replaces it.
                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Gold edit button with an icon on its right, built fresh for each card.
            Button edit_btn = new Button(ctx);
            edit_btn.setTextColor(edit_btn.getContext().getResources().getColor(R.color.golden));
            edit_btn.setText(R.string.edit_schedule);
            edit_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_study, 0);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                edit_btn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            edit_btn.setBackgroundColor(edit_btn.getContext().getResources().getColor(R.color.transparent));

            // Elevation from API 21 only; earlier versions show the button flat.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edit_btn.setTranslationZ(10);
            }

            // The listener keeps references to this row and to the four input arguments, and acts
            // only when tapped.
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Editor state is taken from a fresh lookup by the row's id.
                    ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                    // Refreshes the editor for Tuesday after its static row field has been set.
                    ClassSchedule_Editor.UpdateView("Tuesday");

                    // The three inputs get the time, room and subject held by the captured row.
                    schedView.setText(sched.schedule_time);
                    rmEntry.setText(sched.class_room);
                    if(sched.name != null) {
                        subj_Entry.setText(sched.name);
                    }

                    //Put Request Id to SharedPreferences
                    SharedPreferences.Editor reqEdit = req.edit();
                    // Stores this row's reminder id under the class_req_id key; a row without a
                    // reminder stores 0.
                    reqEdit.putInt("class_req_id", sched.request_id);
                    // Synchronous write; the returned flag is not checked.
                    reqEdit.commit();
                }
            });

            // Full width, wrapped height, bottom gravity.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            edit_btn.setLayoutParams(frameParams);

            // Same child order as the Monday card, with the button last.
            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Must mirror the earlier subject test so only views built for this card are added.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }
            vertical.addView(edit_btn);

            // One card per Tuesday row, appended in the order the rows were returned.
            glayout.addView(vertical);

        }
    }

    /**
     * Wednesday counterpart of fillMonday: same card, same edit button, with Wednesday rows and
     * UpdateView told Wednesday.
     */
    public void fillWednesday(final GridLayout glayout, final TextView schedView, final EditText rmEntry,
                              final EditText subj_Entry, final SharedPreferences req)
    {
        // Wednesday rows only; the list is used with size() and get(), so it must be non-null.
        schedules = ClassViewModel.getClassSchedule("Wednesday");

        // Clearing first keeps the Wednesday grid from accumulating cards across calls.
        glayout.removeAllViews();

        for (int i = 0; i < schedules.size(); i++)
        {
            // Kept final so the edit listener for this card refers to this exact row.
            final ScheduleClass sched = schedules.get(i);

            String time  = sched.schedule_time;

            final String class_room  = sched.class_room;
            // Must be non-null, because the icon test below unboxes it.
            Integer notification_id = sched.request_id;
            // Must be non-null; an empty string means the card has no subject lines.
            final String name = sched.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 1440-pixel screen gives (int)(1440 * 0.43F) = (int)619.2 = 619
            // pixels.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Background drawable applied only from API 16.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);
            // A non-zero request_id adds the alarm icon; 0 shows the bare time.
            if(notification_id != 0)
            {
                tim.setText(time);
                // Icon on the right side only, at intrinsic size.
                tim.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
            }
            else
                tim.setText(time);

            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Room label, red, from a string resource.
            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            // Room string as stored; a null room shows as empty text.
            room_value.setText(class_room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Subject lines are built only for a non-empty subject, and the later add is gated by
            // the same condition.
            if(name.length() != 0)
            {
                // Static reference replaced for each card with a subject.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                // The new value view is what gets added for this card; the field keeps the last
                // one after the loop.
                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Edit button for this Wednesday card.
            Button edit_btn = new Button(ctx);
            edit_btn.setTextColor(edit_btn.getContext().getResources().getColor(R.color.golden));
            edit_btn.setText(R.string.edit_schedule);
            edit_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_study, 0);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                edit_btn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            // Transparent colour in place of the default button background.
            edit_btn.setBackgroundColor(edit_btn.getContext().getResources().getColor(R.color.transparent));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edit_btn.setTranslationZ(10);
            }

            // Captures the row and the four arguments; nothing happens until the button is tapped.
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The editor gets the row as currently stored, looked up by id.
                    ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                    // UpdateView runs after the static row field is set, with Wednesday as the
                    // day.
                    ClassSchedule_Editor.UpdateView("Wednesday");

                    schedView.setText(sched.schedule_time);
                    // Room text from the captured row goes into rmEntry.
                    rmEntry.setText(sched.class_room);
                    if(sched.name != null) {
                        subj_Entry.setText(sched.name);
                    }

                    //Put Request Id to SharedPreferences
                    SharedPreferences.Editor reqEdit = req.edit();
                    // The reminder id goes into SharedPreferences; unboxing requires it to be
                    // non-null.
                    reqEdit.putInt("class_req_id", sched.request_id);
                    // Written synchronously before the click handler returns.
                    reqEdit.commit();
                }
            });

            // Full-width button, wrapped height, bottom gravity.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            edit_btn.setLayoutParams(frameParams);

            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Identical to the subject test above, so subj and subj_name hold this card's views
            // whenever they are added.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }
            vertical.addView(edit_btn);

            // Card appended after any earlier Wednesday cards, following list order.
            glayout.addView(vertical);

        }
    }

    /**
     * Thursday counterpart of fillMonday; the card, the icon rule and the click handling are the
     * same, only the day differs.
     */
    public void fillThursday(final GridLayout glayout, final TextView schedView, final EditText rmEntry,
                             final EditText subj_Entry, final SharedPreferences req)
    {
        // Thursday rows; an empty list leaves only the cleared grid.
        schedules = ClassViewModel.getClassSchedule("Thursday");

        // Existing Thursday cards are dropped before new ones are added.
        glayout.removeAllViews();

        for (int i = 0; i < schedules.size(); i++)
        {
            // Final for use by the click listener created further down.
            final ScheduleClass sched = schedules.get(i);

            String time  = sched.schedule_time;

            final String class_room  = sched.class_room;
            // Unboxed when compared with 0, so it may not be null.
            Integer notification_id = sched.request_id;
            // Non-null required because of the length() call that follows.
            final String name = sched.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 600-pixel screen gives (int)(600 * 0.43F) = 258 pixels; the float
            // product lands just above 258 and truncation keeps 258.
            int wid = (int)(class_screen_wid * 0.43F);

            // Fixed pixel width with MATCH_PARENT height and weight 1.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Rounded background drawable needs API 16.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);
            // The alarm icon shows only for rows whose request_id is not 0.
            if(notification_id != 0)
            {
                tim.setText(time);
                // Right-hand compound drawable; the others are left empty.
                tim.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
            }
            else
                tim.setText(time);

            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            // Bold default family, 5 pixels of padding on each side.
            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            // Room value in the regular font colour.
            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Empty subjects skip the subject label and value entirely.
            if(name.length() != 0)
            {
                // Static field reassigned; the previous card's label remains in that card.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                // Static value view for this card's subject.
                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Edit button, gold text, edit icon on the right.
            Button edit_btn = new Button(ctx);
            edit_btn.setTextColor(edit_btn.getContext().getResources().getColor(R.color.golden));
            edit_btn.setText(R.string.edit_schedule);
            edit_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_study, 0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                edit_btn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            // Transparent background so the card shows through.
            edit_btn.setBackgroundColor(edit_btn.getContext().getResources().getColor(R.color.transparent));
            // Elevation of 10 pixels only where setTranslationZ exists, from API 21.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edit_btn.setTranslationZ(10);
            }

            // Click handler for this Thursday card; it reads the captured row and arguments when
            // tapped.
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh copy of the row, fetched by id, goes to the editor.
                    ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                    // The editor is refreshed for Thursday after its row field is set.
                    ClassSchedule_Editor.UpdateView("Thursday");

                    // Time shown in schedView is the captured row's time string.
                    schedView.setText(sched.schedule_time);
                    rmEntry.setText(sched.class_room);
                    if(sched.name != null) {
                        subj_Entry.setText(sched.name);
                    }

                    //Put Request Id to SharedPreferences
                    SharedPreferences.Editor reqEdit = req.edit();
                    // Saves the row's request_id; it must be non-null to unbox.
                    reqEdit.putInt("class_req_id", sched.request_id);
                    // Synchronous commit; success is not checked.
                    reqEdit.commit();
                }
            });

            // Full width, wrapped height, bottom gravity.
            FrameLayout.LayoutParams frameParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            edit_btn.setLayoutParams(frameParams);

            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Adds the subject pair only when it was built for this card.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }
            vertical.addView(edit_btn);

            // The finished Thursday card goes to the end of the grid.
            glayout.addView(vertical);

        }
    }

    /**
     * Friday counterpart of fillMonday, same layout and click behaviour for Friday rows.
     */
    public void fillFriday(final GridLayout glayout, final TextView schedView, final EditText rmEntry,
                           final EditText subj_Entry, final SharedPreferences req)
    {
        // Friday rows; must be a non-null list.
        schedules = ClassViewModel.getClassSchedule("Friday");

        // Grid cleared first so each call shows exactly the Friday rows once.
        glayout.removeAllViews();

        for (int i = 0; i < schedules.size(); i++)
        {
            // Final so the listener below can use it when tapped.
            final ScheduleClass sched = schedules.get(i);

            String time  = sched.schedule_time;

            final String class_room  = sched.class_room;
            // Needs a non-null value because of the unboxing comparison with 0.
            Integer notification_id = sched.request_id;
            // A null subject would fail at length(); an empty one hides the subject lines.
            final String name = sched.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 1200-pixel screen gives (int)(1200 * 0.43F) = 516 pixels.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // API 16 or later gets the rounded background.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);
            // Reminder rows, request_id not 0, show an alarm icon next to the time.
            if(notification_id != 0)
            {
                tim.setText(time);
                tim.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
            }
            else
                tim.setText(time);

            // Time text uses the regular font colour.
            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            // Room value view, filled with the stored room text.
            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Builds the subject pair only for a non-empty subject; the add step below uses the
            // same test.
            if(name.length() != 0)
            {
                // Replaces the static label reference for this card.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                // Replaces the static value reference for this card.
                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Gold edit button, one per Friday card.
            Button edit_btn = new Button(ctx);
            edit_btn.setTextColor(edit_btn.getContext().getResources().getColor(R.color.golden));
            edit_btn.setText(R.string.edit_schedule);
            edit_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_study, 0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                edit_btn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            edit_btn.setBackgroundColor(edit_btn.getContext().getResources().getColor(R.color.transparent));
            // API 21 or later gets the 10-pixel elevation.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edit_btn.setTranslationZ(10);
            }

            // The handler reads the row and inputs it captured when the card was built.
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row looked up by id and stored in the editor's static field.
                    ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                    // UpdateView is told the row belongs to Friday.
                    ClassSchedule_Editor.UpdateView("Friday");

                    schedView.setText(sched.schedule_time);
                    // Room from the captured row goes into rmEntry.
                    rmEntry.setText(sched.class_room);
                    if(sched.name != null) {
                        subj_Entry.setText(sched.name);
                    }

                    //Put Request Id to SharedPreferences
                    SharedPreferences.Editor reqEdit = req.edit();
                    // Stores request_id under class_req_id; a null value would fail to unbox.
                    reqEdit.putInt("class_req_id", sched.request_id);
                    // Writes to storage before the handler returns.
                    reqEdit.commit();
                }
            });

            // Same full-width, bottom-gravity params as the other days.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            edit_btn.setLayoutParams(frameParams);

            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Adds the subject pair under the same condition used to build it.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }
            vertical.addView(edit_btn);

            // Appended in list order after earlier Friday cards.
            glayout.addView(vertical);

        }
    }

    /**
     * Saturday counterpart of fillMonday, with identical card and edit behaviour for Saturday
     * rows.
     */
    public void fillSaturday(final GridLayout glayout, final TextView schedView, final EditText rmEntry,
                             final EditText subj_Entry, final SharedPreferences req)
    {
        // Saturday rows, non-null list required.
        schedules = ClassViewModel.getClassSchedule("Saturday");

        // Clears old cards so Saturday rows appear once per call.
        glayout.removeAllViews();

        for (int i = 0; i < schedules.size(); i++)
        {
            // Final so the click handler below keeps this row.
            final ScheduleClass sched = schedules.get(i);

            String time  = sched.schedule_time;

            final String class_room  = sched.class_room;
            // Non-null required for the comparison with 0.
            Integer notification_id = sched.request_id;
            // Non-null required for the length() test.
            final String name = sched.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: an 800-pixel screen gives (int)(800 * 0.43F) = 344 pixels.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Rounded background only on API 16 and newer.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);
            // Alarm icon for rows with a reminder, none for request_id 0.
            if(notification_id != 0)
            {
                tim.setText(time);
                // Icon placed to the right of the time at its intrinsic size.
                tim.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
            }
            else
                tim.setText(time);

            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            // Room value, 20sp bold in the regular font colour.
            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Skips both subject views when the subject is empty.
            if(name.length() != 0)
            {
                // Static label replaced for this card.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                // Static value view replaced for this card.
                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Gold edit button for the Saturday card.
            Button edit_btn = new Button(ctx);
            edit_btn.setTextColor(edit_btn.getContext().getResources().getColor(R.color.golden));
            edit_btn.setText(R.string.edit_schedule);
            edit_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_study, 0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                edit_btn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            // Transparent background colour for the button.
            edit_btn.setBackgroundColor(edit_btn.getContext().getResources().getColor(R.color.transparent));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edit_btn.setTranslationZ(10);
            }

            // Handler acts on tap with the row and inputs captured here.
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fresh row by id for the editor.
                    ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                    // Editor refreshed for Saturday.
                    ClassSchedule_Editor.UpdateView("Saturday");

                    // Time from the captured row goes into schedView.
                    schedView.setText(sched.schedule_time);
                    rmEntry.setText(sched.class_room);
                    if(sched.name != null) {
                        subj_Entry.setText(sched.name);
                    }

                    //Put Request Id to SharedPreferences
                    SharedPreferences.Editor reqEdit = req.edit();
                    // Saves the reminder id; must not be null.
                    reqEdit.putInt("class_req_id", sched.request_id);
                    // Synchronous write, result ignored.
                    reqEdit.commit();
                }
            });

            // Full width, wrapped height, bottom gravity.
            FrameLayout.LayoutParams frameParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            edit_btn.setLayoutParams(frameParams);

            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Only adds the subject pair when this card built one.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }
            vertical.addView(edit_btn);

            // Card appended after earlier Saturday cards.
            glayout.addView(vertical);

        }
    }

    /**
     * Sunday counterpart of fillMonday for Sunday rows, same layout and click behaviour.
     */
    public void fillSunday(final GridLayout glayout, final TextView schedView, final EditText rmEntry,
                           final EditText subj_Entry, final SharedPreferences req)
    {
        // Sunday rows; the list must be non-null.
        schedules = ClassViewModel.getClassSchedule("Sunday");

        // Removes the previous Sunday cards before adding new ones.
        glayout.removeAllViews();

        for (int i = 0; i < schedules.size(); i++)
        {
            // Final so the edit listener keeps a reference to this row.
            final ScheduleClass sched = schedules.get(i);

            String time  = sched.schedule_time;

            final String class_room  = sched.class_room;
            // Unboxed in the != 0 test, so must be non-null.
            Integer notification_id = sched.request_id;
            // Non-null because of length(); empty hides the subject lines.
            final String name = sched.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 1600-pixel screen gives (int)(1600 * 0.43F) = 688 pixels.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Background drawable set only from API 16.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);
            // Alarm icon added only when request_id is not 0.
            if(notification_id != 0)
            {
                tim.setText(time);
                // Icon on the right, other sides empty.
                tim.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.alarm, 0);
            }
            else
                tim.setText(time);

            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            // Room value view for this Sunday card.
            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // The subject pair exists only for a non-empty subject.
            if(name.length() != 0)
            {
                // Static label reassigned for this card.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                // Static value view reassigned for this card.
                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Edit button for the Sunday card.
            Button edit_btn = new Button(ctx);
            edit_btn.setTextColor(edit_btn.getContext().getResources().getColor(R.color.golden));
            edit_btn.setText(R.string.edit_schedule);
            edit_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_study, 0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                edit_btn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            edit_btn.setBackgroundColor(edit_btn.getContext().getResources().getColor(R.color.transparent));

            // Elevation applied only from API 21.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                edit_btn.setTranslationZ(10);
            }

            // Handler reads the captured row and inputs when tapped.
            edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Editor gets the row as currently stored, by id.
                    ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                    // Editor refreshed for Sunday once its row field is set.
                    ClassSchedule_Editor.UpdateView("Sunday");

                    schedView.setText(sched.schedule_time);
                    // Room from the captured row fills rmEntry.
                    rmEntry.setText(sched.class_room);
                    if(sched.name != null) {
                        subj_Entry.setText(sched.name);
                    }

                    //Put Request Id to SharedPreferences
                    SharedPreferences.Editor reqEdit = req.edit();
                    // Stores the row's request_id; null cannot be unboxed.
                    reqEdit.putInt("class_req_id", sched.request_id);
                    // Committed synchronously; the flag is not checked.
                    reqEdit.commit();
                }
            });

            // Full width, wrapped height, bottom gravity.
            FrameLayout.LayoutParams frameParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            edit_btn.setLayoutParams(frameParams);

            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Same test as the build step, so only this card's subject views are added.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }
            vertical.addView(edit_btn);

            // Last step for each row: the card joins the grid in list order.
            glayout.addView(vertical);

        }
    }

    /**
     * Read-only Monday grid: the same card as fillMonday but with no edit button and no alarm
     * icon, so request_id is never read and may be null here.
     */
    public void fillMondaySchedule(final GridLayout glayout)
    {
        // Cleared before the query, so the grid is empty even if no Monday rows come back.
        glayout.removeAllViews();
        // Monday rows; size() requires a non-null list.
        schedules = ClassViewModel.getClassSchedule("Monday");

        for (int i = 0; i < schedules.size(); i++)
        {
            // Final, though no listener captures it in this variant.
            final ScheduleClass currentSchedule = schedules.get(i);

            String time  = currentSchedule.schedule_time;

            final String class_Room = currentSchedule.class_room;
            // length() is called below, so the subject must be non-null.
            final String name = currentSchedule.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 360-pixel screen gives (int)(360 * 0.43F) = (int)154.8 = 154
            // pixels.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Rounded background from API 16 only.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            // Time view without the reminder icon used by the editable grids.
            TextView tim = new TextView(ctx);

            // Time string shown as stored.
            tim.setText(time);
            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_Room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Subject lines only for a non-empty subject; the add step uses the same condition.
            if(name.length() != 0)
            {
                // Static label replaced for this card, as in the editable grids.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Card order is time, room, then the optional subject pair, with no button.
            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Identical to the build test above, so only this card's subject views are added.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }

            // Cards follow the order of the returned list.
            glayout.addView(vertical);

        }
    }

    /**
     * Read-only Tuesday grid; no edit button and no icon, so request_id is not used.
     */
    public void fillTuesdaySchedule(final GridLayout glayout)
    {
        // Grid cleared before the Tuesday query.
        glayout.removeAllViews();
        // Tuesday rows; must be a non-null list.
        schedules = ClassViewModel.getClassSchedule("Tuesday");

        for (int i = 0; i < schedules.size(); i++)
        {
            // Row for this card; nothing retains it after the loop.
            final ScheduleClass currentSchedule = schedules.get(i);

            String time  = currentSchedule.schedule_time;

            final String class_Room = currentSchedule.class_room;
            // Must be non-null for the length() test.
            final String name = currentSchedule.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 2160-pixel screen gives (int)(2160 * 0.43F) = (int)928.8 = 928
            // pixels.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // API 16 or later for the rounded background.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);

            // The time is shown without any reminder icon.
            tim.setText(time);
            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_Room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Subject views are built only for a non-empty subject.
            if(name.length() != 0)
            {
                // Static label reassigned per card with a subject.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Time, room and the optional subject, top to bottom.
            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Same condition as when the subject views were built.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }

            // Card appended in list order.
            glayout.addView(vertical);

        }

    }

    /**
     * Read-only Wednesday grid, same card as fillWednesday minus the button and icon.
     */
    public void fillWednesdaySchedule(final GridLayout glayout)
    {
        // Existing cards removed before the query.
        glayout.removeAllViews();
        // Wednesday rows, non-null list required.
        schedules = ClassViewModel.getClassSchedule("Wednesday");

        for (int i = 0; i < schedules.size(); i++)
        {
            // Row shown by this card.
            final ScheduleClass currentSchedule = schedules.get(i);

            String time  = currentSchedule.schedule_time;

            final String class_Room = currentSchedule.class_room;
            // Non-null subject required by the length() call.
            final String name = currentSchedule.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 1080-pixel screen gives 464 pixels, as (int)464.4 truncates.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Rounded background set only from API 16.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);

            // Plain time text, no icon in this variant.
            tim.setText(time);
            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_Room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Builds the subject pair only when the subject is non-empty.
            if(name.length() != 0)
            {
                // Static label replaced for this card.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Child order: time label, time, room label, room, optional subject.
            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Mirrors the build test so only this card's views are added.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }

            // Appended after earlier Wednesday cards.
            glayout.addView(vertical);

        }

    }

    /**
     * Read-only Thursday grid; request_id is never read here.
     */
    public void fillThursdaySchedule(final GridLayout glayout)
    {
        // Grid emptied before the Thursday query.
        glayout.removeAllViews();
        // Thursday rows; must be non-null.
        schedules = ClassViewModel.getClassSchedule("Thursday");

        for (int i = 0; i < schedules.size(); i++)
        {
            // Row for this card.
            final ScheduleClass currentSchedule = schedules.get(i);

            String time  = currentSchedule.schedule_time;

            final String class_Room = currentSchedule.class_room;
            // Must be non-null; empty hides the subject lines.
            final String name = currentSchedule.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 720-pixel screen gives 309 pixels from (int)309.6.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Background drawable only on API 16 and newer.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);

            // Time without the alarm icon.
            tim.setText(time);
            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_Room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Subject views only for a non-empty subject.
            if(name.length() != 0)
            {
                // Static label reassigned for this card.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Cards stack time, room and the optional subject.
            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Same test as above, keeping build and add in step.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }

            // Appended in list order.
            glayout.addView(vertical);

        }

    }

    /**
     * Read-only Friday grid, no button and no icon.
     */
    public void fillFridaySchedule(final GridLayout glayout)
    {
        // Cleared before querying Friday rows.
        glayout.removeAllViews();
        // Friday rows; non-null list required.
        schedules = ClassViewModel.getClassSchedule("Friday");

        for (int i = 0; i < schedules.size(); i++)
        {
            // Row for this card.
            final ScheduleClass currentSchedule = schedules.get(i);

            String time  = currentSchedule.schedule_time;

            final String class_Room = currentSchedule.class_room;
            // Non-null subject required for length().
            final String name = currentSchedule.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 1440-pixel screen gives 619 pixels from (int)619.2.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Rounded background only from API 16.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);

            // Time shown with no reminder icon.
            tim.setText(time);
            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_Room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Subject views only for a non-empty subject.
            if(name.length() != 0)
            {
                // Static label replaced per card with a subject.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Time, room, then the optional subject, with no button.
            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Same condition as when the views were built.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }

            // Card appended in list order.
            glayout.addView(vertical);

        }

    }

    /**
     * Read-only Saturday grid without buttons or icons.
     */
    public void fillSaturdaySchedule(final GridLayout glayout)
    {
        // Grid emptied before the Saturday query.
        glayout.removeAllViews();
        // Saturday rows; must be a non-null list.
        schedules = ClassViewModel.getClassSchedule("Saturday");

        for (int i = 0; i < schedules.size(); i++)
        {
            // Row shown by this card.
            final ScheduleClass currentSchedule = schedules.get(i);

            String time  = currentSchedule.schedule_time;

            final String class_Room = currentSchedule.class_room;
            // Must be non-null because of length().
            final String name = currentSchedule.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 1200-pixel screen gives 516 pixels.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Rounded background on API 16 and newer only.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);

            // Plain time text.
            tim.setText(time);
            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_Room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Subject pair built only for a non-empty subject.
            if(name.length() != 0)
            {
                // Static label replaced for this card.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Time, room and optional subject, top to bottom.
            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Mirrors the build condition.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }

            // Appended in list order.
            glayout.addView(vertical);

        }

    }

    /**
     * Read-only Sunday grid; request_id is not read.
     */
    public void fillSundaySchedule(final GridLayout glayout)
    {
        // Cleared before the Sunday query.
        glayout.removeAllViews();
        // Sunday rows; non-null list required.
        schedules = ClassViewModel.getClassSchedule("Sunday");

        for (int i = 0; i < schedules.size(); i++)
        {
            // Row for this card.
            final ScheduleClass currentSchedule = schedules.get(i);

            String time  = currentSchedule.schedule_time;

            final String class_Room = currentSchedule.class_room;
            // Non-null subject needed for length().
            final String name = currentSchedule.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: an 800-pixel screen gives 344 pixels.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Rounded background only from API 16.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);

            // Time with no reminder icon.
            tim.setText(time);
            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_Room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Subject views built only for a non-empty subject.
            if(name.length() != 0)
            {
                // Static label reassigned for this card.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Time, room, then optional subject.
            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Same test as the build step above.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }

            // Appended in list order.
            glayout.addView(vertical);

        }

    }

    /**
     * Read-only grid for the current weekday: the day name is taken from the device clock, then
     * the card building matches fillMondaySchedule.
     */
    public void fillTodaySchedule(final GridLayout glayout)
    {
        // Cleared before the query, so a day with no rows shows an empty grid.
        glayout.removeAllViews();

        // Current time in the default time zone.
        Date dt = Calendar.getInstance().getTime();
        // EEEE yields the full day name, and Locale.ENGLISH keeps it in English whatever the
        // device language, so it matches the literal day names used by the other methods.
        SimpleDateFormat df = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        // format accepts the millisecond long as a Number; for example, a Wednesday clock gives
        // Wednesday, which is then passed to the query.
        String StartDay = df.format(dt.getTime());

        // Rows for that day name; must be a non-null list.
        schedules = ClassViewModel.getClassSchedule(StartDay);

        for (int i = 0; i < schedules.size(); i++)
        {
            // Row for this card.
            final ScheduleClass currentSchedule = schedules.get(i);

            String time  = currentSchedule.schedule_time;

            final String class_Room = currentSchedule.class_room;
            // Must be non-null for the length() test.
            final String name = currentSchedule.name;

            LinearLayout vertical = new LinearLayout(ctx);
            vertical.setOrientation(LinearLayout.VERTICAL);

            // Worked example: a 1080-pixel screen gives 464 pixels.
            int wid = (int)(class_screen_wid * 0.43F);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            vertical.setLayoutParams(params);

            // Rounded background only from API 16.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vertical.setBackground(vertical.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            vertical.setPadding(10, 10, 10, 10);

            TextView timer = new TextView(ctx);

            timer.setText(R.string.time);
            timer.setTextColor(timer.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timer.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }


            TextView tim = new TextView(ctx);

            // Time shown without an icon in this variant.
            tim.setText(time);
            tim.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            tim.setTextSize(18);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tim.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            tim.setTypeface(null, Typeface.BOLD);
            tim.setPadding(5, 5, 5, 5);
            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView class_room1 = new TextView(ctx);
            class_room1.setText(R.string.class_room);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                class_room1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            class_room1.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


            TextView room_value = new TextView(ctx);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

            room_value.setText(class_Room);
            room_value.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));
            room_value.setTextSize(20);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                room_value.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            room_value.setTypeface(null, Typeface.BOLD);
            room_value.setPadding(5, 5, 5, 5);

            // Subject views only for a non-empty subject.
            if(name.length() != 0)
            {
                // Static label replaced for this card.
                subj = new TextView(ctx);
                subj.setText(R.string.subject);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj.setTextColor(class_room1.getContext().getResources().getColor(R.color.red));


                subj_name = new TextView(ctx);
                subj_name.setTextColor(tim.getContext().getResources().getColor(R.color.fontColor));

                subj_name.setText(name);
                subj_name.setTextSize(20);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    subj_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
                subj_name.setTypeface(null, Typeface.BOLD);
                subj_name.setPadding(5, 5, 5, 5);
            }

            tim.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Time, room and the optional subject, top to bottom.
            vertical.addView(timer);

            vertical.addView(tim);
            vertical.addView(class_room1);
            vertical.addView(room_value);
            // Same test as the build step.
            if(name.length() != 0) {
                vertical.addView(subj);
                vertical.addView(subj_name);
            }

            // Appended in list order.
            glayout.addView(vertical);

        }

    }

    /**
     * Schedules an alarm for every stored class whose request_id is non-null and non-zero, going day by day
     * from Monday to Sunday. Each alarm's PendingIntent is keyed by the class's request_id.
     * Calling this again therefore replaces the alarms already set for those ids rather than
     * adding a second copy.
     */
    public void ResetAlarms()
    {
        // ClassNotificationHandler.application is a static field. It is set here, before any
        // alarm is scheduled.

        ClassNotificationHandler.application = app;

        //Get Monday Schedule
        schedules = ClassViewModel.getClassSchedule("Monday");

        // Monday rows; rows whose request_id is null or 0 are passed over without any alarm call.
        for (int i = 0; i < schedules.size(); i++)
        {
            // Final is not needed here since no listener captures it; each row is used only in
            // this iteration.
            final ScheduleClass sched = schedules.get(i);

            String class_name = sched.name;
            // request_id is both the switch for the alarm and the PendingIntent request code. A
            // null or 0 value (a class saved without a reminder) skips the row entirely.
            Integer request_id = sched.request_id;

            // Calendar.set below unboxes hour and minute, so both must be non-null for every row
            // whose request_id is set and non-zero. The hour is read as HOUR_OF_DAY (0 to 23), not 1 to 12.
            // Calendar is lenient by default, so an out-of-range value rolls over into the next
            // field instead of failing.
            Integer hour = sched.hour;
            Integer minute = sched.minute;

            if (request_id != null && request_id != 0) {
                // Two separate clock reads; cal is moved to the target while now stays as the
                // comparison point.
                Calendar cal = Calendar.getInstance();
                Calendar now = Calendar.getInstance();

                // Setting DAY_OF_WEEK moves cal within the current week as set by the default
                // locale's first day of the week, keeping the date's week; for example, on a
                // Wednesday it lands on the Monday two days earlier.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);
                // MILLISECOND is not set, so the target keeps the millisecond value read from the
                // clock, and a class at the current minute compares as not later than now.
                cal.set(Calendar.SECOND, 0);

                // Fetched from the instance Context for each row.
                final AlarmManager Alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                // Explicit broadcast to ClassNotificationHandler; the extras carry the id, the
                // trigger time and the subject name.
                final Intent intent = new Intent(ctx, ClassNotificationHandler.class);
                intent.putExtra("NotificationID", request_id);

                //A time already past this week is moved one week (604800000 ms) ahead
                if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                    // Worked example: at Wednesday 10:00 a Monday row at 9:30 resolves to this
                    // week's Monday 9:30, which is not later than now, so the extra and the
                    // trigger become next Monday at 9:30.
                    intent.putExtra("time", cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7);
                } else
                    intent.putExtra("time", cal.getTimeInMillis());

                // class_name may be null; the extra is then stored as null.
                intent.putExtra("subject", class_name);

                // Lets the broadcast reach the app even while it is in the stopped state.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                // The request code is request_id, and FLAG_UPDATE_CURRENT replaces the extras of a
                // matching PendingIntent; two rows sharing one request_id therefore share one
                // PendingIntent, and the row handled later wins.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, request_id,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // From API 23, setExactAndAllowWhileIdle fires once at the exact time even in
                // Doze; only the pre-KitKat branch below repeats weekly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Same past-or-future test as for the extra, so the extra and the trigger
                    // always agree.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // API 19 to 22 use setExact because plain set may be deferred and batched from
                    // API 19 onward; this alarm also fires once.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else {
                    // Before API 19 setRepeating registers a weekly alarm, which is exact on those
                    // versions, starting at this week's time or at next week's if it has passed.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                    } else
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                }
            }
        }

        //Get Tuesday Schedule
        schedules = ClassViewModel.getClassSchedule("Tuesday");

        // Tuesday rows, handled the same way as the Monday loop with TUESDAY as the target day.
        for (int i = 0; i < schedules.size(); i++)
        {
            // Row read only within this iteration.
            final ScheduleClass sched = schedules.get(i);

            String class_name = sched.name;
            Integer request_id = sched.request_id;

            Integer hour = sched.hour;
            Integer minute = sched.minute;

            // A null or 0 request_id skips the row; hour and minute must then be non-null.
            if (request_id != null && request_id != 0) {
                // Target and comparison clocks, read one after the other.
                Calendar cal = Calendar.getInstance();
                Calendar now = Calendar.getInstance();

                // On a Wednesday this lands on the previous day, which has already passed, so the
                // alarm goes to next Tuesday.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);
                // Seconds cleared; milliseconds stay as read from the clock.
                cal.set(Calendar.SECOND, 0);

                // Alarm service from the instance Context.
                final AlarmManager Alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                final Intent intent = new Intent(ctx, ClassNotificationHandler.class);
                // The id lets the receiver tell the class reminders apart.
                intent.putExtra("NotificationID", request_id);

                if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                    // Past Tuesday times move exactly one week ahead.
                    intent.putExtra("time", cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7);
                } else
                    intent.putExtra("time", cal.getTimeInMillis());

                // Subject name carried to the receiver, possibly null.
                intent.putExtra("subject", class_name);
                // Allows delivery while the app is stopped.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                // Keyed by request_id; an existing PendingIntent for that id gets these extras.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, request_id,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // API 23 and up: exact one-shot even in idle mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // API 19 to 22: exact one-shot.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else {
                    // Older versions: exact weekly repeat starting at the chosen time.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                    } else
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                }
            }
        }

        //Get Wednesday Schedule
        schedules = ClassViewModel.getClassSchedule("Wednesday");

        // Wednesday rows, same flow with WEDNESDAY as the target.
        for (int i = 0; i < schedules.size(); i++)
        {
            // Row for this iteration.
            final ScheduleClass sched = schedules.get(i);

            String class_name = sched.name;
            Integer request_id = sched.request_id;

            Integer hour = sched.hour;
            Integer minute = sched.minute;

            // A null or 0 request_id means no alarm for this class; any other value goes on to
            // scheduling.
            if (request_id != null && request_id != 0) {
                // Two clock reads: the target and now.
                Calendar cal = Calendar.getInstance();
                Calendar now = Calendar.getInstance();

                // On a Wednesday the date stays today, so whether the alarm is this week or next
                // depends only on the time of day; e.g. 09:00 at 10:00 moves a week ahead.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);
                // Seconds cleared, milliseconds kept.
                cal.set(Calendar.SECOND, 0);

                // Alarm service from the stored Context.
                final AlarmManager Alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                final Intent intent = new Intent(ctx, ClassNotificationHandler.class);
                // Reminder id passed to the receiver.
                intent.putExtra("NotificationID", request_id);

                if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                    // A Wednesday time already passed moves to next Wednesday.
                    intent.putExtra("time", cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7);
                } else
                    intent.putExtra("time", cal.getTimeInMillis());

                // Subject name for the notification, possibly null.
                intent.putExtra("subject", class_name);

                // Delivered even to a stopped app.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                // request_id is the request code, so re-running this updates rather than
                // duplicates.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, request_id,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // From API 23: exact one-shot allowed while idle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // API 19 to 22: exact one-shot via setExact.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else {
                    // Below API 19: exact weekly repeating alarm.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                    } else
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                }
            }
        }

        //Get Thursday Schedule
        schedules = ClassViewModel.getClassSchedule("Thursday");

        // Thursday rows, same flow with THURSDAY as the target.
        for (int i = 0; i < schedules.size(); i++)
        {
            // Row used only in this iteration.
            final ScheduleClass sched = schedules.get(i);

            String class_name = sched.name;
            Integer request_id = sched.request_id;

            Integer hour = sched.hour;
            Integer minute = sched.minute;

            // hour and minute are unboxed below, so they must be set whenever request_id is non-zero.
            if (request_id != null && request_id != 0) {
                // Target clock and comparison clock.
                Calendar cal = Calendar.getInstance();
                Calendar now = Calendar.getInstance();

                // On a Wednesday this moves one day ahead into tomorrow, which is always in the
                // future, so the time is used as is.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);
                // Seconds zeroed; milliseconds unchanged.
                cal.set(Calendar.SECOND, 0);

                // Alarm service obtained for this row.
                final AlarmManager Alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                final Intent intent = new Intent(ctx, ClassNotificationHandler.class);
                // Reminder id as an extra.
                intent.putExtra("NotificationID", request_id);

                if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                    // Past Thursday times are pushed one week on.
                    intent.putExtra("time", cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7);
                } else
                    intent.putExtra("time", cal.getTimeInMillis());

                // Subject carried to the receiver.
                intent.putExtra("subject", class_name);
                // Reaches the app even when stopped.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                // Request code request_id; FLAG_UPDATE_CURRENT refreshes the extras.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, request_id,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // API 23 and newer: exact one-shot during Doze.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // API 19 to 22: exact one-shot.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else {
                    // Pre-KitKat: weekly repeat.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                    } else
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                }
            }
        }

        //Get Friday Schedule
        schedules = ClassViewModel.getClassSchedule("Friday");

        // Friday rows, same flow with FRIDAY as the target.
        for (int i = 0; i < schedules.size(); i++)
        {
            // Row for this iteration.
            final ScheduleClass sched = schedules.get(i);

            String class_name = sched.name;
            Integer request_id = sched.request_id;

            Integer hour = sched.hour;
            Integer minute = sched.minute;

            // Rows with a null or 0 request_id are left without an alarm.
            if (request_id != null && request_id != 0) {
                // Two clock reads for target and comparison.
                Calendar cal = Calendar.getInstance();
                Calendar now = Calendar.getInstance();

                // Hour is read in 24-hour form, so hour 14 and minute 5 give Friday 14:05 of the
                // current week.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);
                // Seconds set to 0; milliseconds kept from the clock read.
                cal.set(Calendar.SECOND, 0);

                // Alarm service for this row.
                final AlarmManager Alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                final Intent intent = new Intent(ctx, ClassNotificationHandler.class);
                // Reminder id as an extra.
                intent.putExtra("NotificationID", request_id);

                if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                    // A Friday time not later than now moves one week ahead.
                    intent.putExtra("time", cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7);
                } else
                    intent.putExtra("time", cal.getTimeInMillis());

                // Subject name extra, possibly null.
                intent.putExtra("subject", class_name);
                // Delivery allowed while stopped.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                // One PendingIntent per request_id, updated on each run.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, request_id,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // From API 23: exact one-shot allowed in idle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // API 19 to 22: exact one-shot.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else {
                    // Below API 19: exact weekly repeating alarm.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                    } else
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                }
            }
        }

        //Get Saturday Schedule
        schedules = ClassViewModel.getClassSchedule("Saturday");

        // Saturday rows, same flow with SATURDAY as the target.
        for (int i = 0; i < schedules.size(); i++)
        {
            // Row for this iteration.
            final ScheduleClass sched = schedules.get(i);

            String class_name = sched.name;
            Integer request_id = sched.request_id;

            Integer hour = sched.hour;
            Integer minute = sched.minute;

            // Only rows with a non-zero request_id are scheduled.
            if (request_id != null && request_id != 0) {
                // Target clock and now.
                Calendar cal = Calendar.getInstance();
                Calendar now = Calendar.getInstance();

                // For example, at Saturday 17:00 a class at 18:00 lands later today and is used as
                // is; at exactly 18:00 the kept milliseconds make it compare as not later, so it
                // moves a week on.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);
                // Seconds cleared.
                cal.set(Calendar.SECOND, 0);

                // Alarm service for this row.
                final AlarmManager Alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                final Intent intent = new Intent(ctx, ClassNotificationHandler.class);
                // Reminder id extra.
                intent.putExtra("NotificationID", request_id);

                if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                    // Past Saturday time moves one week ahead.
                    intent.putExtra("time", cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7);
                } else
                    intent.putExtra("time", cal.getTimeInMillis());

                // Subject name extra.
                intent.putExtra("subject", class_name);
                // Delivered while stopped.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                // request_id as request code, extras updated.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, request_id,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // API 23 and up: exact one-shot while idle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // API 19 to 22: exact one-shot.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else {
                    // Older versions: weekly repeat.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                    } else
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                }
            }
        }

        //Get Sunday Schedule
        schedules = ClassViewModel.getClassSchedule("Sunday");

        // Sunday rows, the last day handled; same flow with SUNDAY as the target.
        for (int i = 0; i < schedules.size(); i++)
        {
            // Row for this iteration.
            final ScheduleClass sched = schedules.get(i);

            String class_name = sched.name;
            Integer request_id = sched.request_id;

            Integer hour = sched.hour;
            Integer minute = sched.minute;

            // A null or 0 request_id leaves the row unscheduled.
            if (request_id != null && request_id != 0) {
                // Two clock reads for target and comparison.
                Calendar cal = Calendar.getInstance();
                Calendar now = Calendar.getInstance();

                // The result depends on the locale's first day of the week: where weeks start on
                // Sunday, a Wednesday moves back three days, which is past, so the alarm goes a
                // week on; where weeks start on Monday, it moves forward four days and is used as
                // is.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);
                // Seconds cleared; milliseconds kept.
                cal.set(Calendar.SECOND, 0);

                // Alarm service for this row.
                final AlarmManager Alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                final Intent intent = new Intent(ctx, ClassNotificationHandler.class);
                // Reminder id extra.
                intent.putExtra("NotificationID", request_id);

                if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                    // A Sunday time that has passed moves one week ahead.
                    intent.putExtra("time", cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7);
                } else
                    intent.putExtra("time", cal.getTimeInMillis());

                // Subject name extra, possibly null.
                intent.putExtra("subject", class_name);
                // Delivered even when the app is stopped.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                // Keyed by request_id; running ResetAlarms again updates this PendingIntent rather
                // than adding another.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, request_id,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // API 23 and newer: exact one-shot in idle.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // API 19 to 22: exact one-shot.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                pendingIntent);
                    } else
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
                } else {
                    // Pre-KitKat: exact weekly repeating alarm.
                    if (cal.getTimeInMillis() <= now.getTimeInMillis()) {
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7,
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                    } else
                        Alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
                                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
                }
            }
        }
    }
}
