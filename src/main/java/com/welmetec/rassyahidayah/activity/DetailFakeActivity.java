package com.welmetec.rassyahidayah.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.welmetec.rassyahidayah.R;
import com.welmetec.rassyahidayah.adapter.FakeAdapter;
import com.welmetec.rassyahidayah.util.AppReceiver;

/**
 * Shows the chosen caller, lets the user pick the call's look and type, and schedules the call:
 * AppReceiver gets a broadcast 10 seconds later and starts the matching screen.
 */
public class DetailFakeActivity extends AppCompatActivity {

    /**
     * The look: 1 WA, 2 FB, 3 Tele; 0 until one is picked.
     */
    public static int rd_form;
    /**
     * The call type: 1 video, 2 voice.
     */
    public static int rd_vid;

    /**
     * rd_form and rd_vid stay 0 until a button is checked, and keep their last values after this
     * screen closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_fake);

        ((TextView) findViewById(R.id.txtjudul)).setText(FakeAdapter.judul);
        Picasso.get().load(FakeAdapter.gambar).into((ImageView) findViewById(R.id.imgfake));

        // Each choice is the checked button's place in its group, counted from 1.
        ((RadioGroup) findViewById(R.id.rd_form)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // If the group is cleared, checkedId is -1, findViewById gives null and
                // indexOfChild gives -1, so rd_form falls back to 0 and the receiver starts no
                // call.
                rd_form = group.indexOfChild(group.findViewById(checkedId)) + 1;
            }
        });
        ((RadioGroup) findViewById(R.id.rd_vid)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // With no call type picked rd_vid stays 0, which the receiver treats as video.
                rd_vid = group.indexOfChild(group.findViewById(checkedId)) + 1;
            }
        });

        findViewById(R.id.btnjadwal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailFakeActivity.this, AppReceiver.class);
                // The intent and request code are the same on every press, so each press gets an
                // equal PendingIntent. AlarmManager then replaces the earlier alarm instead of
                // adding a second call.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(DetailFakeActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // The receiver reads the static choices when the alarm fires, so changes made in
                // the next 10 s still apply. set() may deliver late on newer Android.
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10000, pendingIntent);
                Toast.makeText(DetailFakeActivity.this, R.string.dijadwalkan, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
