/*
 * Mutable record for one server entry; ip, port and ping are set directly, the other fields also
 * through setters.
 */
package pw.motori.moto.model;

public class ServerInfo {
    public String ip;
    public String port;
    public String city;
    public String flag;
    public String type;
    public String tStatus;

    public String gettStatus() {
        return tStatus;
    }

    public void settStatus(String tStatus) {
        this.tStatus = tStatus;
    }

    public String status;
    /**
     * Static, so one count is shared by all instances rather than stored per server.
     */
    public static int defaultCount=0;
    public int ping;

    public void setType(String type) {
        this.type = type;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
