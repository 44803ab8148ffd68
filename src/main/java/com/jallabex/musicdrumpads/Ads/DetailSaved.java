/*
 * Wraps one private SharedPreferences file and stores string, int and boolean values under
 * caller-chosen keys. Writes use apply, and reads fall back to fixed defaults: null for strings, 0
 * or a given default for ints, and false for booleans. Keys containing AdsInterstitialAd are also
 * logged on reads and writes.
 */
package com.jallabex.musicdrumpads.Ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class DetailSaved {
    SharedPreferences sharedpreferences;
    Context context;
    public static String  MyPREFERENCES = "MyPrefs";

    public DetailSaved(Context context) {

        this.context=context;

        sharedpreferences =  PreferenceManager.getDefaultSharedPreferences(context);

        // All reads and writes below go through this named private file.
        sharedpreferences=context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
    }

    public void savedStringSharedPreferences(String keyName,String keyValue){

        // Matches any key containing this text, not only an exact key.
        if(keyName.contains("AdsInterstitialAd")){
            Log.e("InternalFrame", "set ad interestial: " + keyValue);
        }
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(keyName, keyValue);
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate read already sees keyValue.
        editor.apply();
    }

    public void savedIntSharedPreferences(String keyName,int keyValue){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(keyName, keyValue);editor.apply();
    }

    public String getStringSharedPreferences(String keyname){

        if(keyname.contains("AdsInterstitialAd")){
            Log.e("InternalFrame", "get ad interestial: " + keyname);
        }
        // The null default lets callers such as AdData tell a missing key apart from a stored
        // value.
        return sharedpreferences.getString(keyname, null);
    }
    public int getIntSharedPreferences(String keyname){

        // A stored 0 and a missing key give the same result here.
        return sharedpreferences.getInt(keyname, 0);
    } public int getIntSharedPreferences(String keyname,int defaultValue){

        // Overload for callers that need a default other than 0.
        return sharedpreferences.getInt(keyname, defaultValue);
    }
    public boolean getBooleanSharedPreferences(String keyname){

        return sharedpreferences.getBoolean(keyname, false);
    }
    public void savedBooleanSharedPreferences(String keyName,boolean b){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(keyName, b);editor.apply();
    }

}
