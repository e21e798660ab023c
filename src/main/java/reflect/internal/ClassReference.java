package reflect.internal;

import reflect.api.KClass;

/**
 * A KClass that keeps the Java class it was made from.
 */
public final class ClassReference implements KClass {
    private final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }

    public Class<?> getJClass() {
        return jClass;
    }
}
