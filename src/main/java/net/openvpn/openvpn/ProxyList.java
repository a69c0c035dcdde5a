/*
 * Holds the proxies as one JSON object keyed by name. load replaces the object with the file's
 * parsed contents, names lists the keys, remove drops one key, and save writes the whole object
 * back over the file. Changes stay in memory until save is called.
 */
package net.openvpn.openvpn;

import com.ralreria.magicvip.activities.BaseVpnActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Proxies by name, kept as a JSON object in a file of their own.
 */
public final class ProxyList {
    public final File file;
    public JSONObject proxies = new JSONObject();

    public ProxyList(File file) {
        this.file = file;
    }

    /**
     * A missing or unreadable file gives an empty list.
     */
    public final void load() {
        try {
            proxies = new JSONObject(BaseVpnActivity.readStream(new FileInputStream(file)));
        } catch (Exception e) {
            proxies = new JSONObject();
        }
    }

    public final ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>();
        for (Iterator<String> keys = proxies.keys(); keys.hasNext(); ) {
            names.add(keys.next());
        }
        // Natural String order, so uppercase names sort before lowercase ones.
        Collections.sort(names);
        return names;
    }

    public final void remove(String name) {
        proxies.remove(name);
    }

    public final void save() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Encodes the JSON text with the platform's default charset.
            out.write(proxies.toString().getBytes());
        } catch (Exception ignored) {
        }
    }
}
