package reflect.api;

/**
 * A class, as ReflectionHelper.kClassOf gives it.
 */
public interface KClass {
}
