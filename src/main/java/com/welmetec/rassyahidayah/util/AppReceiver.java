/*
 * Starts one of six call screens when the broadcast arrives, choosing it from two static ints on
 * DetailFakeActivity that are read at delivery time rather than carried in the Intent. rd_form
 * selects the WA (1), FB (2) or Tele (3) screens, and rd_vid selects voice (2) or video (1 or any
 * other value). Whatever DetailFakeActivity last stored decides the screen, so those fields must
 * be set before the broadcast fires.
 */
package com.welmetec.rassyahidayah.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welmetec.rassyahidayah.activity.DetailFakeActivity;
import com.welmetec.rassyahidayah.activity.FBVideoCallActivity;
import com.welmetec.rassyahidayah.activity.FBVoiceCallActivity;
import com.welmetec.rassyahidayah.activity.TeleVideoCallActivity;
import com.welmetec.rassyahidayah.activity.TeleVoiceCallActivity;
import com.welmetec.rassyahidayah.activity.WAVideoCallActivity;
import com.welmetec.rassyahidayah.activity.WAVoiceCallActivity;

public class AppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Worked case: rd_form=1 with rd_vid=2 opens WAVoiceCallActivity, while rd_form=1 with
        // rd_vid=0 reaches the final else and opens WAVideoCallActivity.
        if (DetailFakeActivity.rd_form==1){
            if (DetailFakeActivity.rd_vid==2){
                Intent newIntent = new Intent(context, WAVoiceCallActivity.class);
                // A receiver's Context is not an Activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK or Android throws.
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            }else if (DetailFakeActivity.rd_vid==1){
                Intent newIntent = new Intent(context, WAVideoCallActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            }else {
                // Any rd_vid other than 1 or 2 falls back to the video screen, the same target as
                // rd_vid 1.
                Intent newIntent = new Intent(context, WAVideoCallActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            }
        }else if (DetailFakeActivity.rd_form==2){
            if (DetailFakeActivity.rd_vid==2){
                Intent newIntent = new Intent(context, FBVoiceCallActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            }else if (DetailFakeActivity.rd_vid==1){
                Intent newIntent = new Intent(context, FBVideoCallActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            }else {
                Intent newIntent = new Intent(context, FBVideoCallActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            }
        }else if (DetailFakeActivity.rd_form==3){
            // If rd_form is none of 1, 2 or 3, no branch matches and the broadcast starts nothing.
            if (DetailFakeActivity.rd_vid==2){
                Intent newIntent = new Intent(context, TeleVoiceCallActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            }else if (DetailFakeActivity.rd_vid==1){
                Intent newIntent = new Intent(context, TeleVideoCallActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            }else {
                Intent newIntent = new Intent(context, TeleVideoCallActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            }
        }
    }
}
