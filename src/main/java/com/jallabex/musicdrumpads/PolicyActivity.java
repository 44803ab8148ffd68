package com.jallabex.musicdrumpads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy text, opened from the main screen's privacy button.
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout alone carries the policy text. privacyOpensPolicyText expects exactly
        // R.string.privacy_policy.
        setContentView(R.layout.activity_policy);
    }
}
