package com.zaltelio.abela.teachertkit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The developer info screen that the meeting and exam editors' drawers open.
 */
public class developer_info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_info);
    }
}
