/*
 * Hosts the server screen and holds mutable state that the ad callbacks, GameTimer and the ticker
 * runnables read and write directly. Most behaviour is declared external with no Kotlin body:
 * lifecycle methods, server selection, ad loading and starting V2Ray. The Kotlin class itself
 * mainly supplies fields, the VPN permission launcher and the view model. The companion init runs
 * when the class loads, before any instance method can be called.
 */
package pw.motori.moto.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tencent.mmkv.MMKV
import np.dcc.protect.EntryPoint
import pw.motori.moto.ServerSelectionListener
import pw.motori.moto.databinding.ActivityServerBinding
import pw.motori.moto.i.MainViewModel
import pw.motori.moto.model.ServerInfo
import pw.motori.moto.util.MmkvManager

class MainActivity : AppCompatActivity(), ServerSelectionListener {
    companion object {
        init {
            // Registers the native implementations of the external methods below
            EntryPoint.stub(16)
        }
    }

    lateinit var binding: ActivityServerBinding
    lateinit var alertDialog: AlertDialog
    private var doubleBackToExitPressedOnce = false
    lateinit var serverSp: SharedPreferences
    private lateinit var adapter: ServerAdapter
    lateinit var apiArray: ArrayList<ServerInfo>

    private val cipherLen = 16
    /**
     * Both stores are lazy, so MMKV opens them on first use. MULTI_PROCESS_MODE lets other
     * processes of the app share the same data.
     */
    private val mainStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_MAIN, MMKV.MULTI_PROCESS_MODE) }
    private val settingsStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_SETTING, MMKV.MULTI_PROCESS_MODE) }

    private var menuBtn: ImageView? = null
    private var profileBtn: RelativeLayout? = null
    private var serverListBtn: RelativeLayout? = null
    private var settingsBtn: RelativeLayout? = null
    private var homeBtn: RelativeLayout? = null
    private var vipBtn: ImageView? = null
    private var countdownTimer: CountDownTimer? = null

    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var adIsLoading: Boolean = false

    /**
     * SecondsTicker derives hours, minutes and secs from seconds. MillisTicker keeps ms within
     * 0..99.
     */
    var hours = 0
    var minutes = 0
    var secs = 0
    var ms = 0
    var lapCount = 0
    /**
     * SecondsTicker adds one to seconds each second, but only while running is true.
     */
    @JvmField
    var seconds = 0
    @JvmField
    var running = false
    /**
     * GameTimer overwrites this on every 50 ms tick with the time left. Its onFinish clears
     * gameIsInProgress.
     */
    @JvmField
    var timerMilliseconds = 0L

    @JvmField
    var gameIsInProgress = false

    external fun isNetworkAvailable(): Boolean

    // 1. Initialize the ActivityResultLauncher
    val requestVpnPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only an approved result (RESULT_OK) starts V2Ray, and a cancel changes nothing. The
        // launcher is registered as a property initializer because AndroidX requires registration
        // before the activity is started.
        if (it.resultCode == RESULT_OK) {
            startV2Ray()
        }
    }

    /**
     * viewModels() scopes this to the activity, so it survives configuration changes.
     * LegacyMigration calls reloadServerList on it.
     */
    val mainViewModel: MainViewModel by viewModels()

    val encryptionKey = "YOUR_16_CHAR_KEY"

    external override fun onCreate(savedInstanceState: Bundle?)

    @Deprecated("Deprecated in Java")
    external override fun onBackPressed()

    public external override fun onPause()

    public external override fun onResume()

    external override fun server_selected(success: Boolean, hostName: String, city: String, flag: String)

    private external fun getServersFromCache(): ArrayList<*>

    private external fun initArrayList()

    private external fun setupViewModelObserver()

    private external fun fetchSelectedServer()

    private external fun fetchServersFromCache()

    private external fun migrateLegacy()

    private external fun createTimer(milliseconds: Long)

    private external fun resumeGame(milliseconds: Long)

    private external fun runTimer()

    private external fun startGame()

    private external fun showInterstitial()

    private external fun hexToAscii(hexStr: String): String

    external fun loadAd()

    external fun decryptFromHex(keyTop: String, hexdata: String): String

    external fun hideServerDialog()

    /**
     * subid defaults to an empty string, so callers may pass only the server string.
     */
    external fun importBatchConfig(server: String, subid: String = "")

    external fun isJSONValid(test: String): Boolean

    external fun startV2Ray()
}
