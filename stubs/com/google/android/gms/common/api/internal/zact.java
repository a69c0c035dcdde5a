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
    public static Object ababc;
    public final Context aacca;
    public final Handler aaccc;
    public final ClientSettings aaedd;
    public Api.AbstractClientBuilder<? extends zae, SignInOptions> aacdc;
    public Set<Scope> aadcc;
    public zae aaeea;
    public zabu ababb;

    public zact(Context context, zaq handler, ClientSettings settings) {
        this.aacca = context;
        this.aaccc = handler;
        this.aaedd = settings;
    }

    public void onConnected() {
    }

    public void acbac(int cause) {
    }

    public void adacb(ConnectionResult result) {
    }
}
