/*
 * Forwards a generated payload to the client's preset text field. Since it sets view text, it has
 * to run on the UI thread, as the dialog button click does.
 */
package updater;

import com.ralreria.magicvip.activities.OpenVPNClient;

/**
 * Puts what the payload generator built into the main screen's payload field.
 */
public final class StatusUpdater {
    public OpenVPNClient client;

    public StatusUpdater(OpenVPNClient client) {
        this.client = client;
    }

    public final void update(String payload) {
        client.presetText.setText(payload);
    }
}
