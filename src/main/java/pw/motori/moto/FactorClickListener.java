/*
 * Callback reporting a clicked item's position together with a boolean status.
 */
package pw.motori.moto;

public interface FactorClickListener {
    void factorItemOnClick(int position, boolean status);
}
