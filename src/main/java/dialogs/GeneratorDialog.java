/*
 * Shows a dialog with one host field. When OK is pressed, it formats a proxy CONNECT request for
 * that host and hands it to the callback, which must be set before the button is pressed.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.ralreria.magicvip.R;

import updater.StatusUpdater;

/**
 * Builds a payload for the host the user enters and hands it to the callback.
 */
public final class GeneratorDialog {
    public StatusUpdater callback;
    public final EditText hostField;
    public final Dialog dialog;

    public GeneratorDialog(Context context) {
        hostField = new EditText(context);
        hostField.setHint(R.string.host);
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.generate)
                .setView(hostField)
                .setPositiveButton(R.string.ok, (d, which) -> callback.update(build(hostField.getText().toString())))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * For host "example.com:443" this gives a CONNECT line and a Host header naming the same text,
     * then the blank line that ends the headers.
     */
    public static String build(String host) {
        return "CONNECT " + host + " HTTP/1.1\r\nHost: " + host + "\r\n\r\n";
    }
}
