/*
 * Runs the legacy config migration on the IO dispatcher and reports the result on the main thread,
 * where toasts and the view model can safely touch the UI.
 */
package pw.motori.moto.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pw.motori.moto.R
import pw.motori.moto.b.toast
import pw.motori.moto.h.ServerImporter

fun CoroutineScope.runLegacyMigration(activity: MainActivity) {
    launch(Dispatchers.IO) {
        val result = ServerImporter.migrateLegacyConfig(activity)
        // A null result shows no toast. Only true also reloads the server list.
        if (result != null) {
            launch(Dispatchers.Main) {
                if (result) {
                    activity.toast(activity.getString(R.string.migration_success))
                    activity.mainViewModel.reloadServerList()
                } else {
                    activity.toast(activity.getString(R.string.migration_fail))
                }
            }
        }
    }
}
