/*
 * Puts a crafted server list into the cache that the main screen reads during setup, then checks
 * what MmkvManager stores. Each entry's ip field holds encrypted text, either a single share link
 * or a base64 batch of links. An entry that fails to decrypt is skipped without a toast, and an
 * entry that decrypts to text with no link makes the screen show an import failure toast. The
 * outbound helper reads each stored profile's protocol, address and port, which is how the tests
 * tell which entry a guid came from.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.R;
import pw.motori.moto.StandInRule;
import pw.motori.moto.util.MmkvManager;

/** J3: the main screen decrypts the cached server list and imports each entry as a profile. */
@RunWith(RobolectricTestRunner.class)
public class ServerLoadTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void goodEntriesImportAndOneThatDoesNotDecryptIsSkipped() throws Exception {
        // Starts from the list the server returns, so the good entries stay exactly as served.
        JsonArray list = JsonParser.parseString(AppTestSupport.fetchServerList()).getAsJsonArray();
        JsonObject bad = list.get(0).getAsJsonObject().deepCopy();
        // Changing characters in the encrypted text makes this copied entry fail to decrypt; it is
        // appended last, so both stored guids come from the original entries.
        bad.addProperty("ip", servers.get().serverList.encrypt("vmess://x").replace("3a", "3b"));
        list.add(bad);
        cache(list);

        VpnMainActivity main = Robolectric.buildActivity(VpnMainActivity.class).setup().get();

        List<String> guids = MmkvManager.INSTANCE.decodeServerList();
        assertEquals(2, guids.size());
        assertEquals("vmess 127.0.0.1:80", outbound(guids.get(0)));
        assertEquals("vless 127.0.0.1:443", outbound(guids.get(1)));
        assertEquals("Auto location", ((TextView) main.findViewById(R.id.text_host)).getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aBase64WrappedBatchImportsAfterDecodingAndTextWithoutLinksFails() throws Exception {
        // One batch holds a vmess link, itself base64 JSON, and a vless link on the next line;
        // once the batch is decoded both links import as separate profiles.
        String links = "vmess://" + Base64.encodeToString(
                "{\"add\":\"127.0.0.1\",\"port\":\"8080\",\"id\":\"a\"}".getBytes(), Base64.NO_WRAP)
                + "\nvless://b@127.0.0.1:8443?security=tls#Two";
        JsonArray list = JsonParser.parseString(AppTestSupport.fetchServerList()).getAsJsonArray();
        list.get(0).getAsJsonObject().addProperty("ip",
                servers.get().serverList.encrypt(Base64.encodeToString(links.getBytes(), Base64.NO_WRAP)));
        // This entry decrypts but holds no share link, which raises the failure toast while the
        // first entry's two profiles still import.
        list.get(1).getAsJsonObject().addProperty("ip", servers.get().serverList.encrypt("no share link here"));
        cache(list);

        Robolectric.buildActivity(VpnMainActivity.class).setup();

        List<String> guids = MmkvManager.INSTANCE.decodeServerList();
        assertEquals(2, guids.size());
        assertEquals("vmess 127.0.0.1:8080", outbound(guids.get(0)));
        assertEquals("vless 127.0.0.1:8443", outbound(guids.get(1)));
        assertEquals("Importing the servers failed", ShadowToast.getTextOfLatestToast());
    }

    private static void cache(JsonArray list) {
        // commit writes synchronously, so the cache is in place before the activity is built and
        // reads it.
        AppTestSupport.serverCache().edit().putString("list_cache", list.toString()).commit();
    }

    private static String outbound(String guid) throws Exception {
        // Both protocols are read through settings.vnext[0], so the stored config must use that
        // shape for vless as well as vmess.
        JSONObject outbound = MmkvManager.INSTANCE.decodeServerConfig(guid).getJSONObject("outbound");
        JSONObject server = outbound.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0);
        return outbound.getString("protocol") + " " + server.getString("address") + ":" + server.getInt("port");
    }
}
