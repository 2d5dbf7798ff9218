/*
 * Unwraps Hilt component holders until it reaches a generated component, then returns that
 * component cast to the requested type.
 */
package component;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ComponentFinder {
    public static <T> T resolveComponent(Object obj, Class<T> cls) {
        if (obj instanceof GeneratedComponent) {
            return cls.cast(obj);
        }
        // Managers are unwrapped recursively, so a manager that returns another manager is
        // followed. cls.cast throws ClassCastException if the final component is not an instance
        // of cls.
        if (obj instanceof GeneratedComponentManager) {
            Object component = ((GeneratedComponentManager) obj).generatedComponent();
            return resolveComponent(component, cls);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", new Object[]{obj.getClass(), GeneratedComponent.class, GeneratedComponentManager.class}));
    }
}
