// Stand-in for the ads SDK's client-side ad request (outside code): blank.
package com.google.android.gms.ads.internal.client;

public class zzdx {
}
