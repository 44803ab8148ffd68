/*
 * Keeps a shared elapsed-time counter running while the service is alive. From onCreate onward it
 * adds 2 to Constant.startSecond every 2000 ms on the main thread. It stops only when onDestroy
 * removes the pending tick.
 */
package com.jallabex.musicdrumpads.Ads;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.jallabex.musicdrumpads.Constant;

public class MyService extends Service {
    Handler mHandler;

    private Runnable myRunnable;

    @Override
    public void onCreate() {
        Log.d("ORANGE", "MyService");
        super.onCreate();
        mHandler = new Handler(Looper.getMainLooper());
        myRunnable = new Runnable() {
            @Override
            public void run() {
                Constant.startSecond += 2;
                Log.d(" Service Time", "" + Constant.startSecond);
                Log.d("SearviceTIME", "" + Constant.startSecond);
                // Each run schedules the next one, so a single post in onCreate starts an endless
                // 2-second loop.
                mHandler.postDelayed(myRunnable, 2000);
            }
        };
        mHandler.postDelayed(myRunnable, 2000);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ORANGE1", "MyService");
        // START_STICKY asks the system to restart the service if it is killed. A restart runs
        // onCreate again, and the counter keeps its value because it lives in Constant.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removes the queued tick; without this the loop would keep posting on the main looper
        // after destruction.
        mHandler.removeCallbacks(myRunnable);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
