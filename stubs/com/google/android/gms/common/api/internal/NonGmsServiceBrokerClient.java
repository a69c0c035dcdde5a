// Stand-in for Play services' NonGmsServiceBrokerClient (outside code): only what this project's files call.
package com.google.android.gms.common.api.internal;

public class NonGmsServiceBrokerClient {
}
