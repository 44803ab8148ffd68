/*
 * Runs an eight-pad drum screen that plays sampled sounds from assets through one SoundPool, with
 * a mute toggle, a volume slider tied to the music stream, and Ad Manager banner and interstitial
 * ads. onCreate sets the layout, calls bind() to wire every pad and load the samples, then
 * attaches a banner view and loads it only when the adShow resource flag is true and the saved
 * show type is 1 or 2. A touch on a pad reaches onTouch, which resets all pad images through
 * buttoncolor() and, only while padsEnabled is 1, plays that pad's sample and highlights its view.
 * The back button either finishes at once or first loads and shows an interstitial, depending on
 * Constant's checks; each press also counts up Constant.btn_click, which the interstitial's
 * dismissal callback resets to zero. The SoundPool is created in bind() and released in
 * onDestroy(), so playback relies on bind() having run first.
 */
package com.jallabex.musicdrumpads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jallabex.musicdrumpads.Ads.AdData;
import com.jallabex.musicdrumpads.Ads.AppController;
import com.jallabex.musicdrumpads.Ads.DetailSaved;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import java.io.IOException;

public class MusicDrumPadsActivity extends AppCompatActivity implements View.OnTouchListener
{
	/**
	 * Shows "ON" or "OFF" in step with padsEnabled; only the toggle listener in bind() writes it.
	 */
	public TextView txtonoff; 
	/**
	 * Toggle image whose click flips padsEnabled and swaps between the on and off drawables.
	 */
	public ImageView volumn_up_down;
	/**
	 * Fetched in bind() and used by the seek bar listener to set the music stream volume.
	 */
	public AudioManager maudiomanager;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drum_demo);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must follow setContentView, since bind() looks up views in that layout, and must precede
		// any touch, since it creates the SoundPool that onTouch plays through.
		bind();
		AppController.getInstance().LogFirebaseEvent("16", "MusicDrumPadsActivity");

		// The banner view is created and attached even when no ad will load, so adView is never
		// null when loadBanner() runs.
		adData = new AdData(getApplicationContext());
		adContainerView = findViewById(R.id.ad_view_container);

		adView = new AdManagerAdView(this);
		adView.setAdUnitId(adData.getBannerAdId());
		adContainerView.addView(adView);

		detailSaved = new DetailSaved(getApplicationContext());
		// Values 1 and 2 both load the same banner below; any other value, or adShow being false,
		// leaves the container empty.
		adsShowType = detailSaved.getIntSharedPreferences(Constant.AdsShowType);

		if (getResources().getBoolean(R.bool.adShow))
		{
			if (adsShowType == 1)
			{
				loadBanner();
			}
			else if (adsShowType == 2)
			{
				loadBanner();
			}
		}

	}
	/**
	 * Created in bind() with room for six simultaneous streams and released in onDestroy().
	 */
	SoundPool msoundpool;
	/**
	 * Sound IDs returned by loadSound(), or -1 for a file that failed to open; pad numbers do not
	 * follow load order, e.g. pad3 is floor.ogg and pad7 is splash.ogg.
	 */
	int pad1voice,
	pad2voice,
	pad3voice,
	pad4voice,
	pad5voice,
	pad6voice,
	pad7voice,
	pad8voice;
	private VerticalSeekBar seek_Volumn;
	/**
	 * 0 means muted and 1 means playing; starting at 0, no pad makes a sound until the toggle is
	 * tapped once.
	 */
	int padsEnabled = 0;
	AssetManager massetmanager;
	private FrameLayout adContainerView;
	AdManagerAdView adView;
	ProgressDialog pDialog;
	DetailSaved detailSaved;
	/**
	 * Holds the last loaded back-press interstitial; cleared to null when it fails to show.
	 */
	AdManagerInterstitialAd interstitialAdBack;
	AdData adData;
	int adsShowType;
	/**
	 * Each image's tag holds the drawable ID it currently shows, which onTouch reads to pick the
	 * next drawable.
	 */
	private ImageView img1,
	img2,
	img3,
	img4,
	img5,
	img6,
	img7,
	img8;
	/**
	 * Backgrounds behind the pads: the last played pad gets padlight and the other seven get grey;
	 * muted touches leave them unchanged.
	 */
	private View view1,
	view2,
	view3,
	view4,
	view5,
	view6,
	view7,
	view8;
	private void bind()
	{
		img1 = findViewById(R.id.img1);
		img2 = findViewById(R.id.img2);
		img3 = findViewById(R.id.img3);
		img4 = findViewById(R.id.img4);
		img5 = findViewById(R.id.img5);
		img6 = findViewById(R.id.img6);
		img7 = findViewById(R.id.img7);
		img8 = findViewById(R.id.img8);
		// Tags must be set before any touch, because onTouch ignores views without a tag and casts
		// the tag to Integer.
		img1.setTag(R.drawable.rimpal1);
		img2.setTag(R.drawable.rimpal1);
		img3.setTag(R.drawable.rimpal1);
		img4.setTag(R.drawable.rimpal1);
		img5.setTag(R.drawable.rimpal1);
		img6.setTag(R.drawable.rimpal1);
		img7.setTag(R.drawable.rimpal1);
		img8.setTag(R.drawable.rimpal1);
		img1.setOnTouchListener(this);
		img2.setOnTouchListener(this);
		img3.setOnTouchListener(this);
		img4.setOnTouchListener(this);
		img5.setOnTouchListener(this);
		img6.setOnTouchListener(this);
		img7.setOnTouchListener(this);
		img8.setOnTouchListener(this);
		
		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);
		view3 = findViewById(R.id.view3);
		view4 = findViewById(R.id.view4);
		view5 = findViewById(R.id.view5);
		view6 = findViewById(R.id.view6);
		view7 = findViewById(R.id.view7);
		view8 = findViewById(R.id.view8);
		
		txtonoff = findViewById(R.id.txtonoff);
		volumn_up_down = findViewById(R.id.volumn_up_down);
		// Each click flips padsEnabled between 0 and 1 and updates the icon, label text and label
		// colour together.
		volumn_up_down.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v)
				{
					if(padsEnabled == 1)
					{
						padsEnabled = 0;
						volumn_up_down.setImageResource(R.drawable.volumnbtn_off);
						txtonoff.setText("OFF");
						txtonoff.setTextColor(getResources().getColor(R.color.volumnoff));
					}
					else
					{
						padsEnabled = 1;
						volumn_up_down.setImageResource(R.drawable.btn_on);
						txtonoff.setText("ON");
						txtonoff.setTextColor(getResources().getColor(R.color.volumnon));
					}
				}
			});

		seek_Volumn = findViewById(R.id.seek_Volumn);
		maudiomanager = (AudioManager)getSystemService(AUDIO_SERVICE);
		// Integer division truncates: with a bar maximum of 100 and a stream maximum of 15,
		// progress 50 gives 50*15/100 = 7; flag 0 sets the volume without showing the system
		// volume panel.
		seek_Volumn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
					
				// progress is scaled from the seek bar's range to the music stream's range, so
				// progress 0 is silence and the bar's maximum is the stream's maximum.
				maudiomanager.setStreamVolume(AudioManager.STREAM_MUSIC,progress*maudiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/seekBar.getMax(),0);
				
			}
		});
		// Six streams at most: playing a seventh sound while six still ring makes SoundPool stop
		// one, and all pads play at the same priority.
		msoundpool = new SoundPool(6,AudioManager.STREAM_MUSIC,0);
		massetmanager = this.getAssets();
		// SoundPool loads asynchronously, so a pad touched before its sample has finished loading
		// stays silent.
		pad1voice = loadSound("crash1.ogg");
		pad2voice = loadSound("crash2.ogg");
		pad7voice = loadSound("splash.ogg");
		pad6voice = loadSound("ride.ogg");
		pad4voice = loadSound("closehh.ogg"); 
		pad5voice = loadSound("openhh.ogg");
		pad3voice = loadSound("floor.ogg");
		pad8voice = loadSound("tom1.ogg");
	}

	/**
	 * Returns the SoundPool sound ID for an asset file, or -1 after a toast and log if the asset
	 * cannot be opened.
	 */
	private int loadSound(String filename)
	{
		AssetFileDescriptor afd;
		try
		{
			afd = massetmanager.openFd(filename);
		}		
		catch (IOException e)
		{
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Load failed " + filename, Toast.LENGTH_SHORT).show();
			Log.d("FAILED", "Load failed " + filename);
			return -1;
		}
		return msoundpool.load(afd,1);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		// Returning false leaves an untagged view's touches unconsumed, so only the eight tagged
		// pads react.
		if (view.getTag() == null)
			return false;
		int tag = (Integer) view.getTag();
		// Masking strips the pointer index from multi-touch actions, so a second finger landing on
		// a pad (ACTION_POINTER_DOWN) triggers it like a first touch.
		switch (event.getAction() & MotionEvent.ACTION_MASK )
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				// Only the eight pad IDs match; any other tagged view falls through without sound
				// or image change.
				int id = view.getId();
				switch (id)
				{
					case R.id.img1:
					// buttoncolor() resets every pad image and tag before the mute check, so a touch
					// while muted still clears the highlight but plays nothing.
					buttoncolor();
					if(padsEnabled == 1)
					{
						// Plays at full left and right volume, priority 1, no loop and normal
						// rate.
						msoundpool.play(pad1voice,1,1,1,0,1);
						// Only the touched pad's view gets the padlight drawable; the other seven
						// are set back to grey so just one stays lit.
						view1.setBackground(getResources().getDrawable(R.drawable.padlight));
						view2.setBackgroundColor(getResources().getColor(R.color.grey));
						view3.setBackgroundColor(getResources().getColor(R.color.grey));
						view4.setBackgroundColor(getResources().getColor(R.color.grey));
						view5.setBackgroundColor(getResources().getColor(R.color.grey));
						view6.setBackgroundColor(getResources().getColor(R.color.grey));
						view7.setBackgroundColor(getResources().getColor(R.color.grey));
						view8.setBackgroundColor(getResources().getColor(R.color.grey));
						// The tag, read before buttoncolor() reset all images and tags, records
						// which image this pad showed; flipping it here makes the touched pad
						// alternate between the two drawables on successive presses.
						switch (tag)
						{
							case R.drawable.rimpal:
								img1.setImageResource(R.drawable.rimpal1);
								img1.setTag(R.drawable.rimpal1);
								break;
							case R.drawable.rimpal1:
								img1.setImageResource(R.drawable.rimpal);
								img1.setTag(R.drawable.rimpal);
								break;
						}
					}
					break;
					case R.id.img2:
					buttoncolor();
					if(padsEnabled == 1)
					{
						msoundpool.play(pad2voice ,1,1,1,0,1);
						view1.setBackgroundColor(getResources().getColor(R.color.grey));
						view2.setBackground(getResources().getDrawable(R.drawable.padlight));
						view3.setBackgroundColor(getResources().getColor(R.color.grey));
						view4.setBackgroundColor(getResources().getColor(R.color.grey));
						view5.setBackgroundColor(getResources().getColor(R.color.grey));
						view6.setBackgroundColor(getResources().getColor(R.color.grey));
						view7.setBackgroundColor(getResources().getColor(R.color.grey));
						view8.setBackgroundColor(getResources().getColor(R.color.grey));
						switch (tag)
						{
							case R.drawable.rimpal:
								img2.setImageResource(R.drawable.rimpal1);
								img2.setTag(R.drawable.rimpal1);
								break;
							case R.drawable.rimpal1:
								img2.setImageResource(R.drawable.rimpal);
								img2.setTag(R.drawable.rimpal);
								break;

						}
					}
					break;
					case R.id.img3:
					buttoncolor();
					if(padsEnabled == 1)
					{
						msoundpool.play(pad3voice,1,1,1,0,1);
						view1.setBackgroundColor(getResources().getColor(R.color.grey));
						view2.setBackgroundColor(getResources().getColor(R.color.grey));
						view3.setBackground(getResources().getDrawable(R.drawable.padlight));
						view4.setBackgroundColor(getResources().getColor(R.color.grey));
						view5.setBackgroundColor(getResources().getColor(R.color.grey));
						view6.setBackgroundColor(getResources().getColor(R.color.grey));
						view7.setBackgroundColor(getResources().getColor(R.color.grey));
						view8.setBackgroundColor(getResources().getColor(R.color.grey));
						switch (tag)
						{
							case R.drawable.rimpal:
								img3.setImageResource(R.drawable.rimpal1);
								img3.setTag(R.drawable.rimpal1);
								break;
							case R.drawable.rimpal1:
								img3.setImageResource(R.drawable.rimpal);
								img3.setTag(R.drawable.rimpal);
								break;
						}
					}
					break;
					case R.id.img4:
					buttoncolor();
					if(padsEnabled == 1)
					{
						msoundpool.play(pad4voice,1,1,1,0,1);
						view1.setBackgroundColor(getResources().getColor(R.color.grey));
						view2.setBackgroundColor(getResources().getColor(R.color.grey));
						view3.setBackgroundColor(getResources().getColor(R.color.grey));
						view4.setBackground(getResources().getDrawable(R.drawable.padlight));
						view5.setBackgroundColor(getResources().getColor(R.color.grey));
						view6.setBackgroundColor(getResources().getColor(R.color.grey));
						view7.setBackgroundColor(getResources().getColor(R.color.grey));
						view8.setBackgroundColor(getResources().getColor(R.color.grey));
						switch (tag)
						{
							case R.drawable.rimpal:
								img4.setImageResource(R.drawable.rimpal1);
								img4.setTag(R.drawable.rimpal1);
								break;
							case R.drawable.rimpal1:
								img4.setImageResource(R.drawable.rimpal);
								img4.setTag(R.drawable.rimpal);
								break;
						}
					}
					break;
					case R.id.img5:
					buttoncolor();
					if(padsEnabled == 1)
					{
						msoundpool.play(pad5voice,1,1,1,0,1);
						view1.setBackgroundColor(getResources().getColor(R.color.grey));
						view2.setBackgroundColor(getResources().getColor(R.color.grey));
						view3.setBackgroundColor(getResources().getColor(R.color.grey));
						view4.setBackgroundColor(getResources().getColor(R.color.grey));
						view5.setBackground(getResources().getDrawable(R.drawable.padlight));
						view6.setBackgroundColor(getResources().getColor(R.color.grey));
						view7.setBackgroundColor(getResources().getColor(R.color.grey));
						view8.setBackgroundColor(getResources().getColor(R.color.grey));
						switch (tag)
						{
							case R.drawable.rimpal:
								img5.setImageResource(R.drawable.rimpal1);
								img5.setTag(R.drawable.rimpal1);
								break;
							case R.drawable.rimpal1:
								img5.setImageResource(R.drawable.rimpal);
								img5.setTag(R.drawable.rimpal);
								break;
						}
					}
					break;
					case R.id.img6:
					buttoncolor();
					if(padsEnabled == 1)
					{
						msoundpool.play(pad6voice,1,1,1,0,1);
						view1.setBackgroundColor(getResources().getColor(R.color.grey));
						view2.setBackgroundColor(getResources().getColor(R.color.grey));
						view3.setBackgroundColor(getResources().getColor(R.color.grey));
						view4.setBackgroundColor(getResources().getColor(R.color.grey));
						view5.setBackgroundColor(getResources().getColor(R.color.grey));
						view6.setBackground(getResources().getDrawable(R.drawable.padlight));
						view7.setBackgroundColor(getResources().getColor(R.color.grey));
						view8.setBackgroundColor(getResources().getColor(R.color.grey));
						switch (tag)
						{
							case R.drawable.rimpal:
								img6.setImageResource(R.drawable.rimpal1);
								img6.setTag(R.drawable.rimpal1);
								break;
							case R.drawable.rimpal1:
								img6.setImageResource(R.drawable.rimpal);
								img6.setTag(R.drawable.rimpal);
								break;
						}
					}
					break;
					case R.id.img7:
					buttoncolor();
					if(padsEnabled == 1)
					{
						msoundpool.play(pad7voice,1,1,1,0,1);
						view1.setBackgroundColor(getResources().getColor(R.color.grey));
						view2.setBackgroundColor(getResources().getColor(R.color.grey));
						view3.setBackgroundColor(getResources().getColor(R.color.grey));
						view4.setBackgroundColor(getResources().getColor(R.color.grey));
						view5.setBackgroundColor(getResources().getColor(R.color.grey));
						view6.setBackgroundColor(getResources().getColor(R.color.grey));
						view7.setBackground(getResources().getDrawable(R.drawable.padlight));
						view8.setBackgroundColor(getResources().getColor(R.color.grey));
						switch (tag)
						{
							case R.drawable.rimpal:
								img7.setImageResource(R.drawable.rimpal1);
								img7.setTag( R.drawable.rimpal1);
								break;
							case R.drawable.rimpal1:
								img7.setImageResource( R.drawable.rimpal);
								img7.setTag( R.drawable.rimpal);
								break;
						}
					}
					break;
					case R.id.img8:
					buttoncolor();
					if(padsEnabled == 1)
					{
						msoundpool.play(pad8voice,1,1,1,0,1);
						view1.setBackgroundColor(getResources().getColor(R.color.grey));
						view2.setBackgroundColor(getResources().getColor(R.color.grey));
						view3.setBackgroundColor(getResources().getColor(R.color.grey));
						view4.setBackgroundColor(getResources().getColor(R.color.grey));
						view5.setBackgroundColor(getResources().getColor(R.color.grey));
						view6.setBackgroundColor(getResources().getColor(R.color.grey));
						view7.setBackgroundColor(getResources().getColor(R.color.grey));
						view8.setBackground(getResources().getDrawable(R.drawable.padlight));
						switch (tag)
						{
							case R.drawable.rimpal:
								img8.setImageResource(R.drawable.rimpal1);
								img8.setTag(R.drawable.rimpal1);
								break;
							case R.drawable.rimpal1:
								img8.setImageResource(R.drawable.rimpal);
								img8.setTag(R.drawable.rimpal);
								break;
						}
					}
					break;
			
				}
				break;
		}
		// Returning true consumes every event on a pad, including moves and lifts that do nothing
		// here.
		return true;
	}

	/**
	 * Puts every pad back to rimpal1 in both image and tag; onTouch calls it before changing the
	 * touched pad, so at most one pad ever shows rimpal.
	 */
	private void buttoncolor()
	{
		img1.setImageResource(R.drawable.rimpal1);
		img1.setTag(R.drawable.rimpal1);
		img2.setImageResource(R.drawable.rimpal1);
		img2.setTag(R.drawable.rimpal1);
		img3.setImageResource(R.drawable.rimpal1);
		img3.setTag(R.drawable.rimpal1);
		img4.setImageResource(R.drawable.rimpal1);
		img4.setTag(R.drawable.rimpal1);
		img5.setImageResource(R.drawable.rimpal1);
		img5.setTag(R.drawable.rimpal1);
		img6.setImageResource(R.drawable.rimpal1);
		img6.setTag(R.drawable.rimpal1);
		img7.setImageResource(R.drawable.rimpal1);
		img7.setTag(R.drawable.rimpal1);
		img8.setImageResource(R.drawable.rimpal1);
		img8.setTag(R.drawable.rimpal1);
	}
	/**
	 * This is for check Internet connection
	 */
	public boolean isOnline() {
		// Returns true only when an active network exists and is connected or connecting.
		ConnectivityManager cm =
			(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo() gives null when no network is active, which falls through to
		// false.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	/**
	 * Shows a confirmation dialog whose No button just closes it and whose Yes button ends the
	 * activity and the whole process.
	 */
	public void showOnBackAdsDialog() {
		final Dialog onBackDialog = new Dialog(this);
		onBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View mLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_onbackdialog1, null);

		Button no = mLayout.findViewById(R.id.btn_no_backadsdialog);
		Button yes = mLayout.findViewById(R.id.btn_yes_backadsdialog);
		onBackDialog.setContentView(mLayout);
		// With cancelling off, the back key and outside taps cannot close the dialog, so one of
		// the two buttons must be pressed.
		onBackDialog.setCancelable(false);
		onBackDialog.setCanceledOnTouchOutside(false);
		onBackDialog.show();

		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackDialog.dismiss();
			}
		});

		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackDialog.dismiss();
				finish();
				// System.exit(0) ends the process right after finish(), so lifecycle callbacks
				// such as onDestroy may not run.
				System.exit(0);
			}
		});

	}
	@Override
	protected void onDestroy() {
		// Freeing the pool's native resources here means no sound can play after this point.
		msoundpool.release();
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {

		// Counts up on every back press, including those that finish at once; only the
		// interstitial's dismissal resets it.
		Constant.btn_click++;

		// Three outcomes: ads off finishes; back interstitials on plus a positive isAdClick loads
		// one; every other case finishes without an ad.
		if (!Constant.isAdShow(getApplicationContext())) {
			finish();
		} else if (Constant.isAdInterBackShow(getApplicationContext())) {

			Log.e("====", "onBackPressed isAdInterBackShow: " + Constant.isAdInterBackShow(getApplicationContext()));

			if (Constant.isAdClick(getApplicationContext())) {
				Log.e("====", "onBackPressed isAdClick: " + Constant.isAdClick(getApplicationContext()));
				loadInterstitialAdBack();
			} else {
				finish();
			}

		} else {
			finish();
		}
	}

	/**
	 * The progress dialog cannot be cancelled, so the user waits until the load succeeds or fails;
	 * both outcomes dismiss it.
	 */
	private void loadInterstitialAdBack() {
		// Shows a progress dialog during the load; both load callbacks dismiss it.
		final ProgressDialog progressDialog = new ProgressDialog(MusicDrumPadsActivity.this);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		progressDialog.show();
			AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
		AdManagerInterstitialAd.load(MusicDrumPadsActivity.this, adData.getInterstitialAdId(),
		adRequest, new AdManagerInterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
				progressDialog.dismiss();
				// The ad is shown as soon as it loads, so the user sees it before the activity
				// finishes.
				interstitialAdBack = interstitialAd;

				interstitialAd.show(MusicDrumPadsActivity.this);

				interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when fullscreen content is dismissed.
						Log.d("TAG", "The ad was dismissed.");

						// Resets the shared counters after a watched ad, then finish() completes
						// the back press the ad interrupted.
						Constant.startSecond = 0;
						Constant.btn_click = 0;

						finish();
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Called when fullscreen content failed to show.
						Log.d("TAG", "The ad failed to show.");
						// The activity is not finished here, so the screen stays open and a later
						// back press runs the whole decision again.
						interstitialAdBack = null;
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Called when fullscreen content is shown.
						Log.d("TAG", "The ad was shown.");
					}


				});


			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError adError) {
				progressDialog.dismiss();
				// A failed load still completes the back press, so the user is never held on the
				// screen by an ad error.
				finish();
			}
		});

		}

			/**
			 * Requests a banner sized to the screen width; called from onCreate only when ads are
			 * enabled and the show type is 1 or 2.
			 */
			private void loadBanner() {
				AdManagerAdRequest adRequest =
			new AdManagerAdRequest.Builder().build();

				// Both the adaptive size and the standard BANNER size go to the ad view, so the
				// server may fill either.
				AdSize adSize = getAdSize();
				// Set the adaptive ad size on the ad view.

				adView.setAdSizes(adSize,AdSize.BANNER);

				// Start loading the ad in the background.

				adView.loadAd(adRequest);
			}
			/**
			 * Converts the display width from pixels to density-independent units and asks for an
			 * anchored adaptive banner of that width in the current orientation.
			 */
			private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// The cast truncates: a 1080-pixel-wide screen at density 2.625 gives 411.43, so the ad
		// width is 411.
		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
}
