/*
 * Application subclass that runs once per process before any activity. It initializes Firebase,
 * SpUtil and analytics, and reads the stored ad show type. It creates an AppOpenManager only when
 * the adShow boolean resource is true. It publishes itself through a static getter and keeps one
 * lazily built Volley queue.
 */
package com.jallabex.musicdrumpads.Ads;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.jallabex.musicdrumpads.Constant;
import com.jallabex.musicdrumpads.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AppController extends Application {


    private FirebaseAnalytics mFirebaseAnalytics;
    public static final String TAG = AppController.class
            .getSimpleName();
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    /**
     * Stays null until onCreate assigns it, so getInstance returns null before the application is
     * created.
     */
    private static AppController mInstance;
    /**
     * Left null when adShow is false, so callers must check it before use.
     */
    public AppOpenManager appOpenManager;

    public int isOpenAd ;
    DetailSaved detailSaved;
    public static synchronized AppController getInstance() {
        return mInstance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        FirebaseApp.initializeApp(this);

        // Passes the application itself, so SpUtil holds a context that lives as long as the
        // process.
        SpUtil.getInstance().init(mInstance);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
         detailSaved=new DetailSaved(getApplicationContext());
        // Reads the stored ad show type; a missing key gives 0.
        isOpenAd = detailSaved.getIntSharedPreferences(Constant.AdsShowType);
        Log.e("TAG", "isOpenAd: "+isOpenAd );
       if(getResources().getBoolean(R.bool.adShow)){
           appOpenManager = new AppOpenManager(this);
       }


    }


    public void LogFirebaseEvent(String id, String name) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        // Logs a select_content event carrying the given id and name as the item id and item name
        // parameters.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    public RequestQueue getRequestQueue() {
        // Built on first use with the application context, so one queue serves the whole process.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Tagging every request with the class name lets them all be matched as a group, for
        // example by cancelAll with TAG.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }


}
