/*
 * Gathers app-wide mutable statics with helpers for network state and for a selected server kept
 * as JSON in shared preferences. store_best_server writes any object as Gson JSON under a key the
 * caller chooses. get_json reads a key back as ServerInfo and caches the raw string in the static
 * json_val. getBestServer applies it to the key "selected_server". The connectivity and
 * tunnel-interface checks keep no state.
 */
package pw.motori.moto.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import pw.motori.moto.model.ServerInfo;

public class NetworkUtils {

    public static String Website="www.acme-connect.example";

    public static final String feedback = "https://panel.acme-connect.example/user.php";
    /**
     * These statics start empty, zero or null and this class never assigns them, so the arrays
     * stay null until other code sets them.
     */
    public static int Version = 0;
    public static String Link = "";
    public static String description = "";
    public static String config = "";
    public static String[] username;
    public static String[] password;
    public static String Company = "Acme Connect";
    public static String Contact = "+1 (555) 010-0199";
    public static String Email = "info@acme-connect.example";
    public static String json_val = "";
    public static int[] FlagIds;
    /** A part of the key that decrypts the server list's configs (see VpnMainActivity). */
    public static int networkKey = 2;

    public static void store_best_server(SharedPreferences settings, String json_key, Object obj_val) {
        // Null preferences make the call do nothing.
        if (settings != null) {
            SharedPreferences.Editor prefsEditor = settings.edit();
            Gson gson = new Gson();
            // This local shadows the static json_val, so storing never updates the cache get_json
            // falls back on.
            String json_val = gson.toJson(obj_val);
            if (settings.contains(json_key)) {
                prefsEditor.remove(json_key).apply();
            }
            prefsEditor.putString(json_key, json_val);
            prefsEditor.apply();
        }
    }

    public static ServerInfo getBestServer(SharedPreferences settings) {
        // Only the key "selected_server" is read here, so a server stored under another key is
        // never returned.
        ServerInfo obj = (ServerInfo) get_json("selected_server", settings);

        // A stored server without a host name (kept in port) counts as none.
        if (obj != null && obj.port != null)
            return obj;
        return null;
    }

    /** True only when there is an active network and it reports connected. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Treats any up interface named like a tunnel (tun/ppp/pptp) as an active VPN.
    public static boolean isVpnConnectionActive() {
        try {
            String iface = "";
            // Example: with lo, wlan0 and tun0 all up, the loop returns true on reaching tun0.
            // contains also matches these letters inside any longer name.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // A down interface keeps the name of the last up one, so it is checked under that
                // earlier name.
                if (networkInterface.isUp())
                    iface = networkInterface.getName();
                // Every interface name is logged at debug level as it is checked.
                Log.d("DEBUG", "IFACE NAME: " + iface);
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        // Also reached when interfaces cannot be listed.
        return false;
    }

    // Without preferences the last cached json_val is parsed instead.
    public static Object get_json(String json_key, SharedPreferences settings) {
        Gson gson = new Gson();
        if (settings != null) {
            // Writes the shared static cache, so a missing key leaves json_val null and later
            // calls without preferences then return null too.
            json_val = settings.getString(json_key, null);
        }
        // Example: get_json("selected_server", null) after an earlier call cached valid JSON
        // returns that server parsed anew.
        if (json_val != null && !json_val.isEmpty()) {
            try {
                // Every key is parsed as ServerInfo whatever it names; malformed JSON yields
                // null instead of an exception.
                return gson.fromJson(json_val, ServerInfo.class);
            } catch (JsonSyntaxException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
