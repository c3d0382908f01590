/*
 * Builds a POST string request for the server list that sends a bearer token as its only header.
 */
package pw.motori.moto.e

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import pw.motori.moto.server.SessionManager

open class AuthServerListRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener?) :
        StringRequest(Method.POST, url, listener, errorListener) {
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        // The token is read from SessionManager each time the headers are built.
        headers["Authorization"] = "Bearer " + SessionManager.getKeyToken()
        return headers
    }
}
