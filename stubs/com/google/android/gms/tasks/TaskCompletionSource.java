// Stand-in for Play services' TaskCompletionSource (outside code): only what this project's files call.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
}
