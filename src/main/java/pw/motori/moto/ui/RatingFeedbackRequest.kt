/*
 * Sends feedback as a form-encoded POST with a single msg field. Volley reads getParams to build
 * the body and hands the reply or error to the listeners.
 */
package pw.motori.moto.ui

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

/**
 * [StringRequest] for sending feedback data (rating/review)
 * to the specified URL.
 */
class RatingFeedbackRequest(
    private val feedback: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(
    Method.POST, "https://feedback.example/user.php", listener, errorListener
) {
    override fun getParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params["msg"] = feedback
        return params
    }
}
