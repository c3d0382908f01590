/*
 * Runs the list fetch for a guest, a free user and a premium user against the backend in
 * StandInServers. It decodes the cached JSON to compare the entry names in order, and also checks
 * the selected server that NetworkUtils reads back. A second case signs in with a user type that
 * is neither, and checks that the service leaves a seeded cache untouched and never writes
 * selected_server.
 */
package pw.motori.moto.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.StandInRule;
import pw.motori.moto.model.ServerInfo;
import pw.motori.moto.model.ServerResponseList;
import pw.motori.moto.util.NetworkUtils;

/** J2: the server list is fetched from a mirror with the request that fits the user, and cached. */
@RunWith(RobolectricTestRunner.class)
public class ServerListServiceTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void guestsAndFreeUsersGetTheFreeServersAndPremiumUsersAll() throws Exception {
        // No sign-in has happened yet, so this is the guest request; fetchServerList returns the
        // JSON the service cached.
        assertEquals(List.of("Germany", "Netherlands"), hostNames(AppTestSupport.fetchServerList()));
        ServerInfo selected = NetworkUtils.getBestServer(AppTestSupport.serverCache());
        // getBestServer reads back the stored selection, which is the last element of the fetched
        // list: Netherlands of the two here, Japan of the four later.
        assertEquals("the last entry is stored as the selected server", "Netherlands", selected.port);

        // addUser returns the session token that signIn then stores, so the service's request is
        // made as this user.
        String token = servers.get().backend.addUser("Ann Lee", "ann@site.example", "secret", "usd");
        AppTestSupport.signIn("ann@site.example", token, "free");
        assertEquals(List.of("Germany", "Netherlands"), hostNames(AppTestSupport.fetchServerList()));

        // the premium request carries the session's Bearer token, which the API checks
        servers.get().backend.markPaid(servers.get().backend.addFactor(token, 2));
        AppTestSupport.signIn("ann@site.example", token, "premium");
        List<String> all = hostNames(AppTestSupport.fetchServerList());
        assertEquals(List.of("Germany", "Netherlands", "United States", "Japan"), all);
        assertEquals("Japan", NetworkUtils.getBestServer(AppTestSupport.serverCache()).port);
    }

    @Test
    public void aSignedInUserOfAnotherTypeGetsNoRequestAndTheCacheStays() throws Exception {
        // An empty user type matches neither the free nor the premium request, so the service is
        // expected to send nothing.
        AppTestSupport.signIn("ann@site.example", "token", "");
        AppTestSupport.serverCache().edit().putString("list_cache", "[]").commit();
        Robolectric.buildService(ServerListService.class, new Intent()).create().startCommand(0, 1);
        // The sleep gives any background request time to finish, and the always-true waitFor then
        // drains the main looper, so a write made by the service would show up in the asserts
        // below.
        Thread.sleep(500);
        AppTestSupport.waitFor("the looper", () -> true);
        assertEquals("[]", AppTestSupport.serverCache().getString("list_cache", null));
        assertFalse(AppTestSupport.serverCache().contains("selected_server"));
    }

    /**
     * hostNames decodes the cache with Gson and collects each entry's port field in list order.
     * Malformed JSON makes Gson throw, and a null cache decodes to null, so the loop would throw a
     * NullPointerException.
     */
    static List<String> hostNames(String cache) {
        List<String> names = new ArrayList<>();
        for (ServerInfo server : new Gson().fromJson(cache, ServerResponseList.class)) {
            names.add(server.port);
        }
        return names;
    }
}
