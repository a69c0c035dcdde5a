/*
 * RemoteConfigTask.Listener that only keeps the OpenVPNClient it was built with and declares no
 * methods.
 */
package badcb;

import config.RemoteConfigTask;

import com.ralreria.magicvip.activities.OpenVPNClient;

public final class ClientCallbackHolder implements RemoteConfigTask.Listener {
    public final OpenVPNClient client;

    public ClientCallbackHolder(OpenVPNClient openVPNClient) {
        this.client = openVPNClient;
    }
}
