// Stand-in for Play services' SignInOptions (outside code): only what this project's files call.
package com.google.android.gms.signin;

public final class SignInOptions {
}
