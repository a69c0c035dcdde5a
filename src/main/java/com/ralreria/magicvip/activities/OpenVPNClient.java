/*
 * Runs the main screen over the two services it binds in onCreate: OpenVPNService for state, log
 * and server edits, and InjectorService for its tunnel messages. The servers spinner is filled
 * from the servers config and kept in step with serverItems, and chosenServerName reads the choice
 * back by position. Connect goes through a disconnect confirmation, the interstitial or a direct
 * startVpnService call. The service's callbacks (onServiceBound, onVpnEvent, onVpnStateChanged,
 * onVpnUpdate) update the state ring, the button, the log and the lists. The menu and the dialogs
 * rename, delete, add and import servers, and each change ends with refreshServers.
 */
package com.ralreria.magicvip.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;


import badcb.CheckedToggleListener;
import badcb.DismissClickListener;
import badcb.EmptyClickListener;
import badcb.ExitAppListener;
import badcb.JsonKeyComparator;
import badcb.LayoutVisibilityListener;
import badcb.NoOpClickListener;
import badcb.ProceedClickListener;
import badcb.ProtocolSpinnerListener;
import badcb.RemoveProxyClickListener;
import badcb.SaveServerClickListener;
import badcb.ServerSelectedListener;
import badcb.ServiceActionListener;
import badcb.ShowDialogClickListener;
import badcb.SubmitInputListener;

import badcc.LogAdapter;
import badcc.NetworkAdapter;
import badcc.ServerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralreria.magicvip.R;
import com.ralreria.magicvip.service.InjectorService;
import com.ralreria.magicvip.service.OpenVPNService;
import com.ralreria.magicvip.view.BottomSheetListView;
import com.ralreria.magicvip.view.CircleProgressBar;

import config.AppPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.openvpn.openvpn.ProxyList;

import org.json.JSONArray;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * The main screen: servers and networks of the servers config, connect and disconnect, the
 * service's state and log, and the dialogs that edit the servers.
 */
public class OpenVPNClient extends BaseVpnActivity {
	public static int mode = 0;
	public EditText presetText;
	/**
	 * Holds the same entries in the same order as the server spinner, so a spinner position
	 * indexes straight into this list.
	 */
	public List<JSONObject> serverItems = new ArrayList<>();
	public AppPreferences preferences;
	public InterstitialAd interstitialAd;
	public Spinner serverSpinner;
	public Spinner networkSpinner;
	public TextView stateText;
	public CircleProgressBar progressBar;
	public Button connectButton;
	public ListView proxyListView;
	public final ArrayList<OpenVPNService.LogEntry> logEntries = new ArrayList<>();
	public LogAdapter logAdapter;

	/**
	 * An action that a dialog's OK runs.
	 */
	public interface ActionRunnable extends Runnable {
	}

	/**
	 * Binding both services here means their callbacks can arrive any time after creation. The
	 * interstitial starts loading now so it may be ready by the first connect.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		preferences = new AppPreferences(this);
		serverSpinner = findViewById(R.id.server_spinner);
		networkSpinner = findViewById(R.id.network_spinner);
		stateText = findViewById(R.id.state_text);
		progressBar = findViewById(R.id.progress_ring);
		connectButton = findViewById(R.id.connect_button);
		proxyListView = findViewById(R.id.proxy_list);
		logAdapter = new LogAdapter(this, logEntries);
		BottomSheetListView logList = findViewById(R.id.log_list);
		logList.setAdapter(logAdapter);
		connectButton.setOnClickListener(v -> onConnectClicked());
		findViewById(R.id.add_server_button).setOnClickListener(v -> showAddServerDialog());
		proxyListView.setOnItemClickListener((parent, view, position, id) -> confirmRemoveProxy((String) parent.getItemAtPosition(position)));
		// Uses the vpnConnection and injectorConnection held by the base activity, and onDestroy
		// unbinds both.
		bindService(new Intent(this, OpenVPNService.class), vpnConnection, BIND_AUTO_CREATE);
		bindService(new Intent(this, InjectorService.class), injectorConnection, BIND_AUTO_CREATE);
		InterstitialAd.load(this, getString(R.string.interstitial_ad_id), new AdRequest.Builder().build(), new InterstitialLoadHandler(this));
	}

	/**
	 * Lists the servers again each time the screen shows, so a choice made in the settings shows.
	 */
	@Override
	public void onResume() {
		super.onResume();
		refreshServers();
	}

	@Override
	public void onDestroy() {
		// Releases the service bindings made in onCreate before the activity goes away.
		unbindVpnService();
		unbindService(injectorConnection);
		super.onDestroy();
	}

	public final JSONObject loadConfigJson() {
		return loadServersConfig();
	}

	/**
	 * Lists the config's servers sorted by name, selects the stored choice, and lists the networks.
	 */
	public final void refreshServers() {
		// A fresh list replaces the old one, so positions from an earlier spinner adapter can
		// never point into it.
		serverItems = new ArrayList<>();
		JSONArray servers = getServersArray();
		// A null servers array leaves the list empty, and the spinner then shows no servers.
		for (int i = 0; servers != null && i < servers.length(); i++) {
			serverItems.add(servers.optJSONObject(i));
		}
		// The names list is built only after the sort, so name positions, serverItems positions
		// and spinner positions all line up.
		Collections.sort(serverItems, new JsonKeyComparator());
		ArrayList<String> names = new ArrayList<>();
		for (JSONObject server : serverItems) {
			names.add(server.optString(StringDecoder.decode(-11227250125109L)));
		}
		serverSpinner.setAdapter(new ServerAdapter(this, names));
		// indexOf gives -1 when the stored name is not in the list, for example after it was
		// deleted, and the selection is then left where the adapter puts it.
		int chosen = names.indexOf(preferences.getServerName());
		if (chosen >= 0) {
			serverSpinner.setSelection(chosen);
		}
		serverSpinner.setOnItemSelectedListener(new ServerSelectedListener(this));

		ArrayList<JSONObject> networks = new ArrayList<>();
		JSONObject config = loadServersConfig();
		// The networks list is filled from a second read of the config, and a null config leaves
		// it empty.
		JSONArray entries = config != null ? config.optJSONArray(StringDecoder.decode(-90100000000001L)) : null;
		for (int i = 0; entries != null && i < entries.length(); i++) {
			networks.add(entries.optJSONObject(i));
		}
		networkSpinner.setAdapter(new NetworkAdapter(this, networks));
	}

	/**
	 * When reload is true the proxy list is read again from storage before it is shown. A null
	 * list, as before the service is bound, leaves the view unchanged.
	 */
	public final void refreshProxyList(boolean reload) {
		ProxyList proxyList = getProxyList();
		if (proxyList != null) {
			if (reload) {
				proxyList.load();
			}
			proxyListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, proxyList.names()));
		}
	}

	public final void showMessage(String message) {
		showToast(message);
	}

	public final String chosenServerName() {
		// The position is -1 when nothing is selected, and the method then returns null. The
		// rename and delete menu items rely on that null to do nothing.
		int position = serverSpinner.getSelectedItemPosition();
		return position >= 0 && position < serverItems.size() ? serverItems.get(position).optString(StringDecoder.decode(-11227250125109L)) : null;
	}

	/**
	 * There are three cases. A bound service that is not disconnected asks before acting. A loaded
	 * interstitial is shown first. Otherwise the service starts at once. An unbound service
	 * (vpnService null) always takes one of the last two paths.
	 */
	public final void onConnectClicked() {
		if (vpnService != null && vpnService.status.state != R.string.disconnected) {
			new AlertDialog.Builder(this).setMessage(R.string.disconnect_confirm)
					.setPositiveButton(R.string.ok, new ProceedClickListener(this))
					.setNegativeButton(R.string.cancel, new NoOpClickListener()).show();
		} else if (interstitialAd != null) {
			// This path does not start the service. onInterstitialClosed does that, with true, as
			// the direct path does.
			interstitialAd.show(this);
		} else {
			startVpnService(true);
		}
	}

	public final void onDialogConfirmed() {
		// The confirmed dialog calls startVpnService with false, where the connect paths pass
		// true.
		startVpnService(false);
	}

	public final void onInterstitialClosed() {
		startVpnService(true);
	}

	public final void showAddServerDialog() {
		View view = getLayoutInflater().inflate(R.layout.add_server, null);
		EditText server = view.findViewById(R.id.server_field);
		Spinner protocol = view.findViewById(R.id.protocol_spinner);
		EditText port = view.findViewById(R.id.port_field);
		Switch auth = view.findViewById(R.id.auth_switch);
		EditText user = view.findViewById(R.id.user_field);
		EditText pass = view.findViewById(R.id.pass_field);
		Spinner preset = view.findViewById(R.id.preset_spinner);
		// Kept in a field because the listeners built with this activity reach the payload field
		// through it.
		presetText = view.findViewById(R.id.payload_field);
		auth.setOnCheckedChangeListener(new CheckedToggleListener(user, pass));
		protocol.setOnItemSelectedListener(new LayoutVisibilityListener(view.findViewById(R.id.payload_group), view.findViewById(R.id.auth_group)));
		preset.setOnItemSelectedListener(new ProtocolSpinnerListener(this, protocol));
		view.findViewById(R.id.generate_button).setOnClickListener(new ShowDialogClickListener(this));
		androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog(this);
		dialog.setTitle(R.string.add_server);
		dialog.setView(view);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.save), (DialogInterface.OnClickListener) null);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DismissClickListener());
		dialog.show();
		// Replacing the button's own listener keeps the dialog open when saving fails.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SaveServerClickListener(this, server, protocol, port, auth, user, pass, dialog));
	}

	public final void confirmRemoveProxy(String name) {
		new AlertDialog.Builder(this).setMessage(getString(R.string.remove_proxy, name))
				.setPositiveButton(R.string.ok, new RemoveProxyClickListener(this, getProxyList(), name))
				.setNegativeButton(R.string.cancel, new EmptyClickListener()).show();
	}

	/**
	 * Request code 1 is the value onActivityResult checks for before it reads the chosen path.
	 */
	public final void openImport() {
		startActivityForResult(new Intent(this, FileDialog.class)
				.putExtra(StringDecoder.decode(-150529468725L), true)
				.putExtra(StringDecoder.decode(-507011754293L), 1), 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			importServers(data.getStringExtra(StringDecoder.decode(-25975417141L)));
		}
	}

	/**
	 * A file holding a servers config becomes the saved servers file; any other file changes nothing.
	 */
	public final void importServers(String path) {
		// Any failure (an unreadable file, bad JSON or a missing servers array) lands in the
		// catch. The saved servers file is written only after getJSONArray has accepted the
		// config.
		try {
			JSONObject config = new JSONObject(readStream(new FileInputStream(path)));
			config.getJSONArray(StringDecoder.decode(-2766164551989L));
			try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), StringDecoder.decode(-2512761481525L)))) {
				out.write(config.toString().getBytes());
			}
			refreshServers();
		} catch (Exception e) {
			// The failure dialog's action is openImport, so confirming it opens the file picker
			// again.
			showDialog(getString(R.string.import_servers), getString(R.string.import_failed), this::openImport);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Each item's id is its own title resource id, so onOptionsItemSelected can compare the id
		// with R.string values.
		for (int title : new int[]{R.string.rename_server, R.string.delete_server, R.string.import_servers, R.string.settings, R.string.preferences, R.string.reseller_panel}) {
			menu.add(Menu.NONE, title, Menu.NONE, title);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		String name = chosenServerName();
		int id = item.getItemId();
		// Rename and delete do nothing when chosenServerName returned null, that is, when no
		// server is selected.
		if (id == R.string.rename_server && name != null) {
			EditText input = new EditText(this);
			input.setText(name);
			new AlertDialog.Builder(this).setTitle(R.string.rename_server).setView(input)
					.setPositiveButton(R.string.ok, new SubmitInputListener(this, name, input))
					.setNegativeButton(R.string.cancel, new DismissClickListener()).show();
		} else if (id == R.string.delete_server && name != null) {
			new AlertDialog.Builder(this).setTitle(R.string.delete_server).setMessage(name)
					.setPositiveButton(R.string.ok, new ServiceActionListener(this, name))
					.setNegativeButton(R.string.cancel, new DismissClickListener()).show();
		} else if (id == R.string.import_servers) {
			openImport();
		} else if (id == R.string.settings) {
			startActivity(new Intent(this, SettingsActivity.class));
		} else if (id == R.string.preferences) {
			startActivity(new Intent(this, OpenVPNPrefs.class));
		} else if (id == R.string.reseller_panel) {
			startActivity(new Intent(this, ResellerPanelActivity.class));
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setMessage(R.string.exit_confirm)
				.setPositiveButton(R.string.ok, new ExitAppListener(this))
				.setNegativeButton(R.string.cancel, new DismissClickListener()).show();
	}

	/**
	 * Called once the service is bound. It brings the ring and the button in line with the current
	 * state, then shows the proxy list without reading it again.
	 */
	@Override
	public void onServiceBound() {
		onVpnEvent(vpnService.status);
		refreshProxyList(false);
	}

	@Override
	public void onVpnEvent(OpenVPNService.VpnStatus event) {
		stateText.setText(event.state);
		// The ring shows 100 when connected and 0 when disconnected. Every other state, such as
		// connecting or waiting for network, shows 50.
		progressBar.setProgress(event.state == R.string.connected ? 100 : event.state == R.string.disconnected ? 0 : 50);
		connectButton.setText(event.state == R.string.disconnected ? R.string.connect : R.string.disconnect);
	}

	@Override
	public void onVpnStateChanged(OpenVPNService.LogEntry entry) {
		logEntries.add(entry);
		logAdapter.notifyDataSetChanged();
	}

	@Override
	public void onVpnUpdate() {
		refreshServers();
	}
}
