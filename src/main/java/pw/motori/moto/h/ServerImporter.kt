/*
 * Converts share-link text into stored server profiles. Each line is tried as a vmess or vless
 * link and parsed into a profile JSON that holds remarks and a V2Ray outbound. The profile is
 * tagged with a subscription id and appended through MmkvManager. A protocol parser fills a user
 * object, streamSettings builds the transport, and profile wraps both. Lines that fail to parse
 * are dropped silently, so a batch imports whatever it can.
 */
package pw.motori.moto.h

import android.content.Context
import android.preference.PreferenceManager
import java.net.URI
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject
import pw.motori.moto.util.MmkvManager
import pw.motori.moto.util.Utils

/**
 * Turns share links into stored server profiles: "vmess://" followed by the base64 of the link's
 * JSON (add, port, id, aid, scy, net, host, path, tls, sni, ps), and
 * "vless://id@address:port?encryption=&flow=&security=&sni=&type=&host=&path=#remarks".
 */
object ServerImporter {
    private const val VMESS = "vmess://"
    private const val VLESS = "vless://"

    /** Where earlier versions of the app kept their share links, one a line. */
    private const val KEY_LEGACY_SERVERS = "pref_legacy_servers"

    /** Stores one profile for each line that is a share link; returns how many were stored. */
    fun importBatchConfig(servers: String?, subid: String): Int {
        // A null input skips the loop and yields 0. Example: one vmess line, one vless line and
        // one blank line store two profiles and return 2.
        var count = 0
        servers?.lines()?.forEach { line ->
            val profile = parseShareLink(line.trim())
            if (profile != null) {
                // put returns the same object, so the stored JSON carries the subscription id
                // beside remarks and outbound. Each store gets a fresh guid, so importing a link
                // twice stores two profiles.
                MmkvManager.encodeServerConfig(profile.put("subscriptionId", subid))
                count++
            }
        }
        return count
    }

    /**
     * Imports the share links an earlier version left behind and removes them: null when there
     * are none, else whether any of them imported.
     */
    fun migrateLegacyConfig(context: Context): Boolean? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val legacy = prefs.getString(KEY_LEGACY_SERVERS, null) ?: return null
        val count = importBatchConfig(legacy, "")
        // The key is removed even when nothing imported, so malformed legacy text is dropped
        // instead of being retried on every launch.
        prefs.edit().remove(KEY_LEGACY_SERVERS).apply()
        return count > 0
    }

    private fun parseShareLink(link: String): JSONObject? {
        return try {
            when {
                link.startsWith(VMESS) -> parseVmess(link.substring(VMESS.length))
                link.startsWith(VLESS) -> parseVless(link)
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun parseVmess(encoded: String): JSONObject {
        // Utils.decode gives "" for text that isn't base64, so JSONObject throws here. The get
        // calls make id, add and port required.
        val json = JSONObject(Utils.decode(encoded))
        val user = JSONObject()
            .put("id", json.getString("id"))
            .put("alterId", json.optInt("aid", 0))
            .put("security", json.optString("scy").ifEmpty { "auto" })
        val stream = streamSettings(
            json.optString("net"), json.optString("tls"), json.optString("host"),
            json.optString("path"), json.optString("sni")
        )
        return profile(json.optString("ps"), "vmess", json.getString("add"), json.getInt("port"), user, stream)
    }

    private fun parseVless(link: String): JSONObject {
        val uri = URI(link)
        // URI.port is -1 when the link names no port, so a link without a user id, host or port
        // fails this check and parses to null.
        require(!uri.userInfo.isNullOrEmpty() && !uri.host.isNullOrEmpty() && uri.port > 0)
        // Pairs without "=" are dropped, limit 2 keeps any further "=" inside the value, and a
        // repeated name keeps its last value. Example: "type=ws&path=%2Fa&x" gives type ws and
        // path /a.
        val query = (uri.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            val (name, value) = it.split("=", limit = 2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val user = JSONObject()
            .put("id", uri.userInfo)
            .put("encryption", query["encryption"] ?: "none")
            .put("flow", query["flow"] ?: "")
        val stream = streamSettings(
            query["type"] ?: "", query["security"] ?: "", query["host"] ?: "",
            query["path"] ?: "", query["sni"] ?: ""
        )
        return profile(uri.fragment ?: "", "vless", uri.host, uri.port, user, stream)
    }

    private fun profile(
        remarks: String, protocol: String, address: String, port: Int, user: JSONObject, stream: JSONObject
    ): JSONObject {
        val server = JSONObject().put("address", address).put("port", port).put("users", JSONArray().put(user))
        val outbound = JSONObject()
            .put("protocol", protocol)
            .put("settings", JSONObject().put("vnext", JSONArray().put(server)))
            .put("streamSettings", stream)
        return JSONObject().put("remarks", remarks).put("outbound", outbound)
    }

    private fun streamSettings(network: String, security: String, host: String, path: String, sni: String): JSONObject {
        // Only the exact values "ws" and "tls" add settings; any other value leaves just the
        // network name. Example: network ws, security tls, host h and an empty sni give wsSettings
        // with Host h and serverName h.
        val stream = JSONObject().put("network", network.ifEmpty { "tcp" })
        if (network == "ws") {
            stream.put("wsSettings", JSONObject().put("path", path).put("headers", JSONObject().put("Host", host)))
        }
        if (security == "tls") {
            stream.put("security", "tls").put("tlsSettings", JSONObject().put("serverName", sni.ifEmpty { host }))
        }
        return stream
    }
}
