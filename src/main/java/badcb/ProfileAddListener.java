package badcb;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.ralreria.magicvip.activities.OpenVPNClient;

import strings.StringDecoder;

public final class ProfileAddListener implements DialogInterface.OnClickListener {
    public final OpenVPNClient client;
    public final EditText nameField;
    public final String profileName;

    public ProfileAddListener(OpenVPNClient openVPNClient, String str, EditText editText) {
        this.client = openVPNClient;
        this.profileName = str;
        this.nameField = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OpenVPNClient openVPNClient = this.client;
        String str = this.profileName;
        EditText editText = this.nameField;
        if (i == -1) {
            editText.getText().toString();
            openVPNClient.getClass();
            // The flag 8388608 (0x800000) is Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS. The
            // profile name travels as a single extra.
            new Intent(openVPNClient, OpenVPNClient.class).addFlags(8388608).setAction(StringDecoder.decode(-7159916095797L)).putExtra(StringDecoder.decode(-7280175180085L), str);
        }
    }
}
