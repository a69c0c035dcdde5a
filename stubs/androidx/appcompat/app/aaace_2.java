// Stand-in for the dialog that androidx.appcompat's AlertDialog builds (outside code), over
// android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class aaace_2 extends android.app.AlertDialog {
    public aaace_2(Context context) {
        super(context);
    }
}
