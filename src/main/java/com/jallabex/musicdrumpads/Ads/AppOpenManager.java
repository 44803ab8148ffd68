/*
 * Counts started activities through the application's lifecycle callbacks. When the count rises
 * from zero and AppController.isOpenAd is non-zero, it requests a new app-open ad for the activity
 * that just started and shows it on that activity once it arrives. The constructor registers the
 * listener, so counting covers only activities started after construction. Nothing is cached, so
 * each return to the foreground issues a fresh load.
 */
package com.jallabex.musicdrumpads.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground, that is when its first activity
 * starts, as long as AppController.isOpenAd is not 0.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * AppControllerTest finds the ad by this tag and by the exact message logged when it shows, so
     * both must stay as they are.
     */
    private static final String LOG_TAG = "AppOpenManager";
    private final AppController myApplication;
    /**
     * Counts activities between onStart and onStop; zero means no activity is visible.
     */
    private int startedActivities;

    public AppOpenManager(AppController myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
    }

    private void showAdIfAvailable(final Activity activity) {
        AppOpenAd.load(myApplication, new AdData(myApplication).getAppOpenAdId(),
                new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d(LOG_TAG, "App open ad shown on " + activity.getLocalClassName());
                            }
                        });
                        appOpenAd.show(activity);
                    }
                });
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Post-increment compares the old count. The first start goes from 0 to 1 and may show an
        // ad. A second activity that starts before the first stops goes from 1 to 2 and shows
        // none.
        if (startedActivities++ == 0 && myApplication.isOpenAd != 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
