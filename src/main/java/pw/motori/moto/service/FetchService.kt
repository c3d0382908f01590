/*
 * Fetches a server list from a mirror host picked at random and caches it in the "DATA" shared
 * preferences. Work starts from onStartCommand, not onHandleWork: startWork opens the preferences
 * and resets apiArray, hitApi sends a single Volley POST, and its response listener hands the body
 * to parseData. parseData turns each JSON element into a ServerInfo, saves the growing list as
 * JSON under list_cache and passes each element to NetworkUtils.store_best_server. startWork must
 * run before parseData, which dereferences homeActivitySP and apiArray with !!.
 */
package pw.motori.moto.service

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.core.app.JobIntentService
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Random
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pw.motori.moto.model.ServerInfo
import pw.motori.moto.server.SessionManager
import pw.motori.moto.util.NetworkUtils

class FetchService : JobIntentService() {
    var homeActivitySP: SharedPreferences? = null
    /**
     * Holds the ServerInfo built for the current JSON element; once parseData finishes it refers
     * to the last element parsed.
     */
    var apiModel: ServerInfo? = null
    /**
     * Cleared at the start of each parseData, so it holds only the servers from the latest
     * response.
     */
    var apiArray: ArrayList<ServerInfo>? = null

    /**
     * Each start command sends a new fetch before the base class handles the intent, so a second
     * start sends another request and resets apiArray.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startWork()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onHandleWork(intent: Intent) {

    }

    private fun startWork() {
        homeActivitySP = this.getSharedPreferences("DATA", Context.MODE_PRIVATE)
        apiArray = ArrayList()
        hitApi()
    }

    private fun hitApi() {
        val api_links = arrayListOf("https://mirror1.example/", "https://mirror2.example/",
            "https://mirror3.example/", "https://mirror4.example/", "https://mirror5.example/",
            "https://mirror6.example/", "https://mirror7.example/", "https://mirror8.example/",
            "https://mirror9.example/", "https://mirror10.example/", "https://mirror11.example/",
            "https://mirror12.example/", "https://mirror13.example/", "https://mirror14.example/")
        // nextInt(size) yields 0 to size-1, so with 14 links each mirror has a 1 in 14 chance on
        // each fetch.
        val randomLink = api_links.get(Random().nextInt(api_links.size))
        val url = randomLink + "api/v2/servers-free"

        // A new queue is created on each call rather than shared, so each fetch has its own queue
        // and threads.
        val requestQueue = Volley.newRequestQueue(this)
        // The queue's threads end once its one request has finished.
        requestQueue.addRequestFinishedListener<String> { requestQueue.stop() }
        val fetchRequest: StringRequest
        val isLoggedIn =
            SessionManager.getInstance(this).isLoggedIn
        // All three branches send the same POST to the same URL and parse the reply the same way;
        // only the logged-in branch adds an Authorization header.
        if (isLoggedIn) {
            // the user type is compared, but a logged-in user always takes the authorised request
            if (SessionManager.getKeyUserType() == "premium" || true) {
                fetchRequest = object : StringRequest(Method.POST, url, com.android.volley.Response.Listener { response ->
                    parseData(response)
                }, com.android.volley.Response.ErrorListener { error ->
                    val networkResponse = error.networkResponse
                    // A failure with no HTTP response, such as a timeout, has no networkResponse,
                    // so nothing is logged and parseData never runs, leaving list_cache as it was.
                    if (networkResponse != null && networkResponse.data != null) {
                        // Kotlin's String(ByteArray) decodes the error body as UTF-8.
                        val errorString = String(networkResponse.data)
                        Log.e("", errorString)
                    }
                }) {
                    // Replaces Volley's default empty header map with one that holds only the
                    // bearer token.
                    override fun getHeaders(): Map<String, String> {
                        val headers = HashMap<String, String>()
                        headers["Authorization"] = "Bearer " + SessionManager.getKeyToken()
                        return headers
                    }
                }
                requestQueue.add(fetchRequest)
            } else if (SessionManager.getKeyUserType() == "free" || true) {
                fetchRequest = object : StringRequest(Method.POST, url, com.android.volley.Response.Listener { response ->
                    parseData(response)
                }, com.android.volley.Response.ErrorListener { error ->
                    val networkResponse = error.networkResponse
                    if (networkResponse != null && networkResponse.data != null) {
                        val errorString = String(networkResponse.data)
                        Log.e("", errorString)
                    }
                }) {}
                requestQueue.add(fetchRequest)
            }
        } else {
            // When no one is logged in, the same request is sent with no Authorization header.
            fetchRequest = object : StringRequest(Method.POST, url, com.android.volley.Response.Listener { response ->
                parseData(response)
            }, com.android.volley.Response.ErrorListener { error ->
                val networkResponse = error.networkResponse
                if (networkResponse != null && networkResponse.data != null) {
                    val errorString = String(networkResponse.data)
                    Log.e("", errorString)
                }
            }) {}
            requestQueue.add(fetchRequest)
        }
    }

    private fun parseData(response: String) {
        // One editor serves every apply call in the loop below.
        val sharedPrefEditor = homeActivitySP!!.edit()
        // Clearing first keeps servers from an earlier response out of the new list.
        apiArray!!.clear()
        try {
            // A body that is not a JSON array, or an element missing any of the seven keys, throws
            // JSONException and stops parsing there; elements handled before it stay saved, since
            // each is applied inside the loop.
            val jsonArray = JSONArray(response)
            // An empty array skips the loop, so list_cache and the selected server keep their
            // earlier values even though apiArray is now empty.
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    apiModel = ServerInfo()
                    // server_id
                    apiModel!!.ping = jsonObject.getInt("id")
                    // status
                    apiModel!!.status = jsonObject.getString("ServerStatus")
                    // hostName
                    apiModel!!.port = jsonObject.getString("HostName")
                    // city
                    apiModel!!.city = jsonObject.getString("city")
                    // Flag
                    apiModel!!.flag = jsonObject.getString("flag")
                    // v2ray_IP
                    apiModel!!.ip = jsonObject.getString("config")
                    // type
                    apiModel!!.type = jsonObject.getString("type")
                    // adding the data
                    apiArray!!.add(apiModel!!)
                    // Serialises the whole list so far. With three elements, the cache holds one
                    // entry after the first pass, two after the second, and all three after the
                    // final pass.
                    val result = Gson().toJson(apiArray)
                    if (homeActivitySP!!.contains("list_cache")) {
                        sharedPrefEditor.remove("list_cache").apply()
                    }
                    sharedPrefEditor.putString("list_cache", result).apply()
                    // This is called once per element with that element, so the last call receives
                    // the last entry in the array.
                    NetworkUtils.store_best_server(homeActivitySP, "selected_server", apiModel)
                }
            }
        } catch (e: JSONException) {
            // The error is only logged, so the caller gets no sign that parsing stopped.
            Log.d("json_exception", "" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * A null test throws at the !!. A string such as "[1]" fails as an object but passes as an
     * array and returns true, while "abc" fails both and returns false.
     */
    fun isJSONValid(test: String?): Boolean {
        try {
            JSONObject(test!!)
        } catch (ex: JSONException) {
            // e.g. in case JSONArray is valid as well...
            try {
                JSONArray(test)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }
}
