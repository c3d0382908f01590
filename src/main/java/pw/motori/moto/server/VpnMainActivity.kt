/*
 * Runs the main connect screen of a VPN client: it rebuilds the stored servers at start, shows the
 * chosen host, and starts or stops the tunnel service. In onCreate, refreshServerList reads the
 * cached list from SharedPreferences, decrypts each entry's config, imports it through
 * ServerImporter, and then wires the connect buttons and the MainViewModel observers. The view
 * model's LiveData reports running state, list changes and test results back to companion
 * handlers. Those handlers update the views and set the shared running flag that the two timer
 * loops read. A connect click passes through VpnService.prepare and the requestVpnPermission
 * launcher before startPMoto hands off to V2RayServiceManager, while menus, the server list
 * dialog, sharing, rating feedback and interstitial ads run through companion helpers that take
 * the activity explicitly.
 */
package pw.motori.moto.server

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import botX.AppBootstrapper

import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.codemybrainsout.ratingdialog.RatingDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

import java.util.HashMap

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import pw.motori.moto.InterstitialApplication
import pw.motori.moto.R
import pw.motori.moto.ServerSelectionListener
import pw.motori.moto.b.storageKey
import pw.motori.moto.b.toast
import pw.motori.moto.model.ServerInfo
import pw.motori.moto.model.ServerResponseList
import pw.motori.moto.databinding.ActivityServerBinding
import pw.motori.moto.splash.SplashActivity
import pw.motori.moto.h.ServerImporter
import pw.motori.moto.i.MainViewModel
import pw.motori.moto.service.V2RayServiceManager
import pw.motori.moto.util.MmkvManager
import pw.motori.moto.util.NetworkUtils
import pw.motori.moto.util.Utils

/**
 * Carrying this opt-in annotation lets migrateLegacy use GlobalScope without the opt-in warning,
 * and any code that uses this class inherits the same opt-in requirement.
 */
@DelicateCoroutinesApi

class VpnMainActivity : AppCompatActivity(), ServerSelectionListener {
    private lateinit var binding: ActivityServerBinding
    /**
     * Elapsed connected seconds, counted up by the one-second loop in runTimer only while running
     * is true. Nothing shown here resets it, so after a reconnect the count continues from its
     * last value.
     */
    private var seconds = 0
    /**
     * Mirror of MainViewModel.isRunning, written by onRunningStateChanged; both timer loops read
     * it to decide whether to count.
     */
    private var running = false
    /**
     * secs, minutes and hours are recomputed from seconds on every tick, whether or not the
     * connection is running. For example, seconds = 125 gives secs 5, minutes 2 and hours 0.
     */
    var secs = 0
    var minutes = 0
    var hours = 0
    /**
     * Counter driven by the 1 ms loop in runTimer: it climbs while running and is reset to 0 once
     * it reaches 99, so it always stays within 0 to 99.
     */
    var ms = 0
    var lapCount = 0
    /**
     * Null until a menu has been opened; hideMenuDialog and the close helpers dereference it with
     * !!, so they assume a menu was built first.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Set by the first back press and cleared 2000 ms later by resetBackPressFlag; a second press
     * inside that window exits.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Assigned by loadSavedServers and later passed to NetworkUtils.getBestServer, so
     * updateHostDisplay relies on a load having run first.
     */
    var prefs: SharedPreferences? = null
    /**
     * Starts as an empty list from initServerList and is then replaced by whatever
     * loadSavedServers returns, which can be null; both list dialogs build their adapters from it.
     */
    var serverList: ArrayList<ServerInfo>? = null
    /**
     * Rebuilt on every open of the server list. server_selected and the dismiss helpers read it,
     * so they require that a list dialog has been created at least once, because reading an unset
     * lateinit throws.
     */
    private lateinit var dialogServerList: Dialog
    /**
     * Assigned in refreshServerList before the observers start, and replaced each time a list
     * dialog is built; onRunningStateChanged writes isRunning to whichever adapter is current.
     */
    private lateinit var serverAdapter: ServerListAdapter
    /**
     * Activity-scoped view model that supplies running state, list-change indexes and test result
     * text, and runs the real-ping test.
     */
    val mainViewModel: MainViewModel by viewModels()

    private lateinit var analytics: FirebaseAnalytics
    /**
     * These views are looked up with findViewById in onCreate rather than through binding, so they
     * must not be touched before that lookup.
     */
    private lateinit var menuBtn: ImageView
    private lateinit var vipBtn: ImageView

    private lateinit var homeBtn: RelativeLayout
    private lateinit var serverListBtn: RelativeLayout
    private lateinit var settingsBtn: RelativeLayout
    private lateinit var profileBtn: RelativeLayout

    /**
     * MMKV store opened in multi-process mode so its values can be shared with the app's other
     * processes; startPMoto reads the selected server key from it.
     */
    private val mainStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_MAIN, MMKV.MULTI_PROCESS_MODE) }
    /**
     * Settings store read for "pref_mode"; both connect handlers treat a missing value as "VPN".
     */
    private val settingsStorage by lazy {
        MMKV.mmkvWithID(
            MmkvManager.ID_SETTING,
            MMKV.MULTI_PROCESS_MODE
        )
    }
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started. It carries the system VPN consent screen and passes the outcome to
     * startIfOk.
     */
    val requestVpnPermission = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { it.startIfOk() }


    /**
     * Starts the tunnel only when the consent screen returned RESULT_OK; a cancel leaves
     * everything unchanged and shows no message.
     */
    private fun ActivityResult.startIfOk() {
        if (resultCode == RESULT_OK) {
            startPMoto()
        }
    }

    // Asks for the notification permission and warns when it is refused.
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {

        } else {
            toast(getString(R.string.toast_reject_notification_req))
        }
    }


    /**
     * Called once from onCreate and does nothing below API 33. On API 33 and up, it launches the
     * request only when the permission is neither granted nor due a rationale, so once a rationale
     * is due nothing is requested from here.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API Level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // Notifications are already allowed.
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // No request is made while a rationale is due.
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Runs ServerImporter.migrateLegacyConfig on the IO dispatcher and switches to the main
     * dispatcher only for a non-null result, because migrateLegacyResult shows toasts; a null
     * result means nothing is reported.
     */
    private fun migrateLegacy() {
        // A job launched in GlobalScope is independent of this activity's lifecycle, so it is not
        // cancelled along with the activity.
        GlobalScope.launch(Dispatchers.IO) {
            val result = ServerImporter.migrateLegacyConfig(this@VpnMainActivity)
            if (result != null) {
                // The nested launch is a child of the outer job and runs on the main thread once
                // the import result is known.
                launch(Dispatchers.Main) {
                    migrateLegacyResult(result, this@VpnMainActivity)
                }
            }
        }
    }

    /**
     * Reads the server list cached under "list_cache" in the private "DATA" preferences and parses
     * it with Gson as a ServerResponseList. It returns null when the key is absent, when the
     * stored text is empty, or when reading or parsing throws. As a side effect it assigns prefs,
     * which updateHostDisplay depends on.
     */
    private fun loadSavedServers(): ArrayList<ServerInfo>? {
        try {
            prefs = getSharedPreferences("DATA", MODE_PRIVATE)
            if (prefs!!.contains("list_cache")) {
                val gson = Gson()
                val json = prefs!!.getString("list_cache", "")
                if (json!!.length > 0) {
                    // The parsed ServerResponseList is returned where an ArrayList<ServerInfo> is
                    // expected, so that type has to remain a subtype of it.
                    return gson.fromJson(json, ServerResponseList::class.java)
                } else {
                    return null
                }
            } else {
                return null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Gives serverList a non-null empty list so that the clear() call at the start of
     * refreshServerList can run. onCreate calls it first for that reason.
     */
    private fun initServerList() {
        serverList = ArrayList();
    }

    /**
     * Shows the automatic best-server label, with the app logo as the flag, when
     * NetworkUtils.getBestServer finds a server from prefs; the texts come from resources, not
     * from that server. With no best server, only the host line falls back to the default country,
     * and the subtext and flag keep what they showed before.
     */
    @SuppressLint("DiscouragedApi", "SetTextI18n")
    private fun updateHostDisplay() {
        val server = NetworkUtils.getBestServer(prefs)
        if (server != null) {
            val selectedCity = getString(R.string.label_auto_location)
            val selectedAttributes = getString(R.string.label_desc_best_moto)
            binding.flagName.setBackgroundResource(R.drawable.app_logo)
            // The label resource decides the branch: a non-empty translation shows the auto label
            // and its description, and an empty one puts the default country on both lines.
            if (selectedCity.isNotEmpty()) {
                binding.textHost.setText(selectedCity)
                binding.textSubHost.setText(selectedAttributes)
            } else {
                binding.textHost.setText(getString(R.string.default_country))
                binding.textSubHost.setText(getString(R.string.default_country))
            }
        }else{
            binding.textHost.setText(getString(R.string.default_country))
        }
    }

    /**
     * Callback from the list adapter; a failed selection changes nothing. While the list dialog is
     * showing, a success refreshes the auto display, closes the dialog and may show an
     * interstitial. Then, in every success case, the flag and host lines are overwritten with the
     * picked server's values.
     */
    @SuppressLint("SetTextI18n", "DiscouragedApi")
    override fun server_selected(success: Boolean, hostName: String, city: String, flag: String) {
        if (success) {
            // Reading isShowing requires that dialogServerList was already built by a list dialog,
            // because reading an unset lateinit throws.
            if (dialogServerList.isShowing) {
                // The texts and flag set by updateHostDisplay are replaced a few lines below by
                // the picked server's own values.
                updateHostDisplay()
                dialogServerList.dismiss()
                // Ad rule used throughout this file: logged-in users of type "free" and all
                // logged-out users get the loaded interstitial. If none is loaded yet, a load is
                // started and nothing is shown now. Any other logged-in type sees no ad.
                if (SessionManager.getInstance(this).isLoggedIn) {
                    when (SessionManager.getKeyUserType()) {
                        "free" -> {
                            val mInterstitialAd =
                                InterstitialApplication.mInterstitialAd
                            if (mInterstitialAd == null) {
                                InterstitialApplication.loadInterstitialAd()
                            } else {
                                mInterstitialAd.show(this)
                            }
                        }

                        else -> {

                        }
                    }
                } else {
                    val mInterstitialAd =
                        InterstitialApplication.mInterstitialAd
                    if (mInterstitialAd == null) {
                        InterstitialApplication.loadInterstitialAd()
                    } else {
                        mInterstitialAd.show(this)
                    }
                }
            }
            // getIdentifier looks up a drawable named by flag in this package and returns 0 when
            // none exists; setBackgroundResource(0) then clears the background.
            binding.flagName.setBackgroundResource(
                resources.getIdentifier(
                    flag,
                    "drawable", packageName
                )
            )
            // An empty host name puts the default country on both lines. Otherwise the subtext
            // reads the city, a dash and the protocol label; for example, city "Paris" gives
            // "Paris - " followed by that label.
            if (hostName.isNotEmpty()) {
                binding.textHost.setText(hostName)
                binding.textSubHost.setText(
                    "$city - ${
                        getString(
                            R.string.label_protocol
                        )
                    }"
                )
            } else {
                binding.textHost.setText(getString(R.string.default_country))
                binding.textSubHost.setText(getString(R.string.default_country))
            }
        }
    }


    /**
     * Turns each pair of hex digits into one char with that code; for example, "4142" gives "AB".
     * An odd-length input makes substring throw and a null input throws from !!, and
     * decryptServerConfig catches both and returns null.
     */
    private fun hexToString(hStr: String?): String {
        val builder = StringBuilder("")
        for (i in 0 until hStr!!.length step 2) {
            //grab the hex in pairs
            val output = hStr.substring(i, i + 2)
            //convert hex to decimal
            val decimal = output.toInt(16)
            //convert the decimal to character
            builder.append(decimal.toChar())
        }
        return builder.toString()
    }

    /**
     * Tries the text as given first, and only when that imports nothing tries it again after
     * Utils.decode. The failure toast shows only when both attempts import zero
     * configs.
     */
    fun importServerConfig(server: String?, subid: String = "") {
        var count = ServerImporter.importBatchConfig(server, subid)
        if (count <= 0) {
            count = ServerImporter.importBatchConfig(Utils.decode(server!!), subid)
        }
        if (count <= 0) {
            toast(R.string.toast_failure)
        }
    }

    /**
     * Rebuilds the stored servers from the cache: MmkvManager.removeAllServer drops every saved
     * server, the cached list is reloaded, and each entry's decrypted config is imported again.
     * Only a non-empty list wires the connect buttons, creates serverAdapter, starts the
     * observers, runs the legacy migration, fills the host line and enables the list button. With
     * an empty or absent cache, none of that happens.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun refreshServerList() {
        MmkvManager.removeAllServer()
        // clear() runs on the list that is about to be replaced; serverList must be non-null here,
        // which initServerList ensures before the first call.
        serverList!!.clear()
        serverList = loadSavedServers()
        // The decryption key is the plain string concatenation of these constants in this order,
        // and decryptServerConfig keeps only its first 16 characters. Changing any value or the
        // order that shifts those characters changes the key, and every cached entry then fails to
        // decrypt and is skipped.
        val key =
            "" + storageKey + SplashActivity.RETRY_COUNT + AboutActivity.screenIndex + ConfigKeyPart.statusCode + FactorAdapter.DEFAULT_SPAN + ForgotPasswordActivity.resetAttempts + LoginActivity.initialLetter + PaymentActivity.listLimit + PremiumActivity.maxPlanCount + PrivacyPolicyActivity.pageCode + ProfileActivity.requestCode + RegisterActivity.defaultChar + LegacyKeys.legacyKey + NetworkUtils.networkKey + InterstitialApplication.launchCount + ServerInfo.defaultCount
        if (serverList != null && serverList!!.isNotEmpty()) {
            for (i in serverList!!.indices) {
                // Each cached entry carries its encrypted config in the ip field; an entry that
                // does not decrypt is skipped.
                val config = decryptServerConfig(key, serverList!![i].ip) ?: continue
                // Each decrypted config goes through importServerConfig, so a config that imports
                // nothing, either raw or after Utils.decode, shows the failure toast once for that
                // entry.
                importServerConfig(config)
            }
            // Both buttons run the same connect or disconnect flow.
            binding.fab.setOnClickListener { onConnectButtonClick(this, it) }
            binding.fabB.setOnClickListener { onSecondaryConnectClick(this, it) }
            // serverAdapter has to be assigned before setupViewModelObserver, because the
            // running-state observer sets serverAdapter.isRunning as soon as a value arrives.
            serverAdapter = ServerListAdapter(this, serverList!!, this)
            setupViewModelObserver()
            migrateLegacy()
            updateHostDisplay()
            // The host area opens the server list dialog; it is wired only when the cache produced
            // entries.
            binding.vRayList.setOnClickListener { showServerListDialog(this, it) }
        }
    }

    /**
     * Decrypts one cached entry with AES in CBC mode with PKCS5 padding. The key string is padded
     * with '0' characters or cut to exactly 16 characters; for example, a 10-character key gains
     * six '0's and a 20-character key loses its last four. The hex input is first turned into text
     * of the form ciphertext:iv, both parts Base64, and the plaintext is read as UTF-8. Any
     * failure, such as no part after ':', bad Base64, a wrong key or bad padding, returns null.
     */
    fun decryptServerConfig(key: String, hexConfig: String?): String? {
        var key = key
        try {
            if (key.length < 16) {
                for (i in 0 until 16 - key.length) {
                    key += "0"
                }
            } else if (key.length > 16) {
                key = key.substring(0, 16)
            }
            // Only parts 0 and 1 are used, so anything after a second ':' is ignored.
            val parts = hexToString(hexConfig).split(":").toTypedArray();
            val iv = Base64.decode(parts[1], Base64.DEFAULT)
            val ivspec = IvParameterSpec(iv)
            // The key bytes are the UTF-8 encoding of the 16 characters, which for ASCII text
            // makes a 128-bit AES key.
            val newkey = SecretKeySpec(
                key.toByteArray(
                    Charsets.UTF_8
                ), "AES"
            )
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, newkey, ivspec)
            return String(cipher.doFinal(Base64.decode(parts[0], Base64.DEFAULT)), Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null;
        }
    }

    /**
     * Binds three LiveData streams to the activity lifecycle: list changes go to
     * onServerItemChanged, test text to onTestStateChanged, and running state to
     * onRunningStateChanged. observe delivers only while the activity is at least started and
     * detaches on destroy. startListenBroadcast is called last, after every observer is attached.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun setupViewModelObserver() {

        mainViewModel.updateListAction.observe(this) { onServerItemChanged(this, it) }
        mainViewModel.updateTestResultAction.observe(this) { onTestStateChanged(this, it) }
        mainViewModel.isRunning.observe(this) { onRunningStateChanged(this, it) }
        mainViewModel.startListenBroadcast()
    }

    /**
     * Two self-rescheduling loops on the main thread, which end once the activity is destroyed.
     * The seconds loop keeps running when disconnected but only counts and redraws while running,
     * e.g. seconds = 3725 shows "01:02:05".
     */
    private fun runTimer() {
        // A Handler created without a looper argument uses the calling thread's looper, here the
        // main thread, so both loops update views and fields on the UI thread.
        val handler = Handler()
        val handlerMs = Handler()
        handler.post(object : Runnable {
            override fun run() {
                hours = seconds / 3600
                minutes = seconds % 3600 / 60
                secs = seconds % 60
                if (running) {
                    val time = String.format(
                        java.util.Locale.getDefault(),
                        "%02d:%02d:%02d",
                        hours,
                        minutes,
                        secs
                    )
                    // seconds is incremented after the string is built, so the first tick after
                    // connecting shows 00:00:00 and each later tick shows one second more.
                    seconds++
                    binding.tvTimerState.text = time
                }
                if (!isDestroyed) handler.postDelayed(this, 1000)
            }
        })

        handlerMs.post(object : Runnable {
            override fun run() {
                // The reset happens before the increment, so while running, ms cycles through 1 to
                // 99.
                if (ms >= 99) ms = 0
                if (running) ms++
                if (!isDestroyed) handlerMs.postDelayed(this, 1)
            }
        })
    }


    /**
     * Exit needs two back presses within 2000 ms. The first press sets the flag, shows a toast and
     * schedules resetBackPressFlag; only a press made while the flag is still set reaches
     * super.onBackPressed.
     */
    @Deprecated(message = "Deprecated in Java")
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Please back again to exit", Toast.LENGTH_SHORT).show()

        Handler().postDelayed({ resetBackPressFlag(this) }, 2000L)
    }

    /**
     * Order matters here: binding is inflated before runTimer and the listeners, initServerList
     * must come before refreshServerList, and refreshServerList is what creates serverAdapter and
     * the view-model observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppBootstrapper.get(this)
        super.onCreate(savedInstanceState)
        binding = ActivityServerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        askNotificationPermission()
        runTimer()
        analytics = Firebase.analytics
        FirebaseMessaging.getInstance().isAutoInitEnabled = true

        // The blink animation is loaded once and reused by every test click, which plays it on the
        // top app name while a ping test runs.
        val animation: Animation =
            AnimationUtils.loadAnimation(this, R.anim.blink)

        binding.tvTestState.setOnClickListener { onTestConnectionClick(this, animation, it) }

        menuBtn = findViewById(R.id.menu_icon)
        vipBtn = findViewById(R.id.vip_btn)
        homeBtn = findViewById(R.id.ic_home_btn)
        serverListBtn = findViewById(R.id.ic_server_list_btn)
        settingsBtn = findViewById(R.id.ic_settings_btn)
        profileBtn = findViewById(R.id.ic_profile_btn)

        initServerList()
        refreshServerList()
        menuBtn.setOnClickListener { showMenuDialog(this, it) }
        vipBtn.setOnClickListener { openPremium(this, it) }
        serverListBtn.setOnClickListener { onServerListClick(this, it) }
        settingsBtn.setOnClickListener { showMenuDialogAlt(this, it) }
        profileBtn.setOnClickListener { openProfileOrLogin(this, it) }

        // The same ad rule as in server_selected applies when the screen opens.
        if (SessionManager.getInstance(this).isLoggedIn) {
            when (SessionManager.getKeyUserType()) {
                "free" -> {
                    val mInterstitialAd =
                        InterstitialApplication.mInterstitialAd
                    if (mInterstitialAd == null) {
                        InterstitialApplication.loadInterstitialAd()
                    } else {
                        mInterstitialAd.show(this)
                    }
                }
                else -> {}
            }
        } else {
            val mInterstitialAd =
                InterstitialApplication.mInterstitialAd
            if (mInterstitialAd == null) {
                InterstitialApplication.loadInterstitialAd()
            } else {
                mInterstitialAd.show(this)
            }
        }

        // Hides the navigation bar and lets the window lay out beyond the screen limits; the
        // server list dialogs apply the same two settings to their own window.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    override fun onPause() {
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Dismisses whichever menu was opened last; alertDialog must already have been set by one of
     * the menu builders.
     */
    fun hideMenuDialog() {
        alertDialog!!.dismiss()
    }

    /**
     * Returns true when the text parses as a JSON object or, failing that, as a JSON array, and
     * false otherwise. For example, "{}" and "[]" pass while "abc" does not.
     */
    fun isJSONValid(test: String?): Boolean {
        try {
            JSONObject(test!!)
        } catch (ex: JSONException) {
            try {
                JSONArray(test)
            } catch (ex1: JSONException) {
                return false
            }
        }
        return true
    }

    /**
     * True only when an active network exists and reports itself connected; both server list entry
     * points use it to choose between opening the list and showing the connection toast.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Hands off to V2RayServiceManager.startMoto only when a selected server key is stored; with
     * none, it returns without any message. It is reached from both connect buttons and from the
     * VPN consent result.
     */
    fun startPMoto() {
        val key = mainStorage?.decodeString(MmkvManager.KEY_SELECTED_SERVER)
        if (key.isNullOrEmpty()) {
            return
        }

        V2RayServiceManager.startMoto(this)
    }

    /**
     * Static helpers that take the activity explicitly; they can reach its private members because
     * a companion object shares the enclosing class's private scope.
     */
    companion object {

        /**
         * Sends a plain-text share intent carrying the app name and a store link built from the
         * package name. The bare ACTION_SEND intent is started directly, so the system chooses or
         * asks for the receiving app.
         */
        private fun shareAppClick(activity: VpnMainActivity, view: View) {
            val sendIntent: Intent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Download " + activity.resources.getString(R.string.app_name) + " : https://play.google.com/store/apps/details?id=" + activity.packageName
            )
            sendIntent.setType("text/plain")
            activity.startActivity(sendIntent)
        }

        /**
         * Same share intent as shareAppClick; the second menu builder uses this one.
         */
        private fun shareAppFromMenu(activity: VpnMainActivity, view: View) {
            val sendIntent: Intent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Download " + activity.resources.getString(R.string.app_name) + " : https://play.google.com/store/apps/details?id=" + activity.packageName
            )
            sendIntent.setType("text/plain")
            activity.startActivity(sendIntent)
        }

        /**
         * Builds and shows a RatingDialog with threshold 4 and primary-colour styling; text
         * submitted in its feedback form is posted through sendFeedback.
         */
        private fun onRateClick(activity: VpnMainActivity, view: View) {
            val ratingDialog = activity.let {
                RatingDialog.Builder(it)
                    .positiveButtonTextColor(R.color.colorPrimary)
                    .feedbackTextColor(R.color.colorPrimary)
                    .threshold(4f)
                    .ratingBarColor(R.color.colorPrimary)
                    .onRatingBarFormSumbit { feedback ->
                        sendFeedback(activity, feedback)
                    }
                    .build()
            }

            ratingDialog.show()
        }

        /**
         * Same dialog as onRateClick, but its feedback goes through sendFeedbackFromMenu.
         */
        private fun showRatingDialogFromMenu(activity: VpnMainActivity, view: View) {
            val ratingDialog = activity.let {
                RatingDialog.Builder(it)
                    .positiveButtonTextColor(R.color.colorPrimary)
                    .feedbackTextColor(R.color.colorPrimary)
                    .threshold(4f)
                    .ratingBarColor(R.color.colorPrimary)
                    .onRatingBarFormSumbit { feedback ->
                        sendFeedbackFromMenu(activity, feedback)
                    }
                    .build()
            }

            ratingDialog.show()
        }

        /**
         * Shows the test text and recolours the top app name by substring. "Connection
         * Successfully" is checked first, then "Fail", then "Please", so text that contains more
         * than one of them matches the earliest. Each match stops the blink and makes the name
         * visible. Text that matches none leaves the name's animation and colour as they were.
         */
        private fun onTestStateChanged(activity: VpnMainActivity, content: String) {
            val binding = activity.binding
            binding.tvTestState.setText(content)
            if (content.contains("Connection Successfully")) {
                binding.tvTopAppName.clearAnimation()
                binding.tvTopAppName.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_connected
                    )
                )
                binding.tvTopAppName.setVisibility(View.VISIBLE)
            } else if (content.contains("Fail")) {
                binding.tvTopAppName.clearAnimation()
                binding.tvTopAppName.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.color_disconnect_red
                    )
                )
                binding.tvTopAppName.setVisibility(View.VISIBLE)
            } else if (content.contains("Please")) {
                binding.tvTopAppName.clearAnimation()
                binding.tvTopAppName.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.color_disconnect
                    )
                )
                binding.tvTopAppName.setVisibility(View.VISIBLE)
            }
        }

        /**
         * Opens the menu as a dialog at least as large as the activity window's visible display
         * frame, after setting FLAG_NOT_TOUCH_MODAL on the activity window. Its buttons lead to
         * share, about, privacy, rating and the two social links, and tapping the dialog
         * background dismisses it.
         */
        private fun showMenuDialog(activity: VpnMainActivity, view: View) {
            val background = Rect()
            val window = activity.window
            // The visible frame supplies the minimum width and height applied to the inflated view
            // below.
            window.decorView.getWindowVisibleDisplayFrame(background)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )

            // Build the dialog
            val builder = AlertDialog.Builder(
                activity,
                R.style.CustomDialog
            )
            // The content view is passed only as the layout parent for inflation; attachToRoot is
            // false, so the dialog attaches the view itself.
            val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
            val viewDialog =
                LayoutInflater.from(activity).inflate(
                    R.layout.custom_dialog_menu,
                    viewGroup,
                    false
                )
            viewDialog.minimumWidth = background.width()
            viewDialog.minimumHeight = background.height()
            builder.setView(viewDialog)
            // alertDialog is shared by both menu builders and by hideMenuDialog, so it always
            // refers to the menu opened most recently.
            activity.alertDialog = builder.create()
            val bg_custom_dialog = viewDialog.findViewById<LinearLayout>(R.id.bg_custom_dialog_menu)

            activity.alertDialog!!.show()

            bg_custom_dialog.setOnClickListener { closeMenuDialog(activity, it) }

            val share_app = viewDialog.findViewById<Button>(R.id.ic_share)
            val about = viewDialog.findViewById<Button>(R.id.aboutUs)
            val btn_privacy = viewDialog.findViewById<Button>(R.id.privacyPolicy)
            val rate_app = viewDialog.findViewById<Button>(R.id.btnRateMotori)
            val telegram_layout = viewDialog.findViewById<TextView>(R.id.txt_telegram_menu)
            val instagram_layout = viewDialog.findViewById<TextView>(R.id.txt_instagram_menu)


            activity.alertDialog!!.show()

            bg_custom_dialog.setOnClickListener { closeMenuDialogFromMenu(activity, it) }
            share_app.setOnClickListener { shareAppClick(activity, it) }
            about.setOnClickListener { openAboutActivity(activity, it) }
            btn_privacy.setOnClickListener { openPrivacyPolicy(activity, it) }
            rate_app.setOnClickListener { onRateClick(activity, it) }
            telegram_layout.setOnClickListener { openTelegram(activity, it) }
            instagram_layout.setOnClickListener { openInstagram(activity, it) }


        }

        /**
         * Dismisses the current menu, so it needs alertDialog to be set.
         */
        private fun closeMenuDialog(activity: VpnMainActivity, view: View) {
            activity.alertDialog!!.dismiss()
        }

        /**
         * Same dismissal as closeMenuDialog. A view keeps a single click listener, so this is the
         * one left on the background once showMenuDialog finishes.
         */
        private fun closeMenuDialogFromMenu(activity: VpnMainActivity, view: View) {
            activity.alertDialog!!.dismiss()
        }

        /**
         * The intent is built with the application context, but startActivity is called on the
         * activity, so no new-task flag is needed.
         */
        private fun openAboutActivity(activity: VpnMainActivity, view: View) {
            val intent = Intent(activity.applicationContext, AboutActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Same as openAboutActivity; the second menu builder uses this one.
         */
        private fun openAboutFromMenu(activity: VpnMainActivity, view: View) {
            val intent = Intent(activity.applicationContext, AboutActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Same as openPrivacyPolicy; the second menu builder uses this one.
         */
        private fun openPrivacyFromMenu(activity: VpnMainActivity, view: View) {
            val intent = Intent(activity.applicationContext, PrivacyPolicyActivity::class.java)
            activity.startActivity(intent)
        }

        private fun openPrivacyPolicy(activity: VpnMainActivity, view: View) {
            val intent = Intent(activity.applicationContext, PrivacyPolicyActivity::class.java)
            activity.startActivity(intent)
        }

        private fun openTelegram(activity: VpnMainActivity, view: View) {
            val telegram = Intent()
            try {
                telegram.setPackage("org.telegram.messenger")
            } catch (e: Exception) {
                try {
                    telegram.setPackage("org.thunderdog.challegram")
                } catch (e: Exception) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/examplechannel"))
                    activity.startActivity(intent)
                    return
                }
            }
            try {
                // startActivity throws ActivityNotFoundException when nothing handles the scheme,
                // and the catch turns that into the web fallback.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel"))
                activity.startActivity(intent)
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/examplechannel"))
                activity.startActivity(intent)
            }
        }

        /**
         * Tries to open the profile in the Instagram app by pinning the intent to its package. If
         * that app is not installed, ActivityNotFoundException leads to the same profile being
         * opened without a package restriction.
         */
        private fun openInstagram(activity: VpnMainActivity, view: View) {
            val uri: Uri = Uri.parse("https://instagram.com/exampleaccount")
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            likeIng.setPackage("com.instagram.android")
            try {
                activity.startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/exampleaccount")
                    )
                )
            }
        }

        /**
         * Same flow as openTelegram; the second menu builder uses this one.
         */
        private fun openTelegramFromMenu(activity: VpnMainActivity, view: View) {
            val telegram = Intent()
            try {
                telegram.setPackage("org.telegram.messenger")
            } catch (e: Exception) {
                try {
                    telegram.setPackage("org.thunderdog.challegram")
                } catch (e: Exception) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/examplechannel"))
                    activity.startActivity(intent)
                    return
                }
            }
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel"))
                activity.startActivity(intent)
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.telegram.me/examplechannel"))
                activity.startActivity(intent)
            }
        }

        /**
         * Same flow as openInstagram; the second menu builder uses this one.
         */
        private fun openInstagramFromMenu(activity: VpnMainActivity, view: View) {
            val uri: Uri = Uri.parse("https://instagram.com/exampleaccount")
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            likeIng.setPackage("com.instagram.android")
            try {
                activity.startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/exampleaccount")
                    )
                )
            }
        }

        /**
         * Opens the full-screen server list when a network is available and the host line does not
         * show the no-server label. Otherwise it shows either the reload toast or the connection
         * toast. Each open builds a new Dialog and a new ServerListAdapter over serverList and
         * replaces both fields, so later selections and running-state updates go to this newest
         * pair.
         */
        private fun showServerListDialog(activity: VpnMainActivity, view: View) {
            // msg holds a string resource id, and both failing branches assign it before the
            // toast.
            var msg = 0
            if (activity.isNetworkAvailable()) {
                if (!activity.binding.textHost.getText()
                        .equals(activity.getString(R.string.label_no_server))
                ) {
                    // The dialog is built fresh each time, so cancel-on-touch-outside and the
                    // window flags are applied again on every open.
                    activity.dialogServerList = Dialog(activity, R.style.DialogSlideAnim)
                    activity.dialogServerList.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    activity.dialogServerList.setCancelable(true)
                    activity.dialogServerList.setCanceledOnTouchOutside(true)
                    activity.dialogServerList.setContentView(R.layout.custom_server_list_dialog)
                    // MATCH_PARENT on both axes plus a transparent background make the dialog
                    // cover the screen, with the layout's own background showing.
                    activity.dialogServerList.getWindow()!!
                        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    activity.dialogServerList.getWindow()!!
                        .setBackgroundDrawableResource(android.R.color.transparent)
                    activity.dialogServerList.getWindow()!!
                        .getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    activity.dialogServerList.getWindow()!!
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        )
                    val recyclerView =
                        activity.dialogServerList.findViewById<RecyclerView>(R.id.recycler_view)
                    val btn_back_to_home =
                        activity.dialogServerList.findViewById<ImageView>(R.id.back_icon)
                    val layoutNotLoggedInServerList =
                        activity.dialogServerList.findViewById<RelativeLayout>(R.id.txt_not_logged_in_layout)
                    val btn_buy_subscription_server_list =
                        activity.dialogServerList.findViewById<Button>(R.id.btn_buy_subscription_server_list)
                    val layoutPremiumLabel =
                        activity.dialogServerList.findViewById<RelativeLayout>(R.id.layout_label_premium)
                    val txt_label_free_premium_server =
                        activity.dialogServerList.findViewById<TextView>(R.id.txt_label_free_premium_server)
                    btn_back_to_home.setOnClickListener { dismissServerListDialog(activity, it) }
                    btn_buy_subscription_server_list.setOnClickListener { openPremiumFromList(activity, it) }
                    // Logged-out users see the sign-in prompt, the buy button and the premium
                    // label with the free-servers caption. Premium users get all three hidden and
                    // the premium caption. Other logged-in types keep the layout's defaults.
                    if (!SessionManager.getInstance(activity)
                            .isLoggedIn()
                    ) {
                        layoutNotLoggedInServerList.setVisibility(View.VISIBLE)
                        btn_buy_subscription_server_list.setVisibility(View.VISIBLE)
                        layoutPremiumLabel.setVisibility(View.VISIBLE)
                        txt_label_free_premium_server.setText(
                            activity.getString(R.string.label_free_servers)
                        )
                    } else if (SessionManager.getKeyUserType() == "premium") {
                        layoutNotLoggedInServerList.setVisibility(View.GONE)
                        btn_buy_subscription_server_list.setVisibility(View.GONE)
                        layoutPremiumLabel.setVisibility(View.GONE)
                        txt_label_free_premium_server.setText(
                            activity.getString(R.string.label_premium_servers)
                        )
                    }
                    // With an empty list, the recycler gets no adapter and the dialog opens empty.
                    val items = activity.serverList
                    if (!items!!.isEmpty()) {
                        recyclerView.setHasFixedSize(true)
                        recyclerView.setNestedScrollingEnabled(false)
                        recyclerView.setLayoutManager(LinearLayoutManager(activity))
                        activity.serverAdapter = ServerListAdapter(activity, items, activity)
                        recyclerView.setAdapter(activity.serverAdapter)
                    }
                    activity.dialogServerList.show()
                    return
                }
                msg = R.string.toast_reloading_app
            } else {
                msg = R.string.toast_check_internet_connection
            }
            activity.toast(msg)
        }

        /**
         * Back-arrow handler that closes the list dialog built by showServerListDialog.
         */
        private fun dismissServerListDialog(activity: VpnMainActivity, view: View) {
            activity.dialogServerList.dismiss()
        }

        /**
         * Closes the list dialog first, then opens PremiumActivity.
         */
        private fun openPremiumFromList(activity: VpnMainActivity, view: View) {
            activity.dialogServerList.dismiss()
            activity.startActivity(Intent(activity, PremiumActivity::class.java))
        }

        /**
         * Builds the same menu layout as showMenuDialog and also stores it in alertDialog. It
         * routes every button to the FromMenu variants and sets the background listener only once.
         */
        private fun showMenuDialogAlt(activity: VpnMainActivity, view: View) {
            val background = Rect()
            val window = activity.window
            window.decorView.getWindowVisibleDisplayFrame(background)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            val builder = AlertDialog.Builder(
                activity,
                R.style.CustomDialog
            )
            val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
            val viewDialog =
                LayoutInflater.from(activity).inflate(
                    R.layout.custom_dialog_menu,
                    viewGroup,
                    false
                )
            viewDialog.minimumWidth = background.width()
            viewDialog.minimumHeight = background.height()
            builder.setView(viewDialog)
            activity.alertDialog = builder.create()
            val bg_custom_dialog_menu =
                viewDialog.findViewById<LinearLayout>(R.id.bg_custom_dialog_menu)
            val share_app = viewDialog.findViewById<Button>(R.id.ic_share)
            val about = viewDialog.findViewById<Button>(R.id.aboutUs)
            val btn_privacy = viewDialog.findViewById<Button>(R.id.privacyPolicy)
            val rate_app = viewDialog.findViewById<Button>(R.id.btnRateMotori)
            val telegram_layout = viewDialog.findViewById<TextView>(R.id.txt_telegram_menu)
            val instagram_layout = viewDialog.findViewById<TextView>(R.id.txt_instagram_menu)
            activity.alertDialog!!.show()
            bg_custom_dialog_menu.setOnClickListener { closeMenuDialogAlt(activity, it) }
            telegram_layout.setOnClickListener { openTelegramFromMenu(activity, it) }
            instagram_layout.setOnClickListener { openInstagramFromMenu(activity, it) }
            share_app.setOnClickListener { shareAppFromMenu(activity, it) }
            about.setOnClickListener { openAboutFromMenu(activity, it) }
            btn_privacy.setOnClickListener { openPrivacyFromMenu(activity, it) }
            rate_app.setOnClickListener { showRatingDialogFromMenu(activity, it) }
        }

        private fun closeMenuDialogAlt(activity: VpnMainActivity, view: View) {
            activity.alertDialog!!.dismiss()
        }

        /**
         * Same POST as sendFeedback, sending the text as form field "msg" through a short-lived
         * queue. Its error callback is onFeedbackErrorFromRating, and both callbacks ignore what
         * they receive.
         */
        private fun sendFeedbackFromMenu(activity: VpnMainActivity, message: String) {
            val request: StringRequest = object : StringRequest(
                Method.POST,
                "https://feedback.example/user.php",
                { response -> onFeedbackResponse(response) },
                { response -> onFeedbackErrorFromRating(response) }
            ) {
                // For a POST StringRequest, getParams supplies the body, which Volley sends as
                // URL-encoded form data.
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["msg"] = message
                    return params
                }
            }
            // A new queue is started for each call, and its finished listener calls stop() on it
            // once the request completes, whether it succeeded or failed.
            Volley.newRequestQueue(
                activity.applicationContext
            ).apply { addRequestFinishedListener<String> { stop() } }
                .add(request)
        }

        private fun onFeedbackResponse(response: String) {
        }

        private fun onFeedbackError(response: VolleyError) {
        }

        private fun onFeedbackErrorFromRating(response: VolleyError) {
        }

        /**
         * Posts the rating form's text as form field "msg". A new request queue is created for
         * every call and stopped once its request has finished, and both the response and the
         * error are ignored.
         */
        private fun sendFeedback(activity: VpnMainActivity, message: String) {
            val request: StringRequest = object : StringRequest(
                Method.POST,
                "https://feedback.example/user.php",
                { response -> onFeedbackSuccess(response) },
                { response -> onFeedbackError(response) }
            ) {
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["msg"] = message
                    return params
                }
            }
            // As in sendFeedbackFromMenu, the queue lives for one request only.
            Volley.newRequestQueue(
                activity.applicationContext
            ).apply { addRequestFinishedListener<String> { stop() } }
                .add(request)
        }

        private fun onFeedbackSuccess(response: String) {
        }

        /**
         * While connected, it starts the blink, shows the testing text and asks the view model for
         * a real ping. The outcome comes back later through updateTestResultAction to
         * onTestStateChanged, which stops the blink on a recognised result. While disconnected, it
         * shows the failure text at once and clears any blink.
         */
        private fun onTestConnectionClick(activity: VpnMainActivity, animation: Animation, view: View) {
            // A null isRunning value counts as not running.
            val running = activity.mainViewModel.isRunning.value == true
            if (running) {
                val binding = activity.binding
                binding.tvTopAppName.startAnimation(animation)
                binding.tvTestState.text = activity.getString(
                    R.string.connection_test_testing
                )
                activity.mainViewModel.testCurrentServerRealPing()
                binding.tvTopAppName.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.color_disconnect
                    )
                )
            } else {
                val binding = activity.binding
                binding.tvTestState.text = activity.getString(
                    R.string.connection_test_fail
                )
                binding.tvTopAppName.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.color_disconnect
                    )
                )
                binding.tvTopAppName.setVisibility(View.VISIBLE)
                binding.tvTopAppName.clearAnimation()
            }
        }

        /**
         * Toggles the tunnel; while running, it applies the ad rule and stops the service.
         * Otherwise "pref_mode" decides the path. A missing value or "VPN" goes through
         * VpnService.prepare: a null result means consent already exists, so the ad rule runs and
         * startPMoto starts at once. A non-null result launches the consent screen, and startPMoto
         * runs later from startIfOk, with no ad. Any other mode skips consent, applies the ad rule
         * and starts directly.
         */
        private fun onSecondaryConnectClick(activity: VpnMainActivity, view: View) {
            val running = activity.mainViewModel.isRunning.value == true
            if (running) {
                if (SessionManager.getInstance(activity).isLoggedIn) {
                    when (SessionManager.getKeyUserType()) {
                        "free" -> {
                            val mInterstitialAd =
                                InterstitialApplication.mInterstitialAd
                            if (mInterstitialAd == null) {
                                InterstitialApplication.loadInterstitialAd()
                            } else {
                                mInterstitialAd.show(activity)
                            }
                        }

                        else -> {}
                    }
                } else {
                    val mInterstitialAd =
                        InterstitialApplication.mInterstitialAd
                    if (mInterstitialAd == null) {
                        InterstitialApplication.loadInterstitialAd()
                    } else {
                        mInterstitialAd.show(activity)
                    }
                }

                // No view changes here; the views follow isRunning through onRunningStateChanged.
                Utils.stopVService(activity)
            } else if ((activity.settingsStorage?.decodeString("pref_mode") ?: "VPN") == "VPN") {
                // prepare returns null when this app already holds VPN consent, and otherwise an
                // intent for the system consent screen.
                val intent = VpnService.prepare(activity)
                if (intent == null) {
                    if (SessionManager.getInstance(activity).isLoggedIn) {
                        when (SessionManager.getKeyUserType()) {
                            "free" -> {
                                val mInterstitialAd =
                                    InterstitialApplication.mInterstitialAd
                                if (mInterstitialAd == null) {
                                    InterstitialApplication.loadInterstitialAd()
                                } else {
                                    mInterstitialAd.show(activity)
                                }
                            }

                            else -> {}
                        }
                    } else {
                        val mInterstitialAd =
                            InterstitialApplication.mInterstitialAd
                        if (mInterstitialAd == null) {
                            InterstitialApplication.loadInterstitialAd()
                        } else {
                            mInterstitialAd.show(activity)
                        }
                    }
                    activity.startPMoto()
                } else {
                    // No ad is shown on this path; startIfOk starts the tunnel only if the user
                    // accepts.
                    activity.requestVpnPermission.launch(intent)
                }
            } else {
                if (SessionManager.getInstance(activity).isLoggedIn) {
                    when (SessionManager.getKeyUserType()) {
                        "free" -> {
                            val mInterstitialAd =
                                InterstitialApplication.mInterstitialAd
                            if (mInterstitialAd == null) {
                                InterstitialApplication.loadInterstitialAd()
                            } else {
                                mInterstitialAd.show(activity)
                            }
                        }

                        else -> {}
                    }
                } else {
                    val mInterstitialAd =
                        InterstitialApplication.mInterstitialAd
                    if (mInterstitialAd == null) {
                        InterstitialApplication.loadInterstitialAd()
                    } else {
                        mInterstitialAd.show(activity)
                    }
                }
                activity.startPMoto()
            }
        }

        /**
         * Main connect button, identical in every branch to onSecondaryConnectClick.
         */
        private fun onConnectButtonClick(activity: VpnMainActivity, view: View) {
            val running = activity.mainViewModel.isRunning.value == true
            if (running) {
                if (SessionManager.getInstance(activity).isLoggedIn) {
                    when (SessionManager.getKeyUserType()) {
                        "free" -> {
                            val mInterstitialAd =
                                InterstitialApplication.mInterstitialAd
                            if (mInterstitialAd == null) {
                                InterstitialApplication.loadInterstitialAd()
                            } else {
                                mInterstitialAd.show(activity)
                            }
                        }

                        else -> {

                        }
                    }
                } else {
                    val mInterstitialAd =
                        InterstitialApplication.mInterstitialAd
                    if (mInterstitialAd == null) {
                        InterstitialApplication.loadInterstitialAd()
                    } else {
                        mInterstitialAd.show(activity)
                    }
                }
                // As in the secondary handler, the views change later through isRunning, not from
                // this call.
                Utils.stopVService(activity)
            } else if ((activity.settingsStorage?.decodeString("pref_mode") ?: "VPN") == "VPN") {
                val intent = VpnService.prepare(activity)
                if (intent == null) {
                    if (SessionManager.getInstance(activity).isLoggedIn) {
                        when (SessionManager.getKeyUserType()) {
                            "free" -> {
                                val mInterstitialAd =
                                    InterstitialApplication.mInterstitialAd
                                if (mInterstitialAd == null) {
                                    InterstitialApplication.loadInterstitialAd()
                                } else {
                                    mInterstitialAd.show(activity)
                                }
                            }

                            else -> {}
                        }
                    } else {
                        val mInterstitialAd =
                            InterstitialApplication.mInterstitialAd
                        if (mInterstitialAd == null) {
                            InterstitialApplication.loadInterstitialAd()
                        } else {
                            mInterstitialAd.show(activity)
                        }
                    }
                    activity.startPMoto()
                } else {
                    activity.requestVpnPermission.launch(intent)
                }
            } else {
                if (SessionManager.getInstance(activity).isLoggedIn) {
                    when (SessionManager.getKeyUserType()) {
                        "free" -> {
                            val mInterstitialAd =
                                InterstitialApplication.mInterstitialAd
                            if (mInterstitialAd == null) {
                                InterstitialApplication.loadInterstitialAd()
                            } else {
                                mInterstitialAd.show(activity)
                            }
                        }

                        else -> {}
                    }
                } else {
                    val mInterstitialAd =
                        InterstitialApplication.mInterstitialAd
                    if (mInterstitialAd == null) {
                        InterstitialApplication.loadInterstitialAd()
                    } else {
                        mInterstitialAd.show(activity)
                    }
                }
                activity.startPMoto()
            }
        }

        /**
         * Applies a running-state change and ignores a null value. Otherwise, it updates the
         * adapter's isRunning and the activity's running flag, which starts or pauses the timer
         * count. The connect button, lights, status text, colours, emoji and timer then switch
         * between the connected and disconnected looks.
         */
        private fun onRunningStateChanged(activity: VpnMainActivity, running: Boolean?) {
            running?.let { state ->
                activity.serverAdapter.isRunning = state
                if (state) {
                    activity.running = true
                    val binding = activity.binding
                    // The cast requires the fab to sit in a LinearLayout. Gravity TOP marks
                    // connected and BOTTOM marks disconnected, and the params are assigned back so
                    // the change takes effect.
                    val params = binding.fab.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.TOP
                    binding.fab.layoutParams = params
                    binding.lightTopState.setImageResource(R.drawable.ic_light_on)
                    binding.lightDownState.setImageResource(R.drawable.ic_light_off)
                    binding.tvTestState.text = activity.getString(
                        R.string.connection_connected
                    ) + activity.getString(R.string.label_tap_to_check)
                    binding.tvTestState.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.color_connected
                        )
                    )
                    binding.tvTopAppName.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.color_connected
                        )
                    )
                    binding.textSubHost.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.color_connected
                        )
                    )
                    binding.icEmojiState.setVisibility(View.GONE)
                    // The timer view is visible only while connected, which is also the only time
                    // the seconds loop writes to it.
                    binding.tvTimerState.setVisibility(View.VISIBLE)
                } else {
                    activity.running = false
                    val binding = activity.binding
                    val params = binding.fab.layoutParams as LinearLayout.LayoutParams
                    params.gravity = Gravity.BOTTOM
                    binding.fab.layoutParams = params
                    binding.lightTopState.setImageResource(R.drawable.ic_light_off)
                    binding.lightDownState.setImageResource(R.drawable.ic_light_disconnect)
                    binding.tvTestState.text = activity.getString(
                        R.string.connection_not_connected
                    )
                    binding.tvTestState.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.color_disconnect
                        )
                    )
                    binding.tvTopAppName.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.color_disconnect
                        )
                    )
                    binding.textSubHost.setTextColor(
                        ContextCompat.getColor(
                            activity, R.color.color_disconnect
                        )
                    )
                    binding.icEmojiState.setVisibility(View.VISIBLE)
                    binding.tvTimerState.setVisibility(View.GONE)
                }
            }
        }

        /**
         * Reports a legacy migration: the success toast and a reload of the list, or the failure
         * toast.
         */
        private fun migrateLegacyResult(result: Boolean, activity: VpnMainActivity) {
            if (result) {
                activity.toast(activity.getString(R.string.migration_success))
                activity.mainViewModel.reloadServerList()
            } else {
                activity.toast(activity.getString(R.string.migration_fail))
            }
        }

        /**
         * Runs 2000 ms after the first back press and closes the exit window.
         */
        private fun resetBackPressFlag(activity: VpnMainActivity) {
            activity.doubleBackToExitPressedOnce = false
        }

        /**
         * Chooses ProfileActivity for a logged-in session and LoginActivity otherwise, checking
         * the session at click time.
         */
        private fun openProfileOrLogin(activity: VpnMainActivity, view: View) {
            val intent = if (SessionManager.getInstance(activity).isLoggedIn) {
                Intent(activity, ProfileActivity::class.java)
            } else {
                Intent(activity, LoginActivity::class.java)
            }
            activity.startActivity(intent)
        }

        private fun openPremium(activity: VpnMainActivity, view: View) {
            activity.startActivity(Intent(activity, PremiumActivity::class.java))
        }

        /**
         * Same as dismissServerListDialog; onServerListClick attaches this one.
         */
        private fun dismissServerDialog(activity: VpnMainActivity, view: View) {
            activity.dialogServerList.dismiss()
        }

        /**
         * Same as openPremiumFromList; onServerListClick attaches this one.
         */
        private fun openPremiumFromDialog(activity: VpnMainActivity, view: View) {
            activity.dialogServerList.dismiss()
            activity.startActivity(Intent(activity, PremiumActivity::class.java))
        }

        /**
         * Bottom-bar entry to the server list. It runs the same checks and builds the same dialog
         * as showServerListDialog, also replacing serverAdapter, but attaches its own back and buy
         * handlers.
         */
        private fun onServerListClick(activity: VpnMainActivity, view: View) {
            var msg = 0
            if (activity.isNetworkAvailable()) {
                if (!activity.binding.textHost.getText()
                        .equals(activity.getString(R.string.label_no_server))
                ) {
                    activity.dialogServerList = Dialog(activity, R.style.DialogSlideAnim)
                    activity.dialogServerList.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    activity.dialogServerList.setCancelable(true)
                    activity.dialogServerList.setCanceledOnTouchOutside(true)
                    activity.dialogServerList.setContentView(R.layout.custom_server_list_dialog)
                    activity.dialogServerList.getWindow()!!
                        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    activity.dialogServerList.getWindow()!!
                        .setBackgroundDrawableResource(android.R.color.transparent)
                    activity.dialogServerList.getWindow()!!
                        .getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    activity.dialogServerList.getWindow()!!
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        )
                    val recyclerView =
                        activity.dialogServerList.findViewById<RecyclerView>(R.id.recycler_view)
                    val btn_back_to_home =
                        activity.dialogServerList.findViewById<ImageView>(R.id.back_icon)
                    val layoutNotLoggedInServerList =
                        activity.dialogServerList.findViewById<RelativeLayout>(R.id.txt_not_logged_in_layout)
                    val btn_buy_subscription_server_list =
                        activity.dialogServerList.findViewById<Button>(R.id.btn_buy_subscription_server_list)
                    val layoutPremiumLabel =
                        activity.dialogServerList.findViewById<RelativeLayout>(R.id.layout_label_premium)
                    val txt_label_free_premium_server =
                        activity.dialogServerList.findViewById<TextView>(R.id.txt_label_free_premium_server)
                    btn_back_to_home.setOnClickListener { dismissServerDialog(activity, it) }
                    btn_buy_subscription_server_list.setOnClickListener { openPremiumFromDialog(activity, it) }
                    if (!SessionManager.getInstance(activity).isLoggedIn) {
                        layoutNotLoggedInServerList.visibility = View.VISIBLE
                        btn_buy_subscription_server_list.visibility = View.VISIBLE
                        layoutPremiumLabel.visibility = View.VISIBLE
                        txt_label_free_premium_server.text = activity.getString(R.string.label_free_servers)
                    } else if (SessionManager.getKeyUserType() == "premium") {
                        layoutNotLoggedInServerList.visibility = View.GONE
                        btn_buy_subscription_server_list.visibility = View.GONE
                        layoutPremiumLabel.visibility = View.GONE
                        txt_label_free_premium_server.text = activity.getString(R.string.label_premium_servers)
                    }
                    val items = activity.serverList
                    if (!items!!.isEmpty()) {
                        recyclerView.setHasFixedSize(true)
                        recyclerView.setNestedScrollingEnabled(false)
                        recyclerView.setLayoutManager(LinearLayoutManager(activity))
                        activity.serverAdapter = ServerListAdapter(activity, items, activity)
                        recyclerView.setAdapter(activity.serverAdapter)
                    }
                    activity.dialogServerList.show()
                    return
                }
                msg = R.string.toast_reloading_app
            } else {
                msg = R.string.toast_check_internet_connection
            }
            activity.toast(msg)
        }

        /**
         * Refreshes the current adapter for a list-change index. An index of 0 or more redraws
         * that row, so 3 redraws the fourth row; a negative index redraws every row, and null is
         * ignored.
         */
        private fun onServerItemChanged(activity: VpnMainActivity, index: Int?) {
            index?.let { key ->
                val adapter = activity.serverAdapter
                if (key >= 0) {
                    adapter.notifyItemChanged(key)
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
