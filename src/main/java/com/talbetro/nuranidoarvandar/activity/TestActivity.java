/*
 * Shows the activity_hour_index layout and nothing more; it keeps no state and sets up no adapters
 * or listeners.
 */
package com.talbetro.nuranidoarvandar.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talbetro.nuranidoarvandar.R;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hour_index);
    }
}
