package pw.motori.moto;

public interface ServerSelectionListener {
    /**
     * Receives the chosen server's location, flag and uuid, plus the boolean b.
     */
    void server_selected(boolean b, String location, String flag, String uuid);
}
