package pw.motori.moto;

import org.junit.rules.ExternalResource;
import standin.StandInServers;

/** Runs the stand-in servers (stubs/servers) for one test, with their data as the settings give it. */
public final class StandInRule extends ExternalResource {
    private StandInServers servers;

    @Override
    protected void before() throws Exception {
        servers = StandInServers.start();
    }

    @Override
    protected void after() {
        servers.close();
    }

    public StandInServers get() {
        return servers;
    }
}
