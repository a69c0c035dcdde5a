/*
 * Dialog click handler that forwards any button press to the client's onDialogConfirmed, ignoring
 * both the button and the dialog.
 */
package badcb;

import android.content.DialogInterface;

import com.ralreria.magicvip.activities.OpenVPNClient;

public final class ProceedClickListener implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;

    public ProceedClickListener(OpenVPNClient openVPNClient) {
        this.client = openVPNClient;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.client.onDialogConfirmed();
    }
}
