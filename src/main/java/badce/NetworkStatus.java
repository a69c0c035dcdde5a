/*
 * Takes a snapshot count of connected or connecting networks by transport, so two snapshots can be
 * compared to decide whether connectivity changed in a way that matters.
 */
package badce;

import android.net.ConnectivityManager;

public abstract class NetworkStatus
{
	public static final class ConnectionCounts extends NetworkStatus
	{
		public int mobileCount = 0;
		public int wifiCount = 0;
		public ConnectionCounts(ConnectivityManager connectivityManager)
		{
			var networks = connectivityManager.getAllNetworks();
			for(var network : networks) {
				var networkInfo = connectivityManager.getNetworkInfo(network);
				// Networks with null info, or that are neither connected nor connecting, are
				// skipped; transports other than wifi and mobile add to neither count.
				if(networkInfo != null && networkInfo.isConnectedOrConnecting()) {
					this.wifiCount += networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
					this.mobileCount += networkInfo.getType() == ConnectivityManager.TYPE_MOBILE ? 1 : 0;
				}
			}
		}
		// Not a change while both sides have wifi; otherwise any difference in the counts is one
		public final boolean differsFrom(ConnectionCounts other)
		{
			// For example, this {wifi 1, mobile 0} against other {wifi 1, mobile 1} gives false
			// because both have wifi, while {wifi 0, mobile 1} against {wifi 1, mobile 0} gives
			// true.
			return (wifiCount <= 0 || other.wifiCount <= 0) && (wifiCount != other.wifiCount || mobileCount != other.mobileCount);
		}
		public final boolean hasConnection()
		{
			return wifiCount > 0 || mobileCount > 0;
		}
		public final boolean noConnection()
		{
			return !hasConnection();
		}
	}
}
