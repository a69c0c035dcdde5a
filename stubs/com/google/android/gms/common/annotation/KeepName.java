// Stand-in for Play services' KeepName (outside code): only what this project's files call.
package com.google.android.gms.common.annotation;

public @interface KeepName {
}
