/*
 * Fetches the server list once per start command. It picks a random mirror host and sends a POST
 * whose type depends on login state and user type. On success it turns the JSON array into
 * ServerInfo objects, caches them as JSON in the private "DATA" preferences under "list_cache",
 * and hands each one to NetworkUtils.store_best_server. init must run before any response arrives,
 * because parsing relies on prefs and servers already being set. Error responses only have their
 * body logged.
 */
package pw.motori.moto.e

import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import androidx.core.app.JobIntentService

import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Random

import org.json.JSONArray
import org.json.JSONException

import pw.motori.moto.model.ServerInfo
import pw.motori.moto.splash.SplashActivity.DOMAIN_CF
import pw.motori.moto.splash.SplashActivity.DOMAIN_GA
import pw.motori.moto.splash.SplashActivity.DOMAIN_GQ
import pw.motori.moto.splash.SplashActivity.DOMAIN_ML
import pw.motori.moto.splash.SplashActivity.DOMAIN_TK
import pw.motori.moto.splash.SplashActivity.SERVERS_PATH
import pw.motori.moto.splash.SplashActivity.SERVER_KEY
import pw.motori.moto.splash.SplashActivity.SERVER_PREFIX
import pw.motori.moto.splash.SplashActivity.URL_SCHEME
import pw.motori.moto.splash.SplashActivity.VPN_PROFILE
import pw.motori.moto.server.SessionManager
import pw.motori.moto.util.NetworkUtils

class ServerListService : JobIntentService() {
    /**
     * Set in init; parseServerList dereferences prefs and servers with !!, so they must be
     * assigned before a response is delivered.
     */
    var prefs: SharedPreferences? = null
    var servers: ArrayList<ServerInfo?>? = null
    /**
     * Holds the last server built by parseServerList; each loop pass replaces it.
     */
    var currentServer: ServerInfo? = null

    /**
     * Left empty; fetching starts from onStartCommand instead.
     */
    override fun onHandleWork(intent: Intent) {}

    /**
     * Each start command reinitialises state and sends a new request before the base class handles
     * the intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        init()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Replaces servers with a fresh empty list on every call, so results from an earlier start are
     * dropped.
     */
    private fun init() {
        prefs = getSharedPreferences("DATA", MODE_PRIVATE)
        servers = ArrayList()
        fetchServerList()
    }

    private fun fetchServerList() {
        // Fourteen candidate base URLs: five hosts under SERVER_PREFIX, five under SERVER_KEY and
        // four under VPN_PROFILE.
        val domains = listOf(
            URL_SCHEME + SERVER_PREFIX + DOMAIN_CF,
            URL_SCHEME + SERVER_PREFIX + DOMAIN_GA,
            URL_SCHEME + SERVER_PREFIX + DOMAIN_GQ,
            URL_SCHEME + SERVER_PREFIX + DOMAIN_ML,
            URL_SCHEME + SERVER_PREFIX + DOMAIN_TK,
            URL_SCHEME + SERVER_KEY + DOMAIN_CF,
            URL_SCHEME + SERVER_KEY + DOMAIN_GA,
            URL_SCHEME + SERVER_KEY + DOMAIN_GQ,
            URL_SCHEME + SERVER_KEY + DOMAIN_ML,
            URL_SCHEME + SERVER_KEY + DOMAIN_TK,
            URL_SCHEME + VPN_PROFILE + DOMAIN_TK,
            URL_SCHEME + VPN_PROFILE + DOMAIN_ML,
            URL_SCHEME + VPN_PROFILE + DOMAIN_CF,
            URL_SCHEME + VPN_PROFILE + DOMAIN_GQ
        )
        // pick one of the mirror hosts at random
        val domain = domains[Random().nextInt(domains.size)]
        // For example, if nextInt(14) returns 10, the request goes to URL_SCHEME + VPN_PROFILE +
        // DOMAIN_TK followed by SERVERS_PATH.
        val providedUrl = domain + SERVERS_PATH
        // A fresh queue is built for every fetch rather than shared between calls.
        val mRequestQueue = Volley.newRequestQueue(this)
        // The queue's threads end once its one request has finished.
        mRequestQueue.addRequestFinishedListener<String> { mRequestQueue.stop() }
        var stringRequest: StringRequest? = null

        // Logged-in users get a request chosen by user type; anyone else gets the guest request.
        if (SessionManager.getInstance(this).isLoggedIn) {
            if (SessionManager.getKeyUserType() == "premium") {
                // Premium users are the only ones whose request carries the bearer token.
                stringRequest = AuthServerListRequest(
                    providedUrl, Response.Listener { response ->
                        /* 成功后保存cache并更新服务器信息 */
                        parseServerList(response)
                    },
                    Response.ErrorListener { error ->
                        logPremiumErrorBody(error!!)
                    })
            } else if (SessionManager.getKeyUserType() == "free") {
                stringRequest = FreeServerListRequest(
                    providedUrl, Response.Listener { response ->
                        /* 成功后保存cache并更新服务器信息 */
                        parseServerList(response)
                    },
                    Response.ErrorListener { error ->
                        logFreeErrorBody(error!!)
                    })
            } else {
                // A logged-in user whose type is neither "premium" nor "free" gets no request at
                // all.
                return
            }
        } else {
            stringRequest = GuestServerListRequest(
                providedUrl, Response.Listener { response ->
                    /* 成功后保存cache并更新服务器信息 */
                    parseServerList(response)
                },
                Response.ErrorListener { error ->
                    logGuestErrorBody(error!!)
                })
        }
        // All three request types are POSTs to the same URL and share one success path,
        // parseServerList.
        mRequestQueue.add(stringRequest)
    }

    /**
     * Volley delivers this on the main thread once the request succeeds.
     */
    private fun parseServerList(response: String) {
        val editor = prefs!!.edit()
        // Cleared before parsing, so a malformed response leaves the list empty, or holding only
        // the entries parsed before the bad one.
        servers!!.clear()
        try {
            val arr = JSONArray(response)
            // An empty array leaves the cache and the selected server untouched.
            if (arr.length() > 0) {
                var i = 0
                val size = arr.length()
                while (i < size) {
                    val obj = arr.getJSONObject(i)
                    currentServer = ServerInfo()
                    // Each key is copied into the field named on its line; getInt and getString
                    // throw JSONException when a key is missing, which ends the whole loop.
                    currentServer!!.ping = obj.getInt("id")
                    currentServer?.status = obj.getString("ServerStatus")
                    currentServer?.port = obj.getString("HostName")
                    currentServer?.city = obj.getString("city")
                    currentServer?.flag = obj.getString("flag")
                    currentServer?.ip = obj.getString("config")
                    currentServer?.type = obj.getString("type")
                    servers!!.add(currentServer)
                    // The whole list so far is serialised on each pass, so with three entries the
                    // cache is written three times and the last write holds all three.
                    val serverJsonArrayUnescaped = Gson().toJson(servers)
                    if (prefs!!.contains("list_cache")) {
                        editor.remove("list_cache").apply()
                    }
                    editor.putString("list_cache", serverJsonArrayUnescaped).apply()
                    // Called for every server in order, so the last call passes the final entry of
                    // the array.
                    NetworkUtils.store_best_server(prefs, "selected_server", currentServer)
                    i++
                }
            }
        } catch (e: JSONException) {
            // Parse errors only print a stack trace; nothing is retried.
            e.printStackTrace()
        }
    }

    /**
     * Logs the body of a failed premium request; errors without an HTTP response, such as
     * connection failures, log nothing.
     */
    private fun logPremiumErrorBody(error: VolleyError) {
        if (error.networkResponse == null) {
            return
        }
        //get response body and parse with appropriate encoding
        if (error.networkResponse.data != null) {
            // Decoded as UTF-8 whatever charset the response declares.
            val body = String(error.networkResponse.data, Charsets.UTF_8)
            Log.e("", body)
        }
    }

    /**
     * Same steps as logPremiumErrorBody, for free-tier requests.
     */
    private fun logFreeErrorBody(error: VolleyError) {
        if (error.networkResponse == null) {
            return
        }
        //get response body and parse with appropriate encoding
        if (error.networkResponse.data != null) {
            val body = String(error.networkResponse.data, Charsets.UTF_8)
            Log.e("", body)
        }
    }

    /**
     * Same steps again, for guest requests.
     */
    private fun logGuestErrorBody(error: VolleyError) {
        if (error.networkResponse == null) {
            return
        }
        //get response body and parse with appropriate encoding
        if (error.networkResponse.data != null) {
            val body = String(error.networkResponse.data, Charsets.UTF_8)
            Log.e("", body)
        }
    }
}
