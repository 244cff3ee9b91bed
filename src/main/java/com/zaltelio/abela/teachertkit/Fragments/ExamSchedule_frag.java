/*
 * Shows saved exam schedules in a single grid filled by Exam_Utility, which is given the screen's
 * width and height in pixels. When the grid ends up with no first child, a get-started prompt is
 * made visible. The add button opens ExamSchedule_Editor with the extra "empty" set to "yes". A
 * banner ad is appended to the root layout at the end of view setup.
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

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.zaltelio.abela.teachertkit.ExamSchedule_Editor;
import com.zaltelio.abela.teachertkit.R;
import com.zaltelio.abela.teachertkit.Utilities.Exam_Utility;

public class ExamSchedule_frag extends Fragment {
    Button getStarted;
    LinearLayout addFirstExam_schedule;
    /**
     * Created anew in each onViewCreated, since the view and its grid are rebuilt even though the
     * fragment instance is retained.
     */
    Exam_Utility database_util;
    GridLayout main_view_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       return inflater.inflate(R.layout.fragment_exam_schedule_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getStarted = view.findViewById(R.id.exam_view_AddSched_fab);
        addFirstExam_schedule = view.findViewById(R.id.getStartedExam_container);

        //container
        main_view_container =view.findViewById(R.id.exam_view_container);

        //display scaling
        DisplayMetrics display_size =new DisplayMetrics();
        // Both widthPixels and heightPixels go to Exam_Utility, whereas the class schedule screen
        // passes only the width.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display_size);

        //database background utility
        database_util =new Exam_Utility(getActivity().getApplication(), getActivity(), display_size.widthPixels, display_size.heightPixels);
        // Fills the grid; the empty check right after reads whatever children it holds at that
        // point.
        database_util.fetch_forView(main_view_container);

        // The prompt is only ever switched to VISIBLE here; when the grid has a child, its
        // visibility stays as the layout sets it.
        if (main_view_container.getChildAt(0) == null){
            addFirstExam_schedule.setVisibility(View.VISIBLE);
        }
        //add exam schedule click listener
        getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Add_view_first_schedule_clicked();
            }
        });

        //admob initialisation code
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");//mobile ads app initialized
        // The cast of the root view below requires the inflated layout's root to be a ViewGroup.
        AdView exam_view_adView = new AdView(getActivity());
        exam_view_adView.setAdSize(AdSize.BANNER);
        exam_view_adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        //ad request
        AdRequest admobrequest = new AdRequest.Builder().build();
        exam_view_adView.loadAd(admobrequest);
        // The banner shows at the foot of the list's layout.
        ((ViewGroup) view).addView(exam_view_adView);
    }

    //add first schedule button
    public void Add_view_first_schedule_clicked (){
        Intent go = new Intent(getActivity(), ExamSchedule_Editor.class);
        // The extra "empty" is sent as "yes" on every tap, whether or not exams already exist.
        go.putExtra("empty", "yes");
        startActivity(go);
    }
}
