/*
 * A subclass of zaag built from a GoogleApi; the constructor keeps nothing from its argument.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class zabv<O extends Api.ApiOptions> extends zaag {
    public zabv(GoogleApi<O> googleApi) {
    }
}
