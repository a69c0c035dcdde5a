package badcb;

import android.content.DialogInterface;

import com.ralreria.magicvip.activities.OpenVPNClient;

import net.openvpn.openvpn.ProxyList;

public final class RemoveProxyClickListener implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;
    public final ProxyList proxyList;
    public final String proxyName;

    public RemoveProxyClickListener(OpenVPNClient openVPNClient, ProxyList proxyList2, String str) {
        this.client = openVPNClient;
        this.proxyList = proxyList2;
        this.proxyName = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OpenVPNClient openVPNClient = this.client;
        ProxyList proxyList2 = this.proxyList;
        String str = this.proxyName;
        if (i == -1) {
            if (proxyList2 != null) {
                proxyList2.remove(str);
                // Saves right after the removal so the stored list matches, then refreshes the
                // view.
                proxyList2.save();
                openVPNClient.refreshProxyList(false);
            }
        }
    }
}
