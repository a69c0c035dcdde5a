// Stand-in for androidx.appcompat's AlertDialog (outside code): its Builder, under the member names
// this project calls, over android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    public static class Builder {
        public final Params aaaad = new Params();
        public final Context context;
        public int positiveText;
        public DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Sets the positive button. */
        public Builder aacba(int textId, DialogInterface.OnClickListener listener) {
            positiveText = textId;
            positiveListener = listener;
            return this;
        }

        /** Builds the dialog and shows it. */
        public aaace_2 aacdc() {
            aaace_2 dialog = new aaace_2(context);
            dialog.setTitle(aaaad.aacca);
            dialog.setMessage(aaaad.aacdc);
            if (positiveListener != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getText(positiveText), positiveListener);
            }
            dialog.show();
            return dialog;
        }
    }

    /** The builder's texts: aacca the title, aacdc the message. */
    public static class Params {
        public CharSequence aacca;
        public CharSequence aacdc;
    }
}
