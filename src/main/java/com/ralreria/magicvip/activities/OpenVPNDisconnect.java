/*
 * Has no screen of its own. On creation it runs the base setup, sends OpenVPNService a start
 * request with the connect flag set to false, and finishes immediately.
 */
package com.ralreria.magicvip.activities;

import android.os.Bundle;
import android.util.Log;

import strings.StringDecoder;

public class OpenVPNDisconnect extends BaseVpnActivity {
    static {
        StringDecoder.decode(-32410028828981L);
    }

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Log.d(StringDecoder.decode(-32285474777397L), StringDecoder.decode(-32362784188725L));
        startVpnService(false);
        finish();
    }
}
