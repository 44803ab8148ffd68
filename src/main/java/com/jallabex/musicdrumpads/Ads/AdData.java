/*
 * Resolves the ad unit ID for each ad format. Each getter reads one key from Constant through
 * DetailSaved, returns the stored string when one exists, and otherwise falls back to an ID held
 * in string resources. Stored values can therefore override the built-in IDs at run time without a
 * new build.
 */
package com.jallabex.musicdrumpads.Ads;

import android.content.Context;
import android.util.Log;

import com.jallabex.musicdrumpads.Constant;
import com.jallabex.musicdrumpads.R;

public class AdData {
    /**
     * Created once in the constructor and reused by every getter, so all lookups read the same
     * preferences file.
     */
    DetailSaved detailSaved;
    Context context;

    public AdData(Context context) {
        this.context = context;
        detailSaved = new DetailSaved(context);
    }

  public String  getNativeAdId(){
        String NativeId=detailSaved.getStringSharedPreferences(Constant.AdsNativeId);
        // Only a missing key gives null here; a stored empty string is not null and is returned as
        // the ID.
        if(NativeId==null){
            return context.getResources().getString(R.string.Ad_mob_native_advance);
        }
        Log.e("InternalFrame", "---Not Null NativeId");
        return NativeId;
    }
  public String  getInterstitialAdId(){
        // Logged before the null check, so this line runs whether or not a value is stored.
        String  InterstitialAd=detailSaved.getStringSharedPreferences(Constant.AdsInterstitialAd);
        Log.e("InternalFrame", "---Not Null Interstitial"+InterstitialAd);
        if(InterstitialAd==null){
            return context.getResources().getString(R.string.Ad_mob_interstitial_full_screen) ;
        }
        return InterstitialAd;
    }

   public String  getBannerAdId(){
        String  BannerID=detailSaved.getStringSharedPreferences(Constant.AdsBannerID);
        if(BannerID==null){
              return context.getResources().getString(R.string.Ad_mob_banner_ad_unit_id) ;
        }
        Log.e("InternalFrame", "---Not Null Banner");
        return BannerID;
    }


  public String  getAppOpenAdId(){
      String  AppOpenId=detailSaved.getStringSharedPreferences(Constant.AdsAppOpenId);
      if(AppOpenId==null){
              return context.getResources().getString(R.string.Ad_mob_open_ad_unit_id) ;
      }
        Log.e("InternalFrame", "---Not Null AppOpen");
        return AppOpenId;
    }




   /**
    * Reads its own key, separate from the regular interstitial key, but falls back to the same
    * interstitial resource. With nothing stored, both interstitial getters return the same ID.
    */
   public String  getSplashInterstitialAdId(){
        String  InterstitialAd=detailSaved.getStringSharedPreferences(Constant.SplashAdsInterstitialAd);
        Log.e("TAG", "getSplashInterstitialAdId: "+InterstitialAd );
        if(InterstitialAd==null){
              return context.getResources().getString(R.string.Ad_mob_interstitial_full_screen) ;
        }
        Log.e("InternalFrame", "---Not Null Interstitial");
        Log.e("InternalFrame", "---Add Succses");
        return InterstitialAd;
    }




}
