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
        OpenVPNClient openVPNClient = this.client;
        int i2 = OpenVPNClient.mode;
        // Confirms on any button; the index is ignored.
        openVPNClient.onDialogConfirmed();
    }
}
