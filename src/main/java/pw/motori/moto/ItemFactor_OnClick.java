package pw.motori.moto;

/**
 * Implemented by click listeners; receives the clicked index and a status flag.
 */
public interface ItemFactor_OnClick {
    void factorItemOnClick(int index, boolean status);
}
