/*
 * Checks the scheduled call from start to end. A list tap fills FakeAdapter; the detail screen's
 * radio choices and button set a 10 s alarm; firing that alarm makes AppReceiver start the screen
 * matching rd_form and rd_vid, which shows the picked caller. A second test sets
 * DetailFakeActivity's static choices directly and calls AppReceiver for every look and type. It
 * checks the class each call starts, the NEW_TASK flag, and that rd_form 0 starts nothing.
 */
package com.welmetec.rassyahidayah;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welmetec.rassyahidayah.activity.DetailFakeActivity;
import com.welmetec.rassyahidayah.activity.FBVideoCallActivity;
import com.welmetec.rassyahidayah.activity.FBVoiceCallActivity;
import com.welmetec.rassyahidayah.activity.MainActivity;
import com.welmetec.rassyahidayah.activity.TeleVideoCallActivity;
import com.welmetec.rassyahidayah.activity.TeleVoiceCallActivity;
import com.welmetec.rassyahidayah.activity.WAVideoCallActivity;
import com.welmetec.rassyahidayah.activity.WAVoiceCallActivity;
import com.welmetec.rassyahidayah.adapter.FakeAdapter;
import com.welmetec.rassyahidayah.util.AppReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduledCallTest {

    @Test
    public void pickedCallerRingsOnTheChosenScreen() throws Exception {
        Host.prepare();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Position 1 is the second row, so each FakeAdapter field must equal entry 1 of its array.
        shadowOf((ListView) main.findViewById(R.id.list)).performItemClick(1);

        assertEquals(main.getResources().getStringArray(R.array.judul)[1], FakeAdapter.judul);
        assertEquals(main.getResources().getStringArray(R.array.gambar)[1], FakeAdapter.gambar);
        assertEquals(main.getResources().getStringArray(R.array.video)[1], FakeAdapter.video);
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailFakeActivity.class.getName(), detailIntent.getComponent().getClassName());

        // Clicking the second button in each group gives indexOfChild 1 + 1 = 2 for both rd_form
        // and rd_vid, that is the FB look and a voice call.
        DetailFakeActivity detail = Robolectric.buildActivity(DetailFakeActivity.class, detailIntent).setup().get();
        ((RadioGroup) detail.findViewById(R.id.rd_form)).getChildAt(1).performClick();
        ((RadioGroup) detail.findViewById(R.id.rd_vid)).getChildAt(1).performClick();
        detail.findViewById(R.id.btnjadwal).performClick();

        ShadowAlarmManager alarms = shadowOf(detail.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm was set for currentTimeMillis + 10000 at click time. The 1000 ms delta covers
        // the time spent between scheduling and this check.
        assertEquals(10000, alarm.getTriggerAtMs() - System.currentTimeMillis(), 1000);
        // Firing the alarm sends its broadcast; idling the main looper then delivers it to
        // AppReceiver, which starts the call screen.
        alarms.fireAlarm(alarm);
        shadowOf(getMainLooper()).idle();

        // AppReceiver starts the screen, not the detail activity, so the start is read from the
        // application's shadow.
        Intent callIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FBVoiceCallActivity.class.getName(), callIntent.getComponent().getClassName());
        FBVoiceCallActivity call = Robolectric.buildActivity(FBVoiceCallActivity.class, callIntent).setup().get();
        // The call screen takes the caller's name from FakeAdapter.judul, still set by the tap
        // above.
        assertEquals(FakeAdapter.judul, ((TextView) call.findViewById(R.id.txtname)).getText().toString());
    }

    @Test
    public void receiverPicksTheScreenByLookAndType() {
        Application app = RuntimeEnvironment.getApplication();
        // By look (rd_form 1 to 3), then by call type: rd_vid outside 1 and 2, 1, 2.
        Class<?>[][] screens = {
                {WAVideoCallActivity.class, WAVideoCallActivity.class, WAVoiceCallActivity.class},
                {FBVideoCallActivity.class, FBVideoCallActivity.class, FBVoiceCallActivity.class},
                {TeleVideoCallActivity.class, TeleVideoCallActivity.class, TeleVoiceCallActivity.class}};
        for (int form = 1; form <= 3; form++) {
            for (int vid = 0; vid <= 2; vid++) {
                DetailFakeActivity.rd_form = form;
                DetailFakeActivity.rd_vid = vid;
                // getNextStartedActivity removes the start it returns, so each pass reads only the
                // start made by its own onReceive.
                new AppReceiver().onReceive(app, new Intent());
                Intent started = shadowOf(app).getNextStartedActivity();
                assertEquals(screens[form - 1][vid].getName(), started.getComponent().getClassName());
                // A start from a receiver's context has no activity task to join, so
                // FLAG_ACTIVITY_NEW_TASK must be set. The mask tests only that bit.
                assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }

        // rd_form 0 is the value before any look is picked. rd_vid still holds 2 from the last
        // pass, yet no screen may start.
        DetailFakeActivity.rd_form = 0;
        new AppReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
