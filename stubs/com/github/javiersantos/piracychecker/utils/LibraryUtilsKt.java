// Stand-in for the piracy-checker library's dialog builder (outside code): a dialog with the given
// title and message that can't be cancelled.
package com.github.javiersantos.piracychecker.utils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

public final class LibraryUtilsKt {
    public static AlertDialog aaaad(FragmentActivity activity, String title, String message) {
        AlertDialog dialog = new AlertDialog(activity);
        dialog.setCancelable(false);
        dialog.setTitle(title);
        dialog.setMessage(message);
        return dialog;
    }
}
