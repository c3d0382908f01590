package pw.motori.moto.helper

/** Marks the server list's row holders (main rows and the footer). */
interface ItemTouchHelperViewHolder
