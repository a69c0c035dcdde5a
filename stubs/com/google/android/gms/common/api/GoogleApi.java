// Stand-in for Play services' GoogleApi (outside code): only what this project's files call.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.ClientSettings;

public class GoogleApi<O extends Api.ApiOptions> {
    public Context aaaad;
    public Api<O> aabce;
    public O aacba;
    public String aaace;
    public ApiKey<O> aacca;
    public int aaccc;

    public ClientSettings.Builder aaace() {
        return new ClientSettings.Builder();
    }
}
