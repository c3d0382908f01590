package pw.motori.moto;

public interface ServerSelectionListener {
    /**
     * Receives whether a server was chosen, and the chosen server's host name, city and flag.
     */
    void server_selected(boolean success, String hostName, String city, String flag);
}
