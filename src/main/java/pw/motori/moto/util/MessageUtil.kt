/*
 * Builds the intents that carry a message code and a Serializable payload between the app's
 * screens and services, using the same two extras for every route.
 */
package pw.motori.moto.util

import android.content.Context
import android.content.Intent
import java.io.Serializable
import pw.motori.moto.service.V2RayTestService

/**
 * Messages between the screens and the services of this one process: broadcasts (or, for the
 * test service, start intents) with the extras "key" (what) and "content".
 */
object MessageUtil {
    /**
     * The two actions keep UI and service messages apart, so a code only has to be unique within
     * its own action.
     */
    const val ACTION_UI = "pw.motori.moto.action.ui"
    const val ACTION_SERVICE = "pw.motori.moto.action.service"

    // to the UI
    const val MSG_STATE_STARTED = 31
    const val MSG_STATE_START_FAILED = 32
    const val MSG_STATE_STOPPED = 41
    const val MSG_TEST_RESULT = 71

    // to the services
    const val MSG_STOP_SERVICE = 4
    const val MSG_TEST_DELAY = 7

    fun sendMsg2UI(ctx: Context, what: Int, content: Serializable) {
        sendMsg(ctx, ACTION_UI, what, content)
    }

    fun sendMsg2Service(ctx: Context, what: Int, content: Serializable) {
        sendMsg(ctx, ACTION_SERVICE, what, content)
    }

    fun sendMsg2TestService(ctx: Context, what: Int, content: Serializable) {
        // Sent as a start intent, not a broadcast, so it reaches V2RayTestService whether or not
        // any receiver is registered.
        ctx.startService(
            Intent(ctx, V2RayTestService::class.java).putExtra("key", what).putExtra("content", content)
        )
    }

    private fun sendMsg(ctx: Context, action: String, what: Int, content: Serializable) {
        // setPackage limits the broadcast to this app, matching the not-exported registrations in
        // MainViewModel and V2RayServiceManager.
        ctx.sendBroadcast(
            Intent(action).setPackage(ctx.packageName).putExtra("key", what).putExtra("content", content)
        )
    }
}
