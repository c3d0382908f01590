/*
 * Posts the feedback string under msg to the same endpoint as RatingFeedbackRequest, building the
 * body the same way.
 */
package pw.motori.moto.ui

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class RatingFeedbackRequest2(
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
