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
import pw.motori.moto.service.V2RayServiceManager;
import pw.motori.moto.util.MmkvManager;

/** The share-link rules the server import rests on, and the core config built from a profile. */
@RunWith(RobolectricTestRunner.class)
public class ServerImporterTest {
    @Before
    public void newProcess() throws Exception {
        AppTestSupport.newProcess();
    }

    @Test
    public void eachShareLinkLineBecomesAProfileAndOtherLinesAreSkipped() throws Exception {
        String vmess = "vmess://" + Base64.encodeToString(("{\"ps\":\"Frankfurt\",\"add\":\"de.example\",\"port\":\"443\","
                + "\"id\":\"u1\",\"aid\":\"0\",\"net\":\"ws\",\"host\":\"cdn.example\",\"path\":\"/ray\",\"tls\":\"tls\","
                + "\"sni\":\"de.example\"}").getBytes(), Base64.NO_WRAP);
        String batch = vmess + "\n\n"
                + "vless://u2@nl.example:8443?encryption=none&flow=xtls-rprx-vision&security=tls&sni=nl.example#Amsterdam%20One\n"
                + "ss://YWVzOnBhc3M@ss.example:8388\n"
                + "vmess://bm90IGpzb24=\n"
                + "vless://u3@no-port.example\n";

        assertEquals(2, ServerImporter.INSTANCE.importBatchConfig(batch, "sub1"));

        List<String> guids = MmkvManager.INSTANCE.decodeServerList();
        JSONObject first = MmkvManager.INSTANCE.decodeServerConfig(guids.get(0));
        assertEquals("Frankfurt", first.getString("remarks"));
        assertEquals("sub1", MmkvManager.INSTANCE.decodeServerAffiliationInfo(guids.get(0)));
        assertEquals("{\"protocol\":\"vmess\",\"settings\":{\"vnext\":[{\"address\":\"de.example\",\"port\":443,"
                + "\"users\":[{\"id\":\"u1\",\"alterId\":0,\"security\":\"auto\"}]}]},\"streamSettings\":{\"network\":\"ws\","
                + "\"wsSettings\":{\"path\":\"\\/ray\",\"headers\":{\"Host\":\"cdn.example\"}},\"security\":\"tls\","
                + "\"tlsSettings\":{\"serverName\":\"de.example\"}}}", first.getJSONObject("outbound").toString());

        JSONObject second = MmkvManager.INSTANCE.decodeServerConfig(guids.get(1));
        assertEquals("Amsterdam One", second.getString("remarks"));
        assertEquals("{\"protocol\":\"vless\",\"settings\":{\"vnext\":[{\"address\":\"nl.example\",\"port\":8443,"
                + "\"users\":[{\"id\":\"u2\",\"encryption\":\"none\",\"flow\":\"xtls-rprx-vision\"}]}]},"
                + "\"streamSettings\":{\"network\":\"tcp\",\"security\":\"tls\",\"tlsSettings\":{\"serverName\":\"nl.example\"}}}",
                second.getJSONObject("outbound").toString());

        JSONObject config = new JSONObject(V2RayServiceManager.INSTANCE.getV2rayConfig(guids.get(1)));
        assertEquals("{\"tag\":\"socks\",\"listen\":\"127.0.0.1\",\"port\":10808,\"protocol\":\"socks\","
                + "\"settings\":{\"udp\":true}}", config.getJSONArray("inbounds").getJSONObject(0).toString());
        assertEquals("proxy", config.getJSONArray("outbounds").getJSONObject(0).getString("tag"));
    }
}
