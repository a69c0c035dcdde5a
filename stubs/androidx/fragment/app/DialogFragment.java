// Stand-in for androidx.fragment's DialogFragment (outside code): only the members this project
// calls; activity is the host that the fragment is attached to.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment {
    public FragmentActivity activity;
    public boolean cancelable = true;

    /**
     * Returns null here; the library builds a plain Dialog.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return null;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }
}
