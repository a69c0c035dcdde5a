/*
 * Timer task that, while the VPN status reports connected or the service still has a thread, sends
 * message 99 to the service's handler on each tick.
 */
package com.ralreria.magicvip.service;

import android.os.Handler;

import com.ralreria.magicvip.R;

import java.util.TimerTask;

public final class ConnectionCheckTask extends TimerTask {

    public final OpenVPNService service;
    public final OpenVPNService.VpnStatus status;

    public ConnectionCheckTask(OpenVPNService service, OpenVPNService.VpnStatus status) {
        this.service = service;
        this.status = status;
    }

    @Override
    public final void run() {

        if (this.status.state == R.string.connected
                || this.service.thread != null) {

            Handler handler = this.service.handler;
            // The handler may be unset, in which case the tick does nothing.
            if (handler != null) {
                handler.sendEmptyMessage(99);
            }
        }
    }
}
