/*
 * Supplies an object on demand through the Firebase Provider interface and picks its source from
 * the action code. Code 0 treats the stored object as a String for ComponentDiscovery.OooO00o. Any
 * other code treats it as a FirebaseApp for FirebaseInstallations.OooO00o.
 */
package app.util;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsProvider implements Provider {
    public final int action;
    public final Object source;

    public InstallationsProvider(Object obj, int i) {
        this.action = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        int i = this.action;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ComponentDiscovery.OooO00o((String) obj);
            default:
                return FirebaseInstallations.OooO00o((FirebaseApp) obj);
        }
    }
}
