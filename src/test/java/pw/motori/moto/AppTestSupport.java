/*
 * Gives Robolectric tests a reset of the app's process-wide state and helpers that drive the
 * server list service and the main screen. Its polling wait covers callbacks that finish on other
 * threads. newProcess should run before each test. The fetch and screen helpers rely on waitFor,
 * which idles the main looper while polling.
 */
package pw.motori.moto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import com.tencent.mmkv.MMKV;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import libv2ray.V2RayPoint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import pw.motori.moto.e.ServerListService;
import pw.motori.moto.model.UserProfile;
import pw.motori.moto.server.PremiumActivity;
import pw.motori.moto.server.SessionManager;
import pw.motori.moto.server.VpnMainActivity;
import pw.motori.moto.service.V2RayServiceManager;
import pw.motori.moto.splash.SplashActivity;

/** What the tests share: a fresh process for each test, and waiting for the app's callbacks. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Robolectric keeps one class loader for many tests, so what the app keeps in static fields
     * for the life of its process is cleared here, as a new process would find it.
     */
    public static void newProcess() throws Exception {
        setStatic(SessionManager.class, "mInstance", null);
        setStatic(SplashActivity.class, "splashLoaded", false);
        PremiumActivity.factorCount = null;
        InterstitialApplication.mInterstitialAd = null;
        // Every MMKV store opened so far is emptied through the class's static STORES map,
        // clearing saved profiles, the selection and the guid list.
        for (Object store : ((Map<?, ?>) getStatic(MMKV.class, "STORES")).values()) {
            ((MMKV) store).clearAll();
        }
        // The core loop is stopped before serviceControl is cleared, so a core left running by the
        // last test ends. Later manager calls return early until a test sets a service again.
        V2RayPoint point = (V2RayPoint) field(V2RayServiceManager.class, "v2rayPoint").get(V2RayServiceManager.INSTANCE);
        point.stopLoop();
        field(V2RayServiceManager.class, "serviceControl").set(V2RayServiceManager.INSTANCE, null);
    }

    /** The server list cache ("DATA" preferences) that ServerListService writes. */
    public static SharedPreferences serverCache() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("DATA", 0);
    }

    /** Runs ServerListService as Android would and waits for the list it caches. */
    public static String fetchServerList() throws InterruptedException {
        // commit writes synchronously, so the old list_cache is gone before the service starts and
        // a previous test's list cannot satisfy waitFor.
        serverCache().edit().clear().commit();
        Robolectric.buildService(ServerListService.class, new Intent()).create().startCommand(0, 1);
        waitFor("the server list", () -> serverCache().contains("list_cache"));
        return serverCache().getString("list_cache", null);
    }

    /** The main screen, opened after the server list was fetched. */
    public static ActivityController<VpnMainActivity> mainScreenWithServers() throws InterruptedException {
        fetchServerList();
        ActivityController<VpnMainActivity> main = Robolectric.buildActivity(VpnMainActivity.class).setup();
        // Idling runs the tasks setup posted to the main looper, so the screen has handled its
        // first messages before it is returned.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** The next service the app started of the given class (others started before it are passed over). */
    public static Intent nextStartedService(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        // Each call consumes the started-service queue, so intents passed over here are gone for
        // later calls; null means none matched.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Signs a user in the way LoginActivity stores the session. */
    public static void signIn(String email, String token, String userType) {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager session = SessionManager.getInstance(app);
        session.userLogin(new UserProfile("fullName", email, "currency"));
        session.userToken(token);
        session.userType(userType);
    }

    /** Runs the main looper until the condition holds; network callbacks arrive on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 s ahead. Example: polling about every 10 ms, a list that arrives
        // after 300 ms ends the loop after roughly 30 polls.
        long deadline = System.nanoTime() + 20_000_000_000L;
        shadowOf(getMainLooper()).idle();
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.nanoTime() < deadline) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // met holds the last evaluation, so the assertion fails only when the condition was still
        // false at the deadline.
        assertTrue("timed out waiting for " + what, met);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // setAccessible lets the helpers reach private fields. getStatic and setStatic pass null
        // as the target because the fields are static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object getStatic(Class<?> type, String name) throws Exception {
        return field(type, name).get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }
}
