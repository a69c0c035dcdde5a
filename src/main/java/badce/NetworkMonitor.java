/*
 * Holds the context and the log tag shared by the network callback, and resolves the system
 * ConnectivityManager when it is first asked for; the callback field is not assigned in this
 * class.
 */
package badce;

import android.content.Context;
import android.net.ConnectivityManager;

import strings.StringDecoder;

public class NetworkMonitor
{
	public static final String TAG = StringDecoder.decode(-170879774452021L);
	public final Context context;
	public ConnectivityManager connectivityManager = null;
	public NetworkChangeCallback callback;
	public NetworkMonitor(Context context)
	{
		this.context = context;
	}
	// Looked up lazily on first use
	public final ConnectivityManager getConnectivityManager()
	{
		if(connectivityManager == null) {
			// If getSystemService returns null, the field stays null and the lookup is tried again
			// on the next call.
			connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(-170823939877173L));
		}
		return connectivityManager;
	}
}
