/*
 * Builds a non-cancelable alert dialog from a title and message kept in static fields, passes it
 * to a registry and returns it as the fragment's dialog. The static strings must be set before the
 * fragment creates its dialog; a null string is shown as empty text.
 */
package com.github.javiersantos.piracychecker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import registry.DialogRegistry;

import com.github.javiersantos.piracychecker.utils.LibraryUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PiracyCheckerDialog extends DialogFragment {
    public static PiracyCheckerDialog aedae;
    public static String aedbe;
    public static String aedcb;
    public static final Companion aedce = new Companion(0);

    @Override
    @NotNull
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Turning off cancelation means back presses and taps outside cannot dismiss the dialog.
        setCancelable(false);

        FragmentActivity activity = getActivity();
        androidx.appcompat.app.AlertDialog dialog = null;
        // With no host activity nothing is built, so null is both registered and returned.
        if (activity != null) {
            String title = aedbe != null ? aedbe : "";
            String message = aedcb != null ? aedcb : "";
            dialog = LibraryUtilsKt.aaaad(activity, title, message);
        }

        DialogRegistry.register(dialog);
        return dialog;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int value) {
            this();
        }
    }
}
