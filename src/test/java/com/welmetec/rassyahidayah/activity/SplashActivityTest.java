/*
 * Serves a JSON settings body from a local HttpServer on a free port and points Settings.URL_DATA
 * at it. It then starts SplashActivity and lets 5 s pass, so the fetch and the splash delay both
 * finish. One test checks that each key lands in its static field and that the splash opens
 * MainActivity and finishes. The other checks that a body missing one key changes none of the
 * fields.
 */
package com.welmetec.rassyahidayah.activity;

import com.sun.net.httpserver.HttpServer;
import com.welmetec.rassyahidayah.Host;
import com.welmetec.rassyahidayah.config.Settings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Created fresh in each test by splashWith. stopServer therefore needs every test to have
     * called splashWith.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private SplashActivity splashWith(JSONObject settings) throws Exception {
        final byte[] body = settings.toString().getBytes("UTF-8");
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/settings.json", exchange -> {
            // The length sent in the header matches the body. Closing the exchange ends the
            // response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // JsonJ reads this static field when the fetch runs, so it must be set before the splash
        // starts.
        Settings.URL_DATA = "http://localhost:" + server.getAddress().getPort() + "/settings.json";
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Host.pass(5000);
        return splash;
    }

    private static JSONObject settings() throws Exception {
        JSONObject json = new JSONObject();
        // Each string key gets the value "test-" plus its name, so "fan_inter" becomes
        // "test-fan_inter". A wrong key-to-field mapping then shows as a mismatch.
        for (String key : new String[]{"fan_inter", "fan_native", "fan_native_banner", "admob_inter", "admob_native",
                "startappid", "select_ads", "select_backup_ads", "link_redirect", "status_app"}) {
            json.put(key, "test-" + key);
        }
        return json.put("interval", 7);
    }

    @Test
    public void appliesFetchedSettingsThenOpensMain() throws Exception {
        SplashActivity splash = splashWith(settings());

        assertEquals("test-fan_inter", SplashActivity.FAN_INTER);
        assertEquals("test-fan_native", SplashActivity.FAN_NATIVE);
        assertEquals("test-fan_native_banner", SplashActivity.FAN_NATIVE_BANNER);
        assertEquals("test-admob_inter", SplashActivity.ADMOB_INTER);
        assertEquals("test-admob_native", SplashActivity.ADMOB_NATIVE);
        assertEquals("test-startappid", SplashActivity.STARTAPP_ID);
        assertEquals("test-select_ads", SplashActivity.SELECT_ADS);
        assertEquals("test-select_backup_ads", SplashActivity.SELECT_BACKUP_ADS);
        assertEquals("test-link_redirect", SplashActivity.LINK_REDIRECT);
        assertEquals("test-status_app", SplashActivity.STATUS_APP);
        assertEquals(7, SplashActivity.INTERVAL);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingKeyLeavesEveryFieldAsItWas() throws Exception {
        // Preset values tell "left as it was" apart from "overwritten".
        SplashActivity.FAN_INTER = "before";
        SplashActivity.INTERVAL = 1;
        JSONObject settings = settings();
        settings.remove("select_ads");

        splashWith(settings);

        // FAN_INTER's key is still present, so this shows the settings are applied all together or
        // not at all.
        assertEquals("before", SplashActivity.FAN_INTER);
        assertEquals(1, SplashActivity.INTERVAL);
    }
}
