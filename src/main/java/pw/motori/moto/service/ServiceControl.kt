/*
 * Methods that a running service offers to V2RayServiceManager: access to the service, start, stop
 * and socket protection.
 */
package pw.motori.moto.service

import android.app.Service

interface ServiceControl {
    fun getService(): Service

    fun startService()

    fun stopService()

    fun vpnProtect(socket: Int): Boolean
}
