/*
 * Dialog click handler that dismisses its dialog, whichever button was pressed.
 */
package badcb;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
