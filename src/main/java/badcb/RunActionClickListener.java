/*
 * Dialog click handler that runs the stored OpenVPNClient.ActionRunnable for any button.
 */
package badcb;

import android.content.DialogInterface;

import com.ralreria.magicvip.activities.OpenVPNClient;

public final class RunActionClickListener implements DialogInterface.OnClickListener {
    public final Runnable callback;

    public RunActionClickListener(OpenVPNClient.ActionRunnable actionRunnable) {
        this.callback = actionRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Runnable runnable = this.callback;
        // A null action, which the constructor accepts, makes the click a no-op.
        if (runnable != null) {
            runnable.run();
        }
    }
}
