/*
 * Dialog click handler that passes the value captured at construction to OpenVPNService in a
 * service Intent, using a decoded action and a decoded extra key.
 */
package badcb;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralreria.magicvip.service.OpenVPNService;

import strings.StringDecoder;

public final class ServiceActionListener implements DialogInterface.OnClickListener {
    public final com.ralreria.magicvip.activities.OpenVPNClient context;
    public final String value;

    public ServiceActionListener(com.ralreria.magicvip.activities.OpenVPNClient clientActivity, String value) {
        this.context = clientActivity;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        com.ralreria.magicvip.activities.OpenVPNClient clientActivity = this.context;
        String value = this.value;
        // Acts only on the positive button. It starts OpenVPNService with one string extra.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            // getClass() throws NullPointerException if the activity reference is null, before any
            // Intent is built.
            clientActivity.getClass();
            // startService is called on the activity, which also serves as the Intent's context.
            clientActivity.startService(new Intent(clientActivity, OpenVPNService.class).setAction(StringDecoder.decode(-6558620674357L)).putExtra(StringDecoder.decode(-6708944529717L), value));
        }
    }
}
