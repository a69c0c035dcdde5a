/*
 * Dialog click handler that, for any button, finishes the client activity, removes its task from
 * recents and then ends the process.
 */
package badcb;

import android.content.DialogInterface;

import com.ralreria.magicvip.activities.OpenVPNClient;

public final class CloseTaskListener implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;

    public CloseTaskListener(OpenVPNClient openVPNClient) {
        this.client = openVPNClient;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.client.finishAndRemoveTask();
        // System.exit(0) comes last, so the task removal is requested before the process ends.
        System.exit(0);
    }
}
