// Stand-in for Play services' Api (outside code): only what this project's files call.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Built with no name or client key, unlike Play services' Api, whose constructor takes a name, a
 * client builder and a client key.
 */
public final class Api<O extends Api.ApiOptions> {
    public AbstractClientBuilder<?, O> clientBuilder;

    public interface ApiOptions {
    }

    public interface AnyClient {
    }

    public interface Client {
        boolean requiresSignIn();

        String getEndpointPackageName();

        String getLastDisconnectMessage();

        void disconnect(String reason);

        Feature[] getAvailableFeatures();

        boolean isConnected();

        boolean isConnecting();

        void disconnect();

        void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks);
    }

    public static abstract class AbstractClientBuilder<T extends Client, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
    }
}
