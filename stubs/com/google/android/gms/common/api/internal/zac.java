// Stand-in for Play services' common.api.internal.zac (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

public abstract class zac extends zai {
    public abstract Feature[] getRequiredFeatures(zabq<?> connection);

    public abstract boolean shouldAutoResolveMissingFeatures(zabq<?> connection);
}
