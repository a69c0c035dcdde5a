/*
 * Receives connectivity callbacks, logs each event under the monitor's shared tag and forwards a
 * gained or lost network to the service monitor's onNetworkChanged. onLosing only logs, so a
 * warning of loss does not by itself trigger a change.
 */
package badce;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import com.ralreria.magicvip.service.OpenVPNService;

import strings.StringDecoder;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback
{
	/**
	 * Declared as the base type but always assigned a ServiceNetworkMonitor by the constructor,
	 * which is what lets the casts in onAvailable and onLost succeed.
	 */
	public final NetworkMonitor host;
	public NetworkChangeCallback(OpenVPNService.ServiceNetworkMonitor connectivityMonitor)
	{
		super();
		this.host = connectivityMonitor;
	}
	@Override
	public final void onAvailable(Network network)
	{
		Log.i(NetworkMonitor.TAG, StringDecoder.decode(-170016486025525L));
		((OpenVPNService.ServiceNetworkMonitor)host).onNetworkChanged();
	}
	@Override
	public final void onLosing(Network network, int maxMsToLive)
	{
		Log.i(NetworkMonitor.TAG, StringDecoder.decode(-170068025633077L));
	}
	@Override
	public final void onLost(Network network)
	{
		Log.i(NetworkMonitor.TAG, StringDecoder.decode(-170106680338741L));
		((OpenVPNService.ServiceNetworkMonitor)host).onNetworkChanged();
	}
}
