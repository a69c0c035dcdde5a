// Stand-in for Play services' internal.base.zaa (outside code): only what this project's files call.
package com.google.android.gms.internal.base;

public class zaa {
    public zaa(Object a, Object b) {
    }
}
