/*
 * Screen AppReceiver opens for the WA look, voice type; it inherits everything.
 */
package com.welmetec.rassyahidayah.activity;

public class WAVoiceCallActivity extends TeleVideoCallActivity {
}
