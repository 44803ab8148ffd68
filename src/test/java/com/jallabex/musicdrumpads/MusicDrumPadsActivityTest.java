/*
 * Drives MusicDrumPadsActivity under Robolectric: the sound on/off button, the pads with their
 * light views, the volume bar, the banner and the back-button interstitial. Pad sounds are checked
 * through the SoundPool shadow's list of played sounds. Pictures are checked through the resource
 * each drawable was created from. Ad settings go into preferences before start, and the main
 * looper is idled so ad loads can answer.
 */
package com.jallabex.musicdrumpads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallabex.musicdrumpads.Ads.DetailSaved;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicDrumPadsActivityTest {
    private DetailSaved detailSaved;

    @Before
    public void setUp() {
        detailSaved = new DetailSaved(RuntimeEnvironment.getApplication());
        // These counters are static; zeroing them makes ad thresholds start fresh.
        Constant.btn_click = 0;
        Constant.startSecond = 0;
    }

    private MusicDrumPadsActivity start() {
        return Robolectric.buildActivity(MusicDrumPadsActivity.class).setup().get();
    }

    /**
     * Returns the resource id the image's current drawable was loaded from, which tells which pad
     * picture is showing.
     */
    private static int drawn(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static void touch(View pad, int action) {
        // Sends a single event at position 0,0 through the view, so the pad's touch listener
        // handles it as a real touch.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    private static List<ShadowSoundPool.Playback> played(MusicDrumPadsActivity activity) {
        // Reads the shadow's private playedSounds field, which holds one entry per play call.
        return ReflectionHelpers.getField(shadowOf(activity.msoundpool), "playedSounds");
    }

    @Test
    public void onOffButtonToggles() {
        MusicDrumPadsActivity activity = start();
        TextView onOff = activity.findViewById(R.id.txtonoff);
        // Sound starts OFF with the off picture, and pad 1 starts on rimpal1.
        assertEquals("OFF", onOff.getText().toString());
        assertEquals(R.drawable.volumnbtn_off, drawn(activity.volumn_up_down));
        assertEquals(R.drawable.rimpal1, drawn(activity.findViewById(R.id.img1)));

        // Each click flips the text, text colour and picture; a second click returns to OFF.
        activity.volumn_up_down.performClick();
        assertEquals("ON", onOff.getText().toString());
        assertEquals(activity.getColor(R.color.volumnon), onOff.getCurrentTextColor());
        assertEquals(R.drawable.btn_on, drawn(activity.volumn_up_down));

        activity.volumn_up_down.performClick();
        assertEquals("OFF", onOff.getText().toString());
        assertEquals(activity.getColor(R.color.volumnoff), onOff.getCurrentTextColor());
        assertEquals(R.drawable.volumnbtn_off, drawn(activity.volumn_up_down));
    }

    @Test
    public void touchedPadPlaysLightsAndFlips() {
        MusicDrumPadsActivity activity = start();
        assertNull(ShadowToast.getLatestToast());
        ImageView pad3 = activity.findViewById(R.id.img3);
        // Turns sound on, since pads play only while it is on.
        activity.volumn_up_down.performClick();

        // One touch plays pad3voice once, shows rimpal on the pad and padlight behind it, and
        // greys all seven other light views.
        touch(pad3, MotionEvent.ACTION_DOWN);
        assertEquals(1, played(activity).size());
        assertEquals(activity.pad3voice, played(activity).get(0).soundId);
        assertEquals(R.drawable.rimpal, drawn(pad3));
        assertEquals(R.drawable.padlight, shadowOf(activity.findViewById(R.id.view3).getBackground()).getCreatedFromResId());
        for (int view : new int[]{R.id.view1, R.id.view2, R.id.view4, R.id.view5, R.id.view6, R.id.view7, R.id.view8}) {
            ColorDrawable grey = (ColorDrawable) activity.findViewById(view).getBackground();
            assertEquals(activity.getColor(R.color.grey), grey.getColor());
        }

        // Touching another pad puts pad3 back to rimpal1, and touching pad3 again lights it.
        touch(activity.findViewById(R.id.img1), MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.rimpal1, drawn(pad3));
        touch(pad3, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.rimpal, drawn(pad3));

        // Masked, this action is ACTION_POINTER_DOWN for pointer index 1, a second finger, which
        // also plays. The sounds so far are pad3, pad1, pad3 and this one, 4 in all. Because pad3
        // already showed rimpal, it flips back to rimpal1.
        touch(pad3, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
        assertEquals(4, played(activity).size());
        assertEquals(R.drawable.rimpal1, drawn(pad3));
    }

    @Test
    public void touchWhileOffOnlyResetsImages() {
        MusicDrumPadsActivity activity = start();
        ImageView pad5 = activity.findViewById(R.id.img5);
        // Gives pad5 the lit picture so the reset below can be seen.
        pad5.setImageResource(R.drawable.rimpal);

        // With sound off, a touch plays nothing but still resets pictures. Pad5 returns to
        // rimpal1, the touched pad's tag records rimpal1, and its light view keeps a plain colour
        // instead of padlight.
        touch(activity.findViewById(R.id.img1), MotionEvent.ACTION_DOWN);
        assertTrue(played(activity).isEmpty());
        assertEquals(R.drawable.rimpal1, drawn(pad5));
        assertEquals(R.drawable.rimpal1, activity.findViewById(R.id.img1).getTag());
        assertTrue(activity.findViewById(R.id.view1).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void volumeSeekBarSpansMusicStream() {
        MusicDrumPadsActivity activity = start();
        AudioManager audioManager = activity.maudiomanager;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        android.widget.SeekBar seekBar = activity.findViewById(R.id.seek_Volumn);

        // Progress maps to music volume. A full bar gives the stream maximum, half gives max / 2
        // with integer division, and 0 gives 0.
        seekBar.setProgress(seekBar.getMax());
        assertEquals(max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekBar.setProgress(seekBar.getMax() / 2);
        assertEquals(max / 2, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekBar.setProgress(0);
        assertEquals(0, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void bannerLoadsOnlyWhenAdsShow() {
        MusicDrumPadsActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        // The banner view sits in its container even with ads off, but stays empty.
        assertEquals(activity.adView.getParent(), activity.findViewById(R.id.ad_view_container));
        assertEquals(0, activity.adView.getChildCount());

        detailSaved.savedIntSharedPreferences(Constant.AdsShowType, 1);
        activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        // With show type 1, the banner loads and gets a child reading Ad.
        assertEquals("Ad", ((TextView) activity.adView.getChildAt(0)).getText().toString());
    }

    @Test
    public void backWithoutAdFinishes() {
        MusicDrumPadsActivity activity = start();
        // With ads off, back counts a click, taking btn_click from 0 to 1, and finishes at once.
        activity.onBackPressed();
        assertEquals(1, Constant.btn_click);
        assertTrue(activity.isFinishing());

        detailSaved.savedIntSharedPreferences(Constant.AdsShowType, 1);
        // AdInterBack 2 turns off the back interstitial even with ads on, so no dialog appears.
        detailSaved.savedIntSharedPreferences(Constant.AdInterBack, 2);
        activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backWithAdFinishesAfterDismissal() {
        detailSaved.savedIntSharedPreferences(Constant.AdsShowType, 1);
        detailSaved.savedIntSharedPreferences(Constant.AdInterBack, 1);
        // Non-zero so the reset to 0 after the ad can be seen.
        Constant.startSecond = 4;
        MusicDrumPadsActivity activity = start();
        // Back waits for the ad behind a dialog instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once the load answer runs, the activity finishes and both counters are reset.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(0, Constant.btn_click);
        assertEquals(0, Constant.startSecond);
    }

    @Test
    public void backWithFailedAdFinishes() {
        detailSaved.savedIntSharedPreferences(Constant.AdsShowType, 2);
        detailSaved.savedIntSharedPreferences(Constant.AdInterBack, 1);
        // An empty interstitial id makes the load fail. Back still finishes, and btn_click stays
        // at 1 without a reset.
        detailSaved.savedStringSharedPreferences(Constant.AdsInterstitialAd, "");
        MusicDrumPadsActivity activity = start();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, Constant.btn_click);
    }

    @Test
    public void backAdsDialogNoDismisses() {
        MusicDrumPadsActivity activity = start();
        activity.showOnBackAdsDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No closes the dialog and keeps the activity open.
        dialog.findViewById(R.id.btn_no_backadsdialog).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backInterstitialOnlyForStoredOne() {
        // Only a stored value of 1 turns the back interstitial on; the default and 2 do not.
        assertFalse(Constant.isAdInterBackShow(RuntimeEnvironment.getApplication()));
        detailSaved.savedIntSharedPreferences(Constant.AdInterBack, 1);
        assertTrue(Constant.isAdInterBackShow(RuntimeEnvironment.getApplication()));
        detailSaved.savedIntSharedPreferences(Constant.AdInterBack, 2);
        assertFalse(Constant.isAdInterBackShow(RuntimeEnvironment.getApplication()));
    }
}
