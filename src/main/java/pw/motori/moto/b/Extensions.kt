/*
 * Adds two brief toast helpers to every Context, one taking a string resource id and one taking
 * text, and holds a shared string constant.
 */
package pw.motori.moto.b

import android.content.Context
import android.widget.Toast

/** The first part of the key that decrypts the server list's configs (see VpnMainActivity). */
const val storageKey = "mk"

fun Context.toast(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
