package reflect.internal;

/**
 * The base factory, used when no fuller factory is on the class path.
 */
public class ReflectionFactory {
    public ReflectionFactory() {
    }
}
