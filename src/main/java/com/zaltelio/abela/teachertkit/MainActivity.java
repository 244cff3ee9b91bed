/*
 * Holds one schedule-list fragment at a time in list_container. Every switch builds a new fragment
 * that replaces the one there, so a list keeps no state across switches.
 */
package com.zaltelio.abela.teachertkit;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zaltelio.abela.teachertkit.Fragments.ClassSchedule_frag;
import com.zaltelio.abela.teachertkit.Fragments.ExamSchedule_frag;
import com.zaltelio.abela.teachertkit.Fragments.MeetingScheduleFrag;

/**
 * The launcher. The Intent extra "current" ("class", "exam" or "meeting") picks the list shown
 * first; without it the class list shows. The three buttons switch between the lists.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Skipped on recreation, because the fragment manager restores the fragment that was
        // showing, and replacing it would discard that list.
        if (savedInstanceState == null) {
            String current = getIntent().getStringExtra("current");
            // Calling equals on the literal means a missing extra (null) doesn't throw and falls
            // through to the class list.
            if ("exam".equals(current)) {
                showList(new ExamSchedule_frag());
            } else if ("meeting".equals(current)) {
                showList(new MeetingScheduleFrag());
            } else {
                showList(new ClassSchedule_frag());
            }
        }
    }

    public void classes_clicked(View view) {
        showList(new ClassSchedule_frag());
    }

    public void exams_clicked(View view) {
        showList(new ExamSchedule_frag());
    }

    public void meetings_clicked(View view) {
        showList(new MeetingScheduleFrag());
    }

    void showList(Fragment list) {
        // replace removes the current fragment, and nothing is added to the back stack, so Back
        // leaves the activity instead of returning to the previous list.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, list).commit();
    }
}
