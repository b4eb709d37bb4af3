package com.welmetec.rassyahidayah;

import android.content.Context;
import android.media.RingtoneManager;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a device does that Robolectric leaves to the caller: it creates Picasso's provider at start,
 * has a ringtone to play, and lets time pass.
 */
public class Host {

    public static void prepare() {
        // Picasso.get() takes its context from this provider. A device creates it from the
        // manifest, but here it must be made before any screen loads a picture.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        // The shadow player cannot prepare a source with no registered info. The ringtone is given
        // 30000 ms of length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    /**
     * Moves the main looper's clock on by the given time in short steps, with short real sleeps so
     * that background work (the settings fetch, Picasso's loads) finishes meanwhile.
     */
    public static void pass(long millis) throws InterruptedException {
        // The clock moves in steps of 100 ms. pass(5000) takes 50 steps and about 1 s of real
        // sleep, and pass(150) moves 200 ms.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
