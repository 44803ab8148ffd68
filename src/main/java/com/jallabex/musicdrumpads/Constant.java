/*
 * Holds the preference keys and the server endpoint used by the ad code, plus two static counters
 * shared across the app, and decides from stored settings whether ads may appear. isAdShow and
 * isAdInterBackShow each read one stored int. isAdClick compares the counters startSecond and
 * btn_click with stored thresholds. MainActivity raises btn_click before it asks isAdClick, and
 * resets both counters after an interstitial closes.
 */
package com.jallabex.musicdrumpads;

import android.content.Context;
import android.util.Log;

import com.jallabex.musicdrumpads.Ads.DetailSaved;

public class Constant {

    /**
     * Address of the ad settings service; requests to it use the form content type and
     * package-name key below.
     */
    public static final String AdsLink = "http://ads-server.example/Ads/getAllData.php";

    public static final String STR_ADDHEADER = "application/x-www-form-urlencoded; charset=UTF-8";
    public static final String KEY_PACKAGENAME = "package_name";


    public static final String SplashAdsInterstitialAd = "SplashAdsInterstitialAd";
    public static final String AdsInterstitialAd = "AdsInterstitialAd";
    public static final String AdsNativeId = "AdsNativeId";
    public static final String AdsAppOpenId = "AdsAppOpenId";
    public static final String AdsBannerID = "AdsBannerID";
    public static final String AdInterBack = "AdInterBack";
    /**
     * Used as the preference key for the ad mode, not as a mode value; the stored int under it is
     * what callers compare.
     */
    public static final String AdsShowType = "1";

    public static final String AdsBtnClick = "btnClick";
    public static final String AdsSecClick = "AdsClick";

    /**
     * These are process-wide statics, so they are lost when the process ends and are reset to 0
     * when an interstitial is dismissed.
     */
    public static int startSecond = 0;
    public static int btn_click = 0;

    public static boolean isAdShow(Context context) {
        int showType = new DetailSaved(context).getIntSharedPreferences(AdsShowType);
        Log.e("====", "isAdShow: " + showType);
        // Any non-zero mode, such as 1 or 2, counts as ads enabled; only 0 disables them.
        if (showType != 0) {
            return true;
        }

        return false;
    }

    public static boolean isAdClick(Context context) {
        DetailSaved detailSaved = new DetailSaved(context);
        int btnClick = detailSaved.getIntSharedPreferences(AdsBtnClick);
        int adClick = detailSaved.getIntSharedPreferences(AdsSecClick);
        Log.e("====", "startSecond " + startSecond);
        Log.e("====", "btn_click " + btn_click);

        // Either threshold is enough: with btnClick 3 and adClick 30, three taps return true even
        // if startSecond is only 10.
        if (startSecond >= adClick || btn_click >= btnClick) {
            Log.e("====", "adsClick: true " + adClick);
            return true;
        } else {
            Log.e("====", "adsClick: false " + adClick);
            return false;
        }
    }

    public static boolean isAdInterBackShow(Context context) {
        // Only a stored value of exactly 1 enables this; every other value returns false.
        if (new DetailSaved(context).getIntSharedPreferences(AdInterBack) == 1) {
            Log.e("====", "isAdInterBackShow: true");
            return true;
        }else{
            Log.e("====", "isAdInterBackShow: false");
            return false;

        }
    }

}
