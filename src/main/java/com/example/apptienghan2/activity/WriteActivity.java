/*
 * Screen that shows the activity_write layout and has no state or input handling of its own.
 */
package com.example.apptienghan2.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.apptienghan2.R;

public class WriteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write);
    }
}
