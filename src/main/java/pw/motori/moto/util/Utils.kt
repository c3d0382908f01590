/*
 * Small helpers for stopping the connection service, decoding base64 link text, and reading the
 * app's locale and the core's asset path.
 */
package pw.motori.moto.util

import android.content.Context
import android.util.Base64
import java.util.Locale

object Utils {
    /** Asks the running connection service to stop. */
    fun stopVService(context: Context) {
        // Acted on only while the core runs, since V2RayServiceManager registers its stop receiver
        // after a successful start.
        MessageUtil.sendMsg2Service(context, MessageUtil.MSG_STOP_SERVICE, "")
    }

    /** Base64 text (with or without padding) as UTF-8; "" when it isn't base64. */
    fun decode(text: String): String {
        return try {
            String(Base64.decode(text.trim(), Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /** The locale the app's resources are shown in. */
    fun getLocale(context: Context): Locale {
        return context.resources.configuration.locales[0]
    }

    /** Where the V2Ray core's data files live. */
    fun userAssetPath(context: Context): String {
        // getDir creates the directory if it is missing and returns it from the app's private
        // storage.
        return context.getDir("assets", Context.MODE_PRIVATE).absolutePath
    }
}
