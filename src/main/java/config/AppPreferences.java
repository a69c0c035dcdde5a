/*
 * Gives the app one handle on the default shared preferences plus a single editor, and reads back
 * the name of the last chosen server.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import strings.StringDecoder;

/**
 * The app's stored choices, in the default shared preferences.
 */
public final class AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor is kept for all callers; its edits are persisted only once they are committed
        // or applied.
        editor = preferences.edit();
    }

    /**
     * The name of the server chosen last, under the key that ServerSelectedListener writes.
     */
    public final String getServerName() {
        // Returns null when no server name has been stored yet.
        return preferences.getString(StringDecoder.decode(-80784245483829L), null);
    }
}
