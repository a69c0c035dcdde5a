// Stand-in for Play services' common.api.internal.zact (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.base.zaq;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.zae;

import java.util.Set;

public final class zact implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final Context context;
    public final Handler handler;
    public final ClientSettings clientSettings;
    public Api.AbstractClientBuilder<? extends zae, SignInOptions> signInClientBuilder;
    public Set<Scope> scopes;
    public zae signInClient;
    public zabu connectionListener;

    /**
     * Leaves signInClientBuilder and scopes null, whereas Play services fills them from a default
     * builder and the settings' required scopes.
     */
    public zact(Context context, zaq handler, ClientSettings settings) {
        this.context = context;
        this.handler = handler;
        this.clientSettings = settings;
    }

    /**
     * These three callbacks do nothing here; Play services' class passes them on to its sign-in
     * client.
     */
    public void onConnected() {
    }

    public void onConnectionSuspended(int cause) {
    }

    public void onConnectionFailed(ConnectionResult result) {
    }
}
