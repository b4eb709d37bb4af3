/*
 * Screen AppReceiver opens for the WA look, video type; it inherits everything.
 */
package com.welmetec.rassyahidayah.activity;

public class WAVideoCallActivity extends TeleVideoCallActivity {
}
