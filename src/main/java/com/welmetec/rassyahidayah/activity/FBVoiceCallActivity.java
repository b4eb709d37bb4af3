/*
 * Screen AppReceiver opens for the FB look, voice type; it inherits everything.
 */
package com.welmetec.rassyahidayah.activity;

public class FBVoiceCallActivity extends TeleVideoCallActivity {
}
