/*
 * Keeps the main screen's live state: whether the core is running, which list rows to redraw and
 * the latest connection test text. Once startListenBroadcast registers the receiver, it turns the
 * services' ACTION_UI messages into LiveData updates. The guid list is reread from MmkvManager on
 * demand.
 */
package pw.motori.moto.i

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import pw.motori.moto.R
import pw.motori.moto.service.V2RayServiceManager
import pw.motori.moto.util.MessageUtil
import pw.motori.moto.util.MmkvManager

/** The main screen's connection state, server guids and connection test, fed by the services. */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Opens the same multi-process MMKV store V2RayServiceManager reads, so the selected guid is
     * shared between them.
     */
    private val mainStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_MAIN, MMKV.MULTI_PROCESS_MODE) }

    /** The guids of the stored profiles, in the order of the cached server list they came from. */
    var serverList = MmkvManager.decodeServerList()
        private set
    val isRunning = MutableLiveData<Boolean>()
    /** An index to refresh one row, or -1 for the whole list. */
    val updateListAction = MutableLiveData<Int>()
    val updateTestResultAction = MutableLiveData<String>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing key reads as 0, which matches no message, so other broadcasts on this
            // action are ignored.
            when (intent.getIntExtra("key", 0)) {
                MessageUtil.MSG_STATE_STARTED -> isRunning.value = true
                MessageUtil.MSG_STATE_START_FAILED, MessageUtil.MSG_STATE_STOPPED -> isRunning.value = false
                MessageUtil.MSG_TEST_RESULT -> {
                    // The content must be a Pair whose second value is a Long delay. Negative
                    // values, such as SpeedtestUtil's -1, show the error text.
                    val delay = (intent.getSerializableExtra("content") as Pair<*, *>).second as Long
                    updateTestResultAction.value = if (delay >= 0) {
                        context.getString(R.string.connection_test_available, delay)
                    } else {
                        context.getString(R.string.connection_test_error)
                    }
                }
            }
        }
    }

    fun startListenBroadcast() {
        ContextCompat.registerReceiver(
            getApplication(), receiver, IntentFilter(MessageUtil.ACTION_UI), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun reloadServerList() {
        serverList = MmkvManager.decodeServerList()
        updateListAction.value = -1
    }

    /** Asks the test service for the selected server's delay; the answer arrives as MSG_TEST_RESULT. */
    fun testCurrentServerRealPing() {
        // Returns without sending when nothing is selected or the selected guid has no stored
        // profile.
        val guid = mainStorage.decodeString(MmkvManager.KEY_SELECTED_SERVER) ?: return
        val config = V2RayServiceManager.getV2rayConfig(guid) ?: return
        MessageUtil.sendMsg2TestService(getApplication(), MessageUtil.MSG_TEST_DELAY, Pair(guid, config))
    }
}
