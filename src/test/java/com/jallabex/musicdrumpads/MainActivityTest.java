/*
 * Drives MainActivity, PolicyActivity and ExitActivity under Robolectric, along with the ad rules
 * in Constant and AdData. Ad settings are written to preferences through DetailSaved before an
 * activity starts, because the code reads them from there. Ad loads answer on the main looper: an
 * empty ad unit id fails and any other id loads. A test therefore idles the looper to let an ad
 * flow finish, and stores an empty id to force the failure path.
 */
package com.jallabex.musicdrumpads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallabex.musicdrumpads.Ads.AdData;
import com.jallabex.musicdrumpads.Ads.AppController;
import com.jallabex.musicdrumpads.Ads.DetailSaved;
import com.jallabex.musicdrumpads.Ads.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private DetailSaved detailSaved;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        detailSaved = new DetailSaved(app);
        // Both counters are static and would otherwise carry over between tests.
        Constant.btn_click = 0;
        Constant.startSecond = 0;
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops activities started during launch, so getNextStartedActivity returns only what the
        // test's click starts.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * Collects the text of every TextView under view, depth first, each followed by a newline.
     * Other leaves add nothing, so a screen holding buttons Start and Share yields those two
     * words, each on its own line.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void launchShowsControlsLogsAsksPermissionsAndStartsService() {
        MainActivity activity = start();

        // Launch creates the app-open manager.
        assertNotNull(AppController.getInstance().appOpenManager);
        for (int id : new int[]{R.id.FLStart, R.id.LLShare, R.id.LLPrivacy, R.id.LLBack}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals("Start\nShare\nPrivacy\nBack\n", texts(activity.findViewById(android.R.id.content)));
        // The first FirebaseAnalytics log line after launch names MainActivity.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("MainActivity"));
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Launch asks for three permissions under code 123, which is distinct from the code 100
        // that share uses.
        assertEquals(123, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER),
                Arrays.asList(request.requestedPermissions));
        // Launch also starts MyService.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void startWithoutAdsOpensDrumPads() {
        MainActivity activity = start();
        // With no stored settings, ads are off: the click raises btn_click to 1 and opens the drum
        // pads at once.
        activity.findViewById(R.id.FLStart).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicDrumPadsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, Constant.btn_click);
    }

    @Test
    public void startAtThresholdShowsInterstitialThenOpensDrumPads() {
        // Turns ads on with a click threshold of 1 and a seconds threshold of 100. The click
        // brings btn_click to 1, meeting the first threshold, while startSecond 6 stays below the
        // second.
        detailSaved.savedIntSharedPreferences(Constant.AdsShowType, 1);
        detailSaved.savedIntSharedPreferences(Constant.AdsBtnClick, 1);
        detailSaved.savedIntSharedPreferences(Constant.AdsSecClick, 100);
        Constant.startSecond = 6;
        MainActivity activity = start();
        activity.findViewById(R.id.FLStart).performClick();

        Dialog wait = ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", shadowOf((ProgressDialog) wait).getMessage());
        // The interstitial is still loading, so only the progress dialog is up and nothing has
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Runs the load answer. Afterwards the dialog is gone, both counters are back to 0, and
        // the drum pads open with typeId 2.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(wait.isShowing());
        assertEquals(0, Constant.btn_click);
        assertEquals(0, Constant.startSecond);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicDrumPadsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("typeId", 0));
    }

    @Test
    public void startWithFailedInterstitialStillOpensDrumPads() {
        // Show type 2 with an empty interstitial id makes the load fail. The counters then keep
        // their values, yet the drum pads still open with typeId 2.
        detailSaved.savedIntSharedPreferences(Constant.AdsShowType, 2);
        detailSaved.savedStringSharedPreferences(Constant.AdsInterstitialAd, "");
        MainActivity activity = start();
        activity.findViewById(R.id.FLStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, Constant.btn_click);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicDrumPadsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("typeId", 0));
    }

    @Test
    public void nativeAdsFollowShowType() {
        MainActivity activity = start();
        // With the default show type, the native ad area stays hidden on the screen and in the
        // exit dialog.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_relative).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ad_relative).getVisibility());

        detailSaved.savedIntSharedPreferences(Constant.AdsShowType, 1);
        activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        // Show type 1 fills the template; TemplateView.setNativeAd puts in a single text reading
        // Ad.
        assertEquals("Ad\n", texts(activity.findViewById(R.id.my_template)));

        // This is written after launch, and the exit dialog still picks it up, so the dialog reads
        // the show type when it opens; type 2 also loads its native ad.
        detailSaved.savedIntSharedPreferences(Constant.AdsShowType, 2);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad\n", texts(ShadowDialog.getLatestDialog().findViewById(R.id.my_template)));
    }

    @Test
    public void shareWithPermissionSendsIconAndLink() {
        // Sharing needs read access to storage, and granting it up front skips the permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = start();
        activity.findViewById(R.id.LLShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("Music Drum Pads Created By :http://play.google.com/store/apps/details?id=com.jallabex.musicdrumpads",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image travels as a content Uri.
        assertEquals("content", stream.getScheme());

        // Registers a media provider whose insert returns null. The share then carries only the
        // text and no stream, and the chooser still starts.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        activity.findViewById(R.id.LLShare).performClick();
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.jallabex.musicdrumpads"));
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareWithoutPermissionRequestsIt() {
        MainActivity activity = start();
        activity.findViewById(R.id.LLShare).performClick();

        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without the permission, the click only asks for it, under code 100, and starts nothing.
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyOpensPolicyText() {
        MainActivity activity = start();
        activity.findViewById(R.id.LLPrivacy).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), started.getComponent().getClassName());
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, started).setup().get();
        // The policy screen's only text is the privacy_policy string.
        assertEquals(policy.getString(R.string.privacy_policy) + "\n", texts(policy.findViewById(android.R.id.content)));
    }

    @Test
    public void exitDialogDismissesOrExits() {
        MainActivity activity = start();
        // Back and the LLBack button both open the exit dialog; No only dismisses it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_exit_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.LLBack).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Yes dismisses the dialog, finishes MainActivity and starts ExitActivity.
        dialog.findViewById(R.id.btn_exit_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), started.getComponent().getClassName());

        // Taken before ExitActivity is created, so the difference below is the delay it schedules,
        // 1500 ms.
        long created = SystemClock.uptimeMillis();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started).setup().get();
        assertEquals(exit.getString(R.string.exit_thanks) + "\n", texts(exit.findViewById(android.R.id.content)));
        assertEquals(1500, shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - created);
    }

    @Test
    public void adClickNeedsEitherCounterAtItsThreshold() {
        // The default thresholds make an ad due at once.
        assertTrue(Constant.isAdClick(app));

        detailSaved.savedIntSharedPreferences(Constant.AdsBtnClick, 3);
        detailSaved.savedIntSharedPreferences(Constant.AdsSecClick, 10);
        Constant.btn_click = 2;
        Constant.startSecond = 8;
        // Worked numbers with thresholds of 3 clicks and 10 seconds: 2 clicks and 8 seconds reach
        // neither, 3 clicks reach the first, and 10 seconds alone reach the second. Either one is
        // enough.
        assertFalse(Constant.isAdClick(app));
        Constant.btn_click = 3;
        assertTrue(Constant.isAdClick(app));
        Constant.btn_click = 0;
        Constant.startSecond = 10;
        assertTrue(Constant.isAdClick(app));
    }

    @Test
    public void adIdsFallBackToResourcesOnlyForMissingKeys() {
        AdData adData = new AdData(app);
        assertEquals(app.getString(R.string.Ad_mob_native_advance), adData.getNativeAdId());
        assertEquals(app.getString(R.string.Ad_mob_interstitial_full_screen), adData.getInterstitialAdId());
        assertEquals(app.getString(R.string.Ad_mob_banner_ad_unit_id), adData.getBannerAdId());
        assertEquals(app.getString(R.string.Ad_mob_open_ad_unit_id), adData.getAppOpenAdId());

        // A stored empty string is returned as is, not replaced by the resource, because only a
        // missing key falls back.
        detailSaved.savedStringSharedPreferences(Constant.AdsInterstitialAd, "");
        detailSaved.savedStringSharedPreferences(Constant.AdsBannerID, "stored-banner");
        assertEquals("", adData.getInterstitialAdId());
        assertEquals("stored-banner", adData.getBannerAdId());
    }
}
