/*
 * Runs ServerImporter.importBatchConfig on a batch of share links of mixed quality, then reads the
 * result back through MmkvManager. The batch holds one vmess link whose JSON body asks for ws over
 * tls, a blank line and three more lines. The test checks the count the importer returns, the
 * subscription id recorded for the stored server, and the streamSettings JSON built from the
 * link's fields. Each run starts from a new process, so no server from an earlier test is stored
 * alongside.
 */
package pw.motori.moto.h;

import static org.junit.Assert.assertEquals;

import android.util.Base64;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.util.MmkvManager;

/** The share-link rules the server import rests on: skipped lines, the ws/tls mapping, the subscription. */
@RunWith(RobolectricTestRunner.class)
public class ServerImporterTest {
    @Before
    public void newProcess() throws Exception {
        AppTestSupport.newProcess();
    }

    @Test
    public void aWsTlsLinkKeepsItsStreamAndSubscriptionAndOtherLinesAreSkipped() throws Exception {
        // NO_WRAP keeps the encoded body on one line; a wrapped body would split one link across
        // several lines of the batch.
        String vmess = "vmess://" + Base64.encodeToString(("{\"ps\":\"Frankfurt\",\"add\":\"de.example\",\"port\":\"443\","
                + "\"id\":\"u1\",\"aid\":\"0\",\"net\":\"ws\",\"host\":\"cdn.example\",\"path\":\"/ray\",\"tls\":\"tls\","
                + "\"sni\":\"de.example\"}").getBytes(), Base64.NO_WRAP);
        // The batch is split by line: after the vmess line come a blank line, an ss line, a second
        // vmess line and a vless line that carries no port.
        String batch = vmess + "\n\n"
                + "ss://YWVzOnBhc3M@ss.example:8388\n"
                + "vmess://bm90IGpzb24=\n"
                + "vless://u3@no-port.example\n";

        // A return of 1 means that, of these lines, only the first became a stored server; the
        // other lines add nothing.
        assertEquals(1, ServerImporter.INSTANCE.importBatchConfig(batch, "sub1"));

        List<String> guids = MmkvManager.INSTANCE.decodeServerList();
        assertEquals("sub1", MmkvManager.INSTANCE.decodeServerAffiliationInfo(guids.get(0)));
        JSONObject first = MmkvManager.INSTANCE.decodeServerConfig(guids.get(0));
        // net, path and host become network and a wsSettings block with a Host header, while tls
        // and sni become security and tlsSettings.serverName. The \/ appears because org.json
        // escapes slashes when it serializes.
        assertEquals("{\"network\":\"ws\",\"wsSettings\":{\"path\":\"\\/ray\",\"headers\":{\"Host\":\"cdn.example\"}},"
                + "\"security\":\"tls\",\"tlsSettings\":{\"serverName\":\"de.example\"}}",
                first.getJSONObject("outbound").getJSONObject("streamSettings").toString());
    }
}
