// Stand-in for Play services' common.internal.service.zap (outside code): only what this project's files call.
package com.google.android.gms.common.internal.service;

public class zap {
}
