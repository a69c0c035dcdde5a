// Stand-in for Play services' GoogleApi (outside code): only what this project's files call.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.ClientSettings;

public class GoogleApi<O extends Api.ApiOptions> {
    public Context context;
    public Api<O> api;
    public O apiOptions;
    public String contextAttributionTag;
    public ApiKey<O> apiKey;
    public int instanceId;

    public ClientSettings.Builder createClientSettingsBuilder() {
        return new ClientSettings.Builder();
    }
}
