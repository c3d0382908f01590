/*
 * Builds Firebase components on demand: the component framework calls create with a container, and
 * this instance forwards that container to one of five registrar or controller helpers chosen by
 * kind, returning whatever that helper builds. No target is captured, so kind alone decides which
 * component comes back.
 */
package app.util;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/**
 * Stateless {@link ComponentFactory} that delegates to a static method of one
 * of the Firebase registrars, selected by {@code kind}.
 */
public final class RegistrarComponentFactory implements ComponentFactory {

    public final int kind;

    public RegistrarComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Kinds 0 to 3 are explicit; 4 and any other value reach the DefaultUserAgentPublisher
        // branch.
        switch (this.kind) {
            case 0:
                return TransportRegistrar.OooO00o(container);
            case 1:
                return DefaultHeartBeatController.OooO0O0(container);
            case 2:
                return FirebaseInstallationsRegistrar.OooO00o(container);
            case 3:
                return FirebaseMessagingRegistrar.OooO00o(container);
            default:
                return DefaultUserAgentPublisher.OooO00o(container);
        }
    }
}
