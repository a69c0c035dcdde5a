/*
 * Dialog button listener whose onClick is empty, so the button only dismisses the dialog.
 */
package com.ralreria.magicvip.activities;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {/* no op */}
}
