/*
 * Shows nothing of its own; two seconds after creation it opens OpenVPNClient and finishes itself.
 */
package com.ralreria.magicvip.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import support.BaseCompatActivity;

public class SplashActivity extends BaseCompatActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Handler is tied to the creating thread's looper, and the 2000 ms callback still
		// fires if the user leaves the splash screen first.
		new Handler().postDelayed(new Runnable() {
			@Override
			public final void run() {
				startActivity(new Intent(SplashActivity.this, OpenVPNClient.class));
				finish();
			}
		}, 2000);
	}
}
