package com.ralreria.magicvip.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import support.BaseCompatActivity;

public class SplashActivity extends BaseCompatActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Handler handler = new Handler();
		// The Handler is tied to the creating thread's looper. After 2000 ms it opens
		// OpenVPNClient and finishes, so Back does not return here.
		handler.postDelayed(new Runnable() {
			@Override
			public final void run() {
				Intent intent = new Intent(SplashActivity.this, OpenVPNClient.class);
				startActivity(intent);
				finish();
			}
		}, 2000);
	}
}
