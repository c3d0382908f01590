package pw.motori.moto.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import go.Seq
import java.util.concurrent.Executors
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import libv2ray.Libv2ray
import pw.motori.moto.util.MessageUtil
import pw.motori.moto.util.SpeedtestUtil
import pw.motori.moto.util.Utils

class V2RayTestService : Service() {

    override fun onCreate() {
        super.onCreate()
        // The Go bindings get the context before the library environment is set up from the asset
        // path.
        Seq.setContext(this)
        Libv2ray.initV2Env(Utils.userAssetPath(this))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or key yields null or 0, which matches no branch.
        val key = intent?.getIntExtra("key", 0)
        when (key) {
            MessageUtil.MSG_TEST_DELAY -> {
                // The first value of the pair comes back in MSG_TEST_RESULT beside the result, so
                // the UI can match each ping to its request.
                val content = intent?.getSerializableExtra("content") as Pair<String, String>
                realTestScope.launch {
                    val result = SpeedtestUtil.realPing(content.second)
                    MessageUtil.sendMsg2UI(this@V2RayTestService, MessageUtil.MSG_TEST_RESULT, Pair(content.first, result))
                }
            }
            72 -> {
                // Cancels running pings but keeps the scope, so later MSG_TEST_DELAY requests
                // still work.
                realTestScope.coroutineContext[Job]?.cancelChildren()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pool's threads end with the service.
        (realTestScope.coroutineContext[ContinuationInterceptor] as ExecutorCoroutineDispatcher).close()
    }

    /**
     * Runs up to ten pings at once, and the pool is only created on first use.
     */
    private val realTestScope by lazy { CoroutineScope(Executors.newFixedThreadPool(10).asCoroutineDispatcher()) }
}
