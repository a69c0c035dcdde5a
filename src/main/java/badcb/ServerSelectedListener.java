/*
 * On selection, stores the name of the chosen server entry in the client's preferences under a
 * decoded key.
 */
package badcb;

import android.view.View;
import android.widget.AdapterView;

import config.AppPreferences;
import strings.StringDecoder;

import com.ralreria.magicvip.activities.OpenVPNClient;

import org.json.JSONException;

public final class ServerSelectedListener implements AdapterView.OnItemSelectedListener {
    public final OpenVPNClient client;

    public ServerSelectedListener(OpenVPNClient openVPNClient) {
        this.client = openVPNClient;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        OpenVPNClient openVPNClient = this.client;
        try {
            AppPreferences preferences = openVPNClient.preferences;
            // Position i indexes serverItems directly, so the spinner must list servers in the
            // same order as that list.
            String serverName = openVPNClient.serverItems.get(i).getString(StringDecoder.decode(-11227250125109L));
            preferences.getClass();
            // An entry without the name key throws JSONException before this line, which leaves
            // the stored preference unchanged.
            preferences.editor.putString(StringDecoder.decode(-80784245483829L), serverName).apply();
        } catch (JSONException unused) {
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
