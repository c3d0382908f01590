/*
 * JUnit rule giving each test a reset app process through AppTestSupport.newProcess, then a
 * running StandInServers, which after closes once the test ends.
 */
package pw.motori.moto;

import org.junit.rules.ExternalResource;
import standin.StandInServers;

/**
 * For one test: a fresh process (AppTestSupport.newProcess) and the stand-in servers
 * (stubs/servers), with their data as the settings give it.
 */
public final class StandInRule extends ExternalResource {
    private StandInServers servers;

    @Override
    protected void before() throws Exception {
        AppTestSupport.newProcess();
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
