/*
 * Collects dialogs in one static list shared by the whole process. Registering the same dialog
 * twice stores it twice, and nothing here removes entries.
 */
package registry;

import android.app.Dialog;

import java.util.ArrayList;

/**
 * Keeps the dialogs that library screens create.
 */
public final class DialogRegistry {
    public static final ArrayList<Dialog> dialogs = new ArrayList<>();

    public static void register(Dialog dialog) {
        dialogs.add(dialog);
    }
}
