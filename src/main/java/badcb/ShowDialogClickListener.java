/*
 * Click handler that opens a GeneratorDialog whose callback is a StatusUpdater bound to the same
 * client.
 */
package badcb;

import android.view.View;

import dialogs.GeneratorDialog;
import updater.StatusUpdater;

import com.ralreria.magicvip.activities.OpenVPNClient;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final OpenVPNClient client;

    public ShowDialogClickListener(OpenVPNClient openVPNClient) {
        this.client = openVPNClient;
    }

    @Override
    public final void onClick(View view) {
        StatusUpdater statusUpdater = new StatusUpdater(this.client);
        statusUpdater.client = this.client;
        GeneratorDialog generatorDialog = new GeneratorDialog(this.client);
        // The callback is set before show(), so it is in place for anything the dialog reports.
        generatorDialog.callback = statusUpdater;
        generatorDialog.dialog.show();
    }
}
