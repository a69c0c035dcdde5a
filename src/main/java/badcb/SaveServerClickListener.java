/*
 * Handles the save button of a server dialog. It builds a JSON server entry from the dialog's
 * fields, appends it to the array under a decoded key in the client's loaded config, and rewrites
 * the config file in the app's files directory. On success it shows a message, refreshes the
 * server list and closes the dialog. Any exception instead shows its message and leaves the dialog
 * open.
 */
package badcb;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import config.Responses;
import strings.StringDecoder;

import com.ralreria.magicvip.activities.OpenVPNClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.json.JSONObject;

public final class SaveServerClickListener implements View.OnClickListener {
    public final OpenVPNClient client;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final EditText passField;
    public final Spinner protocolSpinner;
    public final EditText portField;
    public final Switch authSwitch;
    public final EditText serverField;
    public final EditText userField;

    public SaveServerClickListener(OpenVPNClient openVPNClient, EditText serverField, Spinner protocolSpinner, EditText portField, Switch authSwitch, EditText userField, EditText passField, androidx.appcompat.app.AlertDialog alertDialog) {
        this.client = openVPNClient;
        this.serverField = serverField;
        this.protocolSpinner = protocolSpinner;
        this.portField = portField;
        this.authSwitch = authSwitch;
        this.userField = userField;
        this.passField = passField;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        OpenVPNClient openVPNClient = this.client;
        EditText serverField = this.serverField;
        Spinner protocolSpinner = this.protocolSpinner;
        EditText portField = this.portField;
        Switch authSwitch = this.authSwitch;
        EditText userField = this.userField;
        EditText passField = this.passField;
        androidx.appcompat.app.AlertDialog alertDialog = this.dialog;
        JSONObject server = new JSONObject();
        try {
            // The server field is stored raw, under the same decoded key that JsonKeyComparator
            // sorts on and ServerSelectedListener reads.
            server.put(StringDecoder.decode(-11227250125109L), serverField.getText().toString());
            // This value joins a decoded prefix, the toString of the selected spinner item and a
            // decoded suffix.
            server.put(StringDecoder.decode(-14315331610933L), StringDecoder.decode(-14336806447413L) + protocolSpinner.getSelectedItem() + StringDecoder.decode(-14401230956853L));
            server.put(StringDecoder.decode(-14409820891445L), Responses.encode(openVPNClient.presetText.getText().toString()));
            server.put(StringDecoder.decode(-14444180629813L), Responses.encode(portField.getText().toString()));
            // Maps spinner position to a number: 0 gives 2, 1 gives 3 and 2 gives 5. Any other
            // position adds no entry.
            if (protocolSpinner.getSelectedItemPosition() == 0) {
                server.put(StringDecoder.decode(-14478540368181L), 2);
            } else {
                if (protocolSpinner.getSelectedItemPosition() == 1) {
                    server.put(StringDecoder.decode(-14478540368181L), 3);
                } else {
                    if (protocolSpinner.getSelectedItemPosition() == 2) {
                        server.put(StringDecoder.decode(-14478540368181L), 5);
                    }
                }
            }
            JSONObject credentials = new JSONObject();
            // When the switch is checked, fixed decoded credentials replace the user and password
            // fields. The user name goes through Responses.encode in both branches; the password
            // never does.
            if (authSwitch.isChecked()) {
                credentials.put(StringDecoder.decode(-14620274288949L), Responses.encode(StringDecoder.decode(-14646044092725L)));
                credentials.put(StringDecoder.decode(-14688993765685L), StringDecoder.decode(-14710468602165L));
            } else {
                credentials.put(StringDecoder.decode(-14620274288949L), Responses.encode(userField.getText().toString()));
                credentials.put(StringDecoder.decode(-14688993765685L), passField.getText().toString());
            }
            server.put(StringDecoder.decode(-14770598144309L), credentials);
            JSONObject config = openVPNClient.loadConfigJson();
            config.getJSONArray(StringDecoder.decode(-2766164551989L)).put(server);
            // Opening FileOutputStream truncates the existing file, so the whole updated config is
            // written back rather than appended.
            OutputStream fileOutputStream = new FileOutputStream(new File(openVPNClient.getFilesDir(), StringDecoder.decode(-2512761481525L)));
            try {
                // getBytes() uses the platform default charset, and the close in finally runs even
                // if write or flush throws.
                fileOutputStream.write(config.toString().getBytes());
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            // This line is reached only after the file has closed without error, so the message
            // and refresh follow a completed write.
            openVPNClient.showMessage(StringDecoder.decode(-14929511934261L));
            openVPNClient.refreshServers();
            alertDialog.dismiss();
        } catch (Exception e) {
            openVPNClient.showMessage(e.getMessage());
        }
    }
}
