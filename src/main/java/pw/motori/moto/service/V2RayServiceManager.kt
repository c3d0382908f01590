/*
 * Owns the app's single V2Ray core and drives it for the connection service, which it reaches
 * through a SoftReference. setServiceControl must run first, because it initialises the core's
 * environment. Without a live service, start and stop do nothing. startV2rayPoint builds the
 * config from the selected guid, starts the loop and listens for stop requests. stopV2rayPoint
 * reverses both, and each reports the resulting state to the UI.
 */
package pw.motori.moto.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import com.tencent.mmkv.MMKV
import go.Seq
import java.lang.ref.SoftReference
import libv2ray.CoreCallback
import libv2ray.Libv2ray
import org.json.JSONArray
import org.json.JSONObject
import pw.motori.moto.util.MessageUtil
import pw.motori.moto.util.MmkvManager
import pw.motori.moto.util.Utils

/**
 * Runs the V2Ray core for V2RayProxyOnlyService: one local SOCKS inbound and one outbound, the
 * selected profile's. Start and stop are reported to the UI through MessageUtil, and the UI's stop
 * message stops the service.
 */
object V2RayServiceManager {
    private const val SOCKS_PORT = 10808

    /**
     * Created once when the object initialises, with a callback that forwards the core's startup
     * and shutdown to the service.
     */
    private val v2rayPoint = Libv2ray.newV2RayPoint(ServiceCallback())
    private val mainStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_MAIN, MMKV.MULTI_PROCESS_MODE) }
    /**
     * The reference is soft, so the service can still be collected; once it is, every call that
     * needs it returns early.
     */
    private var serviceControl: SoftReference<ServiceControl>? = null

    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getIntExtra("key", 0) == MessageUtil.MSG_STOP_SERVICE) {
                serviceControl?.get()?.stopService()
            }
        }
    }

    fun setServiceControl(control: SoftReference<ServiceControl>) {
        serviceControl = control
        val service = control.get()?.getService() ?: return
        // The Go side gets the application context before the core's environment is set up from
        // the asset directory.
        Seq.setContext(service.applicationContext)
        Libv2ray.initV2Env(Utils.userAssetPath(service))
    }

    /** Starts the connection service, which starts the core with the selected profile. */
    fun startMoto(context: Context) {
        context.startService(Intent(context.applicationContext, V2RayProxyOnlyService::class.java))
    }

    fun startV2rayPoint() {
        val service = serviceControl?.get()?.getService() ?: return
        // If the core already runs, the start is skipped but STARTED is still sent, so a repeated
        // call still reports the state.
        if (!v2rayPoint.isRunning) {
            try {
                val guid = mainStorage.decodeString(MmkvManager.KEY_SELECTED_SERVER)
                val config = guid?.let { getV2rayConfig(it) } ?: throw IllegalStateException("no server selected")
                v2rayPoint.startLoop(config)
            } catch (e: Exception) {
                Log.e("V2RayServiceManager", "the core did not start", e)
                MessageUtil.sendMsg2UI(service, MessageUtil.MSG_STATE_START_FAILED, "")
                return
            }
            // The stop receiver is registered only after startLoop succeeds, and stopV2rayPoint
            // unregisters it only while the core runs, so registration and removal stay paired.
            ContextCompat.registerReceiver(
                service, stopReceiver, IntentFilter(MessageUtil.ACTION_SERVICE), ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        MessageUtil.sendMsg2UI(service, MessageUtil.MSG_STATE_STARTED, "")
    }

    fun stopV2rayPoint() {
        val service = serviceControl?.get()?.getService() ?: return
        if (v2rayPoint.isRunning) {
            v2rayPoint.stopLoop()
            service.unregisterReceiver(stopReceiver)
        }
        MessageUtil.sendMsg2UI(service, MessageUtil.MSG_STATE_STOPPED, "")
    }

    /** The core's JSON config for a stored profile, or null when there is no such profile. */
    fun getV2rayConfig(guid: String): String? {
        val outbound = MmkvManager.decodeServerConfig(guid)?.optJSONObject("outbound") ?: return null
        val inbound = JSONObject()
            .put("tag", "socks")
            .put("listen", "127.0.0.1")
            .put("port", SOCKS_PORT)
            .put("protocol", "socks")
            .put("settings", JSONObject().put("udp", true))
        return JSONObject()
            .put("inbounds", JSONArray().put(inbound))
            .put("outbounds", JSONArray().put(outbound.put("tag", "proxy")))
            .toString()
    }

    private class ServiceCallback : CoreCallback {
        override fun startup() {
            serviceControl?.get()?.startService()
        }

        override fun shutdown() {
            serviceControl?.get()?.stopService()
        }
    }
}
