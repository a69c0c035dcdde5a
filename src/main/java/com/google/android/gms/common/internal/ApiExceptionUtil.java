/*
 * An empty utility class that its annotation keeps for SDK use.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class ApiExceptionUtil {
}
