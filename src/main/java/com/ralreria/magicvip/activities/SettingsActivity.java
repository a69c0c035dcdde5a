/*
 * Places SettingsFragment into the frame_layout container; the fragment inflates the same
 * R.xml.preferences resource as OpenVPNPrefs.
 */
package com.ralreria.magicvip.activities;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.ralreria.magicvip.R;

import support.BaseCompatActivity;

public class SettingsActivity extends BaseCompatActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_layout);
		// Runs on every onCreate, including recreation, replacing whatever fragment the container
		// already holds.
		getFragmentManager().beginTransaction().replace(R.id.fframe_layout, new SettingsFragment()).commit();
	}

	public static final class SettingsFragment extends PreferenceFragment {
		@Override
		public final void onCreate(Bundle bundle) {
			super.onCreate(bundle);
			addPreferencesFromResource(R.xml.preferences);
		}
	}
}
