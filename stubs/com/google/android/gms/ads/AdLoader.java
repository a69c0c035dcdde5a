// Stand-in for the ads SDK's AdLoader (outside code): the fields this project reads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbn;

public class AdLoader {
    public Context context;
    public zzbn remoteAdLoader;
}
