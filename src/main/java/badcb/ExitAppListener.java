/*
 * Same sequence as CloseTaskListener: any button finishes the client and removes its task from
 * recents, then System.exit(0) ends the process.
 */
package badcb;

import android.content.DialogInterface;

import com.ralreria.magicvip.activities.OpenVPNClient;

public final class ExitAppListener implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;

    public ExitAppListener(OpenVPNClient openVPNClient) {
        this.client = openVPNClient;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.client.finishAndRemoveTask();
        System.exit(0);
    }
}
