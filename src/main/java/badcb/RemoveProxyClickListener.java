/*
 * On the positive button, removes the named proxy from the list, saves the list and refreshes the
 * client's proxy display.
 */
package badcb;

import android.content.DialogInterface;

import com.ralreria.magicvip.activities.OpenVPNClient;

import net.openvpn.openvpn.ProxyList;

public final class RemoveProxyClickListener implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;
    public final ProxyList proxyList;
    public final String proxyName;

    public RemoveProxyClickListener(OpenVPNClient openVPNClient, ProxyList proxyList, String proxyName) {
        this.client = openVPNClient;
        this.proxyList = proxyList;
        this.proxyName = proxyName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OpenVPNClient openVPNClient = this.client;
        ProxyList proxyList = this.proxyList;
        String proxyName = this.proxyName;
        if (i == DialogInterface.BUTTON_POSITIVE) {
            // A null list makes the click do nothing.
            if (proxyList != null) {
                proxyList.remove(proxyName);
                // Saving comes after the removal, so the saved list no longer holds the proxy; the
                // refresh runs last, once the list has changed.
                proxyList.save();
                openVPNClient.refreshProxyList(false);
            }
        }
    }
}
