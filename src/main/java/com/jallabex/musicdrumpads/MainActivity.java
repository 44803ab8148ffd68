/*
 * Runs the home screen. It shows a native ad when the build and the stored ad mode allow it, asks
 * for storage and wallpaper permissions, starts MyService, and routes taps to share, privacy
 * policy, back or start. A start tap increments Constant.btn_click, and then Constant.isAdShow and
 * isAdClick decide whether MusicDrumPadsActivity opens directly or after an interstitial. The ad
 * callbacks open the drum pads once the ad is dismissed, fails to show or fails to load. Back
 * opens an exit dialog with its own native ad, and its yes button hands over to ExitActivity.
 */
package com.jallabex.musicdrumpads;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jallabex.musicdrumpads.Ads.AdData;
import com.jallabex.musicdrumpads.Ads.AppController;
import com.jallabex.musicdrumpads.Ads.DetailSaved;
import com.jallabex.musicdrumpads.Ads.MyService;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {
    private final String TAG = MainActivity.class.getSimpleName();

    LinearLayout LLShare, LLBack, LLPrivacy;
    FrameLayout FLStart;
    View view;
    /**
     * Set to 1 only by nextStart; the interstitial callbacks open the drum pads only when it is 1.
     */
    int check;
    RelativeLayout ad_relative;
    AdManagerInterstitialAd interstitialAd;
    Activity mContext;
    Activity activity;
    /**
     * Stored ad mode: 0 hides the ad container, while 1 and 2 both load the same native ad.
     */
    int adsShowType;

    public static String acc_link = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
    AdData adData;
    DetailSaved detailSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE stops screenshots and screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        activity = this;

        ad_relative = findViewById(R.id.ad_relative);

        AppController.getInstance().LogFirebaseEvent("12", "MainActivity");

        mContext = this;

        adData = new AdData(getApplicationContext());
        detailSaved = new DetailSaved(getApplicationContext());
        adsShowType = detailSaved.getIntSharedPreferences(Constant.AdsShowType);

        // The build-time R.bool.adShow switch gates all ads here. A stored mode other than 0, 1 or
        // 2 leaves the container visible with nothing loaded.
        if (getResources().getBoolean(R.bool.adShow)) {
            if (adsShowType == 0) {
                ad_relative.setVisibility(View.GONE);
            } else if (adsShowType == 1) {
                loadNative1();
            } else if (adsShowType == 2) {
                loadNative1();
            }
        }
        // The permission request runs first, then BindId wires the click listeners; until BindId
        // runs, taps on the buttons do nothing.
        checkMultiplePermissions();
        BindId();
        startService(new Intent(this, MyService.class));
    }

    public void nextStart() {

        check = 1;
        Log.e("TAG", "onClick: " + Constant.startSecond);
        // The increment comes before isAdClick so this tap counts: with a threshold of 3, the
        // third tap makes btn_click 3 and loads an ad.
        Constant.btn_click = Constant.btn_click + 1;


        if (!Constant.isAdShow(this)) {
            startActivity(new Intent(getApplicationContext(), MusicDrumPadsActivity.class));
        } else {
            if (Constant.isAdClick(this)) {
                // The drum pads are then opened by the ad callbacks, not here.
                loadInterstitialAd();
            } else {
                startActivity(new Intent(getApplicationContext(), MusicDrumPadsActivity.class));
            }
        }


    }

    public void BindId() {
        LLShare = findViewById(R.id.LLShare);
        LLShare.setOnClickListener(this);
        LLBack = findViewById(R.id.LLBack);
        LLBack.setOnClickListener(this);
        LLPrivacy = findViewById(R.id.LLPrivacy);
        LLPrivacy.setOnClickListener(this);
        FLStart = findViewById(R.id.FLStart);
        FLStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.LLShare:
                ShareApps();
                break;
            case R.id.LLBack:
                onBackPressed();
                break;
            case R.id.LLPrivacy:
                Privacypolicy();
                break;
            case R.id.FLStart:
                nextStart();
                break;
        }
    }

    public void Privacypolicy() {
        Intent intent = new Intent(getApplicationContext(), PolicyActivity.class);
        startActivity(intent);
    }

    public void loadInterstitialAd() {
        // The non-cancelable dialog blocks input while the ad loads; both load callbacks dismiss
        // it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        AdManagerInterstitialAd.load(getApplicationContext(),
                adData.getInterstitialAdId(),
                new AdManagerAdRequest.Builder().build(),
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
                        progressDialog.dismiss();
                        interstitialAd = ad;
                        // The ad is shown at once on load; the callback attached just after
                        // handles its dismissal.
                        interstitialAd.show(MainActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                super.onAdFailedToShowFullScreenContent(adError);
                                // A failed show goes on as a dismissed ad would.
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.

                                super.onAdDismissedFullScreenContent();
                                // Resetting both counters makes the next interstitial wait for the
                                // full thresholds again.
                                Constant.startSecond = 0;
                                Constant.btn_click = 0;
                                if (check == 1) {
                                    Intent intent1 = new Intent(MainActivity.this, MusicDrumPadsActivity.class);
                                    // Sends 2 under the key named by R.string.typeId; the direct
                                    // start in nextStart sends no such extra.
                                    intent1.putExtra(getString(R.string.typeId), 2);
                                    // With CLEAR_TOP, an existing MusicDrumPadsActivity in the
                                    // task is reused and any activities above it are cleared.
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent1);
                                }
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the counters unchanged, so the next start tap tries
                        // another interstitial while a threshold is still met.
                        progressDialog.dismiss();

                        if (check == 1) {
                            Intent intent1 = new Intent(MainActivity.this, MusicDrumPadsActivity.class);
                            intent1.putExtra(getString(R.string.typeId), 2);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent1);
                        }
                    }
                });
    }

    /**
     * Fills the TemplateView my_template in the activity's own layout with the loaded native ad.
     */
    public void loadNative1() {
        AdLoader adLoader = new AdLoader.Builder(getApplicationContext(), adData.getNativeAdId())
                .forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd ad) {
                                TemplateView template = findViewById(R.id.my_template);
                                template.setNativeAd(ad);

                            }
                        })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button exit_no = dialog.findViewById(R.id.btn_exit_no);
        Button exit_yes = dialog.findViewById(R.id.btn_exit_yes);
        // This ad_relative comes from the dialog's layout and is separate from the activity's
        // container of the same id.
        RelativeLayout parent_native = dialog.findViewById(R.id.ad_relative);


        AdData adData = new AdData(getApplicationContext());
        DetailSaved detailSaved = new DetailSaved(getApplicationContext());
        int adsShowType = detailSaved.getIntSharedPreferences(Constant.AdsShowType);

        // Applies the same build switch and mode rule as onCreate, this time to the dialog's
        // container.
        if (getResources().getBoolean(R.bool.adShow)) {
            if (adsShowType == 0) {
                parent_native.setVisibility(View.GONE);
            } else if (adsShowType == 1) {
                loadNative(dialog);
            } else if (adsShowType == 2) {
                loadNative(dialog);
            }
        }


        exit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        exit_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ExitActivity is started before this activity finishes; it then ends the whole
                // process.
                startActivity(new Intent(getApplicationContext(), ExitActivity.class));
                finish();
            }
        });

        dialog.show();

    }

    /**
     * Same loader as loadNative1, but it looks up my_template inside the given dialog.
     */
    public void loadNative(Dialog dialog) {
        AdLoader adLoader = new AdLoader.Builder(getApplicationContext(), adData.getNativeAdId())
                .forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd ad) {
                                TemplateView template = dialog.findViewById(R.id.my_template);
                                template.setNativeAd(ad);
                            }
                        })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * On API 23 and above, collects every permission not yet granted and asks for all of them in
     * one request with code 123. If all are granted, no request is made.
     */
    private void checkMultiplePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> arrayPermissionNotGranted = new ArrayList<String>();
            ArrayList<String> arrayPermissionNotGrantedName = new ArrayList<String>();

            if (!addPermission(arrayPermissionNotGranted, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                arrayPermissionNotGrantedName.add("Read Storage");
            }
            if (!addPermission(arrayPermissionNotGranted, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                arrayPermissionNotGrantedName.add("Read Storage");
            }
            if (!addPermission(arrayPermissionNotGranted, Manifest.permission.SET_WALLPAPER)) {
                arrayPermissionNotGrantedName.add("Read Storage");
            }
            if (arrayPermissionNotGranted.size() > 0) {
                requestPermissions(
                        arrayPermissionNotGranted.toArray(new String[arrayPermissionNotGranted.size()]),
                        123);
            }

        }
    }

    /**
     * Adds the permission to the list when it is not granted. Returns false only when it is not
     * granted and the system says no rationale should be shown; otherwise returns true.
     */
    private boolean addPermission(List<String> permissionList, String permissionString) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(permissionString) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissionString);
                if (!shouldShowRequestPermissionRationale(permissionString))
                    return false;
            }
        }

        return true;
    }


    /**
     * Shares at once when read-storage access is granted or below API 23. Otherwise it only asks
     * for that permission with code 100, and this tap does not share.
     */
    public void ShareApps() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                share();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            }
        } else {
            share();
        }
    }


    /**
     * Opens the developer's store page; without an app to handle the view intent, it shows a toast
     * instead.
     */
    public void moreapp() {
        try {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(acc_link)));
        } catch (ActivityNotFoundException e) {

            Toast.makeText(this,
                    "You don't have Google Play installed", Toast.LENGTH_LONG)
                    .show();
        }
    }


    /**
     * Returns true when an active network exists and is connected or connecting; no active network
     * gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Builds a send intent whose text is the app name plus a store link for this package, with the
     * launcher icon attached as an image.
     */
    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        String shareBody = getString(R.string.app_name);
        String shareSub = "http://play.google.com/store/apps/details?id="
                + getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, shareBody + " Created By :" + shareSub);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // insertImage stores the launcher icon in the device gallery and returns its content URI,
        // which becomes the shared attachment; each share adds another copy. When the gallery
        // refuses the write it returns null and only the text is shared.
        String iconUri = MediaStore.Images.Media.insertImage(getContentResolver(), icon, null, null);
        if (iconUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(iconUri));
        }
        // The chooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(intent, "share Image using"));
    }
}
