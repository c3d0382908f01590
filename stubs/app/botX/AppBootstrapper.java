package botX;

import android.app.Activity;

/** Plain stand-in for an outside start-up helper that the main screen calls first; it does nothing. */
public final class AppBootstrapper {
    private static final AppBootstrapper INSTANCE = new AppBootstrapper();

    private AppBootstrapper() {
    }

    public static AppBootstrapper get(Activity activity) {
        return INSTANCE;
    }
}
