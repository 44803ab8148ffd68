/*
 * Shows the exit layout for 1.5 seconds, then closes every activity in the task and ends the
 * process.
 */
package com.jallabex.musicdrumpads;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_screen);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Exit();
            }
        }, 1500);
    }
    private void Exit() {
        finishAffinity();
        finish();

        // Runs after finishAffinity and kills the process, so Constant's static counters start
        // from zero on the next launch.
        System.exit(0);
    }
}
