/*
 * Simulates an incoming video call: the default ringtone loops, the caller's name and picture come
 * from static fields of FakeAdapter, and a clip is prepared from a URL or a raw resource. Camera
 * preview is drawn on a SurfaceView through this class's SurfaceHolder callbacks. Accepting stops
 * the ringtone, moves the preview to a second surface and plays the clip. The cancel, message and
 * reject buttons return to MainActivity and then show an interstitial. The ad network is chosen by
 * SplashActivity.SELECT_ADS, with a backup from SELECT_BACKUP_ADS when Settings.BACKUP_MODE is
 * "1".
 */
package com.welmetec.rassyahidayah.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welmetec.rassyahidayah.R;
import com.welmetec.rassyahidayah.adapter.FakeAdapter;
import com.welmetec.rassyahidayah.config.Settings;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Registered as the callback for both surfaces, so the same surfaceCreated and surfaceDestroyed
 * pair opens and releases the camera for whichever surface is live.
 */
public class TeleVideoCallActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Opened in surfaceCreated, then released and set to null in surfaceDestroyed.
     */
    Camera camera;
    /**
     * Holds surfaceView's holder while ringing and surfaceView2's after the call is accepted.
     */
    SurfaceHolder surfaceHolder;
    SurfaceView surfaceView;
    SurfaceView surfaceView2;
    VideoView videoView;

    MediaPlayer mp;
    private LinearLayout atas,bawah;
    private RelativeLayout tolak,terima, cancel,pesan;
    private CircleImageView imguser;
    private TextView calling, nameuser;
    private ImageView adduser;

    Handler handler;

    /**
     * Used only in the STARTAPP primary branch of showIntertitial.
     */
    public StartAppAd startAppAd = new StartAppAd(TeleVideoCallActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele_video_call);

        // Loading starts first so the ad has the whole ringing time to arrive before any exit
        // button shows it.
        loadintertitial();

        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        mp = MediaPlayer.create(getApplicationContext(), notification);
        mp.start();
        // Loops until one of the exit paths or the accept button calls stop.
        mp.setLooping(true);

        atas = findViewById(R.id.atas);
        bawah = findViewById(R.id.bawah);

        videoView = findViewById(R.id.videoView);
        String urivideo = FakeAdapter.video;
        if (FakeAdapter.video.startsWith("https://")) {
            Uri uri = Uri.parse(urivideo);
            videoView.setVideoURI(uri);
            videoView.requestFocus();
        } else if (FakeAdapter.video.startsWith("http://")) {
            Uri uri = Uri.parse(urivideo);
            videoView.setVideoURI(uri);
            videoView.requestFocus();
        } else{
            String Path = "android.resource://com.welmetec.rassyahidayah/raw/" + FakeAdapter.video;
            videoView.setVideoURI(Uri.parse(Path));
            videoView.requestFocus();
        }

        surfaceView = findViewById(R.id.surfaceView);
        surfaceView2 = findViewById(R.id.surfaceView2);
        // Hidden until accept; only surfaceView's holder is registered now, so the preview first
        // appears on it.
        surfaceView2.setVisibility(View.GONE);

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.OPAQUE);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
        handler = new Handler();

        calling = findViewById(R.id.txtcall);
        nameuser = findViewById(R.id.txtname);
        imguser = findViewById(R.id.imguser);
        adduser = findViewById(R.id.adduser);
        // Hidden while ringing and shown once the call is accepted.
        adduser.setVisibility(View.INVISIBLE);

        cancel = findViewById(R.id.layclose2);
        // Each exit button starts MainActivity, finishes this activity, stops the ringtone and
        // then shows the interstitial loaded in onCreate.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TeleVideoCallActivity.this, MainActivity.class);
                startActivity(i);
                finish();
                mp.stop();
                showIntertitial();
            }
        });

        pesan = findViewById(R.id.laypesan);
        pesan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TeleVideoCallActivity.this, MainActivity.class);
                startActivity(i);
                finish();
                mp.stop();
                showIntertitial();
            }
        });

        tolak = findViewById(R.id.layclose);
        tolak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TeleVideoCallActivity.this, MainActivity.class);
                startActivity(i);
                finish();
                mp.stop();
                showIntertitial();
            }
        });

        terima = findViewById(R.id.layterima);
        // Accepting swaps the ringing UI for the call UI without leaving the activity.
        terima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.stop();
                mp.stop();
                calling.setVisibility(View.GONE);
                nameuser.setVisibility(View.GONE);
                imguser.setVisibility(View.GONE);
                adduser.setVisibility(View.VISIBLE);


                surfaceView.setVisibility(View.GONE);
                surfaceView2.setVisibility(View.VISIBLE);

                // Hiding surfaceView lets its surface be destroyed, which releases the camera
                // through surfaceDestroyed. The callback added here lets surfaceCreated open the
                // camera again for surfaceView2.
                surfaceHolder = surfaceView2.getHolder();
                surfaceHolder.addCallback(TeleVideoCallActivity.this);
                surfaceHolder.setFormat(PixelFormat.OPAQUE);
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

                // Playback begins only here; setVideoURI in onCreate just prepared the clip.
                videoView.start();

                atas.setVisibility(View.GONE);
                bawah.setVisibility(View.VISIBLE);

                // Keeps the reject button on screen after accepting, so the same handler ends the
                // call.
                tolak.setVisibility(View.VISIBLE);
            }
        });


        imguser = findViewById(R.id.imguser);
        // Picasso loads FakeAdapter.gambar asynchronously into the circular image.
        Picasso.get()
                .load(FakeAdapter.gambar)
                .into(imguser);

        nameuser.setText(FakeAdapter.judul);

    }


    /**
     * Static ad handles shared by loadintertitial and showIntertitial; each load replaces them,
     * and they outlive this activity.
     */
    public static InterstitialAd interstitialAdfb;
    public static AppLovinAd loadedAd;
    public static AppLovinInterstitialAdDialog interstitialAdlovin;
    public static com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    public static AdRequest adRequest;

    /**
     * Picks the network from SplashActivity.SELECT_ADS; any value other than FACEBOOK, APPLOVIN or
     * ADMOB loads nothing here.
     */
    public void loadintertitial(){
        switch(SplashActivity.SELECT_ADS){
            case "FACEBOOK":


                interstitialAdfb = new InterstitialAd(TeleVideoCallActivity.this, SplashActivity.FAN_INTER);
                interstitialAdfb.loadAd();

                break;

            case "APPLOVIN":

                // loadedAd is filled asynchronously in adReceived; a failure leaves it at its
                // previous value. The dialog is created at once and later renders whatever
                // loadedAd holds.
                AppLovinSdk.getInstance(TeleVideoCallActivity.this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override public void adReceived(final AppLovinAd ad) {
                        loadedAd = ad;
                    }
                    @Override public void failedToReceiveAd(final int errorCode) { }
                });
                interstitialAdlovin = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(TeleVideoCallActivity.this), TeleVideoCallActivity.this);

                break;
            case "ADMOB":

                adRequest = new AdRequest.Builder().build();
                // On success mInterstitialAd keeps the ad for showIntertitial. On failure with
                // backup mode on, only a FACEBOOK or APPLOVIN backup is loaded here.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, SplashActivity.ADMOB_INTER, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                                Log.i("ContentValues", "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error
                                if(Settings.BACKUP_MODE.equals("1")){
                                    switch (SplashActivity.SELECT_BACKUP_ADS) {
                                        case "FACEBOOK":
                                            interstitialAdfb = new InterstitialAd(TeleVideoCallActivity.this, SplashActivity.FAN_INTER);
                                            interstitialAdfb.loadAd();
                                            break;
                                        case "APPLOVIN":

                                            AppLovinSdk.getInstance(TeleVideoCallActivity.this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                                                @Override
                                                public void adReceived(final AppLovinAd ad) {
                                                    loadedAd = ad;
                                                }

                                                @Override
                                                public void failedToReceiveAd(final int errorCode) {
                                                }
                                            });
                                            interstitialAdlovin = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(TeleVideoCallActivity.this), TeleVideoCallActivity.this);

                                            break;
                                    }
                                }
                                // Cleared on every failure, so showIntertitial's null check sends
                                // it to the backup branch.
                                mInterstitialAd = null;
                            }
                        });

                break;
        }
    }

    /**
     * Mirrors loadintertitial: the same SELECT_ADS switch chooses which loaded handle to show.
     */
    private void showIntertitial() {
        switch (SplashActivity.SELECT_ADS){

            case "FACEBOOK":
                // Shows only a fully loaded ad; otherwise requests a new load so a later exit can
                // show it.
                if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                    interstitialAdfb.show();
                }else{
                    interstitialAdfb.loadAd();
                }
                break;
            case "APPLOVIN":

                // Renders the ad that adReceived stored in loadedAd.
                interstitialAdlovin.showAndRender(loadedAd);

                break;
            case "ADMOB":

                // A non-null mInterstitialAd means the AdMob load succeeded.
                if(mInterstitialAd != null){
                    mInterstitialAd.show(this);
                } else{
                    if(Settings.BACKUP_MODE.equals("1")){
                        // The STARTAPP backup uses the static StartAppAd.showAd with no load step
                        // in loadintertitial, unlike the other backups.
                        switch (SplashActivity.SELECT_BACKUP_ADS) {
                            case "FACEBOOK":
                                if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                                    interstitialAdfb.show();
                                }else if (interstitialAdfb != null) {
                                    interstitialAdfb.loadAd();
                                }
                                break;
                            case "APPLOVIN":

                                if (interstitialAdlovin != null) {
                                    interstitialAdlovin.showAndRender(loadedAd);
                                }

                                break;
                            case "STARTAPP":
                                StartAppAd.showAd(this);
                                break;

                        }
                    }
                }
                break;
            case "STARTAPP":
                // The STARTAPP primary path uses the startAppAd instance field created with this
                // activity.
                startAppAd.showAd();
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Opens camera id 1 and writes its parameters back unchanged. The preview is rotated 90
        // degrees for display.
        camera = Camera.open(1);
        Camera.Parameters parameters = camera.getParameters();
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);

        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Releasing here lets the next surfaceCreated, such as surfaceView2's after accept, open
        // the camera again.
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player; the exit paths and accept only stop it.
        mp.release();
    }

    /**
     * Back returns to MainActivity like the exit buttons but shows no interstitial.
     */
    @Override
    public void onBackPressed() {
        mp.stop();
        Intent i = new Intent(TeleVideoCallActivity.this, MainActivity.class);
        startActivity(i);
        finish();
    }
}
