// Stand-in for androidx.appcompat's AlertDialog (outside code): the dialog and its Builder, with the
// members this project calls, over android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Params P = new Params();
        public final Context context;
        public int positiveText;
        public DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Sets the positive button. */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveText = textId;
            positiveListener = listener;
            return this;
        }

        /** Builds the dialog and shows it. */
        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setTitle(P.mTitle);
            dialog.setMessage(P.mMessage);
            // A null listener leaves out the positive button here, while the library adds the
            // button whenever text is given.
            if (positiveListener != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getText(positiveText), positiveListener);
            }
            dialog.show();
            return dialog;
        }
    }

    /** The builder's texts. */
    public static class Params {
        public CharSequence mTitle;
        public CharSequence mMessage;
    }
}
