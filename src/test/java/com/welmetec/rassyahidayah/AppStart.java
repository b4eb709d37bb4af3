package com.welmetec.rassyahidayah;

import android.app.Activity;
import android.content.Intent;

import com.welmetec.rassyahidayah.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: launches SplashActivity, lets the 5 s splash pass, opens
 * the screen that it starts and prints that screen and the ad settings that the splash applied.
 * Run: mvn -B test -Dtest=AppStart (the settings come from Settings.URL_DATA).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.prepare();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // 5000 ms matches the splash wait and lets the settings fetch finish.
        Host.pass(5000);
        // This is null if the splash started nothing, and then the next line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric only records the intent, so the started screen is built from it here.
        Object screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen now showing: " + screen.getClass().getSimpleName());
        for (Field field : SplashActivity.class.getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers())) {
                // get(null) reads static fields only; a public instance field would throw
                // NullPointerException.
                System.out.println(field.getName() + ": " + field.get(null));
            }
        }
    }
}
