/*
 * Supplies an object built from a ComponentRegistrar only when get is called, because the
 * constructor just stores its arguments. Code 0 calls ComponentRuntime.OooO0O0 and every other
 * code calls ComponentRuntime.Builder.OooO00o, both with the same registrar, and nothing is cached
 * between calls.
 */
package app.util;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {
    public final int action;
    public final ComponentRegistrar registrar;

    public ComponentProvider(ComponentRegistrar componentRegistrar, int i) {
        this.action = i;
        this.registrar = componentRegistrar;
    }

    @Override
    public final Object get() {
        switch (this.action) {
            case 0:
                return ComponentRuntime.OooO0O0(this.registrar);
            default:
                return ComponentRuntime.Builder.OooO00o(this.registrar);
        }
    }
}
