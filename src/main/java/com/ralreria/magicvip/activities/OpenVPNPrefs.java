/*
 * Shows the R.xml.preferences screen through the framework PreferenceActivity; SettingsActivity
 * loads the same resource through a fragment.
 */
package com.ralreria.magicvip.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ralreria.magicvip.R;

public class OpenVPNPrefs extends PreferenceActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
