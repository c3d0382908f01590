/*
 * A POST string request with no added headers; the service uses it for free-tier users.
 */
package pw.motori.moto.e

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

open class FreeServerListRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener?) :
        StringRequest(Method.POST, url, listener, errorListener)
