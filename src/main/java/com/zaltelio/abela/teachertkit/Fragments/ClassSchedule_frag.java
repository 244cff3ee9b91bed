/*
 * Shows a weekly class timetable as one card for today and one card per weekday, each holding a
 * grid that ClassSchedule_Utility fills. Once the view exists, the fragment binds every grid and
 * card and fills them. It then sets visibility by whether each grid got a first child: the weekday
 * card matching today's English day name stays hidden, and a get-started prompt shows when all
 * seven weekday grids are empty. Tapping any grid or the add button opens ClassSchedule_Editor,
 * and a banner ad is appended to the root layout last.
 */
package com.zaltelio.abela.teachertkit.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.zaltelio.abela.teachertkit.ClassSchedule_Editor;
import com.zaltelio.abela.teachertkit.R;
import com.zaltelio.abela.teachertkit.Utilities.ClassSchedule_Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ClassSchedule_frag extends Fragment {
    Button getStarted;
    /**
     * Get-started prompt; it is VISIBLE only when none of the seven weekday grids has a child, and
     * the today grid plays no part in that test.
     */
    LinearLayout add;
    /**
     * One grid per weekday plus today; whether each holds a child after filling decides if its
     * card is shown.
     */
    GridLayout TodaySched_tableView, MonSched_tableView, TueSched_tableView, WedSched_tableView, ThuSched_tableView,
    FriSched_tableView,SatSched_tableView, SunSched_tableView ;
    /**
     * The card views, not the grids, are the ones switched between VISIBLE and GONE.
     */
    CardView TodaySchedCardView,MonSchedCardView, TueSchedCardView,WedSchedCardView,ThuSchedCardView,FriSchedCardView,SatSchedCardView,SunSchedCardView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, but the view is still
        // rebuilt, so onViewCreated runs again and rebinds and refills everything.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_class_schedule_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getStarted = view.findViewById(R.id.AddClassSched_fab);

        //data view grid layouts
        TodaySched_tableView = view.findViewById(R.id.today_data_table);
        MonSched_tableView = view.findViewById(R.id.MonSchedView_data_table);
        TueSched_tableView = view.findViewById(R.id.TueSchedView_data_table);
        WedSched_tableView = view.findViewById(R.id.WedSchedView_data_table);
        ThuSched_tableView = view.findViewById(R.id.ThuSchedView_data_table);
        FriSched_tableView = view.findViewById(R.id.FriSchedView_data_table);
        SatSched_tableView = view.findViewById(R.id.SatSchedView_data_table);
        SunSched_tableView = view.findViewById(R.id.SunSchedView_data_table);

        // cards views
        TodaySchedCardView= view.findViewById(R.id.TodaySchedView_card);
        MonSchedCardView= view.findViewById(R.id.MonSchedView_card);
        TueSchedCardView= view.findViewById(R.id.TueSchedView_card);
        WedSchedCardView= view.findViewById(R.id.WedSchedView_card);
        ThuSchedCardView= view.findViewById(R.id.ThuSchedView_card);
        FriSchedCardView= view.findViewById(R.id.FriSchedView_card);
        SatSchedCardView= view.findViewById(R.id.SatSchedView_card);
        SunSchedCardView= view.findViewById(R.id.SunSchedView_card);

        add = view.findViewById(R.id.getStartedClass_container);

        //listeners for each day's schedule
        TodaySched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every grid's listener calls this same method, which starts ClassSchedule_Editor
                // with no extras, so the intent carries nothing about which day was tapped.
                goToViewMode();
            }
        });
        MonSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToViewMode();
            }
        });
        TueSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToViewMode();
            }
        });
        WedSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToViewMode();
            }
        });
        ThuSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToViewMode();
            }
        });
        FriSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToViewMode();
            }
        });
        SatSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToViewMode();
            }
        });
        SunSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToViewMode();
            }
        });

        //adding new schedule listener
        getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addClassStudy_clicked();
            }
        });

        //Display screen proportions in pixels
        DisplayMetrics display_size =new DisplayMetrics();
        // Fills display_size with the default display's metrics; only widthPixels is passed on to
        // the utility.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display_size);

        //init database background class
        ClassSchedule_Utility dbScheduleInflationUtility = new ClassSchedule_Utility(getActivity().getApplication(), getActivity(), display_size.widthPixels);

        //display today's schedule
        dbScheduleInflationUtility.fillTodaySchedule(TodaySched_tableView);

        //name of the current weekday
        Calendar calendar = Calendar.getInstance();

        // The current instant, used only to derive today's weekday name.
        Date date = calendar.getTime();
        String strDateFormat ="EEEE";

        // Locale.ENGLISH makes "EEEE" give English full day names such as "Wednesday" whatever the
        // device language, which the equalsIgnoreCase checks below rely on.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strDateFormat, Locale.ENGLISH);
        String todayName =simpleDateFormat.format(date.getTime());

        //now fill the schedule for each weekday
        dbScheduleInflationUtility.fillMondaySchedule(MonSched_tableView);
        dbScheduleInflationUtility.fillTuesdaySchedule(TueSched_tableView);
        dbScheduleInflationUtility.fillWednesdaySchedule(WedSched_tableView);
        dbScheduleInflationUtility.fillThursdaySchedule(ThuSched_tableView);
        dbScheduleInflationUtility.fillFridaySchedule(FriSched_tableView);
        dbScheduleInflationUtility.fillSaturdaySchedule(SatSched_tableView);
        dbScheduleInflationUtility.fillSundaySchedule(SunSched_tableView);

        // Checks for a first child right after the fill calls, over the weekday grids only; for
        // example, if only Friday has entries, the Friday grid has a child, so the prompt is GONE.
        if (MonSched_tableView.getChildAt(0) == null && TueSched_tableView.getChildAt(0) == null &&
                WedSched_tableView.getChildAt(0) ==null && ThuSched_tableView.getChildAt(0) == null && FriSched_tableView.getChildAt(0)==null &&
                SatSched_tableView.getChildAt(0) == null && SunSched_tableView.getChildAt(0) == null ){
            add.setVisibility(View.VISIBLE);
        }else add.setVisibility(View.GONE);

        //today's weekday is shown in the today card instead of its own card
        if (MonSched_tableView.getChildAt(0)!= null && !todayName.equalsIgnoreCase("Monday")){
            // A weekday card is VISIBLE only when its grid has a child and its day is not today;
            // on a Wednesday with entries for Monday and Wednesday, the Monday card is VISIBLE
            // while the Wednesday card fails the name check and is GONE.
            MonSchedCardView.setVisibility(View.VISIBLE);
        }else MonSchedCardView.setVisibility(View.GONE);
        if (TueSched_tableView.getChildAt(0)!= null&& !todayName.equalsIgnoreCase("Tuesday")){
            TueSchedCardView.setVisibility(View.VISIBLE);
        }else TueSchedCardView.setVisibility(View.GONE);
        if (WedSched_tableView.getChildAt(0)!= null && !todayName.equalsIgnoreCase("Wednesday")){
            WedSchedCardView.setVisibility(View.VISIBLE);
        }else WedSchedCardView.setVisibility(View.GONE);
        if (ThuSched_tableView.getChildAt(0)!= null&& !todayName.equalsIgnoreCase("Thursday")){
            ThuSchedCardView.setVisibility(View.VISIBLE);
        }else ThuSchedCardView.setVisibility(View.GONE);
        if (FriSched_tableView.getChildAt(0)!= null&& !todayName.equalsIgnoreCase("Friday")){
            FriSchedCardView.setVisibility(View.VISIBLE);
        }else FriSchedCardView.setVisibility(View.GONE);
        if (SatSched_tableView.getChildAt(0)!= null&& !todayName.equalsIgnoreCase("Saturday")){
            SatSchedCardView.setVisibility(View.VISIBLE);
        }else SatSchedCardView.setVisibility(View.GONE);
        if (SunSched_tableView.getChildAt(0)!= null&&!todayName.equalsIgnoreCase("Sunday")){
            SunSchedCardView.setVisibility(View.VISIBLE);
        }else SunSchedCardView.setVisibility(View.GONE);

        // The today card depends only on its own grid, so on a day with no entries it is GONE even
        // if other days have some.
        if (TodaySched_tableView.getChildAt(0)==null){
            TodaySchedCardView.setVisibility(View.GONE);
        }else TodaySchedCardView.setVisibility(View.VISIBLE);

        //admob initialisation code
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");//mobile ads app initialized
        // Runs on every view creation, so each rebuilt view gets its own fresh banner.
        AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        //ad request
        AdRequest admobrequest = new AdRequest.Builder().build();
        // loadAd only starts the request, and the banner is added right after whatever the
        // outcome; the cast below requires the inflated layout's root to be a ViewGroup.
        adView.loadAd(admobrequest);
        // The banner shows at the foot of the list's layout.
        ((ViewGroup) view).addView(adView);

    }

    /**
     * Opens the editor from any day grid; it builds the same intent as addClassStudy_clicked.
     */
    public void goToViewMode (){
        Intent go = new Intent(getActivity(), ClassSchedule_Editor.class);
        startActivity(go);
    }

    //listener for adding the class schedule button(empty button)
    public void addClassStudy_clicked(){
        // Same target and no extras as goToViewMode, unlike the exam and meeting screens' add
        // buttons, which pass "empty" set to "yes".
        Intent go = new Intent(getActivity(), ClassSchedule_Editor.class);
        startActivity(go);
    }
}
