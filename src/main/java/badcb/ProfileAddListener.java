/*
 * Dialog click handler that, on the positive button, builds an Intent aimed at OpenVPNClient with
 * a decoded action and the stored profile name.
 */
package badcb;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.ralreria.magicvip.activities.OpenVPNClient;

import strings.StringDecoder;

public final class ProfileAddListener implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;
    public final EditText nameField;
    /**
     * Set at construction. The click puts this value into the Intent, not the text of the field.
     */
    public final String profileName;

    public ProfileAddListener(OpenVPNClient openVPNClient, String profileName, EditText nameField) {
        this.client = openVPNClient;
        this.profileName = profileName;
        this.nameField = nameField;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OpenVPNClient openVPNClient = this.client;
        String profileName = this.profileName;
        EditText nameField = this.nameField;
        // The negative and neutral buttons fall through with no effect.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            nameField.getText().toString();
            // getClass() throws NullPointerException if the client reference is null.
            openVPNClient.getClass();
            // The profile name travels as a single extra.
            new Intent(openVPNClient, OpenVPNClient.class).addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).setAction(StringDecoder.decode(-7159916095797L)).putExtra(StringDecoder.decode(-7280175180085L), profileName);
        }
    }
}
