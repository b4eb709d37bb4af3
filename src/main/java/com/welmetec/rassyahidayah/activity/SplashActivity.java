/*
 * Shows a splash screen while it starts the Audience Network ads library and fetches a remote JSON
 * config through JsonJ. Each config value is copied into a public static field that other screens
 * read, such as the ad-network choice used by TeleVideoCallActivity. A main-thread Handler opens
 * MainActivity after 5000 ms unless the splash was destroyed first. The fetch and the timer run
 * independently, so the statics keep their defaults if the callback has not arrived before the
 * next screen reads them.
 */
package com.welmetec.rassyahidayah.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.welmetec.rassyahidayah.R;
import com.welmetec.rassyahidayah.config.JsonJ;
import com.welmetec.rassyahidayah.config.Listener;
import com.welmetec.rassyahidayah.config.Settings;
import com.welmetec.rassyahidayah.util.AudienceNetworkInitializeHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    private String TAG = SplashActivity.class.getSimpleName();
    /**
     * Written by onDestroy and read by the delayed Runnable, both on the main thread, so no
     * synchronization is needed.
     */
    Boolean isCancelled = false;

    /**
     * Defaults that hold until the config callback overwrites them; other activities read these
     * directly, e.g. TeleVideoCallActivity switches on SELECT_ADS and SELECT_BACKUP_ADS.
     */
    public static String FAN_INTER = "appid";
    public static String FAN_NATIVE = "banner";
    public static String FAN_NATIVE_BANNER = "update";
    public static String ADMOB_INTER= "link";
    public static String ADMOB_NATIVE= "rate";
    public static String STARTAPP_ID = "rate";
    public static String SELECT_ADS = "splash";
    public static String SELECT_BACKUP_ADS ="banner";
    public static String LINK_REDIRECT = "splash";
    public static String STATUS_APP ="banner";
    /**
     * Stays 0 until the config supplies "interval".
     */
    public static int INTERVAL ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        AudienceNetworkInitializeHelper.initialize(this);
        // Test mode follows Settings.TESTMODE_FAN; this integration error mode makes the ads
        // library crash on integration errors in debug builds.
        AdSettings.setTestMode(Settings.TESTMODE_FAN);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

        // Started before the timer is posted, so the fetch has the whole 5 seconds to finish
        // before MainActivity opens.
        loadUrlData();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // isCancelled is set once the splash is destroyed, as when the user backs out.
                if (isCancelled) {
                    return;
                }
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        }, 5000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The posted Runnable is not removed; it still runs and returns early on this flag.
        isCancelled = true;
    }

    private void loadUrlData() {
        JsonJ json = new JsonJ(new Listener() {
            @Override
            public void Success(JSONObject result) {
                Log.d("TEST", "Success: "+result.toString());

                // Every key is read before any static is assigned, so a missing or mistyped key
                // throws before the assignments and leaves all fields at their previous values
                // rather than a partial mix.
                try {
                    String fan_inter =  result.getString("fan_inter");
                    String fan_native = result.getString("fan_native");
                    String fan_native_banner =  result.getString("fan_native_banner");
                    String admob_inter = result.getString("admob_inter");
                    String admob_native = result.getString("admob_native");
                    String startappid = result.getString("startappid");
                    String select_ads = result.getString("select_ads");
                    String select_backup_ads = result.getString("select_backup_ads");
                    String link_redirect = result.getString("link_redirect");
                    String status_app = result.getString("status_app");
                    Integer interval = result.getInt("interval");

                    FAN_INTER = fan_inter;
                    FAN_NATIVE = fan_native;
                    FAN_NATIVE_BANNER = fan_native_banner;
                    ADMOB_INTER = admob_inter;
                    ADMOB_NATIVE = admob_native;
                    STARTAPP_ID = startappid;
                    SELECT_ADS = select_ads;
                    SELECT_BACKUP_ADS = select_backup_ads;
                    LINK_REDIRECT = link_redirect;
                    STATUS_APP  = status_app;
                    INTERVAL  = interval;

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logged whether or not parsing succeeded, so after a failed parse these show the
                // defaults.
                Log.d("TEST", "FAN_INTER: "+FAN_INTER);
                Log.d("TEST", "FAN_NATIVE: "+FAN_NATIVE);
                Log.d("TEST", "Link FAN_NATIVE_BANNER: "+FAN_NATIVE_BANNER);
                Log.d("TEST", "ADMOB_INTER: "+ADMOB_INTER);
                Log.d("TEST", "ADMOB_NATIVE: "+ADMOB_NATIVE);
                Log.d("TEST", "STARTAPP_ID: "+STARTAPP_ID);
                Log.d("TEST", "SELECT_ADS: "+SELECT_ADS);
                Log.d("TEST", "SELECT_BACKUP_ADS: "+SELECT_BACKUP_ADS);
                Log.d("TEST", "LINK_REDIRECT: "+LINK_REDIRECT);
                Log.d("TEST", "STATUS_APP: "+STATUS_APP);
                Log.d("TEST", "INTERVAL: "+INTERVAL);
            }
        });
        // Results reach this class only through the Success callback above.
        json.execute();
    }

    private static InterstitialAd interstitialAd;

}
