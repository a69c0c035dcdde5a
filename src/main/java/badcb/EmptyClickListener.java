/*
 * Dialog click handler that ignores every click, whatever the button.
 */
package badcb;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
