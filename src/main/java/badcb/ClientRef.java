/*
 * ClientCallback that only stores the OpenVPNClient passed to its constructor, with no methods of
 * its own.
 */
package badcb;

import callback.ClientCallback;

import com.ralreria.magicvip.activities.OpenVPNClient;

public final class ClientRef implements ClientCallback {
    public final OpenVPNClient client;

    public ClientRef(OpenVPNClient openVPNClient) {
        this.client = openVPNClient;
    }
}
