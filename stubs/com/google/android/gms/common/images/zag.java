// Stand-in for Play services' common.images.zag (outside code): only what this project's files call.
package com.google.android.gms.common.images;

public abstract class zag {
}
