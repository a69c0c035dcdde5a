// Stand-in for Play services' signin.zae (outside code): only what this project's files call.
package com.google.android.gms.signin;

import com.google.android.gms.common.api.Api;

public interface zae extends Api.Client {
    void connect();
}
