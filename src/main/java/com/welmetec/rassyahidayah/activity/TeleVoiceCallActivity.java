/*
 * Voice call screen for the Tele look; all behaviour comes from TeleVideoCallActivity.
 */
package com.welmetec.rassyahidayah.activity;

public class TeleVoiceCallActivity extends TeleVideoCallActivity {
}
