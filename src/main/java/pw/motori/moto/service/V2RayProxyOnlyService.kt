/*
 * Keeps the V2Ray core running in an ordinary service and leaves control of it to
 * V2RayServiceManager. onCreate registers the service with the manager, each start command asks
 * the manager to start the core, and onDestroy asks it to stop.
 */
package pw.motori.moto.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.lang.ref.SoftReference
import pw.motori.moto.util.MyContextWrapper
import pw.motori.moto.util.Utils

class V2RayProxyOnlyService : Service(), ServiceControl {
    override fun onCreate() {
        super.onCreate()
        // The SoftReference lets the manager reach the service without holding a strong reference
        // to it.
        V2RayServiceManager.setServiceControl(SoftReference(this))

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        V2RayServiceManager.startV2rayPoint()
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and this method again and so restarts the core.
        return START_STICKY
    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        V2RayServiceManager.stopV2rayPoint()
    }

    override fun getService(): Service {
        return this
    }

    override fun startService() {
        // ignore
    }

    override fun stopService() {
        stopSelf()
    }

    override fun vpnProtect(socket: Int): Boolean {
        // Every socket is reported as protected without any action, since this class extends
        // Service and not VpnService.
        return true
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with the locale from Utils.getLocale; a null newBase is passed on
        // as null.
        super.attachBaseContext(newBase?.let {
            MyContextWrapper.wrap(newBase, Utils.getLocale(
                it
            ))
        })
    }
}
