/*
 * Shows the list of servers in a RecyclerView and switches the active server when a row is tapped.
 * Each row pairs a ServerInfo from items with the guid at the same position in the activity's view
 * model serverList. The selected guid is stored in MMKV, so the radio state of every row is read
 * from storage on each bind rather than kept in the adapter. A tap on an unselected row saves its
 * guid, redraws the old and new rows, starts the service (or asks for VPN permission first), and
 * reports the choice through onclickAdapter.
 */
package pw.motori.moto.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.VpnService
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.mmkv.MMKV

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.DelicateCoroutinesApi

import pw.motori.moto.R
import pw.motori.moto.databinding.ItemRecyclerFooterBinding
import pw.motori.moto.databinding.ItemRecyclerMainBinding
import pw.motori.moto.helper.ItemTouchHelperViewHolder
import pw.motori.moto.ServerSelectionListener
import pw.motori.moto.model.ServerInfo
import pw.motori.moto.service.V2RayServiceManager
import pw.motori.moto.util.MmkvManager
import pw.motori.moto.util.Utils

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@DelicateCoroutinesApi
class ServerAdapter(val activity: MainActivity, var items: ArrayList<ServerInfo>, var onclickAdapter: ServerSelectionListener) : RecyclerView.Adapter<ServerAdapter.BaseViewHolder>(), ServerSelectionListener {
    /**
     * Read only by the click handler: when true, a new selection stops the running service and
     * starts it again after a delay.
     */
    var isRunning = false
    /**
     * Overwritten by every row bind, so it reflects the most recently bound row, not one
     * particular server.
     */
    var isConnected = false
    /**
     * Opened in multi-process mode so other processes using the same MMKV id see the same values;
     * lazy so the store opens on first use.
     */
    private val settingsStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_SETTING, MMKV.MULTI_PROCESS_MODE) }
    private val mainStorage by lazy { MMKV.mmkvWithID(MmkvManager.ID_MAIN, MMKV.MULTI_PROCESS_MODE) }
    override fun getItemCount(): Int {
        return items.size
    }


    @DelicateCoroutinesApi
    override fun getItemViewType(position: Int): Int {
        // A footer appears only at the index one past the last guid, so with equal list sizes
        // (e.g. 3 items and 3 guids) positions 0 to 2 are all rows.
        return if (position == activity.mainViewModel.serverList.size)
            VIEW_TYPE_FOOTER
        else
            VIEW_TYPE_ITEM


    }

    @SuppressLint("DiscouragedApi")
    @DelicateCoroutinesApi
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            val item = items[position]
            // Rows without a matching guid are left as they were inflated, with no text, flag or
            // click listener set.
            val guid = activity.mainViewModel.serverList.getOrNull(position) ?: return
            MmkvManager.decodeServerAffiliationInfo(guid)
            holder.itemMainBinding.tvName.text = item.port

            // Resolves the flag image by drawable name, e.g. a flag value of "de" loads
            // R.drawable.de; a name with no drawable gives id 0.
            holder.itemMainBinding.flag.setBackgroundResource(activity.resources.getIdentifier(item.flag,"drawable",activity.packageName))


            holder.itemMainBinding.btnRadio.isChecked =
                guid == mainStorage?.decodeString(MmkvManager.KEY_SELECTED_SERVER)
            isConnected = guid == mainStorage?.decodeString(MmkvManager.KEY_SELECTED_SERVER)

            if (!isConnected) {
                holder.itemMainBinding.infoContainer.setBackgroundResource(R.drawable.bg_server_lists)
                holder.itemMainBinding.btnRadio.setBackgroundResource(R.drawable.ic_clear_circle)
            } else {
                holder.itemMainBinding.infoContainer.setBackgroundResource(R.drawable.bg_server_list_enable)
                holder.itemMainBinding.btnRadio.setBackgroundResource(R.drawable.ic_active_server)
            }

            holder.itemView.setBackgroundColor(Color.TRANSPARENT)

            // Selecting another server stores it and (re)starts the service with it
            holder.itemMainBinding.infoContainer.setOnClickListener {
                // Tapping the row that is already selected does nothing.
                if (guid != mainStorage?.decodeString(MmkvManager.KEY_SELECTED_SERVER)) {
                    val selected = mainStorage?.decodeString(MmkvManager.KEY_SELECTED_SERVER)
                    mainStorage?.encode(MmkvManager.KEY_SELECTED_SERVER, guid)
                    // Redraws the row that was selected before, so its radio and background turn
                    // off, then the newly selected row.
                    notifyItemChanged(activity.mainViewModel.serverList.indexOf(selected))
                    notifyItemChanged(activity.mainViewModel.serverList.indexOf(guid))
                    if (isRunning) {
                        // The service is stopped first, and the 500 ms timer gives it time to stop
                        // before startMoto runs on the main thread.
                        Utils.stopVService(activity)
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { V2RayServiceManager.startMoto(activity) }
                    } else {
                        val mode =
                            settingsStorage?.decodeString("pref_mode") ?: "VPN"
                        if (mode == "VPN") {
                            // VpnService.prepare returns null once the user has already granted
                            // VPN permission; otherwise it returns the consent Intent.
                            val intent = VpnService.prepare(activity)
                            if (intent == null) {
                                Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { V2RayServiceManager.startMoto(activity) }
                            } else {
                                // In this branch the service is not started here; that is left to
                                // the activity's permission launcher.
                                activity.requestVpnPermission.launch(intent)
                            }
                        } else {
                            Observable.timer(500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { V2RayServiceManager.startMoto(activity) }
                        }
                    }
                    // Reported after the service start is scheduled or the permission request is
                    // launched, not after the connection succeeds.
                    onclickAdapter.server_selected(true,item.port,item.city,item.flag)


                }
            }
        }

        if (holder is FooterViewHolder) {
            // INVISIBLE keeps the footer's space in the layout while hiding the edit controls.
            holder.itemFooterBinding.layoutEdit.visibility = View.INVISIBLE
        }

    }

    @DelicateCoroutinesApi
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_ITEM)
            MainViewHolder(
                ItemRecyclerMainBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        else
            FooterViewHolder(
                ItemRecyclerFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

    }


    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Sets the row background back to transparent, undoing onItemSelected.
         */
        fun onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        fun onItemSelected() {
            // Marks the row with a light grey background.
            itemView.setBackgroundColor(Color.LTGRAY)
        }
    }

    class MainViewHolder(val itemMainBinding: ItemRecyclerMainBinding) : BaseViewHolder(itemMainBinding.root),
        ItemTouchHelperViewHolder

    class FooterViewHolder(val itemFooterBinding: ItemRecyclerFooterBinding) : BaseViewHolder(itemFooterBinding.root),
        ItemTouchHelperViewHolder

    companion object {
        /**
         * Returned by getItemViewType and compared in onCreateViewHolder; any value other than
         * VIEW_TYPE_ITEM gets a footer.
         */
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 2

    }

    override fun server_selected(success: Boolean, hostName: String, city: String, flag: String) {
        TODO("Not yet implemented")
    }

}
