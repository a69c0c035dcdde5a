/*
 * Implements IStatusCallback on top of zaa, passing null for both of the superclass constructor's
 * arguments.
 */
package com.google.android.gms.common.api.internal;

public final class zaby extends com.google.android.gms.internal.base.zaa implements IStatusCallback {
    protected zaby() {
        super(null, null);
    }
}
