package app.util;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * {@link ComponentFactory} that hands the captured {@code target} to one of
 * the {@link Component} helpers, selected by {@code kind}.
 */
public final class ComponentFactoryAdapter implements ComponentFactory {

    public final Object target;
    /**
     * 0 and 1 pick specific helpers; any other value uses the third.
     */
    public final int kind;

    public ComponentFactoryAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * target and container are passed on uncast, so any type requirement is enforced by the helper
     * itself.
     */
    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                return Component.OooO0OO(this.target, container);
            case 1:
                return Component.OooO00o(this.target, container);
            default:
                return Component.OooO0O0(this.target, container);
        }
    }
}
