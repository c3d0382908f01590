/*
 * Binds ServerInfo entries to RecyclerView rows, highlights the entry whose guid matches the
 * selected-server key in MMKV, and turns a tap into a server switch. Each row takes its display
 * data from servers and its guid from activity.mainViewModel.serverList at the same index, so the
 * two lists must stay in the same order. A tap on an unselected row stores the new guid, redraws
 * the old and new rows, and starts the service. If the service is running it is first stopped and
 * then restarted. Last, the tap reports the choice to selectionListener.
 */
package pw.motori.moto.server

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.VpnService
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.DelicateCoroutinesApi
import pw.motori.moto.R
import pw.motori.moto.ServerSelectionListener
import pw.motori.moto.model.ServerInfo
import pw.motori.moto.databinding.ItemRecyclerFooterBinding
import pw.motori.moto.databinding.ItemRecyclerMainBinding
import pw.motori.moto.service.V2RayServiceManager
import pw.motori.moto.util.MmkvManager
import pw.motori.moto.util.Utils
import pw.motori.moto.helper.ItemTouchHelperViewHolder
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Rows read their selection state from MMKV on each bind rather than from adapter fields, so any
 * writer of KEY_SELECTED_SERVER changes what the next bind shows.
 */
@DelicateCoroutinesApi
class ServerListAdapter(val activity: VpnMainActivity, var servers: ArrayList<ServerInfo>,
    var selectionListener: ServerSelectionListener
) : RecyclerView.Adapter<ServerListAdapter.BaseViewHolder>(), ServerSelectionListener {
    /**
     * Rewritten on every bind of a main row, so it only holds the result for the row bound most
     * recently.
     */
    var isSelected: Boolean = false
    /**
     * Set from outside the adapter. The click handler reads it to choose between restarting a
     * running service and starting it fresh.
     */
    var isRunning: Boolean = false
    /**
     * Opened lazily in multi-process mode. Holds pref_mode, which picks the start path when the
     * service is not running.
     */
    private val settingsStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_SETTING, MMKV.MULTI_PROCESS_MODE) }
    /**
     * Holds KEY_SELECTED_SERVER, the guid that marks the active row.
     */
    private val mainStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_MAIN, MMKV.MULTI_PROCESS_MODE) }
    override fun getItemCount() =servers.size

    @DelicateCoroutinesApi
    override fun getItemViewType(position: Int): Int {
        // The footer sits one past the last guid: with 5 guids, position 5 is the footer. It only
        // appears if getItemCount reaches that position.
        return if (position == activity.mainViewModel.serverList.size) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    @DelicateCoroutinesApi
    @SuppressLint("DiscouragedApi")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            val server: ServerInfo = servers[position]
            // Returns without binding when no guid exists at this index, so the recycled holder
            // keeps its old content.
            val guid = activity.mainViewModel.serverList.getOrNull(position) ?: return
            MmkvManager.decodeServerAffiliationInfo(guid)
            holder.itemMainBinding.tvName.text = server.port
             // Looks up the flag drawable by name at run time. An unknown name gives id 0, which
             // clears the background.
             holder.itemMainBinding.flag.setBackgroundResource(activity.resources.getIdentifier(server.flag, "drawable", activity.packageName))
             // When no key is stored, decodeString gives null, so no row is checked.
             holder.itemMainBinding.btnRadio.isChecked = (guid == mainStorage?.decodeString(MmkvManager.KEY_SELECTED_SERVER))
            isSelected = guid == mainStorage?.decodeString(MmkvManager.KEY_SELECTED_SERVER)
            // The container background and the radio icon switch together, so they always show the
            // same state.
            if (!isSelected){
                holder.itemMainBinding.infoContainer.setBackgroundResource(R.drawable.bg_server_lists)
                holder.itemMainBinding.btnRadio.setBackgroundResource(R.drawable.ic_clear_circle);

            } else{
                holder.itemMainBinding.infoContainer.setBackgroundResource(R.drawable.bg_server_list_enable)
                holder.itemMainBinding.btnRadio.setBackgroundResource(R.drawable.ic_active_server);
            }
            // Clears any gray left by onItemSelected, since the holder may be recycled.
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            // The crown only appears for logged-in users. Logged-out users see the antenna icon
            // for every server type.
            if (SessionManager.getInstance(activity).isLoggedIn()) {
                if (server.type == "premium") {
                    // The new size is written into the existing layout params, and requestLayout
                    // makes it take effect.
                    holder.itemMainBinding.signalIcon.getLayoutParams().width = 59
                    holder.itemMainBinding.signalIcon.getLayoutParams().height = 54
                    holder.itemMainBinding.signalIcon.requestLayout()
                    holder.itemMainBinding.signalIcon.setImageResource(R.drawable.ic_crown)
                } else {
                    holder.itemMainBinding.signalIcon.getLayoutParams().width = 51
                    holder.itemMainBinding.signalIcon.getLayoutParams().height = 56
                    holder.itemMainBinding.signalIcon.requestLayout()
                    holder.itemMainBinding.signalIcon.setImageResource(R.drawable.full_antenna)
                }
            } else {
                holder.itemMainBinding.signalIcon.getLayoutParams().width = 51
                holder.itemMainBinding.signalIcon.getLayoutParams().height = 56
                holder.itemMainBinding.signalIcon.requestLayout()
                holder.itemMainBinding.signalIcon.setImageResource(R.drawable.full_antenna)
            }
            // The listener is set again on each bind so it captures this row's guid and server.
            holder.itemMainBinding.infoContainer
                .setOnClickListener(
                    View.OnClickListener { v ->

                        val key = mainStorage?.decodeString(MmkvManager.KEY_SELECTED_SERVER)
                        // Tapping the row that is already selected does nothing.
                        if (guid != key ){
                            mainStorage?.encode(MmkvManager.KEY_SELECTED_SERVER, guid)
                            // Both rows redraw after the encode, so the old row shows as
                            // unselected and the new one as selected.
                            notifyItemChanged(activity.mainViewModel.serverList.indexOf(key))
                            notifyItemChanged(activity.mainViewModel.serverList.indexOf(guid))
                            // A running service is stopped, then started 500 ms later on the main
                            // thread so it picks up the new selection.
                            if (isRunning) {
                                Utils.stopVService(activity)
                                Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ V2RayServiceManager.startMoto(activity) })
                            } else {
                                // if vpn is not running
                                val prefmode = settingsStorage?.decodeString("pref_mode") ?: "VPN"
                                // An unset pref_mode counts as VPN mode.
                                if (prefmode == "VPN") {
                                    val intent = VpnService.prepare(activity)
                                    if (intent == null) {
                                        // VPN permission already granted, start right away
                                        Observable.timer(500, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe({ V2RayServiceManager.startMoto(activity) })
                                    } else {
                                        // ask the user for VPN permission first
                                        activity.requestVpnPermission.launch(intent)
                                    }
                                } else {
                                    // Non-VPN mode needs no VpnService consent, so it starts after
                                    // the same delay.
                                    Observable.timer(500, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ V2RayServiceManager.startMoto(activity) })
                                }

                            }
                            // Runs right after the start is scheduled or permission is requested,
                            // so the service may not be up yet.
                            selectionListener.server_selected(true, server.port, server.city, server.flag)

                        }

                    }
                )
        }
        // Footer holders get no click handling here.
        if (holder is FooterViewHolder) {
            // Hides the edit layout but keeps its space in the footer.
            holder.itemFooterBinding.layoutEdit.visibility = View.INVISIBLE
        }
    }

    /**
     * Any view type other than VIEW_TYPE_ITEM is inflated as a footer. attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            MainViewHolder(
                ItemRecyclerMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            FooterViewHolder(
                ItemRecyclerFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun server_selected(success: Boolean, hostName: String, city: String, flag: String) {
        TODO("Not yet implemented")
    }


    /**
     * Turns the row background gray or clears it to transparent. onBindViewHolder also clears it
     * to transparent on each main-row bind.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        fun onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Exposes the main row binding so onBindViewHolder can reach its views.
     */
    class MainViewHolder(val itemMainBinding: ItemRecyclerMainBinding) :
        BaseViewHolder(itemMainBinding.root), ItemTouchHelperViewHolder

    /**
     * Exposes the footer binding so onBindViewHolder can hide layoutEdit.
     */
    class FooterViewHolder(val itemFooterBinding: ItemRecyclerFooterBinding) :
        BaseViewHolder(itemFooterBinding.root), ItemTouchHelperViewHolder

    /**
     * getItemViewType and onCreateViewHolder compare against these values, so they must stay
     * distinct.
     */
    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 2
    }

}
