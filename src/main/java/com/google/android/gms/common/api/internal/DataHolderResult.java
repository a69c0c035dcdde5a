/*
 * Base for results that are both Result and Releasable, so BasePendingResult.releaseIfReleasable
 * calls its release(); both methods are final, so subclasses cannot override them.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

@KeepForSdk
public abstract class DataHolderResult implements Result, Releasable {

    @Override
    @KeepForSdk
    public final void release() {
    }

    @Override
    @KeepForSdk
    public final Status getStatus() {
        return null;
    }
}
