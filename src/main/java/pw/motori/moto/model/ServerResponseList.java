/*
 * Is itself a list of ServerInfo and also holds a separate response list; setResponse leaves the
 * inherited elements unchanged.
 */
package pw.motori.moto.model;

import java.util.ArrayList;

public class ServerResponseList extends ArrayList<ServerInfo> {

    private ArrayList<ServerInfo> response;

    public ArrayList<ServerInfo> getResponse() {
        return response;
    }

    public void setResponse(ArrayList<ServerInfo> response) {
        this.response = response;
    }

}
