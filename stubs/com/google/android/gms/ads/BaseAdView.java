// Stand-in for the ads SDK's BaseAdView (outside code): the field this project reads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzea;

public abstract class BaseAdView extends ViewGroup {
    public zzea adViewHolder = new zzea();

    public BaseAdView(Context context) {
        super(context);
    }
}
