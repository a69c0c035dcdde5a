// Stand-in for Play services' internal.appset.zzd (outside code): only what this project's files call.
package com.google.android.gms.internal.appset;

public interface zzd {
}
