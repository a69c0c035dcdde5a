/*
 * Dialog click handler whose body calls System.exit(0) followed by finish() on the client
 * activity, for any button pressed.
 */
package badcb;

import android.content.DialogInterface;

import com.ralreria.magicvip.activities.OpenVPNClient;

public final class ExitActivityListener implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;

    public ExitActivityListener(OpenVPNClient openVPNClient) {
        this.client = openVPNClient;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        System.exit(0);
        this.client.finish();
    }
}
