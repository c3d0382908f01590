package pw.motori.moto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.mmkv.MMKV;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import libv2ray.V2RayPoint;
import pw.motori.moto.server.SessionManager;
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
        InterstitialApplication.mInterstitialAd = null;
        ((Map<?, ?>) getStatic(MMKV.class, "STORES")).clear();
        V2RayPoint point = (V2RayPoint) field(V2RayServiceManager.class, "v2rayPoint").get(V2RayServiceManager.INSTANCE);
        point.stopLoop();
        field(V2RayServiceManager.class, "serviceControl").set(V2RayServiceManager.INSTANCE, null);
    }

    /** Runs the main looper until the condition holds; network callbacks arrive on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 20_000_000_000L;
        shadowOf(getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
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
