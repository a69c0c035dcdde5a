/*
 * On the positive button, starts OpenVPNService with a decoded action and two extras: the profile
 * name fixed at construction and the text typed into nameField.
 */
package badcb;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.ralreria.magicvip.activities.OpenVPNClient;
import com.ralreria.magicvip.service.OpenVPNService;

import strings.StringDecoder;

public final class SubmitInputListener implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;
    public final EditText nameField;
    public final String profileName;

    public SubmitInputListener(OpenVPNClient openVPNClient, String profileName, EditText nameField) {
        this.client = openVPNClient;
        this.profileName = profileName;
        this.nameField = nameField;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OpenVPNClient openVPNClient = this.client;
        String profileName = this.profileName;
        EditText nameField = this.nameField;
        // Other buttons start nothing.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            // The text is read at click time, so it holds whatever the field contains when the
            // button is pressed.
            String enteredText = nameField.getText().toString();
            openVPNClient.getClass();
            // Both extra keys share one decoded prefix, each joined to a different decoded suffix,
            // so the two keys stay distinct.
            openVPNClient.startService(new Intent(openVPNClient, OpenVPNService.class).setAction(StringDecoder.decode(-6915102959925L)).putExtra(StringDecoder.decode(-6829203614005L).concat(StringDecoder.decode(-7065426815285L)), profileName).putExtra(StringDecoder.decode(-6829203614005L).concat(StringDecoder.decode(-7104081520949L)), enteredText));
        }
    }
}
