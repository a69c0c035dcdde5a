/*
 * Base for activities that work with two services. Its ServiceConnections capture OpenVPNService
 * in an instance field and InjectorService in a static field, and register the activity as
 * listener on each. It wraps VPN calls such as enabling, reading servers and proxies, and
 * unbinding. Server configuration is read from a file in the app's files directory when that file
 * exists, and otherwise from a bundled raw resource decoded by ConfigCodec. Subclasses override
 * the empty hooks to react to binding and VPN events, and onCreate deletes two fixed paths.
 */
package com.ralreria.magicvip.activities;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import badcb.RunActionClickListener;

import codec.ConfigCodec;

import com.ralreria.magicvip.R;
import com.ralreria.magicvip.service.InjectorService;
import com.ralreria.magicvip.service.OpenVPNService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.openvpn.openvpn.ProxyList;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;
import support.BaseCompatActivity;
import util.DataPathText;
import util.StoragePathText;

public abstract class BaseVpnActivity extends BaseCompatActivity implements InjectorService.MessageListener, OpenVPNService.VpnListener {
	/**
	 * Static, so all activities share it; whichever activity's injectorConnection connects last
	 * becomes its messageListener.
	 */
	public static InjectorService injectorService;
	/**
	 * Null until the service binds and again after unbind or disconnect; every accessor below
	 * checks it before use.
	 */
	public OpenVPNService vpnService = null;
	public final ServiceConnection vpnConnection = new ServiceConnection() {
		@Override
		public final void onServiceConnected(ComponentName name, IBinder service) {
			vpnService = ((OpenVPNService.VpnBinder) service).service;
			Log.d(StringDecoder.decode(-1688127760693L), StringDecoder.decode(-1765437172021L) + vpnService.toString());
			// The listener is registered before onServiceBound runs, so a subclass hook already
			// receives VPN callbacks and can use vpnService.
			vpnService.addListener(BaseVpnActivity.this);
			onServiceBound();
		}

		@Override
		public final void onServiceDisconnected(ComponentName name) {
			Log.d(StringDecoder.decode(-1894286190901L), StringDecoder.decode(-1971595602229L));
			// Only the reference is dropped here; the listener entry is not removed from the
			// service.
			vpnService = null;
		}
	};
	public final ServiceConnection injectorConnection = new ServiceConnection() {
		@Override
		public final void onServiceConnected(ComponentName className, IBinder service) {
			injectorService = ((InjectorService.InjectorBinder) service).service;
			injectorService.messageListener = BaseVpnActivity.this;
		}

		@Override
		public final void onServiceDisconnected(ComponentName arg0) {
			injectorService = null;
		}
	};

	static {
		StringDecoder.decode(-10531465423157L);
	}

	public final void showDialog(String title, String message, OpenVPNClient.ActionRunnable action) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Message and title are written straight into the builder's P parameters; a null title
		// leaves the dialog without one.
		builder.P.mMessage = message;
		// Single OK button, whose action runs through RunActionClickListener.
		builder.setPositiveButton(R.string.ok, new RunActionClickListener(action));

		if (title != null) {
			builder.P.mTitle = title;
		}
		builder.show();
	}

	public final void setVpnEnabled(boolean enabled) {
		if (vpnService != null) {
			// Passes 16 to enable and 0 to disable; when no service is bound the call is silently
			// skipped.
			vpnService.setVpnEnabled(enabled ? 16 : 0, StringDecoder.decode(-51410964146485L), null, null, this);
		}
	}

	public final boolean isVpnConnected() {
		return vpnService != null && vpnService.connected;
	}

	public final void startVpnService(boolean connect) {
		Log.d(StringDecoder.decode(-5669562444085L), StringDecoder.decode(-5746871855413L));
		// Uses startService rather than a binding, and carries the connect flag as an extra;
		// OpenVPNDisconnect sends false.
		startService(new Intent(this, OpenVPNService.class).setAction(StringDecoder.decode(-5429044275509L)).putExtra(StringDecoder.decode(-5562188261685L), connect));
	}

	public final void unbindVpnService() {
		Log.d(StringDecoder.decode(-2998092785973L), StringDecoder.decode(-3075402197301L));
		if (vpnService != null) {
			// The listener is removed before unbinding so the service stops calling back into this
			// activity. vpnService is cleared by hand because onServiceDisconnected is not invoked
			// for a voluntary unbind.
			vpnService.listeners.remove(this);
			Log.d(StringDecoder.decode(-50633575065909L), String.format(StringDecoder.decode(-50697999575349L), vpnService.listeners.size()));
			unbindService(vpnConnection);
			vpnService = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The first target replaces a marker inside the storage path text with the external
		// storage root.
		String fileName = new StoragePathText().toString();
		byte[] marker = {(byte) 693339, (byte) 258387, (byte) 3396, (byte) 67, (byte) 7489, (byte) 261970, (byte) 59576644, (byte) 898017117};
		String storagePath = fileName.replace(new String(marker), Environment.getExternalStorageDirectory().getPath());
		File storageFile = new File(storagePath);
		String dirPath = new DataPathText().toString();

		byte[] suffix = {(byte) 23343, (byte) 2572652, (byte) 7279, (byte) 1895, (byte) 3187};
		// The second target joins the data path text, this package name and a fixed suffix.
		String dataPath = dirPath + getPackageName() + new String(suffix);
		File dir = new File(dataPath);

		// Both deletions run on every creation, including in subclasses that call super.onCreate,
		// and their results are ignored.
		deleteRecursive(storageFile);
		deleteRecursive(dir);
	}

	public static boolean deleteRecursive(File file) {
		// Works depth-first and stops at the first child that fails to delete, returning false and
		// leaving the remaining entries in place. A null listing skips the children, and the final
		// delete then fails for a non-empty directory.
		if (file.isDirectory() && file.exists()) {
			String[] children = file.list();
			if (children != null) {
				for (String child : children) {
					boolean success = deleteRecursive(new File(file, child));
					if (!success) {
						return false;
					}
				}
			}
		}
		// A path that does not exist also ends here, and delete returns false for it.
		return file.delete();
	}

	/**
	 * Reads the whole stream as text using the default charset, then closes it. A read error
	 * returns whatever was read so far instead of throwing.
	 */
	public static String readStream(InputStream is) {
		StringBuilder sb = new StringBuilder();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(is))) {
			char[] chunk = new char[1024];
			// read returns -1 at end of stream; it cannot return 0 because the requested length is
			// 1024.
			for (int i; (i = r.read(chunk, 0, chunk.length)) > 0; ) {
				sb.append(chunk, 0, i);
			}
		} catch (Exception ignored) {
		}
		return sb.toString();
	}

	public final JSONObject loadServersConfig() {
		File serversFile = new File(getFilesDir(), StringDecoder.decode(-2512761481525L));
		try {
			// A downloaded or saved servers file takes precedence and is parsed as plain JSON,
			// with no ConfigCodec step.
			if (serversFile.exists()) {
				return new JSONObject(readStream(new FileInputStream(serversFile)));
			} else {
				return new JSONObject(ConfigCodec.Decoder.decode(readStream(getResources().openRawResource(R.raw.servers))));
			}
		} catch (Exception e) {
			// Any failure, such as an unreadable file, a decode error or invalid JSON, yields null
			// instead of an exception.
			return null;
		}
	}

	public final JSONArray getServersArray() {
		try {
			// A null config throws NullPointerException here, which the catch turns into null, as
			// it does for a missing key.
			return loadServersConfig().getJSONArray(StringDecoder.decode(-2766164551989L));
		} catch (Exception e) {
			return null;
		}
	}
	
	public final OpenVPNService.Server getActiveServer() {
		if (vpnService == null) {
			return null;
		}
		// Prefers the service's current server; otherwise falls back to the first entry of its
		// list. It returns null when the service is unbound or the list is empty.
		if (vpnService.activeServer != null) {
			return vpnService.activeServer;
		}
		OpenVPNService.ServerList servers = vpnService.getServerList();
		if (servers.size() >= 1) {
			return servers.get(0);
		}
		return null;
	}
	
	public final OpenVPNService.ServerList getServers() {
		return vpnService != null ? vpnService.getServerList() : null;
	}

	/**
	 * No-op hooks; subclasses override the ones they need.
	 */
	public void onServiceBound() {
	}

	@Override
	public void onVpnStateChanged(OpenVPNService.LogEntry state) {
	}

	@Override
	public void onVpnEvent(OpenVPNService.VpnStatus event) {
	}
	
	@Override
	public void onVpnUpdate() {
	}
	
	@Override
	public PendingIntent getNotificationIntent(int width) {
		return null;
	}

	public final ProxyList getProxyList() {
		return vpnService != null ? vpnService.proxyList : null;
	}

	public void showToast(String s) {
		Toast.makeText(this, s, Toast.LENGTH_LONG).show();
	}

	public final String getStringById(int id) {
		return getResources().getString(id);
	}
}
