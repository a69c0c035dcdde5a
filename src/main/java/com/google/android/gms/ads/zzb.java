/*
 * Empty class with no members, marked as visible for testing.
 */
package com.google.android.gms.ads;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class zzb {
}
