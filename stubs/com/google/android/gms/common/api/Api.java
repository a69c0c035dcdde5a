// Stand-in for Play services' Api (outside code): only what this project's files call.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O extends Api.ApiOptions> {
    public AbstractClientBuilder<?, O> aaaad;

    public interface ApiOptions {
    }

    public interface AnyClient {
    }

    public interface Client {
        boolean abbad();

        String aacca();

        String abaee();

        void aabce(String reason);

        Feature[] ababc();

        boolean isConnected();

        boolean aacba();

        void disconnect();

        void aaccc(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        void aacdc(BaseGmsClient.SignOutCallbacks callbacks);
    }

    public static abstract class AbstractClientBuilder<T extends Client, O> {
        public abstract T aaaad(Context context, Looper looper, ClientSettings settings, Object options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
    }
}
