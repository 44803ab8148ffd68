/*
 * Keeps one shared instance whose preferences stay null until init is given a Context, so callers
 * must run init before reading them.
 */
package com.jallabex.musicdrumpads.Ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide holder of the "MyPrefs" preferences, initialised once by AppController.
 */
public class SpUtil {
    private static final SpUtil instance = new SpUtil();
    private SharedPreferences sharedpreferences;

    public static SpUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        sharedpreferences = context.getSharedPreferences(DetailSaved.MyPREFERENCES, Context.MODE_PRIVATE);
    }
}
