/*
 * Builds a Firebase component on demand from a name and a source object kept at construction. The
 * create method receives the container and forwards it, with both stored values, to one of two
 * static builders chosen by kind.
 */
package app.util;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryImpl implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object source;

    public ComponentFactoryImpl(String str, Object obj, int i) {
        this.kind = i;
        this.name = str;
        this.source = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Kind 0 expects the source to be a LibraryVersionComponent.VersionExtractor, and any
        // other kind treats it as a Component. The source type must therefore agree with the kind
        // passed in, or create throws ClassCastException.
        switch (this.kind) {
            case 0:
                return LibraryVersionComponent.OooO00o(this.name, (LibraryVersionComponent.VersionExtractor) this.source, componentContainer);
            default:
                return ComponentMonitor.OooO00o(this.name, (Component) this.source, componentContainer);
        }
    }
}
