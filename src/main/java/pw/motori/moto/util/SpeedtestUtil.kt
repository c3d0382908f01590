/*
 * Measures an outbound's delay through the V2Ray core and turns any exception into -1, which
 * MainViewModel shows as a failed test.
 */
package pw.motori.moto.util

import libv2ray.Libv2ray

object SpeedtestUtil {
    /** Milliseconds the core takes to reach the config's outbound server, or -1 when it can't. */
    fun realPing(config: String): Long {
        return try {
            Libv2ray.measureOutboundDelay(config)
        } catch (e: Exception) {
            -1L
        }
    }
}
