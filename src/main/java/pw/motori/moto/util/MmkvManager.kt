/*
 * Keeps each server profile as a JSON string in its own multi-process MMKV store, keyed by guid.
 * The guid list lives as a JSON array in the main store, next to the selected guid. Adding a
 * profile writes it and then appends its guid; clearing removes all three.
 */
package pw.motori.moto.util

import com.tencent.mmkv.MMKV
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * The imported server profiles, one per guid, and their list in import order. A profile is JSON:
 * its remarks, the subscription it came with, and the V2Ray outbound that reaches it.
 */
object MmkvManager {
    const val ID_MAIN = "MAIN"
    const val ID_SETTING = "SETTING"
    private const val ID_SERVER_CONFIG = "SERVER_CONFIG"
    const val KEY_SELECTED_SERVER = "SELECTED_SERVER"
    private const val KEY_SERVER_LIST = "SERVER_LIST"

    private val mainStorage by lazy { MMKV.mmkvWithID(ID_MAIN, MMKV.MULTI_PROCESS_MODE) }
    private val serverStorage by lazy { MMKV.mmkvWithID(ID_SERVER_CONFIG, MMKV.MULTI_PROCESS_MODE) }

    /** The guids of the stored profiles, in import order. */
    fun decodeServerList(): MutableList<String> {
        // An absent list reads as "[]", giving an empty mutable list.
        val array = JSONArray(mainStorage.decodeString(KEY_SERVER_LIST) ?: "[]")
        return MutableList(array.length()) { array.getString(it) }
    }

    /** Stores a profile under a new guid at the end of the list and returns the guid. */
    fun encodeServerConfig(profile: JSONObject): String {
        // Guids are random UUIDs stripped of hyphens, 32 hex characters.
        val guid = UUID.randomUUID().toString().replace("-", "")
        serverStorage.encode(guid, profile.toString())
        // The whole list is read, extended and written back, so each call grows it by exactly one
        // guid.
        val list = decodeServerList()
        list.add(guid)
        mainStorage.encode(KEY_SERVER_LIST, JSONArray(list).toString())
        return guid
    }

    fun decodeServerConfig(guid: String): JSONObject? {
        return serverStorage.decodeString(guid)?.let { JSONObject(it) }
    }

    /** The subscription a profile came with ("" for none), or null for an unknown guid. */
    fun decodeServerAffiliationInfo(guid: String): String? {
        return decodeServerConfig(guid)?.optString("subscriptionId")
    }

    /** Removes every profile, the list and the selection, which would name a removed profile. */
    fun removeAllServer() {
        serverStorage.clearAll()
        mainStorage.removeValueForKey(KEY_SERVER_LIST)
        // The ID_SETTING store is left untouched.
        mainStorage.removeValueForKey(KEY_SELECTED_SERVER)
    }
}
