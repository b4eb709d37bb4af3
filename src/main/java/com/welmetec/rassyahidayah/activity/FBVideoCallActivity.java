/*
 * Screen AppReceiver opens for the FB look and video type; it inherits everything.
 */
package com.welmetec.rassyahidayah.activity;

public class FBVideoCallActivity extends TeleVideoCallActivity {
}
