/*
 * Runs TeleVideoCallActivity with a fixed caller and the FACEBOOK ad provider. It checks the
 * ringing screen, the views that accepting shows and hides, and that every exit returns to
 * MainActivity with the ringtone stopped. It also checks which interstitial field gets filled,
 * depending on SELECT_ADS, SELECT_BACKUP_ADS and Settings.BACKUP_MODE.
 */
package com.welmetec.rassyahidayah.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmetec.rassyahidayah.Host;
import com.welmetec.rassyahidayah.R;
import com.welmetec.rassyahidayah.adapter.FakeAdapter;
import com.welmetec.rassyahidayah.config.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeleVideoCallActivityTest {

    @Before
    public void setUp() {
        // Registers the default ringtone with ShadowMediaPlayer so that mp can start playing.
        Host.prepare();
        FakeAdapter.judul = "Budi";
        // An android.resource URI, so Picasso loads the picture from the app's own drawables.
        FakeAdapter.gambar = "android.resource://com.welmetec.rassyahidayah/drawable/caller2";
        FakeAdapter.video = "clip";
        // Each test starts from FACEBOOK; tests that need another provider set it themselves.
        SplashActivity.SELECT_ADS = "FACEBOOK";
    }

    private static TeleVideoCallActivity open() {
        return Robolectric.setupActivity(TeleVideoCallActivity.class);
    }

    private static void assertBackToMain(TeleVideoCallActivity call) {
        assertEquals(MainActivity.class.getName(), shadowOf(call).getNextStartedActivity().getComponent().getClassName());
        assertTrue(call.isFinishing());
        // Every exit path must also stop the ringtone.
        assertFalse(call.mp.isPlaying());
    }

    @Test
    public void ringsShowsTheCallerAndAcceptPlaysTheCall() throws Exception {
        TeleVideoCallActivity call = open();
        assertTrue(call.mp.isPlaying());
        assertEquals("Budi", ((TextView) call.findViewById(R.id.txtname)).getText().toString());
        ImageView picture = call.findViewById(R.id.imguser);
        // Picasso loads off the main thread, so this waits up to 50 passes of 100 ms, 5 s in all,
        // for the picture.
        for (int i = 0; i < 50 && picture.getDrawable() == null; i++) {
            Host.pass(100);
        }
        assertNotNull(picture.getDrawable());

        // Accepting stops the ring and swaps the incoming-call views for the in-call ones, as
        // checked below.
        call.findViewById(R.id.layterima).performClick();

        assertFalse(call.mp.isPlaying());
        for (int id : new int[]{R.id.txtname, R.id.txtcall, R.id.imguser, R.id.surfaceView, R.id.atas}) {
            assertEquals(View.GONE, call.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.adduser, R.id.surfaceView2, R.id.bawah}) {
            assertEquals(View.VISIBLE, call.findViewById(id).getVisibility());
        }
        call.findViewById(R.id.layclose).performClick();
        assertBackToMain(call);
    }

    @Test
    public void declineMessageAndBackReturnToMain() {
        // Each exit finishes its activity, so every button is tried on a freshly opened screen.
        for (int id : new int[]{R.id.layclose2, R.id.laypesan}) {
            TeleVideoCallActivity call = open();
            call.findViewById(id).performClick();
            assertBackToMain(call);
        }
        TeleVideoCallActivity call = open();
        call.onBackPressed();
        assertBackToMain(call);
    }

    @Test
    public void interstitialLoadsByProviderAndFallsBackWhenAdmobFails() {
        // Cleared first, so a non-null value proves this open created the ad.
        TeleVideoCallActivity.interstitialAdfb = null;
        open();
        assertNotNull(TeleVideoCallActivity.interstitialAdfb);

        SplashActivity.SELECT_ADS = "ADMOB";
        SplashActivity.SELECT_BACKUP_ADS = "FACEBOOK";
        TeleVideoCallActivity.interstitialAdfb = null;
        // InterstitialAd.load here reports failure at once. With BACKUP_MODE "1", that failure
        // makes the FACEBOOK backup ad.
        open();
        assertNotNull(TeleVideoCallActivity.interstitialAdfb);

        Settings.BACKUP_MODE = "0";
        TeleVideoCallActivity.interstitialAdfb = null;
        // With BACKUP_MODE "0" the failure has no fallback, so the field stays null.
        open();
        assertNull(TeleVideoCallActivity.interstitialAdfb);
        // Settings fields are static and would carry the "0" into later tests.
        Settings.BACKUP_MODE = "1";
    }

    @Test
    public void exitBeforeAdmobFailsLeavesWithoutTheBackupAd() {
        SplashActivity.SELECT_ADS = "ADMOB";
        // Both backup providers must allow an exit before any backup ad exists.
        for (String backup : new String[]{"FACEBOOK", "APPLOVIN"}) {
            SplashActivity.SELECT_BACKUP_ADS = backup;
            TeleVideoCallActivity call = open();
            // The stand-in fails its load at once; a real one fails later, with no backup ad made yet.
            TeleVideoCallActivity.interstitialAdfb = null;
            TeleVideoCallActivity.interstitialAdlovin = null;
            // Declining with both backup fields null must still return to MainActivity.
            call.findViewById(R.id.layclose2).performClick();
            assertBackToMain(call);
        }
    }
}
