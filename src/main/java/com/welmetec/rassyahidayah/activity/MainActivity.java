/*
 * Lists the callers and opens DetailFakeActivity for the one tapped. The caller's name, picture
 * and video are copied into FakeAdapter's static fields first, so the detail and call screens can
 * read them. The camera permission is requested up front, before any call screen needs it.
 */
package com.welmetec.rassyahidayah.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.welmetec.rassyahidayah.R;
import com.welmetec.rassyahidayah.adapter.FakeAdapter;

/**
 * Lists the callers; tapping one keeps it in FakeAdapter and opens its detail screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The call screens preview the front camera.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);

        // The three arrays are read by list position. Row i uses entry i of each, so gambar and
        // video need at least as many entries as judul, in the same order.
        final String[] juduls = getResources().getStringArray(R.array.judul);
        final String[] gambars = getResources().getStringArray(R.array.gambar);
        final String[] videos = getResources().getStringArray(R.array.video);

        ListView list = findViewById(R.id.list);
        list.setAdapter(new FakeAdapter(this, juduls, gambars));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // All three fields are set before startActivity, so DetailFakeActivity finds this
                // caller in its onCreate.
                FakeAdapter.judul = juduls[position];
                FakeAdapter.gambar = gambars[position];
                FakeAdapter.video = videos[position];
                startActivity(new Intent(MainActivity.this, DetailFakeActivity.class));
            }
        });
    }
}
